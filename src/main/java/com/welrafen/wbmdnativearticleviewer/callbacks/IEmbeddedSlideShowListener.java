/*
 * Host callbacks an embedded slideshow uses to report taps and swipes.
 */
package com.welrafen.wbmdnativearticleviewer.callbacks;

public interface IEmbeddedSlideShowListener {
    void onTap();
    void onSwipe();
}
