/* Stand-in for MPAndroidChart's Legend (library not served here): only whether it is shown; it draws nothing. */
package com.github.mikephil.charting.components;

/**
 * The library's Legend also keeps entries and layout settings.
 */
public class Legend extends ComponentBase {
}
