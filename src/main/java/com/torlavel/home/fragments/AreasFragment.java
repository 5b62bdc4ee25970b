/*
 * Reads every Area from DatabaseManager once the view exists and shows their names as a plain
 * ArrayAdapter list, one text row per area, in the order returned. The title bar shows the
 * localized areas title with menu and back buttons. Both the back button and the device back key
 * go to HomeTabFragment through the home activity. The adapter is built with the container's
 * context saved in onCreateView.
 */
package com.torlavel.home.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torlavel.controller.LocalStore;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.model.Area;
import com.torlavel.hrbapplication.R;
import com.torlavel.utill.LogUtil;
import com.torlavel.view.TittleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the names of the stored areas.
 */
public class AreasFragment extends HomeFragment {

    private static final String TAG = AreasFragment.class.getCanonicalName();
    private Context localContext = null;
    private TittleBar tittleBar = null;
    private ListView listView = null;

    /**
     * Returns a new fragment on each call, with no arguments set.
     */
    public static AreasFragment getInstance() {
        AreasFragment frgment = new AreasFragment();
        return frgment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved here because onViewCreated builds the adapter with it.
        setLocalContext(container.getContext());
        return inflater.inflate(R.layout.fragment_areas, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception here is only logged, and the list is left without an adapter, so it shows
        // nothing.
        try {
            listView = (ListView) view.findViewById(R.id.areas_list);
            List<String> areaNames = new ArrayList<>();
            for (Area area : DatabaseManager.getInstance().getAllAreas()) {
                areaNames.add(area.getAreaName());
            }
            // With this constructor, ArrayAdapter treats the whole custom_spinner layout as the
            // TextView that shows each name.
            listView.setAdapter(new ArrayAdapter<>(getLocalContext(), R.layout.custom_spinner, areaNames));
        } catch (Exception e) {
            LogUtil.error(TAG, "Error in showing areas " + e.getMessage());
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
            tittleBar.setTitleText(LocalStore.getInstance().getLocaleLangauage().getMainSecreenAreas());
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
        // The root view must be focusable and focused to get key events, which is how it catches
        // the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is handled, so one press switches screens once; returning
                // true consumes the event.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getHomeActivity().changeChildFragmentFragment(HomeTabFragment.getInstance());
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
