/*
 * Shared string key names for the symptom checker, in groups for body parts, symptoms, symptom
 * qualifiers and their choices, condition fields, and the currently selected symptom and
 * condition. Code that writes a value under one of these names and code that reads it must use the
 * same constant.
 */
package com.beltenex.android.activity.healthtools.symptom;

/**
 * An interface holding only constants, so a class can implement it and use the names without
 * qualifying them.
 */
public interface SymptomCheckerConstants {

	// Constants
	public static final String TRACKING_BEACON_URL = "http://beacon.example/iphone.gif";
	
	/**
	 * Each value is the literal key string; renaming a constant is harmless, but changing its
	 * value changes the key that writers and readers must agree on.
	 */
	public static final String BODY_PARTS_WITH_SYMPTOMS = "bodyPartsWithSymptom";
	public static final String CURRENT_BODY_PART = "currentBodyPart";
	public static final String CURRENT_BODY_PART_ID = "currentBodyPartID";
	public static final String CURRENT_BODY_PART_LABEL = "currentBodyPartLabel";
	public static final String SELECTED_BODY_PART_LABEL = "selectedBodyPartLabel";
	public static final String SELECTED_BODY_PART_SYMPTOMS = "selectedBodyPartSymptoms";
	public static final String SELECTED_BODY_PART_ID = "selectedBodyPartID";
	
	/**
	 * Keys for a single symptom's fields, its qualifiers and its severity.
	 */
	public static final String SYMPTOM_ID = "symptomID";
	public static final String SYMPTOM_NAME = "symptomName";
	public static final String SYMPTOM_TYPE = "symptomType";
	public static final String SYMPTOM_RANK = "symptomRank";
	public static final String SYMPTOM_QUALIFIERS = "symptomQualifiers";
	public static final String SYMPTOM_SEVERITY = "symptomSeverity";
	
	/**
	 * Keys for a qualifier's fields, followed by keys for one of its choices, including whether
	 * that choice is selected.
	 */
	public static final String SYMPTOM_QUALIFIER_ID = "qualifierID";
	public static final String SYMPTOM_QUALIFIER_NAME = "qualifierName";
	public static final String SYMPTOM_QUALIFIER_QUESTION = "qualifierQuestion";
	public static final String SYMPTOM_QUALIFIER_TYPE = "qualifierType";
	public static final String SYMPTOM_QUALIFIER_CHOICES = "qualifierChoices";
	public static final String SYMPTOM_QUALIFIER_CHOICE_VALUE = "choiceValue";
	public static final String SYMPTOM_QUALIFIER_CHOICE_SEVERITY = "choiceSeverity";
	public static final String SYMPTOM_QUALIFIER_CHOICE_ID = "choiceID";	
	public static final String SYMPTOM_QUALIFIER_CHOICE_SELECTED = "choiceSelected";
	
	// Condition Keys 
	public static final String CONDITION_ID = "conditionID";
	/**
	 * Keys for a condition's fields, including its weight, name, content references and severity.
	 */
	public static final String CONDITION_WEIGHT = "conditionWeight";
	public static final String CONDITION_NAME = "conditionName";
	public static final String CONDITION_TOPIC_ID = "conditionTopicID";
	public static final String CONDITION_CONTENT_URL = "conditionContentURL";
	public static final String CONDITION_CONTENT_CUI = "conditionContentCUI";
	public static final String CONDITION_CHRONIC_ID = "conditionChronicID";
	public static final String CONDITION_SEVERITY = "conditionSeverity";
	/**
	 * Keys for an article related to a condition: its title, description and URL.
	 */
	public static final String CONDITION_RELATED_ARTICLE_TITLE = "relatedArticleTitle";
	public static final String CONDITION_RELATED_ARTICLE_DESCRIPTION = "relatedArticleDescription";
	public static final String CONDITION_RELATED_ARTICLE_URL = "relatedArticleFriendlyURL";
	
	// Keys
	public static final String CURRENT_SELECTED_SYMPTOM = "currentlySelectedSymptom";
	/**
	 * Key for the currently selected condition, paired with the selected-symptom key above.
	 */
	public static final String CURRENT_SELECTED_CONDITION = "currentlySelectedCondition";
}
