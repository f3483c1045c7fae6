/*
 * Supplies request and result codes for activity results, labels for camera, storage and image, a
 * scheduler code and a failure message.
 */
package com.beltenex.wbmdrxreminders.constants;

public class ReqResConstants {

    /**
     * The request and result codes fill 100 to 107 with no value repeated, so each code identifies
     * one case.
     */
    public final static int IMAGE_PICKER_RESULT = 100;
    public final static int CAMERA_IMAGE_RESULT = 101;
    public final static int REFILL_RESULT = 102;
    public static final int REFILL_REQUEST = 103;
    public final static int IMAGE_PICKER_REQUEST = 104;
    public final static int CAMERA_IMAGE_REQUEST = 105;
    public final static int PICK_IMAGE_REQUEST = 106;
    public final static int DRUG_IMAGE_RESULT = 107;
    public static final String CAMERA = "camera";
    public static final String STORAGE = "storage";
    public static final String IMAGE = "image";
    public final static int SCHEDULER_DAILY_ALL = 1021;
    public final static String FAILED_STORAGE = "failed storage";

}
