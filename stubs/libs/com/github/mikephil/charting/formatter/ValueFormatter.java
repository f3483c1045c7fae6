/* Stand-in for MPAndroidChart's ValueFormatter (library not served here): turns a value into label text. */
package com.github.mikephil.charting.formatter;

public class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
