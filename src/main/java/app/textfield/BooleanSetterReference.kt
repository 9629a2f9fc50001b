/*
 * Implements a one-argument function whose branch is fixed at construction by opcode. Each branch
 * casts p1 and the bound receiver to the types it expects, so an argument of the wrong type throws
 * ClassCastException. Opcode 0 handles hardware key events for a text field and returns whether
 * the event was consumed. The other branches either call a validator, resolver or request source,
 * build a client configuration, or write one value into a view model's state. Most writes return
 * Unit, and a few launch a coroutine in viewModelScope.
 */
package app.textfield

import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.lifecycle.viewModelScope
import app.autotag.AutoTagRuleEditViewModel
import app.backup.BackupViewModel
import app.backup.ScheduleDailyBackup
import app.backup.SetAutoBackupEnabled
import calldetail.CallDetailViewModel
import app.actions.SaveNoteContinuation
import app.calls.CallsViewModel
import app.export2.ExportColumns
import com.seldeTia.app.domain.model.FilterState
import contacts.MyContactsViewModel
import app.export.DateRangeType
import export.ExportFormat
import app.export.ExportScope
import export.ExportViewModel
import app.settings2.FormStateViewModel
import app.ui.inquiries.InquiriesViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import request.RequestHolder
import resolution.Resolver
import resolution.Wrapper
import search.SaveSearchQueryRetryJob
import search.SearchViewModel
import source.RequestSource
import source.TokenSource
import token.TokenHolder
import validation.Validator

/**
 * Only opcode is kept as a property of this class. The other arguments go to the superclass, with
 * flags moved ahead of owner.
 */
class BooleanSetterReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val opcode: Int
) : kotlin.jvm.internal.l(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (opcode) {
            0 -> {
                // The argument wraps the key event, and the event is read from its field a. The
                // dead-key state in receiver.i persists between calls, so an accent from one key
                // press affects the next one.
                val event = (p1 as o0.b_2).a
                val receiver = receiver as L.A0_2
                var handled = false

                // Only key-down events whose unicodeChar is printable can insert text. Enter, for
                // example, yields a control character and falls through to the command mapping
                // below.
                val textInsertion = if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                    val keyCombiner = receiver.i
                    val unicodeChar = event.unicodeChar
                    // A dead key only stores its accent; it is combined with the next character.
                    val codePoint: Int? = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // The accent stays pending in keyCombiner.a until the next printable key
                        // arrives.
                        keyCombiner.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        null
                    } else {
                        val pendingAccent = keyCombiner.a
                        if (pendingAccent != null) {
                            keyCombiner.a = null
                            // getDeadChar returns 0 when the accent cannot combine with the
                            // character. In that case the plain character is inserted and the
                            // accent is dropped.
                            KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                        } else {
                            unicodeChar
                        }
                    }
                    // A null codePoint means the key only set a pending accent, so nothing is
                    // inserted for this event.
                    if (codePoint != null) {
                        // appendCodePoint writes a surrogate pair for characters outside the Basic
                        // Multilingual Plane, so the string can be two chars long.
                        L0.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    null
                }

                val preparedSelectionState = receiver.f
                val editable = receiver.d
                if (textInsertion != null) {
                    // A read-only field ignores typed text, and handled stays false for such
                    // events.
                    if (editable) {
                        receiver.a(b3.w_2.x(textInsertion))
                        preparedSelectionState.a = null
                        handled = true
                    }
                } else if (b3.v_2.t(o0.c_2.D(event), 2)) {
                    // The event is mapped to a numeric command, and 0 means the key has no
                    // command.
                    val action = receiver.j.h(event)
                    if (action != 0) {
                        // Commands 18..25 and 44..48 run only when the field is editable.
                        val needsEditable: Boolean = when (action) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        if (!needsEditable || editable) {
                            // The result flag starts true. The command action built below can
                            // change it, and handled takes its final value after the command runs.
                            val result = kotlin.jvm.internal.w_2()
                            result.a = true
                            val commandAction = L.z0_2(action, receiver, result)
                            val layoutResult = receiver.a.d()
                            val value = receiver.c
                            // The key state is built from the current value, the layout result and
                            // the prepared selection state. The command then edits this state in
                            // place.
                            val currentKeyState = P.J_2(
                                value,
                                receiver.g,
                                layoutResult,
                                preparedSelectionState
                            )
                            commandAction.invoke(currentKeyState)
                            // Read after the command, which may have edited it.
                            val editedText = currentKeyState.g

                            // A new value is pushed through receiver.k only if the selection or
                            // the text changed. A command such as a cursor move that leaves both
                            // equal triggers no update.
                            if (!F0.J_2.a(currentKeyState.f, value.b) || editedText != value.a) {
                                val newState = L0.B_2.a(value, editedText, currentKeyState.f, 4)
                                receiver.k.invoke(newState)
                            }

                            // The safe call skips this step when receiver.h is null.
                            receiver.h?.f = true
                            handled = result.a
                        }
                    }
                }

                return handled
            }
            1 -> {
                val s = p1 as String
                receiver as Validator
                // The string is checked through Validator.check, and its result is returned as is.
                return Validator.check(s)
            }
            2 -> {
                val tokenHolder = p1 as TokenHolder
                val receiver = receiver as Resolver
                return receiver.resolve(tokenHolder)
            }
            3 -> {
                val tokenSource = p1 as TokenSource
                return Wrapper(receiver as Resolver, tokenSource)
            }
            4 -> {
                val string = p1 as String
                val receiver = receiver as AutoTagRuleEditViewModel
                val flow = receiver.repository
                val value = flow.value
                val rule = flow.value.rule
                // The whole value is replaced with a copy in which only keywordsCsv differs.
                // reload is called after the new value is stored.
                flow.value = value.copy(rule = rule.copy(keywordsCsv = string))
                receiver.reload()
                return Unit
            }
            5 -> {
                val boolean = p1 as Boolean
                val receiver = receiver as AutoTagRuleEditViewModel
                val flow = receiver.repository
                val value = flow.value
                val rule = flow.value.rule
                // This branch follows the same copy-and-reload path as the keywords branch, but
                // changes isBusinessRelated.
                flow.value = value.copy(rule = rule.copy(isBusinessRelated = boolean))
                receiver.reload()
                return Unit
            }
            6 -> {
                val timeoutConfig = p1 as S5.X_2?
                val config = (receiver as Q5.f_2).p
                // The new configuration starts from the current shared value Q5.f_2.C and copies
                // its fields one by one into a fresh builder.
                val currentState = Q5.f_2.C.value as L8.t_2
                val builder = L8.s_2()
                builder.a = currentState.a
                builder.b = currentState.c
                y6.y_2.W(currentState.i as Iterable<*>, builder.c)
                y6.y_2.W(currentState.p as Iterable<*>, builder.d)
                builder.e = currentState.r
                builder.f = currentState.x
                builder.g = currentState.y
                builder.h = currentState.A
                builder.i = currentState.C
                builder.j = currentState.D
                builder.k = currentState.G
                builder.l = currentState.H
                builder.m = currentState.I
                builder.n = currentState.K
                builder.o = currentState.M
                builder.p = currentState.O
                builder.q = currentState.P
                builder.r = currentState.Q
                builder.s = currentState.U
                builder.t = currentState.V
                builder.u = currentState.W
                builder.v = currentState.Z
                builder.w = currentState.A0
                builder.x = currentState.B0
                builder.y = currentState.C0
                builder.z = currentState.Z0
                builder.A = currentState.a1
                // builder.a is replaced here, so the value copied from currentState.a at the start
                // does not reach the result.
                builder.a = com.google.firebase.messaging.r_2(5)
                // The config callback runs before the timeouts are applied, so any non-null
                // timeout from timeoutConfig overrides what the callback sets in w, x or y.
                config.a.invoke(builder)
                if (timeoutConfig != null) {
                    // Long.MAX_VALUE stands for no timeout and is passed on as 0.
                    val connectTimeoutMillis = timeoutConfig.b
                    if (connectTimeoutMillis != null) {
                        val millis = connectTimeoutMillis.toLong()
                        val unit = TimeUnit.MILLISECONDS
                        // A connect timeout of 30000 becomes 30000 ms in builder.w, while
                        // Long.MAX_VALUE becomes 0.
                        builder.w = M8.b_2.b(if (millis == Long.MAX_VALUE) 0L else millis, unit)
                    }
                    val socketTimeoutMillis = timeoutConfig.c
                    if (socketTimeoutMillis != null) {
                        val millis = socketTimeoutMillis.toLong()
                        val unit = TimeUnit.MILLISECONDS
                        builder.x = M8.b_2.b(if (millis == Long.MAX_VALUE) 0L else millis, unit)
                        // The socket timeout goes into both builder.x and builder.y, with the same
                        // MAX_VALUE-to-0 rule as the connect timeout.
                        builder.y = M8.b_2.b(if (millis != Long.MAX_VALUE) millis else 0L, unit)
                    }
                }
                // A null timeoutConfig leaves the builder as the copy and callback left it.
                return L8.t_2(builder)
            }
            7 -> {
                val requestHolder = p1 as RequestHolder
                val receiver = receiver as RequestSource
                return receiver.process(requestHolder)
            }
            8 -> {
                val boolean = p1 as Boolean
                val receiver = receiver as BackupViewModel
                // The launch returns at once, so the setting is applied later by the coroutine.
                // The work is cancelled if the view model's scope is cancelled first.
                receiver.viewModelScope.launch(block = SetAutoBackupEnabled(receiver, boolean, null))
                return Unit
            }
            9 -> {
                val boolean = p1 as Boolean
                val receiver = receiver as BackupViewModel
                receiver.viewModelScope.launch(block = ScheduleDailyBackup(receiver, boolean, null))
                return Unit
            }
            10 -> {
                val s = p1 as String
                val receiver = receiver as CallDetailViewModel
                // A note that is empty or only whitespace, such as "  ", is not saved.
                if (!s.isBlank()) {
                    receiver.viewModelScope.launch(block = SaveNoteContinuation(receiver, s, null))
                }
                return Unit
            }
            11 -> {
                val filterState = p1 as FilterState
                val receiver = receiver as CallsViewModel
                receiver.updateFilter(filterState)
                return Unit
            }
            12 -> {
                val dateRangeType = p1 as DateRangeType
                val receiver = receiver as ExportViewModel
                do {
                    val flow = receiver.uiState
                    val value = flow.value
                } while (!flow.compareAndSet(value, value.copy(dateRange = dateRangeType)))
                return Unit
            }
            13 -> {
                val exportScope = p1 as ExportScope
                val receiver = receiver as ExportViewModel
                do {
                    val flow = receiver.uiState
                    val value = flow.value
                } while (!flow.compareAndSet(value, value.copy(scope = exportScope)))
                return Unit
            }
            14 -> {
                val exportColumns = p1 as ExportColumns
                val receiver = receiver as ExportViewModel
                do {
                    val flow = receiver.uiState
                    val value = flow.value
                } while (!flow.compareAndSet(value, value.copy(columns = exportColumns)))
                return Unit
            }
            15 -> {
                val exportFormat = p1 as ExportFormat
                val receiver = receiver as ExportViewModel
                do {
                    val flow = receiver.uiState
                    val value = flow.value
                } while (!flow.compareAndSet(value, value.copy(format = exportFormat)))
                return Unit
            }
            16 -> {
                val s = p1 as String
                val receiver = receiver as InquiriesViewModel
                // The query string is written straight into refreshTrigger with no blank check.
                receiver.refreshTrigger.value = s
                return Unit
            }
            17 -> {
                val error = p1 as Throwable
                (receiver as f8.g0_2).k(error)
                return Unit
            }
            18 -> {
                val s = p1 as String
                val receiver = receiver as MyContactsViewModel
                receiver.queryState.value = s
                return Unit
            }
            19 -> {
                return ((receiver as io.ktor.utils.io.t_2) as io.ktor.utils.io.k_2).h(p1 as B6.d_2)
            }
            20 -> {
                val s = p1 as String
                val receiver = receiver as SearchViewModel
                receiver.queryFlow.value = s
                return Unit
            }
            21 -> {
                val s = p1 as String
                val receiver = receiver as SearchViewModel
                receiver.queryFlow.value = s
                // Unlike opcode 20, this branch also launches a job that saves the query after the
                // flow is updated.
                receiver.viewModelScope.launch(block = SaveSearchQueryRetryJob(receiver, s, null))
                return Unit
            }
            22 -> {
                val boolean = p1 as Boolean
                val receiver = receiver as FormStateViewModel
                // Opcodes 22 to 27 each overwrite one form field with the argument and return
                // Unit.
                receiver.recordCalls.value = boolean
                return Unit
            }
            23 -> {
                val s = p1 as String
                val receiver = receiver as FormStateViewModel
                receiver.companyName.value = s
                return Unit
            }
            24 -> {
                val boolean = p1 as Boolean
                val receiver = receiver as FormStateViewModel
                receiver.showBanner.value = boolean
                return Unit
            }
            25 -> {
                val s = p1 as String
                val receiver = receiver as FormStateViewModel
                receiver.searchText.value = s
                return Unit
            }
            26 -> {
                val s = p1 as String
                val receiver = receiver as FormStateViewModel
                receiver.inquiryTopic.value = s
                return Unit
            }
            27 -> {
                val s = p1 as String
                val receiver = receiver as FormStateViewModel
                receiver.channel.value = s
                return Unit
            }
            else -> {
                // Every opcode not matched above, including anything above 27, sets extraNote.
                val s = p1 as String
                val receiver = receiver as FormStateViewModel
                receiver.extraNote.value = s
                return Unit
            }
        }
    }
}
