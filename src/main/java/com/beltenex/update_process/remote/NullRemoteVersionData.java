/*
 * Empty version data: seven getters return fixed "0" or "" values equal to the base defaults.
 * Setters still change the fields, but these getters ignore them. isEmpty reads the fields
 * directly.
 */
package com.beltenex.update_process.remote;

public class NullRemoteVersionData extends RemoteVersionData {

    public NullRemoteVersionData() {
        super();
    }

    @Override
    public String getLegalVersion() {
        return "0";
    }

    @Override
    public String getLegalType() {
        return "0";
    }

    @Override
    public String getAppVersion() {
        return "0";
    }

    @Override
    public String getUpdateText() {
        return "";
    }

    @Override
    public String getMandatoryUpdateText() {
        return "";
    }

    @Override
    public String getMinAppVersion() {
        return "0";
    }

    @Override
    public String getContentVersion() {
        return "0";
    }
}
