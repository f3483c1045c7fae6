package com.beltenex.android.activity.healthtools.symptom;

/**
 * The health tools' body view reads the same tappable areas as the older symptom checker.
 */
public interface BodyDataZoomOutInterface extends com.beltenex.android.activity.symptom.BodyDataZoomOutInterface {
}
