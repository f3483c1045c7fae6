/*
 * Category strings serve as map keys; DOCTOR alone uses plural "doctors".
 */
package com.beltenex.care.data.models

enum class SearchType(val category: String) {
    SPECIALTY("specialty"),
    PROCEDURE("procedure"),
    CONDITION("condition"),
    DOCTOR("doctors")

}
