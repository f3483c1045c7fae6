package com.beltenex.environmentmanager;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int app_name = 2131951759;

    public static final int pref_switcher_option = 2131953196;

    private string() {
    }
  }
}
