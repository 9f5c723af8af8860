/*
 * Stores a collect record through ObjectBoxRepository after setting its type to 1, and invoke lets
 * the object be passed as a function.
 */
package com.video.cotton.ui

import com.video.cotton.bean.DBCollectData
import com.video.cotton.model.ObjectBoxRepository

object CollectRecordSaver : (DBCollectData) -> Unit {

    override operator fun invoke(item: DBCollectData) =
        saveCollectRecord(item)

    fun saveCollectRecord(v: DBCollectData) {
        v.type = 1
        ObjectBoxRepository.saveCollect(v, false)
        return
    }
}
