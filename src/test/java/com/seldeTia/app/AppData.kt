/*
 * Reaches the running app's Hilt singleton component and writes call and tag rows straight through
 * its DAOs. Each write blocks until it finishes, so a test can launch UI over the data on the next
 * line.
 */
package com.seldeTia.app

import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import com.seldeTia.app.data.local.entity.CallEntity
import com.seldeTia.app.data.local.entity.TagEntity
import kotlinx.coroutines.runBlocking

/** The running app's container and DAOs, and rows written through them. */
object AppData {
    /**
     * These are getters, so every access resolves the component of the application that is current
     * at that moment.
     */
    val component: SingletonCImpl get() = AppTesting.app.generatedComponent() as SingletonCImpl
    val callDao get() = SingletonCImpl.callDao(component)
    val tagDao get() = SingletonCImpl.tagDao(component)
    val contactMetaDao get() = SingletonCImpl.contactMetaDao(component)

    /**
     * The number is stored as both the raw and the normalized number, and the date defaults to the
     * current time. The row is upserted before the entity is returned.
     */
    fun call(
        id: Long, number: String, type: Int = 1, duration: Int = 30, date: Long = System.currentTimeMillis(),
        simSlot: Int? = null, countryIso: String? = null, geo: String? = null,
    ): CallEntity = CallEntity(id, number, number, date, duration, type, simSlot = simSlot, countryIso = countryIso, geocodedLocation = geo)
        .also { runBlocking { callDao.upsert(it) } }

    /**
     * Returns the id of the inserted tag, in the house colour.
     */
    fun tag(name: String, system: Boolean = false): Long =
        runBlocking { tagDao.insert(TagEntity(name = name, colorHex = "#4F7CFF", isSystem = system)) }
}
