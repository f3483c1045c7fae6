package com.beltenex.android.activity.healthtools.symptom;

/**
 * The health tools' body view reads the same tappable areas as the older symptom checker.
 */
public interface BodyDataZoomInInterface extends com.beltenex.android.activity.symptom.BodyDataZoomInInterface {
}
