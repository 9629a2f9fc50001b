@file:JvmName("AppHelpers")
@file:JvmMultifileClass

package app.kotlin.builtins

import android.telephony.PhoneNumberUtils
import java.util.Locale

/** [number] grouped for display in the device's region (PhoneNumberUtils); the raw text when it can't be formatted. */
fun formatPhoneNumber(number: String): String =
    PhoneNumberUtils.formatNumber(number, Locale.getDefault().country) ?: number
