/*
 * Declares an empty class with no fields or methods beyond the default constructor.
 */
package com.welrafen.wbmddirectory.model.physician;

public class PhysicianModel {
}
