/*
 * Lists target detail rows from the local database in a vertical RecyclerView and loads more rows
 * in pages as the user scrolls. The first page is read in onActivityCreated. After that, the
 * listener set on TargetAdapter adds a null placeholder row, waits two seconds on the Handler,
 * removes the placeholder and appends the next page. targetDtList is handed to the adapter, so
 * each change to it here is followed by a notify call on the adapter.
 */
package com.torlavel.home.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlavel.controller.LocalStore;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.adapter.TargetAdapter;
import com.torlavel.home.model.TargetDt;
import com.torlavel.hrbapplication.R;
import com.torlavel.ifc.OnLoadMoreListener;
import com.torlavel.utill.LogUtil;
import com.torlavel.view.TittleBar;

import java.util.List;

public class TargetFragment extends HomeFragment implements View.OnClickListener {

    private static final String TAG = TargetFragment.class.getCanonicalName();

    /**
     * Context of the container, captured in onCreateView and used for the layout manager.
     */
    private Context localContext = null;
    private TittleBar tittleBar = null;

    private RecyclerView recyclerView = null;
    private RecyclerView.LayoutManager layoutManager = null;
    private TargetAdapter targetAdapter = null;
    /**
     * Shared with TargetAdapter; while a page loads, its last element is a null placeholder.
     */
    private List<TargetDt> targetDtList = null;

    /**
     * Passed as the second argument of every getAllTargetDts call, both for the first read and for
     * each later page.
     */
    private long maxPage = 5;
    /**
     * Created in initializeUIComponents and used to delay each page load by two seconds.
     */
    private Handler handler = null;

    public static TargetFragment getInstance() {
        TargetFragment frgment = new TargetFragment();
        return frgment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setLocalContext(container.getContext());
        // Keeps the container's context for the layout manager built in initializeUIComponents.
        return inflater.inflate(R.layout.fragment_target, container, false);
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
            // Any exception from showTarget, including one from a null query result, is logged,
            // and the list is left without an adapter.
            showTarget();
        } catch (Exception e) {
            LogUtil.error(TAG, "Error in buisness logic " + e.getMessage());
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
            tittleBar.setTitleText(LocalStore.getInstance().getLocaleLangauage().getMainSecreenTargets());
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
    public void onClick(View v) {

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
            // A Handler made with no arguments is bound to the calling thread's looper, here the
            // UI thread, so the delayed page load runs on that thread too.
            handler = new Handler();
            recyclerView = (RecyclerView) view.findViewById(R.id.target_recycler);
            layoutManager = new LinearLayoutManager(getLocalContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // Tells RecyclerView that content changes do not alter its own size.
            recyclerView.setHasFixedSize(true);
        } catch (Exception e) {
            LogUtil.error(TAG, "Error initialize UI Components " + e.getMessage());
        }
    }

    private void showTarget() {
        // Reads the first page from start 0; if it is empty, no adapter or load-more listener is
        // set, so the list stays blank and never pages.
        targetDtList = DatabaseManager.getInstance().getAllTargetDts(0, maxPage);

        if (targetDtList.size() > 0) {

            targetAdapter = new TargetAdapter(targetDtList, recyclerView);
            targetAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(targetAdapter);
            targetAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // null placeholder item at the bottom while more targets load
                    targetDtList.add(null);
                    // The placeholder is the last element, so its position is size minus one.
                    targetAdapter.notifyItemInserted(targetDtList.size() - 1);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // remove placeholder item
                            targetDtList.remove(targetDtList.size() - 1);
                            // After removing the last element, its old index equals the new size,
                            // which is why size() is passed here.
                            targetAdapter.notifyItemRemoved(targetDtList.size());

                            // The number of real rows already shown; e.g. after a first page of 5
                            // rows, start is 5 and the next read begins there.
                            long start = targetDtList.size();

                            List<TargetDt> lst = DatabaseManager.getInstance().getAllTargetDts(start, maxPage);
                            for (TargetDt targetDt : lst) {
                                targetDtList.add(targetDt);
                            }
                            // A full refresh is used because any number of rows, including none,
                            // may have been appended.
                            targetAdapter.notifyDataSetChanged();

                            // Reported to the adapter only after the new rows are appended and
                            // notified.
                            targetAdapter.setloaded();
                        }
                    }, 2000);
                }
            });
        }
    }

    public Context getLocalContext() {
        return localContext;
    }

    public void setLocalContext(Context localContext) {
        this.localContext = localContext;
    }
}
