/*
 * Declares contact-metadata access: a one-shot lookup and save by number, plus live flows for all
 * rows or for one number.
 */
package app.call.tags

import app.calllog.ContactMeta
import kotlinx.coroutines.flow.Flow

/** Per-number contact metadata; implemented by [ContactMetaRepository]. */
interface ContactRepositoryContract {
    suspend fun findByNumber(number: String): ContactMeta?

    fun observeAll(): Flow<List<ContactMeta>>

    fun observeByNumber(number: String): Flow<ContactMeta?>

    suspend fun saveContactMeta(meta: ContactMeta)
}
