/*
 * Carries one boxed Boolean flag, which can hold null as well as true or false.
 */
package com.welrafen.wbmddirectory.util;

public class IsCurrentLocationEvent {
    public final Boolean isCurrentLocation;
    public IsCurrentLocationEvent(Boolean isCurrentLocation) {
        this.isCurrentLocation = isCurrentLocation;
    }
}
