/*
 * Shows the home screen as a two-page pager, a grid page and a list page, with two radio buttons
 * kept in step with the current page. Localized menu titles and the two button labels are loaded
 * from LocalStore in onViewCreated before the views are bound, and the pager adapter is attached
 * in onActivityCreated. Checking a button moves the pager, and selecting a page checks the
 * matching button; each listener registers the other again before acting. Each resume checks free
 * memory and may show a dialog that closes the activity, and the hardware back key also closes it.
 */
package com.torlavel.home.fragments;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torlavel.controller.LocalStore;
import com.torlavel.hrbapplication.R;
import com.torlavel.utill.LogUtil;
import com.torlavel.utill.TypefaceSpan;
import com.torlavel.view.TittleBar;

import java.util.Arrays;

public class HomeTabFragment extends HomeFragment {

    /**
     * Member variables.
     */
    private static final String TAG = HomeTabFragment.class.getCanonicalName();
    /**
     * Bound in initializeUIComponents and given its adapter in onActivityCreated, so it is null
     * before the view exists.
     */
    private ViewPager viewPager;
    private Context localContext = null;
    private TittleBar tittleBar = null;
    private RadioGroup radio_menu = null;
    private RadioButton radioList = null;
    private RadioButton radioGrid = null;
    /**
     * Static, so the list label loaded by the latest instance is shared by every instance, while
     * gridViewText belongs to each instance.
     */
    private static String listViewtext = "";
    private String gridViewText = "";
    /**
     * Bold label spans built in mainScreenData; being public static, they stay null until a
     * HomeTabFragment view has been created and are then shared.
     */
    public static SpannableString gridSpan = null;
    public static SpannableString listSpan = null;

    //Tab icons
    private int[] tabIcons = {R.drawable.gridview_icon,
            R.drawable.listview_icon,

    };

    /**
     * Instance of home fragment.
     */
    public static HomeTabFragment getInstance() {
        HomeTabFragment frgment = new HomeTabFragment();
        return frgment;
    }


    /**
     * register Oncheckedchanged Listener Radio group
     */
    private final RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Removing before adding keeps the page listener in the pager's list at most once,
            // however often the buttons are checked.
            viewPager.removeOnPageChangeListener(simpleOnPageChangeListener);
            viewPager.addOnPageChangeListener(simpleOnPageChangeListener);
            if (checkedId == R.id.munu_grid) {
                // Pages map as grid 0 and list 1. If the pager is already on that page nothing
                // moves, which stops the round trip when a page change checked this button.
                if (viewPager.getCurrentItem() == 0) {
                } else {
                    viewPager.setCurrentItem(0, true);
                }
            } else if (checkedId == R.id.menu_list) {
                if (viewPager.getCurrentItem() == 1) {
                } else {
                    viewPager.setCurrentItem(1, true);
                }
            }
        }
    };

    /**
     * register Simple On-PageChangeListener Listener.
     */
    private final ViewPager.SimpleOnPageChangeListener simpleOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Setting null and then the same listener leaves it registered, so setChecked below
            // still calls onCheckedChanged.
            radio_menu.setOnCheckedChangeListener(null);
            radio_menu.setOnCheckedChangeListener(onCheckedChangeListener);

            // Trace: a swipe to page 1 checks radioList, onCheckedChanged sees current item 1 and
            // leaves the pager alone, so the two listeners stop after one round.
            if (position == 0) {
                radioGrid.setChecked(true);
            } else if (position == 1) {
                radioList.setChecked(true);
            }
        }
    };

    // OVERRIDES AND CALLBACKS
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setLocalContext(container.getContext());
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mainScreenData must run first because it sets gridViewText and listViewtext, which
        // initializeUIComponents puts on the radio buttons.
        mainScreenData();
        initializeUIComponents(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The child fragment manager is used because the pages are nested in this fragment; a
            // failure is only logged and the pager stays without pages.
            viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        } catch (Exception e) {
            LogUtil.error(TAG, "Error in Showing Tabs " + e.getMessage());
        }
    }

    @Override
    public void setTitleBar(TittleBar titleBar) {
        try {
            this.tittleBar = titleBar;

            tittleBar.setVisibility(View.VISIBLE);
            tittleBar.resetAllViews();

            // The home screen hides the back button and keeps the menu button.
            tittleBar.setTitleText(LocalStore.getInstance().getLocaleLangauage().getMainSecreenHome());
            tittleBar.getMenubtn().setVisibility(View.VISIBLE);
            tittleBar.getBackBtn().setVisibility(View.GONE);


        } catch (Exception e) {
            LogUtil.error(TAG, "Error in Action Bar " + e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getHomeActivity().getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // 1048576 is 1024 × 1024 bytes, and integer division rounds down: 240,000,000 bytes gives
        // 228 MB, which is at or below 230 and shows the dialog.
        long availableMegs = mi.availMem / 1048576L;
        if (availableMegs <= 230) {
            showMemoryDialog(getLocalContext(), "Your RAM Memory is full now ... Please Clean Your RAM.");
        }
        LogUtil.error(TAG, "Available Memory " + availableMegs + "MB");


        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCoded, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCoded == KeyEvent.KEYCODE_BACK) {
                    // Garbage collection is requested before finish; here the back key closes the
                    // activity instead of going to another fragment.
                    System.runFinalization();
                    Runtime.getRuntime().gc();
                    System.gc();
                    getHomeActivity().finish();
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
     * @param view which contains UI(User Interface) Components.
     */
    private void initializeUIComponents(View view) {
        // If one lookup fails, the views after it stay unbound; the exception is only logged.
        try {
            radio_menu = (RadioGroup) view.findViewById(R.id.radio_menu);
            radioGrid = (RadioButton) view.findViewById(R.id.munu_grid);
            radioList = (RadioButton) view.findViewById(R.id.menu_list);

            radioGrid.setText(gridViewText);
            radioList.setText(listViewtext);

            viewPager = (ViewPager) view.findViewById(R.id.viewpager);
            // First registration of the page listener; later checks of a radio button add it
            // through onCheckedChangeListener.
            viewPager.setOnPageChangeListener(simpleOnPageChangeListener);
            radio_menu.setOnCheckedChangeListener(onCheckedChangeListener);
        } catch (Exception e) {
            LogUtil.error(TAG, "Error in initialize UI Components " + e.getMessage());
        }
    }

    /**
     * Setup tab views
     */
    private void setupTabIcons() {
        try {
            TextView tabOne = (TextView) LayoutInflater.from(getLocalContext()).inflate(R.layout.custom_tabs_home, null);
            tabOne.setText(LocalStore.getInstance().getLocaleLangauage().getMainSecreenGridView());
            tabOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gridview_icon, 0, 0, 0);

            TextView tabTwo = (TextView) LayoutInflater.from(getLocalContext()).inflate(R.layout.custom_tabs_home, null);
            tabTwo.setText(LocalStore.getInstance().getLocaleLangauage().getMainSecreenListView());
            tabTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.listview_icon, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Arrays of menu names in main home screen
     */

    private void mainScreenData() {
        try {
            String[] menuTitles = {LocalStore.getInstance().getLocaleLangauage().getMainSecreenDashboard(), LocalStore.getInstance().getLocaleLangauage().getMainSecreenTasks(),
                    LocalStore.getInstance().getLocaleLangauage().getCalls(), LocalStore.getInstance().getLocaleLangauage().getMainSecreenTargets(),
                    LocalStore.getInstance().getLocaleLangauage().getMainScreenAttendence(), LocalStore.getInstance().getLocaleLangauage().getMainSecreenSamples(),
                    LocalStore.getInstance().getLocaleLangauage().getMainSecreenAreas(), LocalStore.getInstance().getLocaleLangauage().getMainSecreenSettings()};
            // Titles are stored in this fixed order: dashboard, tasks, calls, targets, attendance,
            // samples, areas, settings.
            LocalStore.getInstance().setMainHomeScreen(Arrays.asList(menuTitles));

            gridViewText = LocalStore.getInstance().getLocaleLangauage().getMainSecreenGridView();
            listViewtext = LocalStore.getInstance().getLocaleLangauage().getMainSecreenListView();
            gridSpan = new SpannableString(gridViewText);
            // The span covers the whole label; SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at
            // either edge does not take the typeface.
            gridSpan.setSpan(new TypefaceSpan(getLocalContext(), "Lato-Bold.ttf"), 0, gridSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            listSpan = new SpannableString(listViewtext);
            listSpan.setSpan(new TypefaceSpan(getLocalContext(), "Lato-Bold.ttf"), 0, listSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * show Memory dialog when phone ram is full
     */
    private void showMemoryDialog(Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Add the buttons
        builder.setTitle("Alert Dialog");
        builder.setMessage(msg);
        // The OK button requests garbage collection and closes the activity, the same as the back
        // key.
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.runFinalization();
                Runtime.getRuntime().gc();
                System.gc();
                getHomeActivity().finish();
                dialog.cancel();
            }
        });

        builder.create();
        builder.show();
    }

    // PRIVATE CLASSES
    class MyAdapter extends FragmentStatePagerAdapter {

        /**
         * Page count. getItem handles only positions 0 and 1 and returns null for any other, so
         * this must stay 2 unless getItem gains cases.
         */
        public int int_items = 2;

        public MyAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // A new page fragment is made each time the adapter asks; FragmentStatePagerAdapter
            // can destroy pages and request them again.
            HomeFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new MyGridView();
                    break;
                case 1:
                    fragment = new MyListView();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return int_items;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No page titles; the radio buttons label the pages.
            return null;
        }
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
}
