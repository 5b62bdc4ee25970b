/*
 * Shows the TaskDt list held in LocalStore in a vertical list through TaskDtAdapter, with a
 * check-out button carrying localized text. Tapping the button replaces this screen with
 * FragmentCheckout. The title bar's back button and the device back key both go to TaskFragment
 * through the home activity. The list is read from LocalStore once, when the view is created,
 * using the context saved from the container in onCreateView.
 */
package com.torlavel.home.tasks;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torlavel.controller.LocalStore;
import com.torlavel.home.adapter.TaskDtAdapter;
import com.torlavel.home.fragments.HomeFragment;
import com.torlavel.home.fragments.TaskFragment;
import com.torlavel.hrbapplication.R;
import com.torlavel.utill.LogUtil;
import com.torlavel.view.TittleBar;

/**
 * Detail rows of the task tapped in FragmentActiveTask, as stored in LocalStore, with a check-out
 * button that opens FragmentCheckout for that task.
 */
public class FragmentTaskDetail extends HomeFragment implements View.OnClickListener {

    private static final String TAG = FragmentTaskDetail.class.getCanonicalName();
    private Context localContext = null;
    private TittleBar tittleBar = null;
    private RecyclerView recyclerView = null;
    private Button checkoutButton = null;

    /**
     * Creates a fresh instance with no arguments; the rows to show come from LocalStore, not from
     * the fragment.
     */
    public static FragmentTaskDetail getInstance() {
        FragmentTaskDetail frgment = new FragmentTaskDetail();
        return frgment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so onViewCreated can build the layout manager and adapter with it.
        setLocalContext(container.getContext());
        return inflater.inflate(R.layout.fragment_task_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An exception at any step is logged and skips the remaining steps, so a failure before
        // the button setup leaves the button without text or a click handler.
        try {
            recyclerView = (RecyclerView) view.findViewById(R.id.task_detail_recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(getLocalContext()));
            // The list is read from LocalStore at this moment and handed to the adapter.
            recyclerView.setAdapter(new TaskDtAdapter(LocalStore.getInstance().getTaskDtList(), getLocalContext()));
            checkoutButton = (Button) view.findViewById(R.id.task_detail_checkout);
            checkoutButton.setText(LocalStore.getInstance().getLocaleLangauage().getTasksCheckOut());
            // The fragment itself is the listener, and onClick tells the button apart by its id.
            checkoutButton.setOnClickListener(this);
        } catch (Exception e) {
            LogUtil.error(TAG, "Error initialize UI Components " + e.getMessage());
        }
    }

    @Override
    public void setTitleBar(TittleBar titleBar) {
        // Errors while setting up the bar are printed, and the bar keeps whatever was set before
        // the failure.
        try {
            tittleBar = titleBar;
            tittleBar.setVisibility(View.VISIBLE);
            // Runs before the title and buttons are set, so those settings come after the reset.
            tittleBar.resetAllViews();
            tittleBar.setTitleText(LocalStore.getInstance().getLocaleLangauage().getMainSecreenTasks());
            tittleBar.getMenubtn().setVisibility(View.VISIBLE);
            tittleBar.getBackBtn().setVisibility(View.VISIBLE);
            tittleBar.getBackBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes to TaskFragment, the same screen the device back key leads to.
                    getHomeActivity().changeChildFragmentFragment(TaskFragment.getInstance());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The id is checked, so any other view given this listener is ignored.
        if (v.getId() == R.id.task_detail_checkout) {
            // Uses this fragment's changeChildFragment, while both back handlers go through the
            // home activity.
            changeChildFragment(FragmentCheckout.getInstance());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events, including the back
        // key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is handled, so one press switches screens once; returning
                // true consumes the event.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getHomeActivity().changeChildFragmentFragment(TaskFragment.getInstance());
                    return true;
                }
                return false;
            }
        });
    }

    public Context getLocalContext() {
        return localContext;
    }

    public void setLocalContext(Context localContext) {
        this.localContext = localContext;
    }
}
