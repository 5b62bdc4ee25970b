/*
 * Shows tasks in two tabs, active and all, by joining a TabLayout to a ViewPager whose pages are
 * child fragments. Tab labels are built from the current locale strings and set in the Lato-Bold
 * font when the view is created. The pager adapter, attached in onActivityCreated, returns those
 * styled strings as page titles. The title bar's back button and the hardware back key both return
 * to the home tab.
 */
package com.torlavel.home.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlavel.controller.LocalStore;
import com.torlavel.home.tasks.FragmentActiveTask;
import com.torlavel.home.tasks.FragmentAllTasks;
import com.torlavel.hrbapplication.R;
import com.torlavel.utill.LogUtil;
import com.torlavel.utill.TypefaceSpan;
import com.torlavel.view.TittleBar;

public class TaskFragment extends HomeFragment {

    private static final String TAG = TaskFragment.class.getCanonicalName();

    private Context localContext = null;
    private TabLayout tabLayout = null;
    private ViewPager viewPager = null;
    private TittleBar tittleBar = null;

    /**
     * Raw locale texts for the two tabs, kept alongside their styled versions below.
     */
    private String activeTask = "";
    private String allTask = "";
    /**
     * Styled tab titles built in setupTabTitles and returned by MyAdapter.getPageTitle; they stay
     * null until onViewCreated runs.
     */
    private SpannableString allSpanTask = null;
    private SpannableString activeSpanTask = null;

    public static TaskFragment getInstance() {
        TaskFragment frgment = new TaskFragment();
        return frgment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the container's context for the typeface spans built in setupTabTitles.
        setLocalContext(container.getContext());
        return inflater.inflate(R.layout.fragment_task, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the tabs and pager and builds the tab titles before onActivityCreated attaches the
        // adapter.
        initializeUIComponents(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The child fragment manager is used because the pages are fragments nested inside
            // this one.
            viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
            // Tab titles are taken from getPageTitle, so the spans built in setupTabTitles during
            // onViewCreated must already exist.
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
            // Any failure is logged and leaves the pager or tabs without content.
            LogUtil.error(TAG, "Error in Showing Tabs " + e.getMessage());
        }
    }

    @Override
    public void setTitleBar(TittleBar titleBar) {
        try {
            tittleBar = titleBar;
            tittleBar.setVisibility(View.VISIBLE);
            tittleBar.resetAllViews();
            // The title comes from the locale strings in LocalStore, and the back button returns
            // to the home tab.
            tittleBar.setTitleText(LocalStore.getInstance().getLocaleLangauage().getMainSecreenTasks());
            tittleBar.getMenubtn().setVisibility(View.VISIBLE);
            tittleBar.getBackBtn().setVisibility(View.VISIBLE);

            tittleBar.getBackBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getHomeActivity().changeChildFragmentFragment(HomeTabFragment.getInstance());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root view must be focusable and hold focus to receive key events, which lets it
        // catch the hardware back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on ACTION_UP only, so one back press switches once, and returns true so the
                // activity does not also handle it.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getHomeActivity().changeChildFragmentFragment(HomeTabFragment.getInstance());
                    return true;
                }
                return false;
            }
        });
    }

    private void initializeUIComponents(View view) {
        try {
            tabLayout = (TabLayout) view.findViewById(R.id.htab_tabs_task);
            viewPager = (ViewPager) view.findViewById(R.id.viewpager_tabs_tasks);

            // Any exception here, such as from the locale strings or the font, is logged, and the
            // titles may stay null.
            setupTabTitles();
        } catch (Exception e) {
            LogUtil.error(TAG, "Error initialize Ui components " + e.getMessage());
        }
    }

    /**
     * Builds bold labels for both tabs from the current locale strings; each span runs from 0 to
     * the text's length, so it covers the whole label.
     */
    private void setupTabTitles() {
        activeTask = LocalStore.getInstance().getLocaleLangauage().getTasksActiveTasks();
        allTask = LocalStore.getInstance().getLocaleLangauage().getTasksAllTasks();

        activeSpanTask = new SpannableString(activeTask);
        activeSpanTask.setSpan(new TypefaceSpan(getLocalContext(), "Lato-Bold.ttf"), 0, activeSpanTask.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        allSpanTask = new SpannableString(allTask);
        allSpanTask.setSpan(new TypefaceSpan(getLocalContext(), "Lato-Bold.ttf"), 0, allSpanTask.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    public Context getLocalContext() {
        return localContext;
    }

    public void setLocalContext(Context localContext) {
        this.localContext = localContext;
    }


    /**
     * Pager adapter for the two task pages; FragmentStatePagerAdapter can destroy page fragments
     * and later call getItem again to recreate them.
     */
    class MyAdapter extends FragmentStatePagerAdapter {
        /**
         * Page count; it matches the two cases in getItem and getPageTitle, which return null for
         * any other position.
         */
        public int int_items = 2;

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // A new page fragment is created on each call: position 0 gives the active tasks page
            // and position 1 gives all tasks.
            HomeFragment frg = null;
            switch (position) {
                case 0:
                    frg = new FragmentActiveTask();
                    break;
                case 1:
                    frg = new FragmentAllTasks();
                    break;
            }

            return frg;
        }

        @Override
        public int getCount() {
            return int_items;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Returns the styled titles built in setupTabTitles instead of building new ones.
            SpannableString string = null;
            switch (position) {
                case 0:
                    string = activeSpanTask;
                    break;
                case 1:
                    string = allSpanTask;
                    break;
            }

            return string;
        }
    }

}
