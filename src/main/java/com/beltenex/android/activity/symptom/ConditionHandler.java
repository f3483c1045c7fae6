/*
 * A SAX handler: the parser calls startElement for every opening tag, and the handler matches on
 * localName only, ignoring case. It builds one list across the document, which getConditions
 * returns after parsing. Attributes go into each Condition as strings, except topicid, weight and
 * severity, which are parsed as numbers.
 */
package com.beltenex.android.activity.symptom;

import com.beltenex.android.model.Condition;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds the list of possible conditions from the symptom service's answer to GetConditions: a
 * ConditionsResponse holding one condition element per condition, its data in attributes.
 */
public class ConditionHandler extends DefaultHandler {

	private List<Condition> conditions;

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
			throws SAXException {
		// A ConditionsResponse tag starts a new empty list, discarding any conditions read before
		// it.
		if (localName.equalsIgnoreCase("ConditionsResponse")) {
			conditions = new ArrayList<Condition>();
		} else if (localName.equalsIgnoreCase("condition")) {
			Condition condition = new Condition();
			condition.setName(attributes.getValue("name"));
			condition.setConditionId(attributes.getValue("id"));
			condition.setCui(attributes.getValue("cui"));
			condition.setChronicId(attributes.getValue("chronicid"));
			condition.setUrl(attributes.getValue("url"));
			String topicId = attributes.getValue("topicid");
			// A missing or empty numeric attribute is skipped and the Condition keeps its default;
			// a non-numeric value throws NumberFormatException out of the parse.
			if (topicId != null && !topicId.isEmpty()) {
				condition.setTopicId(Integer.parseInt(topicId));
			}
			String weight = attributes.getValue("weight");
			if (weight != null && !weight.isEmpty()) {
				condition.setWeight(Double.parseDouble(weight));
			}
			String severity = attributes.getValue("severity");
			if (severity != null && !severity.isEmpty()) {
				condition.setSeverity(Integer.parseInt(severity));
			}
			// Creates the list when condition elements arrive with no ConditionsResponse before
			// them.
			if (conditions == null) {
				conditions = new ArrayList<Condition>();
			}
			conditions.add(condition);
		}
	}

	/**
	 * The conditions read, in the order the service ranked them; null while no ConditionsResponse
	 * was read.
	 */
	public List<Condition> getConditions() {
		return conditions;
	}
}
