/*
 * Checks that DBHistory rows written through one ObjectBox store are read back by a second store
 * opened on the same Android context, using the query that ObjectBoxRepository.listHistory runs.
 * openStore builds only DBHistory's entity by hand, and each block closes its store with use.
 */
package com.video.cotton.bean

import io.objectbox.BoxStore
import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import io.objectbox.query.QueryBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DBHistoryStoreTest {
    /** DBHistory's part of MyObjectBox's model (MyObjectBox needs entities that are not in the build yet). */
    private fun openStore(): BoxStore {
        // The model carries DBHistory's entity id 4 and property ids 1 to 4 with their uids;
        // builder.entity then binds the generated DBHistory_ info to it.
        val model = ModelBuilder()
        model.entity("DBHistory").apply {
            id(4, 3400706730246943357L).lastPropertyId(4, 6884597581267738089L)
            property("id", 6).id(1, 2560568718419639882L).flags(1)
            property("key", 9).id(2, 8002456897760759277L)
            property("createTime", 6).id(3, 9037992169232274111L)
            property("tag", 5).id(4, 6884597581267738089L)
        }.entityDone()
        val builder = BoxStoreBuilder(model.build())
        builder.entity(DBHistory_.__INSTANCE)
        return builder.androidContext(RuntimeEnvironment.getApplication()).build()
    }

    @Test
    fun storedHistoryIsQueriedFromANewStore() {
        openStore().use { store ->
            val box = store.boxFor(DBHistory::class.java)
            // The first put gets id 1, and the list put gets ids 2 and 3.
            assertEquals(1L, box.put(DBHistory(key = "a", createTime = 1, tag = 0)))
            box.put(listOf(DBHistory(key = "b", createTime = 3, tag = 0), DBHistory(key = "c", createTime = 2, tag = 1)))
        }
        openStore().use { store ->
            val box = store.boxFor(DBHistory::class.java)
            // listHistory(0) of ObjectBoxRepository: tag 0, newest first, at most ten
            val query = box.query()
            query.equal(DBHistory_.tag, 0L)
            query.orderDesc(DBHistory_.createTime)
            // The tag 0 rows are a (time 1) and b (time 3). Descending time gives b then a, and
            // find(0, 10) takes at most ten rows from offset 0.
            assertEquals(listOf("b", "a"), query.build().find(0, 10).map { it.key })
            val byKey = box.query()
            byKey.equal(DBHistory_.key, "c", QueryBuilder.StringOrder.CASE_SENSITIVE)
            // Equality is DBHistory's own, so id 3, key c, time 2 and tag 1 must all come back.
            assertEquals(DBHistory(3, "c", 2, 1), byKey.build().findFirst())
            box.remove(1L)
            // Removing id 1 does not free it: the next put gets 4, and the remaining rows list as
            // b, c, d.
            assertEquals(4L, box.put(DBHistory(key = "d")))
            assertEquals(listOf("b", "c", "d"), box.all.map { it.key })
        }
    }
}
