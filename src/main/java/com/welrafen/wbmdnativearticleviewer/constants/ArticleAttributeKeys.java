/*
 * Two string key constants; WBMD_DISP_NM has the same value as ArticleNodes.DISPLAY_NAME.
 */
package com.welrafen.wbmdnativearticleviewer.constants;

public class ArticleAttributeKeys {
    public static final String WBMD_STORAGE_VALUES = "wbmd_storage_val";


    public static final String WBMD_DISP_NM = "wbmd_disp_nm";
}
