/*
 * Fullscreen enter and exit contract, made Serializable so implementations can travel in
 * serialized form.
 */
package com.welrafen.wbmdnativearticleviewer.callbacks;

import java.io.Serializable;

public interface IFullscreenToggle extends Serializable {
    void enterFullScreen();

    void exitFullScreen();
}
