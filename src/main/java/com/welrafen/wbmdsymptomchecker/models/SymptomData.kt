/*
 * Keeps one process-wide symptom-checker session: chosen symptoms, refinements, pre-existing
 * conditions, medications, a focused symptom, accuracy, duration, body id and a rate-limit flag.
 * The private constructor and the lazy instance give a single shared object, created on first
 * access. Getters hand out the stored lists themselves and setters replace the stored reference,
 * so callers and this object share list contents. reInitialize resets everything, while
 * clearSymptoms drops only the symptoms and the focus.
 */
package com.welrafen.wbmdsymptomchecker.models

class SymptomData private constructor() {
  /**
   * These defaults seed the fields below and are what reInitialize restores.
   */
  private val defaultAccuracy = 0
  private val defaultDuration = "Not Specified"
  private val defaultBodyId = -1

  private var symptoms = mutableListOf<SymptomCheckerTypeAheadResponse>()
  private var refinements = mutableListOf<Refinement>()
  private var preExistingConditions = mutableListOf<SymptomCheckerTypeAheadResponse>()
  private var medications = mutableListOf<SymptomCheckerTypeAheadResponse>()
  private var focusedSymptom: SymptomCheckerTypeAheadResponse? = null
  private var isRateLimitReached = false

  private var accuracy = defaultAccuracy
  private var duration = defaultDuration
  private var bodyId = defaultBodyId

  companion object {
    val instance: SymptomData by lazy {
      SymptomData()
    }
  }

  fun getFocusedSymptom(): SymptomCheckerTypeAheadResponse? {
    return focusedSymptom
  }

  fun setFocusedSymptom(focusedSymptom: SymptomCheckerTypeAheadResponse?) {
    this.focusedSymptom = focusedSymptom
  }

  fun isRateLimitReached(): Boolean {
    return isRateLimitReached
  }

  fun setRateLimitReached(isRateLimitReached: Boolean) {
    this.isRateLimitReached = isRateLimitReached
  }

  fun getAccuracy(): Int {
    return accuracy
  }

  fun setAccuracy(accuracy: Int) {
    this.accuracy = accuracy
  }

  fun getDuration(): String {
    return duration
  }

  fun setDuration(duration: String) {
    this.duration = duration
  }

  /**
   * Returns the live list, not a copy.
   */
  fun getSymptoms(): MutableList<SymptomCheckerTypeAheadResponse> {
    return symptoms
  }

  /**
   * Stores the caller's list by reference, so a later reInitialize or clearSymptoms empties that
   * caller's list as well.
   */
  fun setSymptoms(symptoms: MutableList<SymptomCheckerTypeAheadResponse>) {
    this.symptoms = symptoms
  }

  fun getRefinements(): MutableList<Refinement> {
    return refinements
  }

  fun setRefinements(refinements: MutableList<Refinement>) {
    this.refinements = refinements
  }

  /**
   * Typed as List, but it is the same mutable backing list, so later clears and sets show through
   * to holders.
   */
  fun getPreExistingConditions(): List<SymptomCheckerTypeAheadResponse> {
    return preExistingConditions
  }

  fun setPreExistingConditions(preExistingConditions: MutableList<SymptomCheckerTypeAheadResponse>) {
    this.preExistingConditions = preExistingConditions
  }

  fun getMedications(): List<SymptomCheckerTypeAheadResponse> {
    return medications
  }

  fun setMedications(medications: MutableList<SymptomCheckerTypeAheadResponse>) {
    this.medications = medications
  }

  fun getBodyId(): Int {
    return bodyId
  }

  fun setBodyId(bodyId: Int) {
    this.bodyId = bodyId
  }

  /**
   * Linear scan comparing ids with ==, returning on the first match. An empty list gives false.
   */
  fun hasSymptom(id: String): Boolean {
    symptoms.forEach {
      if (it.id == id)
        return true
    }

    return false
  }

  /**
   * Lists are cleared in place rather than replaced, so any list previously returned by a getter
   * or passed to a setter is emptied too.
   */
  fun reInitialize() {
    accuracy = defaultAccuracy
    duration = defaultDuration
    focusedSymptom = null
    isRateLimitReached = false

    symptoms.clear()
    refinements.clear()
    preExistingConditions.clear()
    medications.clear()

    bodyId = defaultBodyId
  }

  /**
   * Leaves refinements, conditions, medications, accuracy, duration, body id and the rate-limit
   * flag untouched.
   */
  fun clearSymptoms() {
    focusedSymptom = null

    symptoms.clear()
  }
}
