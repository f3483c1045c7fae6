/*
 * Names the Firebase service and the remote-configuration service key as shared string constants.
 */
package com.beltenex.wbmdsimullytics.constants;

public class PlatformConstants {

    // Firebase
    public static final String FIREBASE_SERVICE = "Firebase";

    // Simulytics Config
    public static final String REMOTE_CONFIG_SERVICE_KEY = "Simulytics_Config";
}
