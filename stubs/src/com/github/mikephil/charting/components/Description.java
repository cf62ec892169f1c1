// Stand-in for MPAndroidChart (not served here): the chart description (the stand-in draws no description text).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
