/*
 * A SAX handler that builds a list of Symptom objects from a symptom search XML response.
 * startElement creates each object and copies its attributes. endElement then attaches each
 * finished qual to its qualifier class, each class to its symptom, and each symptom to the list.
 * The current-element fields carry this nesting between callbacks, so a QualifierClass must appear
 * inside a symptom and a qual inside a QualifierClass. cancelParse sets a flag that makes the next
 * start or end callback throw AbortParseException.
 */
package com.beltenex.android.activity.symptom;

import com.beltenex.android.model.Symptom;
import com.beltenex.android.task.AbortParseException;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SymptomSearchHandler extends DefaultHandler{

	/**
	 * Created when the SymptomSearchResponse element opens. Until then it holds null, or whatever
	 * setSymptomList supplied.
	 */
	private 	List<Symptom> 	symptomList;
	private 	Symptom			currentSymptom = null;
	protected 	Symptom.QualifierClass.Qual	currentQual;
	private		Symptom.QualifierClass	currentQualifierClass = null; 
	private		boolean 		isCancelled = false;

	/**
	 * Handler method to parse Symptom Search XML response from Beltenex Service call
	 * Stores Symptom and its associated Qualifier list and Qual list in object
	 */
	public SymptomSearchHandler() {
		super();
	}
	/**
	 * Aborts in-progress parsing. If cancel is called after parse completes, no effect.
	 */
	public void cancelParse() {
		isCancelled = true;
	}

	public void characters(char[] ch, int start, int length) throws SAXException {
		super.characters(ch, start, length);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		// The flag is checked on every element boundary, so a cancel takes effect at the next tag
		// rather than immediately.
		if (isCancelled) {
			throw new AbortParseException();
		}
		if (localName.equalsIgnoreCase("SymptomSearchResponse")) {
			symptomList = new ArrayList<Symptom>();
		} else if (localName.equalsIgnoreCase("symptom")) {
			currentSymptom = new Symptom();
			currentSymptom.setSymptomName(attributes.getValue("name"));
			String id = attributes.getValue("id");
			// A missing id skips parsing, and a non-numeric id is logged and left unset. In both
			// cases the remaining attributes are still read.
			if (null != id) {
				try {
					currentSymptom.setSymptomId(Integer.parseInt(attributes.getValue("id")));
				} catch (NumberFormatException ex) {
					ex.printStackTrace();
				}
			}
			String rank = attributes.getValue("CommonSymptomRank");
			if (null != rank) {
				try {
					currentSymptom.setSymptomCommonSymptomRank(Integer.parseInt(attributes
							.getValue("CommonSymptomRank")));
				} catch (NumberFormatException ex) {
					ex.printStackTrace();
				}
			}
			currentSymptom.setSymptomSeverityText(attributes.getValue("SeverityText"));
			currentSymptom.setSymptomType(attributes.getValue("type"));
			// Each symptom gets its own fresh qualifier list, which endElement fills as
			// QualifierClass elements close.
			currentSymptom.setSymptomQualifierList(new ArrayList<Symptom.QualifierClass>());
		} else if (localName.equalsIgnoreCase("QualifierClass")) {
			// Inner-class creation binds the qualifier class to the symptom currently being built.
			currentQualifierClass = currentSymptom.new QualifierClass();
			currentQualifierClass.setQualifierType(attributes.getValue("type"));
			currentQualifierClass.setQualifierName(attributes.getValue("name"));
			String id = attributes.getValue("id");
			if (null != id) {
				try {
					currentQualifierClass.setQualifierId(Integer.parseInt(attributes.getValue("id")));
				} catch (NumberFormatException ex) {
					ex.printStackTrace();
				}
			}
			currentQualifierClass.setQuestion(attributes.getValue("question"));
			currentQualifierClass.setQualList(new ArrayList<Symptom.QualifierClass.Qual>());
		} else if (localName.equalsIgnoreCase("qual")) {
			// The qual is bound to the qualifier class currently open, so it needs an enclosing
			// QualifierClass element.
			currentQual = currentQualifierClass.new Qual();
			String id = attributes.getValue("id");
			if (null != id) {
				try {
					currentQual.setQualId(Integer.parseInt(attributes.getValue("id")));
				} catch (NumberFormatException ex) {
					ex.printStackTrace();
				}
			}
			currentQual.setQualValue(attributes.getValue("value"));
			currentQual.setQualSeverityText(attributes.getValue("SeverityText"));
		} else if (localName.equalsIgnoreCase("location")) {
			String id = attributes.getValue("id");
			String name = attributes.getValue("name");
			// Body part labels with an opening "(" but no closing ")" get the missing ")" appended
			if (name.contains("(") && !name.contains(")")) {
				name += ")";
			}
			// Body part data goes onto the enclosing symptom, and a second location inside the
			// same symptom overwrites the first.
			currentSymptom.setBodyPartId(id);
			currentSymptom.setBodyPartLabel(name);
		}

	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (isCancelled) {
			throw new AbortParseException();
		}
		// Objects are attached only when their element closes, so a symptom enters the list after
		// all its nested children have been processed.
		if (localName.equalsIgnoreCase("qual")) {
			currentQualifierClass.getQualList().add(currentQual);
		} else if (localName.equalsIgnoreCase("QualifierClass")) {
			currentSymptom.getSymptomQualifierList().add(currentQualifierClass);
		} else if (localName.equalsIgnoreCase("symptom")) {
			symptomList.add(currentSymptom);
		}

	}
	public void setSymptomList(List<Symptom> parsedSymptomList) {
		// Any later SymptomSearchResponse start replaces this list with a new empty one.
		this.symptomList = parsedSymptomList;
	}

	public List<Symptom> getSymptomList() {
		return symptomList;
	}
}
