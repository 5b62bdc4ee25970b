/*
 * Collects a doctor call from a form, checks it, saves it in the local database and then uploads
 * stored calls for the current auth token. Views are bound in onViewCreated, and the area spinner
 * is filled from the stored areas in onActivityCreated. The chosen area is kept in areaName and
 * areaId until submit reads it. Submitting runs the four field checks in order and stops at the
 * first failure, which shows an error on that field's layout and focuses it. A passing form
 * becomes a Salepersoncall row with a new random phone id; the upload reply updates rows by that
 * id, and the fragment returns to CallFragment without waiting for the reply.
 */
package com.torlavel.home.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.torlavel.controller.LocalStore;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.model.Area;
import com.torlavel.home.model.Salepersoncall;
import com.torlavel.hrbapplication.R;
import com.torlavel.network.WebServiceFactory;
import com.torlavel.utill.LogUtil;
import com.torlavel.utill.Validation;
import com.torlavel.view.TittleBar;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

public class FragmentAddCalls extends HomeFragment implements
		View.OnClickListener {

	/**
	 * Member variables.
	 */
	private static final String TAG = FragmentAddCalls.class.getCanonicalName();

	/**
	 * Set from the container's context in onCreateView and used as the spinner adapter's context;
	 * it is null until the view is first created.
	 */
	private Context localContext = null;

	/* Action bar */
	private TittleBar tittleBar = null;
	/*
	 * Layout member variables
	 */
	private TextInputLayout doctorNameLayout = null;
	private TextInputLayout emailLayout = null;
	private TextInputLayout phoneLayout = null;
	private TextInputLayout specialityLayout = null;

	private EditText doctorEditText = null;
	private EditText emailEditText = null;
	private EditText phoneEditText = null;
	private EditText specialityText = null;

	private Spinner areaSpinner = null;

	private Button submitCalls = null;
	private List<Area> areasList = null;
	private List<String> areaNameList = null;
	/**
	 * Area chosen in the spinner, read by submitForm. Before any pick these hold the last area in
	 * the stored list, or "" and 0 when that list is empty.
	 */
	private String areaName = "";
	private Integer areaId = 0;

	/**
	 * Both bounds are inclusive, so the random phone id falls in 100 to Integer.MAX_VALUE.
	 */
	private int max = Integer.MAX_VALUE;
	private int min = 100;

	private Random random;

	/**
	 * Last drawn phone id; it is written and read only inside addRecordToDb.
	 */
	private int uid;

	/**
	 * Instance of home fragment.
	 */
	public static FragmentAddCalls getInstance() {
		FragmentAddCalls frgment = new FragmentAddCalls();
		return frgment;
	}

	// OVERRIDES AND CALLBACKS
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Captured before inflation so that showSpinnerArea, which runs later in
		// onActivityCreated, has a context for its adapter.
		setLocalContext(container.getContext());
		return inflater.inflate(R.layout.fragment_add_calls, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		initializeUIComponents(view);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try {

			// Any exception while filling the spinner, for example from the database, is only
			// logged, so the rest of the form still works.
			showSpinnerArea();
		} catch (Exception e) {
			LogUtil.error(TAG, "Error in Buisness Login " + e.getMessage());
		}
	}

	@Override
	public void setTitleBar(TittleBar titleBar) {
		try {
			this.tittleBar = titleBar;

			tittleBar.setVisibility(View.VISIBLE);
			tittleBar.resetAllViews();

			// HomeFragment.onResume calls this method with the activity's title bar each time the
			// fragment resumes, so the title and buttons are reset on every resume.
			tittleBar.setTitleText(LocalStore.getInstance().getLocaleLangauage().getCalls());
			tittleBar.getMenubtn().setVisibility(View.VISIBLE);
			tittleBar.getBackBtn().setVisibility(View.VISIBLE);

			tittleBar.getBackBtn().setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The title bar back button swaps the home fragment, while the
							// hardware back key in onResume swaps the child fragment; both lead to
							// CallFragment.
							getHomeActivity().changeHomeFragment(
									CallFragment.getInstance());
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit_calls:
			submitForm();
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The root view must be focusable and hold focus to receive key events; otherwise the back
		// key listener below is never called.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCoded, KeyEvent event) {
				// Only ACTION_UP is handled, so one press navigates once; the ACTION_DOWN of the
				// same press returns false and is passed on.
				if (event.getAction() == KeyEvent.ACTION_UP
						&& keyCoded == KeyEvent.KEYCODE_BACK) {
					getHomeActivity().changeChildFragmentFragment(
							CallFragment.getInstance());
					return true;
				} else {
					return false;
				}
			}
		});
	}

	// PRIVATE METHODS
	/**
	 * Initializing member variables by ID's .
	 * 
	 * @param view
	 *            View which contains UI(User Interface) Components.
	 */
	private void initializeUIComponents(View view) {
		doctorNameLayout = (TextInputLayout) view
				.findViewById(R.id.doctor_name_layout);
		emailLayout = (TextInputLayout) view
				.findViewById(R.id.add_call_email_layout);
		phoneLayout = (TextInputLayout) view
				.findViewById(R.id.add_call_phone_layout);
		specialityLayout = (TextInputLayout) view
				.findViewById(R.id.add_call_speciality_layout);

		doctorEditText = (EditText) view.findViewById(R.id.edit_doctor_name);
		emailEditText = (EditText) view
				.findViewById(R.id.add_call_email_edit_text);
		phoneEditText = (EditText) view
				.findViewById(R.id.add_call_phone_edit_text);
		specialityText = (EditText) view
				.findViewById(R.id.add_call_speciality_edit_text);
		areaSpinner = (Spinner) view
				.findViewById(R.id.add_call_area_spinner_text);

		doctorNameLayout.setHint(LocalStore.getInstance().getLocaleLangauage().getCallsDoctorName());
		emailLayout.setHint(LocalStore.getInstance().getLocaleLangauage().getCallsEmail());
		phoneLayout.setHint(LocalStore.getInstance().getLocaleLangauage().getCallsPhoneNumber());
		specialityLayout.setHint(LocalStore.getInstance().getLocaleLangauage().getCallsSpeciality());

		// Only the email field has a watcher, so only its error updates while typing; the other
		// fields are checked only on submit.
		emailEditText.addTextChangedListener(new MyTextWatcher(emailEditText));

		submitCalls = (Button) view.findViewById(R.id.btn_submit_calls);
		submitCalls.setText(LocalStore.getInstance().getLocaleLangauage().getCallsSubmitCall());
		submitCalls.setOnClickListener(this);
	}

	/**
	 * Validating form
	 */
	private void submitForm() {
		// The keyboard is hidden before validation; a failing check can show it again through
		// requestFocus.
		hideKeyboard();
		// Checks run in form order and stop at the first failure, so each submit shows at most one
		// new error, and every field that passed before it has its error cleared.
		if (!validateDoctorName())
			return;
		if (!validateEmail()) {
			return;
		}
		if (!validatePhoneNumber())
			return;
		if (!validateSpeciality())
			return;

		String doctorName = doctorEditText.getText().toString().trim();
		String email = emailEditText.getText().toString().trim();
		String phone = phoneEditText.getText().toString().trim();
		String speciality = specialityText.getText().toString().trim();

		// areaName and areaId come from spinner state, not from the form, and are not validated;
		// with no stored areas they are "" and 0.
		addRecordToDb(doctorName, email, phone, speciality, areaName, areaId);
	}

	/**
	 * Hide KeyBoard.
	 * 
	 */
	private void hideKeyboard() {
		View view = getHomeActivity().getCurrentFocus();
		// With no focused view there is no window token to pass, so nothing is hidden.
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getHomeActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Request focus.
	 * 
	 * @param view
	 *            view to focus.
	 */
	private void requestFocus(View view) {
		if (view.requestFocus()) {
			// The keyboard is forced visible only when focus really moved to the field.
			getHomeActivity().getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	/**
	 * Validating email edit text.
	 * 
	 * @return Boolean (Valid/Not valid).
	 */
	private boolean validateEmail() {
		String email = emailEditText.getText().toString().trim();
		// The empty case is tested first, so the Validation helper only sees non-empty text; both
		// cases show the same error string.
		if (email.isEmpty() || Validation.isInValideEmailAddress(email)) {
			emailLayout.setError(getString(R.string.email_error));
			requestFocus(emailEditText);
			return false;
		} else {
			// setErrorEnabled(false) clears the message and the space the layout keeps for it.
			emailLayout.setErrorEnabled(false);
		}

		return true;
	}

	/**
	 * Validating doctor name edit text.
	 * 
	 * @return Boolean (Valid/Not valid).
	 */
	private boolean validateDoctorName() {
		String doctorString = doctorEditText.getText().toString().trim();
		if (doctorString.isEmpty()) {
			doctorNameLayout.setError("please enter Dr name.");
			requestFocus(doctorEditText);
			return false;
		} else {
			doctorNameLayout.setErrorEnabled(false);
		}
		return true;
	}

	/**
	 * Validating doctor phone number.
	 * 
	 * @return Boolean (Valid/Not valid).
	 */
	private boolean validatePhoneNumber() {
		String doctorPhone = phoneEditText.getText().toString().trim();
		if (doctorPhone.isEmpty()) {
			phoneLayout.setError("please enter phone number.");
			requestFocus(phoneEditText);
			return false;
		} else {
			phoneLayout.setErrorEnabled(false);
		}
		return true;
	}

	/**
	 * Validating doctor speciality.
	 * 
	 * @return Boolean (Valid/Not valid).
	 */
	private boolean validateSpeciality() {
		String speciality = specialityText.getText().toString().trim();
		if (speciality.isEmpty()) {
			specialityLayout.setError("please enter doctor speciality");
			requestFocus(specialityText);
			return false;
		} else {
			specialityLayout.setErrorEnabled(false);
		}
		return true;
	}

	/**
	 * Add Records to DB
	 * 
	 */
	private void addRecordToDb(String doctorName, String email, String phone,
			String speciality, String area, Integer id) {

		random = new Random();
		// Drawn from min..max, again while a stored call holds it. This id is the key the upload
		// reply uses to update the row.
		do {
			// Worked numbers: max - min + 1 = 2147483647 - 100 + 1 = 2147483548, which still fits
			// in an int, so nextInt gives 0 to 2147483547 and adding 100 gives 100 to 2147483647.
			// The loop ends once hasMobileId finds no stored Salepersoncall with that id.
			uid = random.nextInt(max - min + 1) + min;
		} while (DatabaseManager.getInstance().hasMobileId(Salepersoncall.class, String.valueOf(uid)));
		String phoneId = String.valueOf(uid);
		LogUtil.error(TAG, phoneId);

		Salepersoncall myCallsModel = new Salepersoncall();
		// Server id 0, CVID 0, status "created" and sucess "0" describe a row made on the device;
		// the upload reply later overwrites sucess for the row with the matching phone id.
		myCallsModel.setSalepersonCallsId(0);
		myCallsModel.setCallDate(getCurrentDate());
		myCallsModel.setDoctorName(doctorName);
		myCallsModel.setEmail(email);
		myCallsModel.setPhone(phone);
		myCallsModel.setSepciality(speciality);
		myCallsModel.setAreaName(area);
		myCallsModel.setAreaId(id);
		myCallsModel.setPhoneId(phoneId);
		myCallsModel.setStatus("created");
		myCallsModel.setCVID(0);
		myCallsModel.setSucess("0");
		// Both lookups are used directly, so a missing token or sale person record throws here,
		// before the row is saved.
		myCallsModel.setAuthTokenKey(DatabaseManager.getInstance()
				.getAllTokens().getAuthtokenKey());
		myCallsModel.setUserName(DatabaseManager.getInstance()
				.getAllSalePersons().getUserName());
		// The row is saved before the upload starts, so serializeToJson, which reads from the
		// database, can include it.
		DatabaseManager.getInstance().addSaleParsonCalls(myCallsModel);

		sendCallServer();

		// Navigation happens right after the request is queued; the reply callback only touches
		// the database, so it can still run after this fragment has left.
		getHomeActivity().changeChildFragmentFragment(
				CallFragment.getInstance());

	}

	private void sendCallServer() {
		try {
			// The payload is the list getAllSalesPersonFilter returns for the current auth token;
			// it is chosen by token, not by the new row's phone id.
			String json = serializeToJson();

			// The catch below is needed only because of the getBytes signature; UTF-8 is always
			// supported by the platform.
			TypedInput in = new TypedByteArray("application/json",
					json.getBytes("UTF-8"));

			WebServiceFactory.getInstance().uploadCalls(
					in,
					new Callback<List<Salepersoncall>>() {

						@Override
						public void success(List<Salepersoncall> salepersoncalls,
								Response response) {
							// An empty reply updates nothing; each returned call updates the
							// stored row whose phone id matches, copying the server's sucess
							// value.
							if (salepersoncalls.size() > 0) {

								for (Salepersoncall salepersoncall : salepersoncalls) {
									DatabaseManager.getInstance()
											.updateSalesPersonCalls(
													salepersoncall.getPhoneId(),
													salepersoncall.getSucess());
									LogUtil.info(TAG, "2");
								}
							}
						}

						@Override
						public void failure(RetrofitError error) {
							// A failure is only logged, and the saved row keeps sucess "0".
							LogUtil.error(TAG, error.getMessage());
						}
					});

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Serialize object to JSON string
	 *
	 * @return Returns the serialized JSON string
	 */
	public String serializeToJson() {
		List<Salepersoncall> salepersoncalls = DatabaseManager.getInstance()
				.getAllSalesPersonFilter(
						DatabaseManager.getInstance().getAllTokens()
								.getAuthtokenKey());

		Gson gson = new Gson();
		// Gson writes the list as a JSON array, so an empty list gives "[]".
		String json = gson.toJson(salepersoncalls);

		return json;
	}

	/**
	 * show spinner
	 * 
	 */
	private void showSpinnerArea() {
		areasList = DatabaseManager.getInstance().getAllAreas();
		areaNameList = new ArrayList<>();
		if (areasList.size() >= 0) {
			// Names are added in list order, so spinner position i matches areasList index i,
			// which onItemSelected relies on; the loop also leaves areaName and areaId at the last
			// area's values.
			for (Area area : areasList) {
				areaId = area.getAreaId();
				areaName = area.getAreaName();
				areaNameList.add(area.getAreaName());
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<>(
					getLocalContext(), R.layout.custom_spinner, areaNameList);
			adapter.notifyDataSetChanged();
			areaSpinner.setAdapter(adapter);
			areaSpinner
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {

							// The position indexes areasList directly, because the adapter was
							// built from the same list in the same order.
							areaName = areasList.get(position).getAreaName();
							areaId = areasList.get(position).getAreaId();

						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
		}

	}

	/**
	 * Get Current Date
	 * 
	 */
	private String getCurrentDate() {
		Calendar c = Calendar.getInstance();
		// A new formatter is built on each call; it uses the device's default time zone and
		// locale, and HH gives 24-hour time.
		SimpleDateFormat curFormater = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		String dateObj = curFormater.format(c.getTime());
		return dateObj;
	}

	/**
	 * Set and Getter for Context.
	 * 
	 * @return Context of current activity.
	 */
	public Context getLocalContext() {
		return localContext;
	}

	public void setLocalContext(Context localContext) {
		this.localContext = localContext;
	}

	// Private class
	private class MyTextWatcher implements TextWatcher {
		private View view = null;

		public MyTextWatcher(View view) {
			this.view = view;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// The watcher is attached only to the email field; the id switch ignores any other
			// view, so a watcher on another field would do nothing.
			switch (view.getId()) {
			case R.id.add_call_email_edit_text:
				validateEmail();
				break;
			}
		}
	}

}
