package com.welrafen.wbmdsymptomchecker.responses;

import com.welrafen.wbmdsymptomchecker.models.Condition;
import com.welrafen.wbmdsymptomchecker.models.Refinement;

/**
 * ConditionsResponse
 *
 */
public class ConditionsResponse {

	/**
	 * Plain holder returned by the conditions parser. The getters return the stored arrays
	 * themselves, and accuracy stays 0 until it is set.
	 */
	private Condition[] conditions;

	private Refinement[] refinements;

	private int accuracy;

	/**
	 * get conditions
	 * @return
	 */
	public Condition[] getConditions() {
		return conditions;
	}

	/**
	 * set conditions
	 * @param conditions
	 */
	public void setConditions(Condition[] conditions) {
		this.conditions = conditions;
	}

	/**
	 * get refinements
	 * @return
	 */
	public Refinement[] getRefinements() {
		return refinements;
	}

	/**
	 * set refinements
	 * @param refinements
	 */
	public void setRefinements(Refinement[] refinements) {
		this.refinements = refinements;
	}

	/**
	 * set accuracy
	 * @param accuracy
	 */
	public void setAccuracy(int accuracy) {
		this.accuracy = accuracy;
	}

	public int getAccuracy() {
		return this.accuracy;
	}
}
