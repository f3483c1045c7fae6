/*
 * Registers Picasso's content provider with Robolectric so that Picasso.get() has a context; tests
 * call startPicasso before any screen that loads images.
 */
package com.welrafen.wbmddrugscommons;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

/** Helpers for the drug tests. */
public final class DrugsTestSupport {

    private DrugsTestSupport() {
    }

    /** Creates Picasso's provider, which gives Picasso.get() its context, as the app's start does. */
    public static void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.beltenex.android.com.squareup.picasso");
    }
}
