/*
 * Holds the integer ids that setVariable implementations compare against to learn which layout
 * variable is being set. _all (0) is the id data binding uses to signal that every property
 * changed.
 */
package com.welrafen.wbmddirectory;

/**
 * The binding variable ids of this module's layouts (the names its DataBinderMapperImpl lists), as
 * the data binding compiler numbers them.
 */
public class BR {
  public static final int _all = 0;

  public static final int handler = 1;

  public static final int hideViews = 2;

  public static final int hospital = 3;

  public static final int hospitalSpecialtyViewModel = 4;

  public static final int hospitalViewModel = 5;

  public static final int id = 6;

  public static final int locationSearchViewModel = 7;

  /**
   * setVariable in the pharmacy row binding routes this id to setPharmacy.
   */
  public static final int pharmacy = 8;

  public static final int pharmacyViewModel = 9;

  public static final int specialtyModel = 10;

  public static final int viewModel = 11;

  public static final int vm = 12;

  public static final int vmPhsSubMenu = 13;

  public static final int vmPhysicianSearchRow = 14;
}
