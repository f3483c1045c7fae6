/*
 * Hospital listing with no fields beyond the shared provider data.
 */
package com.beltenex.android.activity.healthlisting.model;

public class Hospital extends LocalHealthBase {
}
