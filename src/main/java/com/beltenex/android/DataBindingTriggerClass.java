/*
 * An empty public class in this package with no fields or methods.
 */
package com.beltenex.android;

public class DataBindingTriggerClass{}
