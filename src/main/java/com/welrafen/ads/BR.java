/*
 * Holds the integer ids that the binding classes compare in setVariable and pass to
 * notifyPropertyChanged to name a layout variable, such as adContainer as 1.
 */
package com.welrafen.ads;

/**
 * The ids of the data-binding variables of this package's layouts, as the data-binding compiler
 * numbers them (alphabetically, after _all).
 */
public class BR {
  public static final int _all = 0;

  public static final int adContainer = 1;

  public static final int admodel = 2;

  public static final int enablePlaceHolder = 3;

  public static final int nativeViewModel = 4;

  public static final int viewModel = 5;
}
