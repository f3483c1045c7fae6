/*
 * Declares an empty type with no fields or methods.
 */
package com.beltenex.android.activity.views;

public class HomeSectionIcon {
}
