package com.torlavel;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.torlavel.home.HomeActivities;
import com.torlavel.home.fragments.DashboardFragment;
import com.torlavel.home.viewholder.ProgressBarViewHolder;
import com.torlavel.hrbapplication.R;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 5: the dashboard's paged task and sample lists and its commission chart. */
public class DashboardTest extends AppTestBase {

    @Test
    public void dashboardPagesActiveTasksAndSamplesAndChartsTheCommissions() throws Exception {
        HomeActivities home = login();
        home.changeHomeFragment(DashboardFragment.getInstance());
        View screen = screen(home).getView();
        RecyclerView tasks = (RecyclerView) screen.findViewById(R.id.dashboard_important_recyler);
        RecyclerView samples = (RecyclerView) screen.findViewById(R.id.dashboard_sample_distibution_recyler);

        // Active tasks only, newest first, 5 at a time; the end of the list shows a progress row, then the next page.
        assertEquals(5, tasks.getAdapter().getItemCount());
        assertEquals("Training session for nurses\nTraining session for nurses with Dr. Amelia Hart\n", texts(row(tasks, 0)));
        assertTrue(texts(row(tasks, 4)).startsWith("Regional pharmacy tour\n"));
        assertTrue(holder(tasks, 5) instanceof ProgressBarViewHolder);
        idleFor(2000);
        assertEquals(7, rows(tasks));
        assertTrue(texts(row(tasks, 6)).startsWith("Cardiology ward introduction\n"));

        // Samples: name, issued, in hand; 5 at a time up to all 12.
        assertEquals("Cardiolex 10 mg\n40\n15\n", texts(row(samples, 0)));
        holder(samples, rows(samples) - 1);
        idleFor(2000);
        assertEquals(12, rows(samples));
        assertEquals("Analgo 20 mg\n6\n0\n", texts(row(samples, 11)));

        // One chart entry per stored commission, labelled month-year.
        LineChart chart = (LineChart) screen.findViewById(R.id.chart1);
        ILineDataSet set = chart.getData().getDataSetByIndex(0);
        float[] amounts = new float[set.getEntryCount()];
        for (int i = 0; i < amounts.length; i++) {
            amounts[i] = set.getEntryForIndex(i).getVal();
            assertEquals(i, set.getEntryForIndex(i).getXIndex());
        }
        assertEquals("[320.0, 450.0, 610.0, 280.0, 890.0, 540.0]", Arrays.toString(amounts));
        assertEquals(Arrays.asList("1-2024", "2-2024", "3-2024", "4-2024", "5-2024", "6-2024"), chart.getData().getXVals());
    }
}
