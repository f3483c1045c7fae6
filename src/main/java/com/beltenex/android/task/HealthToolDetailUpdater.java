/*
 * Reads which tool the detail pane shows and replaces it, with a flag that is passed through for
 * metrics.
 */
package com.beltenex.android.task;

import com.beltenex.android.model.HealthTool;

/**
 * Implemented by a screen whose detail pane shows the health tool chosen in its list.
 */
public interface HealthToolDetailUpdater {

    HealthTool getCurrentHealthTool();

    void updateHealthToolDetailScreen(HealthTool tool, boolean sendMetric);
}
