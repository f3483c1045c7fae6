/*
 * Serializable three-level model. A Symptom holds its name, id, rank, severity text, type, and
 * body-part id and label, plus a list of QualifierClass entries. Each QualifierClass has a
 * question and a list of Qual choices, and each Qual carries a selected flag. QualifierClass and
 * Qual are inner, not static, classes, so each instance keeps a hidden reference to the object
 * that created it and must be built as symptom.new QualifierClass() or qualifier.new Qual().
 */
package com.beltenex.android.model;

import java.io.Serializable;
import java.util.List;

public class Symptom implements Serializable {

    private String symptomName;
    private int symptomId;
    private int symptomCommonSymptomRank;
    private String symptomSeverityText;
    private String symptomType;
    /**
     * Has no initializer, so the list stays null until setSymptomQualifierList is called and the
     * getter can return null.
     */
    private List<QualifierClass> symptomQualifierList;
    private String bodyPartId;
    private String bodyPartLabel;

    /**
     * Leaves strings and lists null and ints at zero.
     */
    public Symptom() {

    }

    public String getSymptomName() {
        return symptomName;
    }

    public void setSymptomName(String symptomName) {
        this.symptomName = symptomName;
    }

    public int getSymptomId() {
        return symptomId;
    }

    public void setSymptomId(int symptomId) {
        this.symptomId = symptomId;
    }

    public int getSymptomCommonSymptomRank() {
        return symptomCommonSymptomRank;
    }

    public void setSymptomCommonSymptomRank(int symptomCommonSymptomRank) {
        this.symptomCommonSymptomRank = symptomCommonSymptomRank;
    }

    public String getSymptomSeverityText() {
        return symptomSeverityText;
    }

    public void setSymptomSeverityText(String symptomSeverityText) {
        this.symptomSeverityText = symptomSeverityText;
    }

    public String getSymptomType() {
        return symptomType;
    }

    public void setSymptomType(String symptomType) {
        this.symptomType = symptomType;
    }

    public List<QualifierClass> getSymptomQualifierList() {
        return symptomQualifierList;
    }

    /**
     * Stores the given list reference itself, and serializing a Symptom also writes this list, so
     * it must be a serializable List implementation.
     */
    public void setSymptomQualifierList(List<QualifierClass> symptomQualifierList) {
        this.symptomQualifierList = symptomQualifierList;
    }

    public void setBodyPartId(String id) {
        bodyPartId = id;
    }

    public String getBodyPartId() {
        return bodyPartId;
    }

    public void setBodyPartLabel(String label) {
        bodyPartLabel = label;
    }

    public String getBodyPartLabel() {
        return bodyPartLabel;
    }

    /**
     * Because this is an inner class, serializing a QualifierClass also writes its enclosing
     * Symptom through the hidden outer reference.
     */
    public class QualifierClass implements Serializable {

        private String qualifierType;
        private String qualifierName;
        private int qualifierId;
        private String question;
        /**
         * Null until setQualList is called.
         */
        private List<Qual> qualList;


        public String getQualifierType() {
            return qualifierType;
        }

        public void setQualifierType(String qualifierType) {
            this.qualifierType = qualifierType;
        }

        public String getQualifierName() {
            return qualifierName;
        }

        public void setQualifierName(String qualifierName) {
            this.qualifierName = qualifierName;
        }

        public int getQualifierId() {
            return qualifierId;
        }

        public void setQualifierId(int qualifierId) {
            this.qualifierId = qualifierId;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public List<Qual> getQualList() {
            return qualList;
        }

        public void setQualList(List<Qual> qualList) {
            this.qualList = qualList;
        }

        /**
         * Likewise holds a reference to its QualifierClass and, through it, to the Symptom, so
         * serializing one Qual alone brings both along.
         */
        public class Qual implements Serializable{
            private int qualId;
            private String qualValue;
            private String qualSeverityText;
            /**
             * False by default. setSelected changes it in place, and getQualList hands out the
             * stored list, so the change is seen by anyone holding that Qual.
             */
            private boolean isSelected;

            public Qual() {

            }

            public int getQualId() {
                return qualId;
            }

            public void setQualId(int qualId) {
                this.qualId = qualId;
            }

            public String getQualValue() {
                return qualValue;
            }

            public void setQualValue(String qualValue) {
                this.qualValue = qualValue;
            }

            public String getQualSeverityText() {
                return qualSeverityText;
            }

            public void setQualSeverityText(String qualSeverityText) {
                this.qualSeverityText = qualSeverityText;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
            public boolean isSelected() {
                return isSelected;
            }
        }
    }
}
