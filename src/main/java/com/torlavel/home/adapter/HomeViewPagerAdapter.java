/*
 * Supplies the two pages of a FragmentPagerAdapter: the grid page at position 0 and the list page
 * at position 1, each taken from its getInstance() method. No page has a title.
 */
package com.torlavel.home.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torlavel.home.fragments.HomeFragment;
import com.torlavel.home.fragments.MyGridView;
import com.torlavel.home.fragments.MyListView;

public class HomeViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * getCount returns this value, so it must equal the number of cases in getItem; any other
     * position would receive null.
     */
    private static int NUM_ITEMS = 2;
    private Context context = null;


    public HomeViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        // Stays null for any position other than 0 or 1.
        HomeFragment homeFragment = null;
        switch (position) {
            case 0: // Page # 0 - grid view
                homeFragment = MyGridView.getInstance();
                break;

            case 1: // Page # 1 - list view
                homeFragment = MyListView.getInstance();
                break;
        }
        return homeFragment;
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null for every position, so the top indicator shows no page titles.
        return null;
    }

}
