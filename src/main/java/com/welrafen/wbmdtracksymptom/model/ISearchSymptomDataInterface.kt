/*
 * Shared contract for searchable symptom items: a display name and an ID.
 */
package com.welrafen.wbmdtracksymptom.model

interface ISearchSymptomDataInterface {
    val name: String
    val ID: String
}
