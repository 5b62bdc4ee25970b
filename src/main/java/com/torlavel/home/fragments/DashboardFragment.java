/*
 * Shows a dashboard with two paged lists, one of tasks and one of sample distributions, plus a
 * line chart of commission amounts, all read through DatabaseManager. The view is inflated in
 * onCreateView, and the widgets, the Handler and the chart lists are built in onViewCreated. The
 * data is loaded in onActivityCreated, so every loader depends on that earlier setup. Each list
 * loads page rows first, then grows through its adapter's load-more callback, which shows a null
 * placeholder row for two seconds before appending the next batch. The title bar back button and
 * the hardware back key both replace this screen with HomeTabFragment.
 */
package com.torlavel.home.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.torlavel.controller.LocalStore;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.adapter.ImportantTaskAdapter;
import com.torlavel.home.adapter.SampleDistributionAdapter;
import com.torlavel.home.model.Employeefinalcommision;
import com.torlavel.home.model.SampleDt;
import com.torlavel.home.model.Task;
import com.torlavel.hrbapplication.R;
import com.torlavel.ifc.OnLoadMoreListener;
import com.torlavel.utill.LogUtil;
import com.torlavel.view.TittleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the chart selection listener so the chart set up in LineChartConfi reports taps to
 * this fragment; both selection callbacks have empty bodies.
 */
public class DashboardFragment extends HomeFragment implements View.OnClickListener, OnChartValueSelectedListener
{
    private static final String TAG=DashboardFragment.class.getCanonicalName();
    /**
     * Context taken from the view container in onCreateView and used for the layout managers; null
     * until onCreateView runs.
     */
    private Context localContext=null;

    private TittleBar tittleBar=null;
    private RecyclerView recyclerView=null;
    private RecyclerView.LayoutManager layoutManager=null;
    private ImportantTaskAdapter importantTaskAdapter=null;

    private RecyclerView recyclerViewSample=null;
    private RecyclerView.LayoutManager layoutManagerSample=null;
    private SampleDistributionAdapter distributionAdapter=null;

    private List<Task> taskList=null;
    private List<SampleDt> sampleDtList=null;

    private ScrollView scrollView=null;
    private List<Employeefinalcommision> employeefinalcommisionList=null;
    /**
     * Filled in showChart in step with dateList, so index n of each holds the amount and the label
     * of the same commission record.
     */
    private List<Float> floatList=null;
    private List<String> dateList=null;
    private LineChart mChart=null;

    long start=0;
    long end=0;

    /**
     * Batch size passed to both database list queries, for the first load and for each load-more;
     * with 5, the first query uses start 0 and, if 5 rows came back, the next uses start 5.
     */
    private int page=5;
    /**
     * Created in initializeUIComponents; the load-more callbacks post their delayed work to it, so
     * it must exist before showAllTaskList and showSampleList attach their listeners.
     */
    private Handler handler=null;

    public DashboardFragment()
    {
        //super DEfault constructor
    }

    /**
     * Returns a new instance on every call, with no argument bundle.
     */
    public static DashboardFragment getInstance()
    {
        DashboardFragment frgment=new DashboardFragment();
        return frgment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // onCreateView runs before onViewCreated, so the context is stored by the time
        // initializeUIComponents builds the layout managers.
        setLocalContext(container.getContext());
        return inflater.inflate(R.layout.dashboar_fragment,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initializeUIComponents(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // Runs after onViewCreated, so the recycler views, handler and chart already exist.
        super.onActivityCreated(savedInstanceState);
        // One try covers all three loaders, so an exception escaping one is logged and skips the
        // rest; for example, a failure in showSampleList leaves the chart unfilled.
        try
        {
            showAllTaskList();
            showSampleList();
            showChart();
        }
        catch (Exception e)
        {
            LogUtil.error(TAG,"Error in Dash baord  buisness logic "+e.getMessage());
        }
    }

    @Override
    public void setTitleBar(TittleBar titleBar)
    {
        try
        {
            tittleBar=titleBar;
            tittleBar.setVisibility(View.VISIBLE);
            // Clears whatever the previous screen set on the shared title bar before this screen's
            // title and buttons are applied.
            tittleBar.resetAllViews();
            tittleBar.setTitleText(LocalStore.getInstance().getLocaleLangauage().getMainSecreenDashboard());
            tittleBar.getMenubtn().setVisibility(View.VISIBLE);
            tittleBar.getBackBtn().setVisibility(View.VISIBLE);
            tittleBar.getBackBtn().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Same navigation as the hardware back key handled in onResume.
                    getHomeActivity().changeChildFragmentFragment(HomeTabFragment.getInstance());
                }
            });

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v)
    {

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The root view must be focusable and hold focus for the key listener below to receive the
        // back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new  View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Acts only on key release, so one press navigates once; returning true consumes
                // it, and every other key falls through with false.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    getHomeActivity().changeChildFragmentFragment(HomeTabFragment.getInstance());
                    return true;
                }
                return false;
            }
        } );
    }

    private void initializeUIComponents(View view)
    {
        try
        {
            // Everything is built inside one try, so a failed lookup leaves the later fields null
            // and the loaders then fail and log their own errors.
            handler=new Handler();
            floatList=new ArrayList<Float>();
            dateList=new ArrayList<String>();
            scrollView=(ScrollView)view.findViewById(R.id.dashboard_scrollView);
            recyclerView=(RecyclerView)view.findViewById(R.id.dashboard_important_recyler);
            recyclerViewSample=(RecyclerView)view.findViewById(R.id.dashboard_sample_distibution_recyler);
            layoutManager=new LinearLayoutManager(getLocalContext(),LinearLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(layoutManager);
            // Row changes from the adapter do not change the list's own size, so layout is not
            // redone for each load-more.
            recyclerView.setHasFixedSize(true);

            layoutManagerSample=new LinearLayoutManager(getLocalContext(),LinearLayoutManager.VERTICAL,false);
            recyclerViewSample.setLayoutManager(layoutManagerSample);
            recyclerViewSample.setHasFixedSize(true);

            mChart=(LineChart)view.findViewById(R.id.chart1);
            LineChartConfi();

            scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    // Touching the scroll view lets its own parent intercept touches again;
                    // returning false leaves the event to ScrollView's normal handling.
                    v.findViewById(R.id.dashboard_scrollView).getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            });

            recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    // Once a finger moves inside the task list, the parent is asked not to
                    // intercept, so the drag scrolls this nested list instead of the page;
                    // returning false never takes the event away from the list.
                    int action = e.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_MOVE:
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                            break;
                    }
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });

            recyclerViewSample.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    // Same nested-scroll rule as for the task list.
                    int action = e.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_MOVE:
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                            break;
                    }
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });

        }
        catch(Exception e)
        {
            LogUtil.error(TAG,"Error initialize UI Components");
        }
    }

    private void showAllTaskList()
    {
        try
        {
            // First batch uses start 0 and page rows; a null result throws on size() and is logged
            // by the catch.
            this.taskList= DatabaseManager.getInstance().getDBTasks(0,page);
            // An empty first result sets no adapter and no load-more listener, so the list stays
            // blank and never asks for more.
            if(this.taskList.size()>0)
            {
                importantTaskAdapter=new ImportantTaskAdapter(taskList,recyclerView);
                importantTaskAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(importantTaskAdapter);

                importantTaskAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // A null element serves as the loading row; it is appended and announced
                        // at its position, for example position 5 when five tasks are shown.
                        taskList.add(null);
                        importantTaskAdapter.notifyItemInserted(taskList.size()-1);
                        // After 2000 ms on the handler the placeholder is taken off before
                        // querying, so the list size counts only real rows.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                taskList.remove(taskList.size()-1);
                                // After removal the size equals the placeholder's old position,
                                // which is why size() is notified without subtracting one.
                                importantTaskAdapter.notifyItemRemoved(taskList.size());

                                //Load More Data
                                long start=taskList.size();
                                // The current row count is passed as start; with five tasks shown
                                // this calls getDBTasks(5, 5), and the local start shadows the
                                // field of the same name.
                                for (Task task : DatabaseManager.getInstance().getDBTasks(start,page))
                                {
                                    taskList.add(task);
                                }
                                importantTaskAdapter.notifyDataSetChanged();
                                // Called last, after the new rows are appended and the adapter
                                // notified, to end this load on the adapter.
                                importantTaskAdapter.setloaded();
                            }
                        },2000);
                    }
                });
            }
        }
        catch(Exception e)
        {
            LogUtil.error(TAG,"Error in getting all task "+e.getMessage());
        }
    }

    private void showSampleList()
    {
        try
        {
            // page sets the size of the first query and of every later load-more query, as for
            // the task list.
            this.sampleDtList=DatabaseManager.getInstance().getAllSamplesDts(0,page);
            // As for tasks, an empty first result sets no adapter or listener.
            if(this.sampleDtList.size()>0)
            {
                distributionAdapter=new SampleDistributionAdapter(recyclerViewSample,sampleDtList);
                distributionAdapter.notifyDataSetChanged();
                recyclerViewSample.setAdapter(distributionAdapter);

                distributionAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore()
                    {
                        // Same placeholder, two-second delay and row-count offset steps as the
                        // task list.
                        sampleDtList.add(null);
                        distributionAdapter.notifyItemInserted(sampleDtList.size()-1);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run()
                            {
                                //loading remove and offer notify
                                sampleDtList.remove(sampleDtList.size()-1);
                                // The size after removal is the placeholder's old position.
                                distributionAdapter.notifyItemRemoved(sampleDtList.size());

                                //Load More Data
                                long start=sampleDtList.size();
                                // With five samples shown this calls getAllSamplesDts(5, 5).
                                for (SampleDt sampleDt : DatabaseManager.getInstance().getAllSamplesDts(start,page))
                                {
                                    sampleDtList.add(sampleDt);
                                }
                                distributionAdapter.notifyDataSetChanged();
                                distributionAdapter.setloaded();
                            }
                        },2000);
                    }
                });
            }
        }
        catch(Exception e)
        {
            LogUtil.error(TAG,"Error in getting all Sample "+e.getMessage());
        }
    }

    //Chart Releated  code
    private void LineChartConfi()
    {
        // Taps on values go to this fragment's onValueSelected and onNothingSelected.
        mChart.setOnChartValueSelectedListener(this);
        // no description text
        mChart.setDescription("");
        // Shown while the chart has no entries to draw.
        mChart.setNoDataTextDescription("You need to provide data for the chart.");

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);

        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);

        // set an alternative background color
        mChart.setBackgroundColor(Color.WHITE);

        // An empty LineData is attached here so showChart finds non-null data and can add its data
        // set to it.
        LineData data = new LineData();
        data.setValueTextColor(getHomeActivity().getResources().getColor(R.color.colorapp));

        // add empty data
        mChart.setData(data);

        // get the legend (only possible after setting data)
        Legend l = mChart.getLegend();

        // Legend entries are drawn as short lines, matching the plotted series.
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(Color.BLACK);

        XAxis xl = mChart.getXAxis();
        xl.setTextColor(Color.BLACK);
        xl.setDrawGridLines(false);
        // Keeps the first and last x labels inside the chart bounds instead of cut off at the
        // edges.
        xl.setAvoidFirstLastClipping(true);
        xl.setSpaceBetweenLabels(2);
        xl.setEnabled(true);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        // Fixes the left axis to 100–1000, so amounts outside that range fall outside the drawn
        // area instead of rescaling the axis.
        leftAxis.setAxisMaxValue(1000f);
        leftAxis.setAxisMinValue(100f);
        leftAxis.setDrawGridLines(true);

        YAxis rightAxis = mChart.getAxisRight();
        // Only the left axis is shown; createSet binds the data set to it.
        rightAxis.setEnabled(false);
    }

    private void showChart()
    {
        try
        {
            // Both chart lists are appended to here and never cleared.
            employeefinalcommisionList= DatabaseManager.getInstance().getEmployeefinalcommisions();
            if(employeefinalcommisionList !=null && employeefinalcommisionList.size()>=0)
            {
                for (Employeefinalcommision employeefinalcommision: employeefinalcommisionList)
                {
                    floatList.add(employeefinalcommision.getAmount().floatValue());
                    // Each x label joins the pay month and pay year with a hyphen.
                    dateList.add(employeefinalcommision.getPayMonth()+"-"+employeefinalcommision.getPayYear());
                }
            }

            //bind to chart
            // add entries to dataset
            LineData data = mChart.getData();
            // Non-null when LineChartConfi ran, since it attached an empty LineData.
            if (data != null)
            {
                // Index 0 is the data set this chart uses; LineChartConfi added none, so the first
                // call creates it with createSet.
                ILineDataSet set = data.getDataSetByIndex(0);
                if (set == null)
                {
                    set = createSet();
                    data.addDataSet(set);
                }

                for(int i=0;i<floatList.size();i++)
                {
                    for(Float aFloat: floatList)
                    {
                        // Each new entry takes its x index from the set's current entry count.
                        data.addEntry(new Entry(aFloat,set.getEntryCount()),i);
                    }
                }

                for(String s:dateList)
                {
                    // One x label per record, in the same order as the amounts were read.
                    data.addXValue(s);
                }

                // let the chart know it's data has changed
                mChart.notifyDataSetChanged();

                // limit the number of visible entries
                mChart.setVisibleXRangeMaximum(30);

                // redraw the chart
                 mChart.invalidate();
            }

        }
        catch(Exception e)
        {
            // Chart errors are logged at debug level, unlike the list loaders, which log at error
            // level.
            LogUtil.debug(TAG,"Error in Chart Logic"+e.getMessage());
        }
    }

    private LineDataSet createSet()
    {
        // Starts with no entries, which showChart adds; the label is the text the legend shows.
        LineDataSet set = new LineDataSet(null, "Monthly Report");
        // Plots against the left axis and so uses its fixed 100–1000 range.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(getHomeActivity().getResources().getColor(R.color.colorapp));
        set.setCircleColor(getHomeActivity().getResources().getColor(R.color.colorapp));
        set.setLineWidth(2f);
        set.setCircleRadius(4f);
        // Alpha on the 0–255 scale, so 65 gives a fill roughly a quarter opaque.
        set.setFillAlpha(65);
        set.setFillColor(getHomeActivity().getResources().getColor(R.color.colorapp));
        set.setHighLightColor(getHomeActivity().getResources().getColor(R.color.font_yellow));
        set.setValueTextColor(getHomeActivity().getResources().getColor(R.color.colorapp));
        set.setValueTextSize(9f);
        set.setDrawValues(true);
        return set;
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h)
    {

    }

    @Override
    public void onNothingSelected()
    {

    }

    /**
     * Returns the context captured in onCreateView, or null before that call.
     */
    public Context getLocalContext()
    {
        return localContext;
    }

    public void setLocalContext(Context localContext)
    {
        this.localContext = localContext;
    }
}
