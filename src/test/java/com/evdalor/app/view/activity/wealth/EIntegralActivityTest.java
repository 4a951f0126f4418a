/*
 * Checks the points screen for the seeded user: it waits for the usable points, then compares the
 * frozen points, the latest price and the size of the chart's first data set. All expected figures
 * come from the seeded wallet and price history, so they change if that seed data changes.
 */
package com.evdalor.app.view.activity.wealth;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evdalor.app.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.DataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The points screen shows the seeded user's points and charts the price history of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EIntegralActivityTest {

    @Test
    public void showsThePointsAndChartsThePriceHistory() throws Exception {
        // Signs in the seeded user rather than a new one, because only the seed holds points and a
        // price history.
        WealthUsers.signInSeeded();
        EIntegralActivity activity = Robolectric.buildActivity(EIntegralActivity.class).setup().get();
        TextView canUse = activity.findViewById(R.id.tv_can_use);
        // The amounts appear with six decimals, and the remaining figures are checked only after
        // this one has loaded.
        WealthUsers.until(() -> canUse.getText().toString().equals("120.000000"));

        assertEquals("30.000000", ((TextView) activity.findViewById(R.id.tv_no_use)).getText().toString());
        assertEquals("0.108000", ((TextView) activity.findViewById(R.id.tv_new_price)).getText().toString());
        LineChart chart = activity.findViewById(R.id.line_chart);
        // The first data set of the chart must hold seven entries.
        assertEquals(7, ((DataSet<?>) chart.getData().getDataSetByIndex(0)).getValues().size());
    }
}
