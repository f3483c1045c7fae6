/*
 * Groups the string keys and one tracking URL used by the symptom-checker steps. Keys cover the
 * current and selected body part, each symptom, its qualifier questions and choices, and the
 * chosen condition with its related article. Every key value shown is distinct, so values stored
 * under different keys never overwrite each other.
 */
package com.beltenex.android.activity.symptom;

/**
 * Symptom Checker flow constants interface...
 * Contains constants being used between the different steps
 * of the Symptom Checker.
 */
public interface SymptomCheckerConstants 
{
	// Top level constants
	public static final String TRACKING_BEACON_URL  = "http://bi.beltenex.com/iphone.gif";	
	
	
	// Saving the currently active body part
    public static final String CURRENT_BODY_PART = "currentBodyPart";
    
    
    // Saving the currently selected body part / symptoms information
    public static final String SELECTED_BODY_PART_ID = "selectedBodyPartID";
    /**
     * Interface fields are implicitly public, static and final; as compile-time constants, their
     * values are copied into the code that uses them.
     */
    public static final String SELECTED_BODY_PART_LABEL = "selectedBodyPartLabel";
    public static final String SELECTED_BODY_PART_SYMPTOMS = "selectedBodyPartSymptoms";
    
    
    // individual symptom related prefs
    public static final String CURRENT_SELECTED_SYMPTOM = "currentlySelectedSymptom";    
    /**
     * Changing a key's text means values saved under the old text are no longer found under the
     * new one.
     */
    public static final String SYMPTOM_ID = "symptomID";
    public static final String SYMPTOM_SEVERITY = "symptomSeverity";
    public static final String SYMPTOM_TYPE = "symptomType";
    public static final String SYMPTOM_NAME = "symptomName";
    
        
    //saving the individual's symptom qualifier choice info
    public static final String SYMPTOM_QUALIFIERS = "symptomQualifiers";    
    /**
     * These qualifier keys have no "symptom" prefix in their text, unlike the constant names.
     */
    public static final String SYMPTOM_QUALIFIER_TYPE = "qualifierType";
    public static final String SYMPTOM_QUALIFIER_NAME = "qualifierName";
    public static final String SYMPTOM_QUALIFIER_ID = "qualifierID";
    public static final String SYMPTOM_QUALIFIER_QUESTION = "qualifierQuestion";    
    public static final String SYMPTOM_QUALIFIER_CHOICES = "qualifierChoices";    
    /**
     * The choice keys start with "choice", so they are distinct from the qualifier-level keys.
     */
    public static final String SYMPTOM_QUALIFIER_CHOICE_VALUE = "choiceValue";
    public static final String SYMPTOM_QUALIFIER_CHOICE_ID = "choiceID";
    public static final String SYMPTOM_QUALIFIER_CHOICE_SELECTED = "choiceSelected";
    /**
     * The rank key is grouped with the qualifier keys, but its text uses the symptom prefix.
     */
    public static final String SYMPTOM_RANK = "symptomRank";
    public static final String SYMPTOM_QUALIFIER_CHOICE_SEVERITY = "choiceSeverity";
    
    //saving the currently selected condition & current body part
    public static final String CURRENT_SELECTED_CONDITION = "currentlySelectedCondition";
    /**
     * Distinct from CURRENT_BODY_PART, which uses the text "currentBodyPart" with no suffix.
     */
    public static final String CURRENT_BODY_PART_ID = "currentBodyPartID";
    public static final String CURRENT_BODY_PART_LABEL = "currentBodyPartLabel";
    
    //saving the condition choice info    
    public static final String CONDITION_ID = "conditionID";
    public static final String CONDITION_NAME = "conditionName";
    public static final String CONDITION_CHRONIC_ID = "conditionChronicID";
    public static final String CONDITION_TOPIC_ID = "conditionTopicID";
    public static final String CONDITION_CONTENT_URL = "conditionContentURL";
    public static final String CONDITION_CONTENT_CUI = "conditionContentCUI";
    public static final String CONDITION_SEVERITY = "conditionSeverity";
    public static final String CONDITION_WEIGHT = "conditionWeight";
    public static final String CONDITION_RELATED_ARTICLE_TITLE = "relatedArticleTitle";
    /**
     * The constant name says URL, but its text is "relatedArticleFriendlyURL".
     */
    public static final String CONDITION_RELATED_ARTICLE_URL = "relatedArticleFriendlyURL";
    public static final String CONDITION_RELATED_ARTICLE_DESCRIPTION = "relatedArticleDescription";
    /**
     * The key text is singular ("Symptom") even though the constant name is plural.
     */
    public static final String BODY_PARTS_WITH_SYMPTOMS = "bodyPartsWithSymptom";
}
