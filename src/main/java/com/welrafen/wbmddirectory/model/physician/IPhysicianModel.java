/*
 * Declares an empty interface; implementing it adds no methods or behavior.
 */
package com.welrafen.wbmddirectory.model.physician;

public interface IPhysicianModel {
}
