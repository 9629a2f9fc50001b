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
 * STAND-IN, not the device's providers: the call log (`call_log`) and the contacts phone lookup
 * (`com.android.contacts`) that a phone would serve, registered under their real authorities in
 * Robolectric. Empty at first; the run fills them with its own rows ([addCall], [addContact]).
 * The call log keeps its rows in an in-memory SQLite table and answers the app's queries
 * (projection, selection, arguments, order) from it.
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

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        db.query("calls", projection, selection, selectionArgs, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(CallLog.Calls.CONTENT_URI, db.insert("calls", null, values))

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = db.delete("calls", selection, selectionArgs)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) =
        db.update("calls", values, selection, selectionArgs)

    override fun getType(uri: Uri): String = CallLog.Calls.CONTENT_TYPE
}

/** The contacts provider's phone lookup: the display name of the contact whose number has the same digits. */
class ContactsStandIn : ContentProvider() {
    private val people = mutableListOf<Pair<String, String>>()

    fun add(name: String, number: String) = synchronized(people) { people += name to number }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)
        val cursor = MatrixCursor(columns)
        if (uri.pathSegments.firstOrNull() != "phone_lookup") return cursor
        val digits = uri.lastPathSegment.orEmpty().filter(Char::isDigit)
        synchronized(people) {
            people.filter { (_, number) -> number.filter(Char::isDigit).let { it.isNotEmpty() && (it.endsWith(digits) || digits.endsWith(it)) } }
                .forEach { (name, number) ->
                    cursor.addRow(columns.map { if (it == ContactsContract.PhoneLookup.NUMBER) number else name })
                }
        }
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun getType(uri: Uri): String? = null
}
