/*
 * SAX handler that builds a list of Symptom objects from a symptoms response, each holding its
 * qualifier classes and their qual choices. Opening tags create the current symptom, qualifier
 * class or qual from attributes. Matching closing tags append each to its parent, so elements must
 * nest as symptom, then QualifierClass, then qual. Read the result with getSymptomList once
 * parsing ends.
 */
package com.beltenex.android.activity.symptom;

import com.beltenex.android.model.Symptom;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SymptomHandler extends DefaultHandler {
	private List<Symptom> symptomList;
	private Symptom currentSymptom = null;
	private Symptom.QualifierClass currentQualifierClass = null;
	protected Symptom.QualifierClass.Qual currentQual;

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// Character data carries nothing here; every value is read from attributes.
		super.characters(ch, start, length);
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// Names are matched on localName, which a SAX parser fills in only when namespace-aware.
		// The list exists only after the SymptomsResponse root opens.
		if (localName.equalsIgnoreCase("SymptomsResponse")) {
			symptomList = new ArrayList<Symptom>();
		} else if (localName.equalsIgnoreCase("symptom")) {
			currentSymptom = new Symptom();
			currentSymptom.setSymptomName(attributes.getValue("name"));
			// A missing or non-numeric id or rank attribute makes parseInt throw, which aborts the
			// parse.
			currentSymptom.setSymptomId(Integer.parseInt(attributes.getValue("id")));
			currentSymptom.setSymptomCommonSymptomRank(Integer.parseInt(attributes.getValue("CommonSymptomRank")));
			currentSymptom.setSymptomSeverityText(attributes.getValue("SeverityText"));
			currentSymptom.setSymptomType(attributes.getValue("type"));
			currentSymptom.setSymptomQualifierList(new ArrayList<Symptom.QualifierClass>());
		} else if (localName.equalsIgnoreCase("QualifierClass")) {
			// Qualifier classes and quals are inner classes, so they are created through the
			// current symptom or qualifier class.
			currentQualifierClass = currentSymptom.new QualifierClass();
			currentQualifierClass.setQualifierType(attributes.getValue("type"));
			currentQualifierClass.setQualifierName(attributes.getValue("name"));
			currentQualifierClass.setQualifierId(Integer.parseInt(attributes.getValue("id")));
			currentQualifierClass.setQuestion(attributes.getValue("question"));
			currentQualifierClass.setQualList(new ArrayList<Symptom.QualifierClass.Qual>());
		} else if (localName.equalsIgnoreCase("qual")) {
			currentQual = currentQualifierClass.new Qual();
			currentQual.setQualId(Integer.parseInt(attributes.getValue("id")));
			currentQual.setQualValue(attributes.getValue("value"));
			currentQual.setQualSeverityText(attributes.getValue("SeverityText"));
		} 

	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equalsIgnoreCase("qual")) {
			currentQualifierClass.getQualList().add(currentQual);
		} else if (localName.equalsIgnoreCase("QualifierClass")) {
			currentSymptom.getSymptomQualifierList().add(currentQualifierClass);
		} else if (localName.equalsIgnoreCase("symptom")) {
			symptomList.add(currentSymptom);
		}
	}

	/**
	 * A later SymptomsResponse start tag replaces any list set here.
	 */
	public void setSymptomList(List<Symptom> symptomList) {
		this.symptomList = symptomList;
	}

	public List<Symptom> getSymptomList() {
		return symptomList;
	}
}
