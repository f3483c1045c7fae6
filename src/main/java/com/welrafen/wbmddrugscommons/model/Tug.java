package com.welrafen.wbmddrugscommons.model;

import java.io.Serializable;

/**
 * A sponsor program (TUG) for some drugs, from the TTS drugs file: its id, program, package type
 * and the dates (M/d/yyyy) it runs between, both included.
 */
public class Tug implements Serializable {

    private String id;
    private String program;
    private String startDate;
    private String endDate;
    private String packageType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }
}
