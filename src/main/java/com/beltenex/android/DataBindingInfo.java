/*
 * Empty public class with no fields, constructors or methods of its own.
 */
package com.beltenex.android;

public class DataBindingInfo {
}
