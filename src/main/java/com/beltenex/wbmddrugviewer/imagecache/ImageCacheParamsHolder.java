/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.beltenex.wbmddrugviewer.imagecache;

public class ImageCacheParamsHolder {

}
