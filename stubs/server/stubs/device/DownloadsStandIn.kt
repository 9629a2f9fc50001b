package stubs.device

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import org.robolectric.Robolectric

/**
 * STAND-IN, not the device's media provider: MediaStore's Downloads collection (authority `media`)
 * as the app uses it to save exports: insert a row (display name, MIME type, pending flag), write
 * its file, update and delete rows, look up the display name. Files live in the app's cache folder.
 */
object DownloadsStandIn {
    lateinit var media: MediaStandIn
        private set

    /** Registers the provider for this run's application. */
    fun install() {
        media = Robolectric.setupContentProvider(MediaStandIn::class.java, MediaStore.AUTHORITY)
    }

    /** Display name → content of every download that is no longer pending, in insert order. */
    fun files(): Map<String, ByteArray> = media.finished()

    /** A new, empty document, as a picker would hand out; returns its content Uri. */
    fun newDocument(name: String): Uri = media.insert(
        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
        ContentValues().apply { put(MediaStore.Downloads.DISPLAY_NAME, name) },
    )
}

class MediaStandIn : ContentProvider() {
    private val rows = LinkedHashMap<Long, ContentValues>()
    private var nextId = 1L

    private fun file(id: Long) = File(context!!.cacheDir, "downloads-stand-in").apply { mkdirs() }.resolve("$id")

    fun finished(): Map<String, ByteArray> = synchronized(rows) {
        rows.filter { (_, values) -> values.getAsInteger(MediaStore.Downloads.IS_PENDING) != 1 }
            .entries.associate { (id, values) -> values.getAsString(MediaStore.Downloads.DISPLAY_NAME) to file(id).takeIf { it.exists() }?.readBytes()!! }
    }

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri = synchronized(rows) {
        val id = nextId++
        rows[id] = ContentValues(values ?: ContentValues())
        ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        synchronized(rows) { rows[ContentUris.parseId(uri)]?.putAll(values ?: ContentValues())?.let { 1 } ?: 0 }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = synchronized(rows) {
        val id = ContentUris.parseId(uri)
        file(id).delete()
        if (rows.remove(id) != null) 1 else 0
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.Downloads.DISPLAY_NAME, MediaStore.Downloads.MIME_TYPE)
        val cursor = MatrixCursor(columns)
        synchronized(rows) { rows[ContentUris.parseId(uri)] }?.let { values -> cursor.addRow(columns.map { values.get(it) }) }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode) or ParcelFileDescriptor.MODE_CREATE)

    override fun getType(uri: Uri): String? = synchronized(rows) { rows[ContentUris.parseId(uri)]?.getAsString(MediaStore.Downloads.MIME_TYPE) }
}
