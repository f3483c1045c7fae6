/*
 * Integer constants that name data-binding variables, each a distinct id from 0 to 5, with _all
 * fixed at 0.
 */
package com.beltenex.wbmdrxreminders;

public class BR {
    public static final int viewModel = ((int) 3);
    public static final int _all = ((int) 0);
    public static final int vm = ((int) 5);
    public static final int hideViews = ((int) 1);
    public static final int viewmodel = ((int) 4);
    public static final int selectViewModel = ((int) 2);
}
