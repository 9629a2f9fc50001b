package stubs.device

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract
import org.robolectric.Robolectric

/**
 * STAND-IN, not the device's providers: the call log (`call_log`) and the contacts provider
 * (`com.android.contacts`: phone lookup, and the raw contacts and data rows the app writes) that a
 * phone would serve, registered under their real authorities in Robolectric. Empty at first; the
 * run fills them with its own rows ([addCall], [addContact]) and the app adds contacts by its own
 * inserts. The call log keeps its rows in an in-memory SQLite table and answers the app's queries
 * (projection, selection, arguments, order) from it; the contacts provider keeps `raw_contacts`
 * and `data` the same way, and its phone lookup also finds the contacts written there.
 */
object DeviceProvidersStandIn {
    lateinit var callLog: CallLogStandIn
        private set
    lateinit var contacts: ContactsStandIn
        private set

    /** Registers both providers for this run's application. */
    fun install() {
        callLog = Robolectric.setupContentProvider(CallLogStandIn::class.java, CallLog.AUTHORITY)
        contacts = Robolectric.setupContentProvider(ContactsStandIn::class.java, ContactsContract.AUTHORITY)
    }

    /** A call as the phone logs it; returns its `_id`. */
    fun addCall(
        number: String,
        date: Long,
        durationSeconds: Long = 60,
        type: Int = CallLog.Calls.INCOMING_TYPE,
        cachedName: String? = null,
    ): Long = ContentUris.parseId(
        callLog.insert(
            CallLog.Calls.CONTENT_URI,
            ContentValues().apply {
                put(CallLog.Calls.NUMBER, number)
                put(CallLog.Calls.DATE, date)
                put(CallLog.Calls.DURATION, durationSeconds)
                put(CallLog.Calls.TYPE, type)
                put(CallLog.Calls.CACHED_NAME, cachedName)
                put(CallLog.Calls.COUNTRY_ISO, "US")
                put(CallLog.Calls.NEW, 1)
            },
        )!!,
    )

    fun addContact(name: String, number: String) = contacts.add(name, number)
}

class CallLogStandIn : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE calls (${CallLog.Calls._ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "${CallLog.Calls.NUMBER} TEXT, ${CallLog.Calls.DATE} INTEGER, ${CallLog.Calls.DURATION} INTEGER, " +
                "${CallLog.Calls.TYPE} INTEGER, ${CallLog.Calls.CACHED_NAME} TEXT, " +
                "${CallLog.Calls.PHONE_ACCOUNT_ID} TEXT, ${CallLog.Calls.COUNTRY_ISO} TEXT, " +
                "${CallLog.Calls.GEOCODED_LOCATION} TEXT, ${CallLog.Calls.NEW} INTEGER)",
        )
        return true
    }

    /**
     * The URI is ignored, so a URI with a call's id appended still returns every row the selection
     * matches, unlike the real call log, which narrows the result to that call.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        db.query("calls", projection, selection, selectionArgs, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(CallLog.Calls.CONTENT_URI, db.insert("calls", null, values))

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = db.delete("calls", selection, selectionArgs)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) =
        db.update("calls", values, selection, selectionArgs)

    /**
     * Always the directory type, even for one call's URI, where the real provider gives the item
     * type.
     */
    override fun getType(uri: Uri): String = CallLog.Calls.CONTENT_TYPE
}

/**
 * The contacts provider: the phone lookup (the display name of the contact whose number has the same
 * digits), and inserts, updates and reads of `raw_contacts` (a raw contact's contact id is its own
 * id) and `data` (name and phone rows), kept in an in-memory SQLite database.
 */
class ContactsStandIn : ContentProvider() {
    private val people = mutableListOf<Pair<String, String>>()
    private lateinit var db: SQLiteDatabase

    fun add(name: String, number: String) = synchronized(people) { people += name to number }

    /** The contacts the app wrote, as (display name, phone number) pairs. */
    fun written(): List<Pair<String?, String?>> =
        db.rawQuery(
            "SELECT n.data1, p.data1 FROM raw_contacts r LEFT JOIN data n ON n.raw_contact_id = r._id AND n.mimetype = ? " +
                "LEFT JOIN data p ON p.raw_contact_id = r._id AND p.mimetype = ? ORDER BY r._id",
            arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE),
        ).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList() }

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, account_type TEXT, account_name TEXT, deleted INTEGER DEFAULT 0)")
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT, data3 TEXT)")
        return true
    }

    private fun table(uri: Uri) = uri.pathSegments.firstOrNull()

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        when (table(uri)) {
            "raw_contacts", "data" -> {
                val id = uri.pathSegments.getOrNull(1)
                val where = listOfNotNull(id?.let { "_id = $it" }, selection?.let { "($it)" }).joinToString(" AND ").ifEmpty { null }
                return db.query(table(uri)!!, projection, where, selectionArgs, null, null, sortOrder)
            }
        }
        val columns = projection ?: arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)
        val cursor = MatrixCursor(columns)
        // Paths other than the two tables and phone_lookup, such as contacts, get an empty cursor
        // here, where the real provider returns rows.
        if (table(uri) != "phone_lookup") return cursor
        val digits = uri.lastPathSegment.orEmpty().filter(Char::isDigit)
        val stored = written().mapNotNull { (name, number) -> if (name != null && number != null) name to number else null }
        synchronized(people) {
            (people + stored).filter { (_, number) -> number.filter(Char::isDigit).let { it.isNotEmpty() && (it.endsWith(digits) || digits.endsWith(it)) } }
                .forEach { (name, number) ->
                    cursor.addRow(columns.map { if (it == ContactsContract.PhoneLookup.NUMBER) number else name })
                }
        }
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val table = table(uri)?.takeIf { it == "raw_contacts" || it == "data" } ?: return null
        val id = db.insert(table, null, values)
        // Each raw contact becomes its own contact. The real provider aggregates raw contacts into
        // contacts and may join several raw contacts into one.
        if (table == "raw_contacts") db.execSQL("UPDATE raw_contacts SET contact_id = _id WHERE _id = ?", arrayOf(id))
        return ContentUris.withAppendedId(uri, id)
    }

    /**
     * Deletes nothing and always reports 0, unlike the real provider, which removes the rows.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    /**
     * An id at the end of the URI is ignored here; only the selection picks the rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) =
        if (table(uri) == "data" || table(uri) == "raw_contacts") db.update(table(uri)!!, values, selection, selectionArgs) else 0

    override fun getType(uri: Uri): String? = null
}
