/*
 * Holds a content attribution as three strings (logo, type and display name) with plain getters
 * and setters. It is Serializable so it can be stored or passed inside serialized objects.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import java.io.Serializable;

public class Attribution  implements Serializable {

    private String mLogo;
    private String mType;
    private String mDisplayName;

    public String getLogo() {
        return mLogo;
    }

    public void setLogo(String mLogo) {
        this.mLogo = mLogo;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String mDisplayName) {
        this.mDisplayName = mDisplayName;
    }
}
