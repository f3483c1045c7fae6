/*
 * Sets up the app's content at startup and keeps it current. On a first run, a background thread
 * copies the bundled zip archives from the assets into the app directory. On later runs, it
 * fetches the server version settings, compares them with versions kept in Settings, and starts
 * content or legal downloads. UpdateManager, GetVersionInfoTask and DownloadUpdateTask all get
 * this object as their listener, so their results come back through the overridden callbacks.
 * Progress and failures go to the splash screen's mHandler, and outcomes go to
 * SavedUserDatabase.sendLocalMessage as Message codes. The install path casts context to
 * BelteNexSplashScreen without checking, so that path needs the splash screen as context.
 */
package com.beltenex.android.updater;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexSplashScreen;
import com.beltenex.android.db.SavedUserDatabase;
import com.beltenex.android.model.Condition;
import com.beltenex.android.model.Drug;
import com.beltenex.android.model.FirstAid;
import com.beltenex.android.model.ServerVersionSettings;
import com.beltenex.android.model.VersionValue;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.DownloadUpdateTask;
import com.beltenex.android.task.GetVersionInfoListener;
import com.beltenex.android.task.GetVersionInfoTask;
import com.beltenex.android.updater.model.Update;
import com.beltenex.android.util.MemoryUtil;
import com.beltenex.android.util.Util;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class UpdateAction implements OnUpdateListener,GetVersionInfoListener {

	// legal version bundled in the assets folder
	public static final String LEGAL_VERSION="7";
	
	/**
	 * Message "what" codes for the splash screen handler; the progress codes carry their number as
	 * a String in obj.
	 */
	public static final int START_PROGRESS = 11;
	public static final int SET_MAX_PROGRESS = 12;
	public static final int FAILED_TO_LOAD_CONTENT = 16;
	public static final int SHOW_SDCARD_REQUIRED_DIALOG = 14;
	public static final int SHOW_SDCARD_STORAGE_SPACE_REQUIRED = 15;
		
	/**
	 * Settings key for the content version; the default "0" means no content has been installed
	 * yet.
	 */
	String VERSION_PREF = "versionPref";
	
	private Context context;
	private UpdateManager updater;
	/**
	 * Queue of pending content updates: the head is the one being applied and is removed when it
	 * completes.
	 */
	private List<Update> updateList;
	/**
	 * Set at construction and reloaded from SavedUserDatabase at the start of each
	 * onUpdateAvailable call.
	 */
	private ServerVersionSettings mSvs;

	/**
	 * These projections are used only by isDatabaseValid, with the id column aliased to _id.
	 */
	private String[] conditionTableColumns = { "id as _id",
			"name", "chronicId",
			"conditionId", "cui",
			"url" , "topicId" }; 
	
	private String[] faTableColumns = { "id as _id",
			"name", "topicID",
			"link", "url"  }; 
	
	protected static final String[] drugsTableColumns = {
		"id as _id", "name", "drugId",
		"isTopSearch" };
	
	/**
	 * Registering as the UpdateManager listener routes its plist, progress and completion results
	 * back into this object.
	 */
	public UpdateAction(Context context){
		this.context = context;
		updater = new UpdateManager(context);
		updater.setOnUpdateListener(this);
		mSvs = SavedUserDatabase.get().getServerVersionSettings();
	}
	
	/**
	 * Returns at once: the work runs on a new thread, and the try only catches failures to start
	 * that thread.
	 */
	public void loadLocalContent(){
	
		try {
			Thread t = new Thread(firstTimeInstall);
			t.start();

		} catch (Exception ex) {
			((BelteNexSplashScreen)context).mHandler.sendEmptyMessage(FAILED_TO_LOAD_CONTENT);
			ex.printStackTrace();
		}

	}
	
	/**
	 * When offline, this returns without any callback. Otherwise the version task reports back to
	 * this object as its GetVersionInfoListener.
	 */
	public void runUpdateProcess(){
		
		if(!Util.isOnline(context)){
			return;
		}
		
		GetVersionInfoTask task = new GetVersionInfoTask(context,this);
		task.execute();
	}
	
	/**
	 * True when no content version is saved or any checked table is empty; for example, version
	 * "3.0" with no top-search drugs still gives true.
	 */
	public boolean shouldUseLocalContent(){
		String version = Settings.singleton(context).getSetting(VERSION_PREF,"0");
		
		return (version.equals("0") || !isDatabaseValid()); 
	}
	
	/**
	 * Each query (common conditions, top-search drugs, common first aid) must return at least one
	 * row. Any exception counts as invalid.
	 */
	private boolean isDatabaseValid(){
		try {
		Cursor conditionCursor = context.getContentResolver().query(
				Condition.Conditions.CONTENT_URI, conditionTableColumns,
				"isCommon = ?",
				new String[] { String.valueOf(1) },
				"name COLLATE NOCASE ASC;");

		if (conditionCursor == null || conditionCursor.getCount() == 0) {
			Log.d("UpdateAction", "Cursor was null");
			return false;
		}
		conditionCursor.close();
		
		Cursor drugCursor = context.getContentResolver().query(
				Drug.Drugs.CONTENT_URI, drugsTableColumns,
				"isTopSearch=?", new String[] { "1" },
				"name COLLATE NOCASE ASC;");
	
		if (drugCursor == null || drugCursor.getCount() == 0) {
			Log.d("UpdateAction", "Cursor was null");
			return false;
		}
		drugCursor.close();
		
		Cursor firstAidCursor = context.getContentResolver().query(
				FirstAid.FirstAids.CONTENT_URI, faTableColumns,
				"isCommon = ?",
				new String[] { String.valueOf(1) },
				"name COLLATE NOCASE ASC;");

		if (firstAidCursor == null || firstAidCursor.getCount() == 0) {
			Log.d("UpdateAction", "Cursor was null");
			return false;
		}
		firstAidCursor.close();
		Log.d("UpdateAction", "Cursor not null");
		return true;
		
		} catch(Exception ex){ex.printStackTrace();}
		Log.d("UpdateAction", "Cursor was null");
		return false;
		
	}
	
	/**
	 * The steps run in this order: check free space, notify the handler, create the directory,
	 * save the versions, copy the three zips, then pass each to saveToFile with this object as
	 * listener, and notify again at the end.
	 */
	Runnable firstTimeInstall = new Runnable() {
		public void run() {
			try {
				File file = new File(MemoryUtil.getAppDirectoryPath(context));
				File beltenexPath = new File( MemoryUtil.getAppDirectoryPath(context));
				try{
					float storageavailable = MemoryUtil.megabytesAvailable(file);
					// Below 4 MB free, the storage dialog is requested and the install stops. If
					// measuring the space throws, the error is swallowed and the install goes on.
					if(storageavailable < 4) {
						((BelteNexSplashScreen)context).mHandler.sendEmptyMessage(SHOW_SDCARD_STORAGE_SPACE_REQUIRED);
						return;
					}
				} catch(Exception e) {e.printStackTrace();}
				
				((BelteNexSplashScreen)context).mHandler.sendEmptyMessage(55);
				if (!beltenexPath.canWrite()) {
						beltenexPath.mkdir();
				}
				
				// Saving "3.0" makes shouldUseLocalContent return false on later starts, as long
				// as the tables have rows.
				Settings.singleton(context).saveSetting(VERSION_PREF, "3.0");
				Settings.singleton(context).saveSetting("legalVersion",LEGAL_VERSION);
				String legalZipFileName = "legal_js-"+LEGAL_VERSION+".zip";
				Util.copyDatabase(context, "BelteNex.zip", MemoryUtil.getAppDirectoryPath(context)+"BelteNex.zip");
				Util.copyDatabase(context, "firstaid-1-v0.zip", MemoryUtil.getAppDirectoryPath(context)+"firstaid-1-v0.zip");
				Util.copyDatabase(context, legalZipFileName, MemoryUtil.getAppDirectoryPath(context)+legalZipFileName);
				Util.saveToFile("BelteNex.zip", "file:///android_asset",context, UpdateAction.this);
				Util.saveToFile("firstaid-1-v0.zip", "file:///android_asset",context, UpdateAction.this);
				Util.saveToFile(legalZipFileName, "file:///android_asset",context, UpdateAction.this);
				
				((BelteNexSplashScreen)context).mHandler.sendEmptyMessage(45);
				
			} catch (IOException e) {
				((BelteNexSplashScreen)context).mHandler.sendEmptyMessage(FAILED_TO_LOAD_CONTENT);
				e.printStackTrace();
			}

			catch (Exception e) {
				((BelteNexSplashScreen)context).mHandler.sendEmptyMessage(FAILED_TO_LOAD_CONTENT);
				e.printStackTrace();
			}

		}
	};
	
	@Override
	public void onUpdateComplete() {

	}

	@Override
	public void onUpdateNotAvailable(String nextFunction) {
		// Blocks the calling thread for two seconds; nextFunction is not read.
		try{
			Thread.sleep(2000);
		} catch(InterruptedException ex){ex.printStackTrace();}
	}

	@Override
	public void onNetworkError(int msg) {
		// Guarded by instanceof, so any other context type makes this a no-op.
		if (context instanceof BelteNexSplashScreen) {
			((BelteNexSplashScreen) context).mHandler
					.sendEmptyMessage(R.id.SHOW_NETWORK_ERROR_DIALOG);
		}
	}

	@Override
	public void onProgressUpdate(int progress) {
		// A delay of 0 queues the message at once; the receiver gets the progress as a String.
		Message msg = new Message();
		msg.what = START_PROGRESS;
		msg.obj = String.valueOf(progress);
		if (context instanceof BelteNexSplashScreen) {
			((BelteNexSplashScreen) context).mHandler.sendMessageDelayed(
					msg, 0);
		}
	}

	@Override
	public void setMaxProgress(int max) {
		Message msg = new Message();
		msg.what = SET_MAX_PROGRESS;
		msg.obj = String.valueOf(max);
		if (context instanceof BelteNexSplashScreen) {
			((BelteNexSplashScreen) context).mHandler.sendMessageDelayed(
					msg, 0);
		}
	}
	
	@Override
	public void setProgressMessage(String msg) {
		
	}
	
	/**
	 * Stays true unless compareWith returns 2 against the server's minimum app version. A null svs
	 * or an exception also gives true.
	 */
	private boolean isAppAboveMinimum(ServerVersionSettings svs, VersionValue currentVersion) {
		boolean isAppAboveMinimum = true;
		if(svs != null) {
			String serverVersion = svs.getMinAppVersion();
			VersionValue serverVersionValue = new VersionValue(serverVersion);
			try {
				if(currentVersion.compareWith(serverVersionValue) == 2) {
					isAppAboveMinimum = false;
				}
			} catch(Exception ex) {ex.printStackTrace();}
		}
		return isAppAboveMinimum;
	}
	
	/**
	 * Same rule as isAppAboveMinimum, but compared against the server's current app version.
	 */
	private boolean isAppUpToDate(ServerVersionSettings svs, VersionValue currentVersion) {
		boolean isAppUpToDate = true;
		if(svs != null) {
			String serverVersion = svs.getAppVersion();
			VersionValue serverVersionValue = new VersionValue(serverVersion);
			try {
				if(currentVersion.compareWith(serverVersionValue) == 2) {
					isAppUpToDate = false;
				}
			} catch(Exception ex) {ex.printStackTrace();}
		}
		return isAppUpToDate;
	}
	
	/**
	 * Same rule, applied to the local content version against the server's major content version.
	 */
	private boolean isContentUpToDate(ServerVersionSettings svs, VersionValue contentVersion) {
		boolean isContentUpToDate = true;
		if(svs != null) {
			String serverVersion = svs.getMajorContentVersion();
			VersionValue serverVersionValue = new VersionValue(serverVersion);
			try {
				if(contentVersion.compareWith(serverVersionValue) == 2) {
					isContentUpToDate = false;
				}
			} catch(Exception ex) {ex.printStackTrace();}
		}
		return isContentUpToDate;
	}
	
	/**
	 * Same rule, applied to the saved legal version against the server's legal version.
	 */
	private boolean isLegalUpToDate(ServerVersionSettings svs, VersionValue legalVersion) {
		boolean isLegalUpToDate = true;
		if(svs != null) {
			String serverVersion = svs.getLegalVersion();
			VersionValue serverVersionValue = new VersionValue(serverVersion);
			try {
				if(legalVersion.compareWith(serverVersionValue) == 2) {
					isLegalUpToDate = false;
				}
			} catch(Exception ex) {ex.printStackTrace();}
		}
		return isLegalUpToDate;
	}
	
	/**
	 * Reads the settings fresh from SavedUserDatabase. When content is behind, the server's major
	 * version is parsed as a double; an unparsable value such as "3.1.2" falls back to 3.0 before
	 * the plist lookup. The legal download runs only when the legal type is non-empty and the
	 * device is online. It fetches base + "legal_js-" + server version + ".zip" into the app
	 * directory, so base "B/" with version "8" gives "B/legal_js-8.zip". The tag
	 * "legal_zip_downloaded" is what onUpdateAvailable matches on.
	 */
	public void runContentAndLegalCheck() {
		try {
			ServerVersionSettings svs = SavedUserDatabase.get().getServerVersionSettings();
			if(svs != null) {
			String contentVersion = Settings.singleton(context).getSetting("versionPref", "3.0");
			VersionValue contentVersionValue = new VersionValue(contentVersion);
			if(!isContentUpToDate(svs, contentVersionValue)) {
				String version = svs.getMajorContentVersion();
				double serverContentVersion = 3.0;
				try {
					serverContentVersion = Double.parseDouble(version);
				} catch(Exception ex) {ex.printStackTrace();}
				updater.getURLFromUpdatePList(serverContentVersion);
			}
			// The default "7" matches LEGAL_VERSION.
			String legalVersion = Settings.singleton(context).getSetting("legalVersion", "7");
			VersionValue legalVersionValue = new VersionValue(legalVersion);
			if(!isLegalUpToDate(svs, legalVersionValue)) {
				if(svs.getLegalType() != null && !svs.getLegalType().equalsIgnoreCase("") && Util.isOnline(context)) {
				DownloadUpdateTask dut = new DownloadUpdateTask(context);
				dut.setOnUpdateListener(this);
				String[] args = new String[]{Settings.singleton(context).getSetting(UpdateConstants.LEGAL_UPDATE_URL,"")+"legal_js-"+svs.getLegalVersion()+".zip",MemoryUtil.getAppDirectoryPath(context),"legal_zip_downloaded"};
				dut.execute(args);
				}
			}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			Log.e("UpdateAction", "Failed to run content and legal update");
		}
	}

	@Override
	public void onContentsDownloaded(ServerVersionSettings svs) {
		if(svs != null) {
			try{
				SavedUserDatabase.get().setServerVersionSettings(svs);
				String currentVersion = Settings.singleton(context).getSetting("AppVersion", "");
				VersionValue currentVersionValue = new VersionValue(currentVersion);
				if(!isAppAboveMinimum(svs, currentVersionValue)) {
					Message m = Message.obtain(null, 1000);
					Bundle b = new Bundle();
					b.putString("update_message", svs.getMandatoryUpdateText());
					m.setData(b);
					SavedUserDatabase.get().sendLocalMessage(m);
				}
				else if (!isAppUpToDate(svs, currentVersionValue)) {
					Message m = Message.obtain(null, 1001);
					Bundle b = new Bundle();
					b.putString("update_message", svs.getUpdateText());
					m.setData(b);
					SavedUserDatabase.get().sendLocalMessage(m);
				} else {
					runContentAndLegalCheck();
				}

			} catch(Exception ex) {ex.printStackTrace(); Log.e("UpdateAction", "Failed to complete start up flow after downloading contents of ver.xml");}
		}
		
	}
	
	@Override
	public void onContentUpdateAvailable(List<Update> updateList) {
		this.updateList = updateList;
			
		if(updateList != null && updateList.size() > 0) {
			Update update = updateList.get(0);
			updater.performUpdate(update);
		}
	}
	
	@Override
	public void onContentUpdateComplete(Update update) {
		
		if(updateList.size() > 0) {
			updateList.remove(0);
		}
		if(updateList.size() > 0) {
			updater.performUpdate(updateList.get(0));
		} else {
			updater.markAllUpdatesCompleted();
		}
	}
	
	@Override
	public void onUpdateAvailable(String updateType) {
		mSvs = SavedUserDatabase.get().getServerVersionSettings();
		if(updateType.equalsIgnoreCase("legal_zip_downloaded") && mSvs != null) {
			try {
			int type = Integer.parseInt(mSvs.getLegalType());
			String version = mSvs.getLegalVersion();
			switch(type) {
			case 1:
				Settings.singleton(context).saveSetting("legalVersion",version);
			break;
			case 2:
				Settings.singleton(context).saveSetting("legalVersion",version);
				SavedUserDatabase.get().sendLocalMessage(Message.obtain(null, 1002));
			break;
			case 3:
				Settings.singleton(context).saveSetting("legalVersion",version);
				SavedUserDatabase.get().sendLocalMessage(Message.obtain(null, 1003));
			break;
			
			case 4:
				Settings.singleton(context).saveSetting("legalVersion",version);
				SavedUserDatabase.get().sendLocalMessage(Message.obtain(null, 1004));
			break;
			
			case 5:
				// the legal version is not saved for this type
				SavedUserDatabase.get().sendLocalMessage(Message.obtain(null, 1005));
			break;
			
			}
			
			} catch(Exception ex) {Log.w("UpdateAction", "Failed to parse legal type"); ex.printStackTrace();}
		} else if(updateType.equalsIgnoreCase("content_zip_downloaded") && mSvs != null) {
			String majorContentVersion = mSvs.getMajorContentVersion();
			String localContentVersion = Settings.singleton(context).getSetting(VERSION_PREF, "0");
			if(majorContentVersion != null && localContentVersion != null) {
				VersionValue majorContentVersionVaue = new VersionValue(majorContentVersion);
				VersionValue clientContentVersionVaue = new VersionValue(localContentVersion);
				if(clientContentVersionVaue.compareWith(majorContentVersionVaue) == 2) {
					UpdateManager uM = new UpdateManager(context);
					double serverContentVersion = 3.0;
					try {
						serverContentVersion = Double.parseDouble(majorContentVersion);
					} catch(Exception ex) {ex.printStackTrace();}
					uM.getURLFromUpdatePList(serverContentVersion);
				}
			}
		}
	}
}
