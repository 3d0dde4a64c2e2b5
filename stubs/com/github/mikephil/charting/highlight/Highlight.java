package com.github.mikephil.charting.highlight;

/**
 * Stands in for MPAndroidChart's Highlight (not served here): the selected value of a chart, handed
 * to a chart's selection listener beside its Entry. The app reads nothing from it.
 */
public class Highlight {
}
