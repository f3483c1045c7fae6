package com.beltenex.android.activity.healthtools.webview;

public class CustomWebViewActivity {}
