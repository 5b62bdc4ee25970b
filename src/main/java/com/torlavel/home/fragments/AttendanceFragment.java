/*
 * Hosts two tabs, an attendance summary and all attendance records, in a ViewPager linked to a
 * TabLayout. onViewCreated finds both views and builds the tab titles from localized strings,
 * styled with a TypefaceSpan for Lato-Bold.ttf. onActivityCreated then installs the pager adapter
 * on the child fragment manager and binds the tabs, which read those titles through getPageTitle.
 * The order matters because the titles must exist before setupWithViewPager asks for them. The
 * title bar's back button and the hardware back key both lead to HomeTabFragment.
 */
package com.torlavel.home.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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

import com.torlavel.controller.LocalStore;
import com.torlavel.home.attendance.AllAttendenceFragment;
import com.torlavel.home.attendance.SummaryAttendanceFragment;
import com.torlavel.hrbapplication.R;
import com.torlavel.utill.LogUtil;
import com.torlavel.utill.TypefaceSpan;
import com.torlavel.view.TittleBar;

public class AttendanceFragment extends HomeFragment implements View.OnClickListener {

    private static final String TAG = AttendanceFragment.class.getCanonicalName();
    private Context localContext = null;
    private TabLayout tabLayout = null;
    private ViewPager viewPager = null;
    private TittleBar tittleBar = null;
    /**
     * These hold empty text only until setupTabTitles replaces them in onViewCreated.
     */
    private String summary = "";
    private String details = "";
    /**
     * Built by setupTabTitles and handed out by getPageTitle for positions 0 and 1.
     */
    private SpannableString summarySpan = null;
    private SpannableString detailsSpan = null;

    public AttendanceFragment() {
    }

    public static AttendanceFragment getInstance() {
        AttendanceFragment frgment = new AttendanceFragment();
        return frgment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The stored context is needed later by the TypefaceSpan objects built in setupTabTitles.
        setLocalContext(container.getContext());
        return inflater.inflate(R.layout.fragment_attendence, container, false);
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
            // The child fragment manager keeps the page fragments nested under this fragment, so
            // they follow its lifecycle.
            viewPager.setAdapter(new MyAttendanceAdapter(getChildFragmentManager()));
            // Reads the count and page titles from the adapter just set, which is why the adapter
            // has to be installed first.
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
            // If viewPager or tabLayout is still null because initialization failed, the resulting
            // exception is caught and logged here.
            LogUtil.error(TAG, "Error in Showing Tabs " + e.getMessage());
        }
    }

    @Override
    public void setTitleBar(TittleBar titleBar) {
        tittleBar = titleBar;
        tittleBar.setVisibility(View.VISIBLE);
        tittleBar.resetAllViews();
        tittleBar.setTitleText(LocalStore.getInstance().getLocaleLangauage().getMainScreenAttendence());
        tittleBar.getMenubtn().setVisibility(View.VISIBLE);
        tittleBar.getBackBtn().setVisibility(View.VISIBLE);
        tittleBar.getBackBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back button goes through changeHomeFragment, while the hardware back
                // key set up in onResume goes through changeChildFragmentFragment.
                getHomeActivity().changeHomeFragment(HomeTabFragment.getInstance());
            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused for its key listener to receive back
        // presses.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getHomeActivity().changeChildFragmentFragment(HomeTabFragment.getInstance());
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private void initializeUIComponents(View view) {
        try {
            tabLayout = (TabLayout) view.findViewById(R.id.htab_tabs_attendence);
            viewPager = (ViewPager) view.findViewById(R.id.viewpager_tabs_attendence);
            // Runs after both views are found; if anything before it throws, the titles are never
            // built and stay null.
            setupTabTitles();
        } catch (Exception e) {
            LogUtil.error(TAG, "Error initialize Ui components " + e.getMessage());
        }
    }

    private void setupTabTitles() {
        summary = LocalStore.getInstance().getLocaleLangauage().getAttendenceSummary();
        details = LocalStore.getInstance().getLocaleLangauage().getAttendenceAllRecords();

        summarySpan = new SpannableString(summary);
        // The span covers the whole text, from 0 to its length, and SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // it from spreading over text inserted at either end.
        summarySpan.setSpan(new TypefaceSpan(getLocalContext(), "Lato-Bold.ttf"), 0,
                summarySpan.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        detailsSpan = new SpannableString(details);
        detailsSpan.setSpan(new TypefaceSpan(getLocalContext(), "Lato-Bold.ttf"), 0,
                detailsSpan.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Tabs for the attendance summary and all attendance records
     */
    class MyAttendanceAdapter extends FragmentStatePagerAdapter {
        /**
         * Page count; it must match the positions handled in getItem and getPageTitle, which cover
         * 0 and 1.
         */
        public int int_items = 2;


        public MyAttendanceAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The state pager adapter asks for a new fragment through this method; a position
            // outside 0 and 1 yields null.
            HomeFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new SummaryAttendanceFragment();
                    break;
                case 1:
                    fragment = new AllAttendenceFragment();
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
            SpannableString ss = null;
            switch (position) {
                case 0:
                    ss = summarySpan;
                    break;
                case 1:
                    ss = detailsSpan;
                    break;
            }
            // Returns the span built in setupTabTitles, or null if the position is unknown or the
            // spans were not built yet.
            return ss;
        }
    }

    public Context getLocalContext() {
        return localContext;
    }

    public void setLocalContext(Context localContext) {
        this.localContext = localContext;
    }
}
