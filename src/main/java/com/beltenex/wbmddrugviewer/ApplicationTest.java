/*
 * Minimal Android instrumentation test case whose constructor binds the test harness to the base
 * Application class.
 */
package com.beltenex.wbmddrugviewer;

import android.app.Application;
import android.test.ApplicationTestCase;

public class ApplicationTest extends ApplicationTestCase<Application> {
    public ApplicationTest() {
        super(Application.class);
    }
}
