/*
 * Contract for deciding on and showing app updates from local, remote and minimum version numbers.
 */
package com.beltenex.update_process.app;

public interface UpdateApp {
	public void performAppUpdate(int app_version_local, int app_version_critical_latest, int app_version_critical_minimum);
	public boolean isAppVersionMandatory();
    public boolean willShowUI(int localVersion, int remoteVersion, int minimumVersion);
}
