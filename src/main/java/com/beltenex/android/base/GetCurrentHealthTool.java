/*
 * Declares one method that returns the current HealthTool model.
 */
package com.beltenex.android.base;

import com.beltenex.android.model.HealthTool;

public interface GetCurrentHealthTool {
    HealthTool getCurrentHealthTool();
}
