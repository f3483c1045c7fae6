/*
 * Holds the name of the analytics event logged when the symptom checker is visited.
 */
package com.welrafen.wbmdsymptomchecker.contsants

object FirebaseConstants {
    const val FIREBASE_EVENT_SYMPTOM_CHECKER_VISITED = "wbmd_visited_sc"
}
