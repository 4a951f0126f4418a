// Stand-in for MPAndroidChart (not served): the description of a chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
