/*
 * A typed e-mail entry: a kind label paired with the address, both plain strings that are stored
 * unchecked.
 */
package com.welrafen.wbmddirectory.detailed_models;

public class LHDirectoryEmail {
    private String type;
    private String emailAddress;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
}
