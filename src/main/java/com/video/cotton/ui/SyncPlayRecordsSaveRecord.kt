/*
 * Function object that stamps a DBVideoData with type 1 and then stores it through
 * ObjectBoxRepository.saveVideo.
 */
package com.video.cotton.ui

import com.video.cotton.bean.DBVideoData
import com.video.cotton.model.ObjectBoxRepository

internal object SyncPlayRecordsSaveRecord : (DBVideoData) -> Unit {
    override operator fun invoke(record: DBVideoData) {
        saveRecord(record)
    }

    fun saveRecord(record: DBVideoData) {
        // The type is set before the save call, so the stored record carries type 1.
        record.type = 1
        ObjectBoxRepository.saveVideo(record, false)
    }
}
