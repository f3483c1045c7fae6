/*
 * Sealed marker type that lets specialties and doctors share one typed list.
 */
package com.beltenex.care.data.models

sealed interface SpecialtyDoctor
