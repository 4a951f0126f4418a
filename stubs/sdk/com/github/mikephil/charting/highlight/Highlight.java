// Stand-in for MPAndroidChart (not served): a highlighted value, handed to marker views.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
