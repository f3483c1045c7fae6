/*
 * Serializable callback reporting the index of the page that has been set.
 */
package com.welrafen.wbmdnativearticleviewer.callbacks;

import java.io.Serializable;

public interface IPageChangedCallback extends Serializable {
    void onPageSet(int page);
}
