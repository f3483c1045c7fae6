/* Stand-in for MPAndroidChart's Description (library not served here): only whether it is shown; it draws nothing. */
package com.github.mikephil.charting.components;

/**
 * The library's Description also keeps a label text.
 */
public class Description extends ComponentBase {
}
