/*
 * Process-wide setup and shared services for the app. onCreate runs the startup chain once, in
 * this order: lifecycle observer, Firebase and Crashlytics, the notification channel,
 * login-derived settings, the saved-user and reminders databases, Omniture, the pre-4.3 path
 * cleanup, activity lifecycle callbacks, sessions, OneTrust and ads. As SavedUserDatabase it hands
 * out one writable saved-user database, reopening it through the helper after closeDatabaseHelper,
 * and passes Messages to registered ApplicationMessageHandlers on the main thread.
 * ActivityLifecycleHandler drives the onApplication* callbacks, which save the background time and
 * flag in Settings, register and drop broadcast receivers, and sync PapiX data for logged-in
 * users. onCreate must run before get() returns the instance or savedUserDatabase is read.
 */
package com.beltenex.android.db

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.preference.PreferenceManager
import android.util.Log
import android.webkit.WebView

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.adobe.mobile.Config
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welrafen.ads.appearance.AdSupportedApp
import com.welrafen.ads.manager.AdSettings
import com.welrafen.omniture.OmnitureState
import com.welrafen.omniture.OmnitureTracker
import com.welrafen.onetrust.manager.OneTrustManager
import com.welrafen.wbmdtracksymptom.papi.PapiClient
import com.welrafen.wbmdtracksymptom.papi.PapiRepository
import com.welrafen.wbmdtracksymptom.papi.PapiSync
import com.welrafen.wbmdtracksymptom.util.SchedulerCommonProvider
import com.beltenex.adLibrary.setup.AdLibrarySetup
import com.beltenex.adLibrary.setup.AllergyAdLibrarySetup
import com.beltenex.android.ApplicationMessageHandler
import com.beltenex.android.OmnitureAppSettings
import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.omnitureextensions.OmnitureData
import com.beltenex.android.activity.healthtools.saved.ActivityLifecycleHandler
import com.beltenex.android.activity.healthtools.saved.contentmanagers.RxCouponPapixManager
import com.beltenex.android.activity.healthtools.saved.contentmanagers.SavedPapixManager
import com.beltenex.android.activity.healthtools.saved.receivers.MrToPapixReceiver
import com.beltenex.android.ads.support.BeltenexAdAppSupport
import com.beltenex.android.model.ServerVersionSettings
import com.beltenex.android.onetrust.OneTrustHelper
import com.beltenex.android.sessions.SessionModel
import com.beltenex.android.settings.Settings
import com.beltenex.android.task.CheckForItemsUpdateReceiver
import com.beltenex.android.util.ApplicationLifeCyclerObserver
import com.beltenex.android.util.MemoryUtil
import com.beltenex.android.util.Trace
import com.beltenex.android.util.Util
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper

import io.reactivex.plugins.RxJavaPlugins

import java.io.File
import java.util.HashMap

import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.utils.SavedDataHandler
import beltenex.com.environmentswitcher.EnvironmentManager
import beltenex.com.papixinteractionmodule.reminder.PapiXMrToSqlHelper

class BelteNexApplication : MultiDexApplication(), ActivityLifecycleHandler.LifecycleListener, SavedUserDatabase {
    /**
     * Opened in onCreate and kept for the process; savedUserDatabase reopens the database through
     * it.
     */
    private var mWebMDSQLHelper: BelteNexSavedDataSQLHelper? = null
    /**
     * First set in onCreate; replaced by the getter whenever it is found closed, or by the setter.
     */
    private var mSavedUserDB: SQLiteDatabase? = null
    /**
     * Starts empty rather than null so the first appDirectory read resolves the path through
     * MemoryUtil; setAppDirectory can store null, which the getter also resolves.
     */
    private var mAppDirectory: String? = ""
    /**
     * Only ever set to true, by checkForValidInstall; once set, later calls skip creating the
     * .nomedia file.
     */
    private var mInstallError = false
    /**
     * Created on the first resume and reused; registered on each resume and unregistered when the
     * app stops.
     */
    private var mCheckForItemsUpdateReceiver: CheckForItemsUpdateReceiver? = null
    override var serverVersionSettings: ServerVersionSettings? = null
    /**
     * Created and registered on the first resume only, and kept registered for the life of the
     * process.
     */
    private var mMrToPapixReceiver: MrToPapixReceiver? = null
    /**
     * Keeps onApplicationStarted from registering the OneTrust receiver again right after onCreate
     * has done so.
     */
    private var mOneTrustReceiverRegistered = false
    /**
     * Stays -1 until checkForValidInstall finds a problem, then holds NO_PATH_FOUND,
     * SAVED_PATH_NOT_FOUND or APP_DIRECTORY_NOT_FOUND; a check that passes leaves the value as it
     * was.
     */
    var directoryLocationStatus = -1

    companion object {
        const val COMSCORE_PUBLISHER_ID = "YOUR_COMSCORE_PUBLISHER_ID"
        const val COMSCORE_USER_CONSENT_KEY = "cs_ucfr"
        const val NO_PATH_FOUND = 1
        const val SAVED_PATH_NOT_FOUND = 2
        const val APP_DIRECTORY_NOT_FOUND = 3
        /**
         * Set in onCreate right after super.onCreate; get() returns null before that.
         */
        private var instance: BelteNexApplication? = null

        @JvmStatic
        fun get(): BelteNexApplication? {
            return instance
        }
    }

    var isMemoryAvailable = true

    override fun attachBaseContext(base: Context) {
        // Loads the secondary dex files before any other startup code needs classes from them.
        MultiDex.install(base)
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            ApplicationLifeCyclerObserver(PreferenceManager.getDefaultSharedPreferences(this))
        )

        super.onCreate()
        // From here on get() returns this application.
        instance = this
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        createDefaultNotificationChannel()

        val storedUsername = Settings.singleton(this).getSetting(
            "username", ""
        )
        // Any stored username other than the empty string, including one of only spaces, marks the
        // user as having logged in before.
        if (storedUsername != null && !storedUsername.equals(
                "",
                ignoreCase = true
            )
        ) Settings.singleton(this).saveHasEverLoggedIn(true)

        // Without a login, any saved PIN is overwritten with the empty string on every start.
        if (!Settings.singleton(this).isLoggedIn) {
            //removing saved pins
            Settings.singleton(this).savePin("")
        }
        mWebMDSQLHelper = BelteNexSavedDataSQLHelper(applicationContext)
        // Opening writable here creates or upgrades the saved-user database at startup rather than
        // on first use.
        mSavedUserDB = mWebMDSQLHelper!!.getWritableDatabase()

        initRemindersDatabase()

        initOmniture()

        checkAppVersion()

        //printing the saved directory location
        val directoryLocation: String? = MemoryUtil.getAppDirectoryPath(
            applicationContext
        )
        if (directoryLocation != null) Log.d("SavedUserDatabase", directoryLocation)

        // ActivityLifecycleHandler reports app-level start, stop, pause and resume back to this
        // class through LifecycleListener.
        registerActivityLifecycleCallbacks(ActivityLifecycleHandler(this))
        SessionModel.checkSessionsExist(applicationContext)
        // An empty global handler drops RxJava errors that reach the plugin layer, such as ones
        // with no subscriber left to receive them, instead of RxJava's default of rethrowing them
        // on the current thread.
        RxJavaPlugins.setErrorHandler { }

        OneTrustManager.initSDK(applicationContext)
        OneTrustHelper.registerBroadcastReceiver(this)
        mOneTrustReceiverRegistered = true

        initAds()
    }

    private fun initAds() {
        AdSettings.configure(
            this,
            false,
            false,
            AdSupportedApp.Medscape,
            null,
            BeltenexAdAppSupport(),
            { WebView.setWebContentsDebuggingEnabled(true) }
        )
    }

    private fun initOmniture() {
        // Gives the Adobe Mobile SDK the application context, then builds OmnitureData and sets
        // the app settings on the shared OmnitureState.
        Config.setContext(applicationContext)
        OmnitureData(applicationContext)
        OmnitureTracker.setDebugLogging(false)
        val o = OmnitureState.getInstance()
        o.setAppSettings(OmnitureAppSettings())
        // The current section starts as the settings' default section, or null if there are no
        // settings or they give none.
        o.currentSection = o.appSettings?.defaultSection
    }

    //Deleting the app directory path preference stored by versions below 4.3
    private fun checkAppVersion() {
        var isCleared = false
        // With no stored AppVersion, "4.3" is used, and that value goes through the same version
        // check as a stored one.
        val appVersion: String = Settings.singleton(this).getSetting(
            "AppVersion",
            "4.3"
        )
        val isEarlier: Boolean =
            Util.isAppVersionLessThan4Dot3(appVersion)
        if (isEarlier) {
            // removeSetting's result only decides whether the removal is logged.
            isCleared = Settings.singleton(this)
                .removeSetting("app_directory_path")
            if (isCleared) Trace.e(
                "Application:",
                "Removed App directory path"
            )
        }
    }

    /**
     * Method to register Publisher and application specific information to publish Comscore analytics
     * This will be used to send request to backend with the shown configuration
     *
     * @param isEnabled: user consent value sent as a persistent label
     */
    fun configureComScore(isEnabled: Boolean) {
        // The consent flag becomes the string label "1" or "0" under cs_ucfr, sent with every
        // comScore request as a persistent label.
        val consentStatus: String = if (isEnabled) "1" else "0"
        val persistentLabels: MutableMap<String, String> =
            HashMap()
        persistentLabels[COMSCORE_USER_CONSENT_KEY] = consentStatus
        val publisherConfiguration = PublisherConfiguration.Builder()
            .secureTransmission(true)
            .publisherId(COMSCORE_PUBLISHER_ID)
            .persistentLabels(persistentLabels)
            .build()
        // Each call adds a new publisher client configuration and then starts Analytics with the
        // application context.
        Analytics.getConfiguration().addClient(publisherConfiguration)
        Analytics.start(applicationContext)
    }

    private fun createDefaultNotificationChannel() {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name = "miscellaneous"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel =
            NotificationChannel("com_appboy_default_notification_channel", name, importance)
        channel.description = "BelteNex"
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Method to close the database helper
     */
    override fun closeDatabaseHelper() {
        Log.d("SavedUserDatabase", "closing saved user database")
        // Closing the helper also closes the cached handle, so the next savedUserDatabase read
        // sees it closed and asks the helper for a fresh writable database.
        mWebMDSQLHelper!!.close()
    }

    // Reopens the saved user database through the helper when it has been closed
    override var savedUserDatabase: SQLiteDatabase?
        get() {
            if (!mSavedUserDB!!.isOpen()) {
                mSavedUserDB = mWebMDSQLHelper!!.getWritableDatabase()
            }
            return mSavedUserDB
        }
        set(db) {
            // A handle set here is returned as is while open; once closed, the getter replaces it
            // with one from the helper.
            mSavedUserDB = db
        }

    /**
     * Registration order matters: sendLocalMessage tries the most recently added handler first.
     */
    private val messageHandlers = ArrayList<ApplicationMessageHandler>()

    override val adLibrarySetup: AdLibrarySetup
        get() = AllergyAdLibrarySetup.getInstance(this)

    override fun addHandler(handler: ApplicationMessageHandler) {
        // Adding a handler already present does nothing, so it keeps its original position.
        if (!messageHandlers.contains(handler)) messageHandlers.add(handler)
    }

    override fun removeHandler(handler: ApplicationMessageHandler) {
        messageHandlers.remove(handler)
    }

    /**
     * Hands the message, on the main thread, to the screens in front (the last added first) until
     * one handles it.
     */
    override fun sendLocalMessage(message: Message) {
        Handler(Looper.getMainLooper()).post {
            // Dispatch walks a copy, so a handler may add or remove handlers while handling
            // without disturbing the walk; firstOrNull stops at the first handler that returns
            // true, and its result is not used.
            ArrayList(messageHandlers).asReversed().firstOrNull { it.handleMessage(message) }
        }
    }

    /**
     * convenience method to get access to the app directory, if not initialized, will initialize application's directory folder and return it
     *
     * @return app folder path
     */
    val appDirectory: String?
        get() {
            if (mAppDirectory != null) {
                // Trimming with it <= ' ' strips spaces and control characters; a blank cached
                // value, like the initial one, is treated as unset.
                val trimedDir = mAppDirectory!!.trim { it <= ' ' }
                if (trimedDir.equals("", ignoreCase = true)) {
                    mAppDirectory = MemoryUtil.getAppDirectoryPath(this)
                }
            } else {
                mAppDirectory = MemoryUtil.getAppDirectoryPath(this)
            }
            // Still null when MemoryUtil finds no path.
            return mAppDirectory
        }

    fun setAppDirectory(appDirectory: String?) {
        mAppDirectory = appDirectory
    }

    /**
     * Checks if the app directory is available and has write permissions
     */
    fun checkForValidInstall() {
        // Reads the stored path again rather than the cached mAppDirectory, then records the first
        // failing check in directoryLocationStatus.
        val pathUri: String? = MemoryUtil.getAppDirectoryPath(this)
        var fileLocation: String
        if (pathUri == null) {
            //If there is no stored path, we have no location to write files and thus there is an error.
            mInstallError = true
            directoryLocationStatus =
                NO_PATH_FOUND
        } else {
            // The parent folder is the path minus its last segment. "/a/b/BelteNex/" and "/a/b/BelteNex"
            // both give "/a/b". "BelteNex/" with no other slash gives "BelteNex".
            if (pathUri.endsWith("/")) {
                val tempPath: String = pathUri.substring(0, pathUri.length - 1)
                if (tempPath.contains("/")) {
                    val fileLocStrub: String =
                        pathUri.substring(0, pathUri.length - 1)
                    fileLocation =
                        pathUri.substring(0, fileLocStrub.lastIndexOf("/"))
                } else {
                    fileLocation =
                        pathUri.substring(0, pathUri.lastIndexOf("/"))
                }
            } else {
                fileLocation = pathUri.substring(0, pathUri.lastIndexOf("/"))
            }
            val parentDir = File(fileLocation)
            val savedFolderFile = File(pathUri)
            // The parent directory is checked before the saved folder, so a missing parent reports
            // SAVED_PATH_NOT_FOUND even when the folder is also missing.
            if (!parentDir.exists() || !parentDir.canRead() || !parentDir.canWrite()) {
                mInstallError = true
                directoryLocationStatus =
                    SAVED_PATH_NOT_FOUND
            } else if (!savedFolderFile.exists()) {
                mInstallError = true
                directoryLocationStatus =
                    APP_DIRECTORY_NOT_FOUND
            }
            // mInstallError is never reset here, so a failure from any earlier call also skips
            // this step.
            if (!mInstallError) {
                try {
                    Log.e(
                        "Application",
                        "Create .nomedia txt file in BelteNex folder  "
                    )
                    // Path and file name are joined as plain strings, so the .nomedia file, which
                    // asks Android's media scanner to skip the folder, lands inside the folder
                    // only when the stored path ends with a slash.
                    val outFile = File(
                        MemoryUtil.getAppDirectoryPath(applicationContext) + ".nomedia"
                    )
                    if (!outFile.exists()) {
                        outFile.createNewFile()
                    }
                } catch (e: Exception) {
                    // Creation errors are only printed; they do not set mInstallError or the
                    // status.
                    e.printStackTrace()
                }
            }
            // Runs whether or not a check failed, as long as a path was stored.
            setAppDirectory(MemoryUtil.getAppDirectoryPath(this))
        }
    }

    override fun onApplicationStopped() {
        com.welrafen.wbmdcommons.logging.Trace.d("saved: ", "onApplicationStopped")
        // The receiver exists only after a first resume, so a stop before that skips unregistering
        // it.
        if (mCheckForItemsUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(applicationContext)
                .unregisterReceiver(mCheckForItemsUpdateReceiver!!)
        }
        // Dropping the OneTrust receiver here pairs with the registration check in
        // onApplicationStarted.
        OneTrustHelper.unRegisterBroadcastReceiver(this)
        mOneTrustReceiverRegistered = false
        SessionModel.allowAdSessionIncrementOnStart()
    }

    override fun onApplicationStarted() {
        com.welrafen.wbmdcommons.logging.Trace.d("saved: ", "onApplicationStarted")
        if (!mOneTrustReceiverRegistered) {
            OneTrustHelper.registerBroadcastReceiver(this)
            mOneTrustReceiverRegistered = true
        }
        // Sessions are judged against the background time saved by the last onApplicationPaused or
        // onApplicationResumed.
        SessionModel.handleSessions(
            this,
            Settings.singleton(this).getAppBackgroundTime()
        )
    }

    override fun onApplicationPaused() {
        com.welrafen.wbmdcommons.logging.Trace.d("saved: ", "onApplicationPaused")
        com.welrafen.wbmdcommons.logging.Trace.d("saved: ", "saveIsAppBackgrounded: true")
        com.welrafen.wbmdcommons.logging.Trace.d(
            "saved: ",
            "saveAppBackgroundTime: " + System.currentTimeMillis()
        )
        // Pause stores the current time and the backgrounded flag; resume clears the flag and
        // stores a new time, so the saved time comes from whichever of the two ran last.
        Settings.singleton(this).saveAppBackgroundTime(System.currentTimeMillis())
        Settings.singleton(this).saveIsAppBackgrounded(true)
    }

    override fun onApplicationResumed() {
        com.welrafen.wbmdcommons.logging.Trace.d("saved: ", "onApplicationResumed")
        com.welrafen.wbmdcommons.logging.Trace.d("saved: ", "saveIsAppBackgrounded: false")
        com.welrafen.wbmdcommons.logging.Trace.d(
            "saved: ",
            "saveAppBackgroundTime: " + System.currentTimeMillis()
        )
        Settings.singleton(this).saveIsAppBackgrounded(false)
        Settings.singleton(this).saveAppBackgroundTime(System.currentTimeMillis())
        // Created once and reused on later resumes. Each resume registers it again, as
        // onApplicationStopped unregisters it; any earlier registration is removed first, as a
        // move between screens resumes the app without stopping it.
        if (mCheckForItemsUpdateReceiver == null) {
            mCheckForItemsUpdateReceiver =
                CheckForItemsUpdateReceiver()
        }
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(mCheckForItemsUpdateReceiver!!)
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(mCheckForItemsUpdateReceiver!!, IntentFilter("has_new_items_event"))

        // Registers only on the first resume; later calls just log.
        registerReceiverForMrToPapix(applicationContext)

        // For logged-in users each resume merges coupon and saved data and syncs reminders and
        // symptom tracking with PapiX, using the saved access token.
        if (LogInManager.isUserLoggedIn(this)) {
            RxCouponPapixManager.getInstance().mergeData(this)
            val accessToken = SavedDataHandler.getSavedToken(this)
                .getAccessToken()
            val papiXMrToSqlHelper = PapiXMrToSqlHelper.getInstance(
                applicationContext,
                accessToken!!
            )
            val userId = SavedDataHandler.getSavedUserId(applicationContext)
            // syncWithPapiX receives the saved user id and two false flags whose meaning is set in
            // PapiXMrToSqlHelper.
            papiXMrToSqlHelper.syncWithPapiX(userId, false, false)
            SavedPapixManager.getInstance().mergeData(this)
            val papiService =
                PapiClient.create(EnvironmentManager.getInstance(this), accessToken)
            // PapiClient.create can return null; then no repository is built and symptom sync is
            // skipped for this resume.
            val papiRepository = papiService?.let {
                PapiRepository(it, SchedulerCommonProvider())
            }
            if (papiRepository != null) {
                PapiSync.getInstance().syncTrackSymptomPapi(this, papiRepository)
            }
        }
    }

    private fun registerReceiverForMrToPapix(applicationContext: Context?) {
        // Registers at most once; the else branch logs both when a receiver already exists and
        // when the context is null.
        if (mMrToPapixReceiver == null && applicationContext != null) {
            mMrToPapixReceiver =
                MrToPapixReceiver(applicationContext)
            // Listens for the broadcast action named by the broadcast_event_save_mr string
            // resource.
            LocalBroadcastManager.getInstance(this).registerReceiver(
                mMrToPapixReceiver!!, IntentFilter(
                    applicationContext.resources.getString(R.string.broadcast_event_save_mr)
                )
            )
        } else {
            Trace.d(
                "saved:",
                "SavedUserDatabase ,mMrToPapixReceiver already registered in Application class "
            )
        }
    }

    private fun initRemindersDatabase() {
        val reminderSQLDB =
            ReminderSQLHelper.getInstance(applicationContext)
        // Opening writable at startup makes the reminders helper create or upgrade its database
        // now; the returned handle is not kept here.
        reminderSQLDB.getWritableDatabase()
    }
}
