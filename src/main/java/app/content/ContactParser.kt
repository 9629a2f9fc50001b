/*
 * Turns CSV text into ContactRow entries and an error count in one pass. Lines are read, the BOM
 * is stripped and blank lines are dropped. The first row decides whether a header exists and which
 * columns hold the name and phone. Each row is then split, its phone normalized to E.164, and the
 * row is kept or counted as an error.
 */
package app.content

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.io.InputStream
import java.util.Locale

/**
 * Reads contacts from a CSV file with a name column and a phone number column; a header row is
 * optional. Rows with a missing or invalid phone number are counted as skipped.
 */
object ContactParser {

    private val phoneUtil: PhoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }

    @JvmStatic
    fun parseContacts(stream: InputStream): ParseResult {
        // Blank lines are dropped here, so they never add to the error count.
        val lines = stream.bufferedReader(Charsets.UTF_8).readLines()
            .map { it.removePrefix("\uFEFF") }
            .filter { it.isNotBlank() }
        if (lines.isEmpty()) return ParseResult(emptyList(), 0)

        // Without a header, the name is the first column and the phone the second (a single
        // column is the phone).
        var nameIndex = 0
        var phoneIndex = 1
        var dataLines = lines
        val first = splitRow(lines.first()).map { it.trim().lowercase(Locale.ROOT) }
        // The first row counts as a header when any cell contains one of PHONE_HEADERS; for
        // example, "Name,Mobile" gives phone column 1 and name column 0.
        val headerPhone = first.indexOfFirst { cell -> PHONE_HEADERS.any { cell.contains(it) } }
        if (headerPhone >= 0) {
            phoneIndex = headerPhone
            // When no cell contains "name" this is -1, and getOrNull(-1) then leaves every name
            // null.
            nameIndex = first.indexOfFirst { it.contains("name") }
            dataLines = lines.drop(1)
        }

        val contacts = ArrayList<ContactRow>()
        var errorCount = 0
        for (line in dataLines) {
            val cells = splitRow(line).map { it.trim() }
            // Without a header, a one-cell row is read as a phone alone; a row too short for
            // phoneIndex gives an empty phone, which is counted as an error.
            val phone = if (cells.size == 1 && headerPhone < 0) cells[0] else cells.getOrNull(phoneIndex).orEmpty()
            val normalized = normalize(phone)
            if (normalized == null) {
                errorCount++
                continue
            }
            val name = if (cells.size == 1 && headerPhone < 0) null else cells.getOrNull(nameIndex)?.takeIf { it.isNotBlank() }
            contacts.add(ContactRow(name, phone, normalized))
        }
        return ParseResult(contacts, errorCount)
    }

    /** E.164 form of [phone] in the device's region, or null when it is blank or not a possible number. */
    private fun normalize(phone: String): String? {
        if (phone.isBlank()) return null
        // A blank device country gives a null region, so only numbers written with a leading + can
        // be parsed.
        val region = Locale.getDefault().country.takeIf { it.isNotBlank() }
        return runCatching {
            val parsed = phoneUtil.parse(phone, region)
            if (phoneUtil.isPossibleNumber(parsed)) phoneUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164) else null
        }.getOrNull()
    }

    /** Splits one CSV line on commas; a quoted field may hold commas and doubled quotes. */
    private fun splitRow(line: String): List<String> {
        val cells = ArrayList<String>()
        val cell = StringBuilder()
        var quoted = false
        var i = 0
        while (i < line.length) {
            val c = line[i]
            when {
                // Inside quotes, a doubled quote adds one quote and skips the second, so a,"b
                // ""c"", d",e splits into a, b "c", d and e.
                quoted && c == '"' && i + 1 < line.length && line[i + 1] == '"' -> { cell.append('"'); i++ }
                c == '"' -> quoted = !quoted
                !quoted && c == ',' -> { cells.add(cell.toString()); cell.setLength(0) }
                else -> cell.append(c)
            }
            i++
        }
        // The last cell is added after the loop, so a trailing comma gives an empty final cell.
        cells.add(cell.toString())
        return cells
    }

    private val PHONE_HEADERS = listOf("phone", "number", "mobile", "tel")
}
