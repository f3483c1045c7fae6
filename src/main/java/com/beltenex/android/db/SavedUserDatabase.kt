/*
 * Declares the application-wide services that the older screens reach through
 * SavedUserDatabase.get(), which returns BelteNexApplication.get() typed as this interface.
 */
package com.beltenex.android.db

import android.database.sqlite.SQLiteDatabase
import android.os.Message
import com.beltenex.adLibrary.setup.AdLibrarySetup
import com.beltenex.android.ApplicationMessageHandler
import com.beltenex.android.model.ServerVersionSettings

/**
 * What the older screens ask of the application object: the saved-user database, the server
 * version settings, the ad library set-up and the app-wide messages to the screen in front.
 * BelteNexApplication is the one implementation.
 */
interface SavedUserDatabase {
    /**
     * Nullable, so callers check it before use.
     */
    val savedUserDatabase: SQLiteDatabase?
    var serverVersionSettings: ServerVersionSettings?
    val adLibrarySetup: AdLibrarySetup

    fun closeDatabaseHelper()

    fun sendLocalMessage(message: Message)

    fun addHandler(handler: ApplicationMessageHandler)

    fun removeHandler(handler: ApplicationMessageHandler)

    companion object {
        // JvmStatic lets Java call SavedUserDatabase.get() directly. The result is nullable, so
        // callers must handle null.
        @JvmStatic
        fun get(): SavedUserDatabase? = BelteNexApplication.get()
    }
}
