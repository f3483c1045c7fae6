/*
 * Its single id, 0, is the one DataBinderMapperImpl maps to "_all".
 */
package com.beltenex.webmdrx;

/**
 * The module's binding variable ids; its layouts bind no variables, so only _all (0).
 */
public class BR {
  public static final int _all = 0;
}
