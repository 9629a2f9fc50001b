package stubs.device

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.file.Files
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * STAND-IN, not the device's media store: the Downloads collection of `MediaStore`
 * (`content://media/external/downloads`) that a phone would serve, registered under the real
 * `media` authority in Robolectric. Rows live in an in-memory SQLite table (`_id`, display name,
 * MIME type, relative path, pending flag, `date_added` in seconds); each row's bytes are a file in
 * a temporary folder, which the content resolver's streams of the row's URI read and write. Empty
 * at first; [add] puts in a file as of a given date, [names], [uriOf], [bytesOf] and [files] read
 * what is there; [newDocument] stands for a picker's choice of a new file.
 */
object DownloadsStandIn {
    lateinit var provider: DownloadsProvider
        private set

    fun install() {
        provider = Robolectric.setupContentProvider(DownloadsProvider::class.java, MediaStore.AUTHORITY)
    }

    /** A file already in Downloads, added at [dateAddedSeconds]; returns its content URI. */
    fun add(name: String, content: ByteArray, dateAddedSeconds: Long): Uri {
        val uri = provider.insert(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, name)
                put(MediaStore.Downloads.DATE_ADDED, dateAddedSeconds)
            },
        )
        provider.fileOf(uri).writeBytes(content)
        return uri
    }

    /** The content URI of the file named [name]. */
    fun uriOf(name: String): Uri = provider.query(
        MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Downloads._ID), "${MediaStore.Downloads.DISPLAY_NAME} = ?", arrayOf(name), null,
    ).use { cursor ->
        check(cursor.moveToFirst()) { "No $name in Downloads" }
        ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cursor.getLong(0))
    }

    fun bytesOf(name: String): ByteArray = provider.fileOf(uriOf(name)).readBytes()

    /** Display name → content of every download that is no longer pending, oldest first. */
    fun files(): Map<String, ByteArray> = provider.query(
        MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Downloads._ID, MediaStore.Downloads.DISPLAY_NAME),
        "${MediaStore.Downloads.IS_PENDING} = 0", null, MediaStore.Downloads._ID,
    ).use { cursor ->
        generateSequence { if (cursor.moveToNext()) cursor.getString(1) to provider.fileOf(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cursor.getLong(0))).readBytes() else null }.toMap()
    }

    /** A new, empty document, as a picker would hand out; returns its content URI. */
    fun newDocument(name: String): Uri = provider.insert(
        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
        ContentValues().apply { put(MediaStore.Downloads.DISPLAY_NAME, name) },
    )

    /** Display names of the files in Downloads, oldest first. */
    fun names(): List<String> = provider.query(
        MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Downloads.DISPLAY_NAME), null, null,
        "${MediaStore.Downloads.DATE_ADDED}, ${MediaStore.Downloads._ID}",
    ).use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList() }
}

class DownloadsProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    private val dir: File by lazy { Files.createTempDirectory("downloads-stand-in").toFile() }

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE downloads (${MediaStore.Downloads._ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "${MediaStore.Downloads.DISPLAY_NAME} TEXT, ${MediaStore.Downloads.MIME_TYPE} TEXT, " +
                "${MediaStore.Downloads.RELATIVE_PATH} TEXT, ${MediaStore.Downloads.IS_PENDING} INTEGER DEFAULT 0, " +
                "${MediaStore.Downloads.DATE_ADDED} INTEGER)",
        )
        return true
    }

    fun fileOf(uri: Uri) = File(dir, ContentUris.parseId(uri).toString())

    /** The selection of [uri]: one row when the URI ends in an id, else [selection]. */
    private fun where(uri: Uri, selection: String?, args: Array<out String>?): Pair<String?, Array<out String>?> =
        if (uri.lastPathSegment?.all(Char::isDigit) == true) "${MediaStore.Downloads._ID} = ?" to arrayOf(uri.lastPathSegment!!)
        else selection to args

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        // When the URI ends in an id, the caller's selection is dropped rather than combined with
        // it. The same holds for update and delete, unlike the real media store.
        val (where, args) = where(uri, selection, selectionArgs)
        return db.query("downloads", projection, where, args, null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values ?: ContentValues())
        if (!row.containsKey(MediaStore.Downloads.DATE_ADDED)) row.put(MediaStore.Downloads.DATE_ADDED, System.currentTimeMillis() / 1000)
        // Rows keep only the values given. No MIME type is inferred from the name, no relative
        // path is filled in, and a repeated display name is kept as is, whereas the real media
        // store fills these in and renames a duplicate.
        val item = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, db.insert("downloads", null, row))
        // The app's openInputStream/openOutputStream of the new item reach its file.
        val file = fileOf(item).apply { createNewFile() }
        shadowOf(context!!.contentResolver).registerInputStreamSupplier(item) { FileInputStream(file) }
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(item) { FileOutputStream(file) }
        return item
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val (where, args) = where(uri, selection, selectionArgs)
        return db.update("downloads", values, where, args)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val (where, args) = where(uri, selection, selectionArgs)
        db.query("downloads", arrayOf(MediaStore.Downloads._ID), where, args, null, null, null).use { cursor ->
            while (cursor.moveToNext()) File(dir, cursor.getLong(0).toString()).delete()
        }
        return db.delete("downloads", where, args)
    }

    /**
     * MODE_CREATE is always added, so opening a URI with no row creates an empty file, where the
     * real provider fails for an unknown id.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode) or ParcelFileDescriptor.MODE_CREATE)

    override fun getType(uri: Uri): String? =
        db.query("downloads", arrayOf(MediaStore.Downloads.MIME_TYPE), "${MediaStore.Downloads._ID} = ?", arrayOf(ContentUris.parseId(uri).toString()), null, null, null)
            .use { if (it.moveToFirst()) it.getString(0) else null }
}
