/*
 * Declares HospitalModel as a class with no fields or methods.
 */
package com.welrafen.wbmddirectory.model.hospital;

public class HospitalModel {
}
