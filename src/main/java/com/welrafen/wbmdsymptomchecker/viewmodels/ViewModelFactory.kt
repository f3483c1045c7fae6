/*
 * Builds the body and symptom-browsing view models for an activity, giving each the DAO from one
 * Room database that every factory instance shares. The database is created lazily on first use
 * under a class-level lock, so later calls from any factory get the same instance.
 */
package com.welrafen.wbmdsymptomchecker.viewmodels

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.welrafen.wbmdsymptomchecker.repository.local.SCRoomDatabase

/**
 * The casts to T are unchecked, but each branch runs only after isAssignableFrom has matched the
 * requested class.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory(private val activity: AppCompatActivity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(BodyViewModel::class.java) -> {
                // Each create call reuses one shared database instance on the "posts" file.
                val db = database()
                BodyViewModel(
                    activity.application,
                    db.bodyListDao()
                ) as T
            }
            modelClass.isAssignableFrom(BrowseSymptomViewModel::class.java) -> {
                val db = database()
                BrowseSymptomViewModel(
                    activity.application,
                    db.bodyListDao()
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * The first null check skips the lock once the database exists; the second, inside the lock,
     * stops two racing threads from both building it. Using the application context keeps the
     * shared database from holding on to the activity.
     */
    private fun database(): SCRoomDatabase =
        sharedDb ?: synchronized(ViewModelFactory::class.java) {
            sharedDb ?: Room.databaseBuilder(
                activity.applicationContext,
                SCRoomDatabase::class.java,
                "posts"
            ).build().also { sharedDb = it }
        }

    companion object {
        /**
         * Volatile makes the database reference written inside the lock visible to threads that
         * read it outside the lock.
         */
        @Volatile
        private var sharedDb: SCRoomDatabase? = null
    }
}
