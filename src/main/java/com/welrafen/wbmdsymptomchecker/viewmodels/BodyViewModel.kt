package com.welrafen.wbmdsymptomchecker.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.welrafen.wbmdsymptomchecker.R
import com.welrafen.wbmdsymptomchecker.models.BodyDataItem
import com.welrafen.wbmdsymptomchecker.parsers.BodyPartsParser
import com.welrafen.wbmdsymptomchecker.repository.local.BodyListDao

class BodyViewModel(application: Application, private val bodyListDao: BodyListDao) : AndroidViewModel(application) {

    fun getBodyPartList(): List<BodyDataItem> {
        // A one-slot array lets the background Runnable assign the parsed list.
        val bodyList = arrayOf<List<BodyDataItem>>(arrayListOf())
        // Parses the bundled body list and replaces the table contents on a background thread
        val worker = Thread (Runnable {
            val bodyPartsParser: BodyPartsParser = BodyPartsParser(getApplication<Application>().applicationContext)
            bodyList[0] = bodyPartsParser.parse(R.raw.sc_body_list)
            // Emptying before inserting replaces the old contents instead of duplicating them.
            bodyListDao.emptyTable()
            bodyListDao.insertAll(bodyList[0])

        })
        worker.start()
        // Waits for the thread, so the caller gets the parsed body parts, not the empty placeholder.
        worker.join()

        return bodyList[0]
    }
}
