/*
 * Shows a post-call overlay view with the caller, the last call, a note field, a tag row and a
 * close button, all built once by create before the view is attached. Attaching it to a window
 * starts two coroutines on a main-thread scope: the auto-dismiss countdown and the loading of the
 * number's tags. Note saves and tag taps run as IO coroutines in that same scope. Detaching
 * cancels the scope, which stops the countdown and any save or tag still running. Closing always
 * goes through onClose.
 */
package app.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Post-call popup shown through WindowManager: the caller and the last call, a note to save, the
 * number's tags to apply; counts down from the timeout and then closes itself.
 */
class PopupView private constructor(
    context: Context,
    val payload: PostCallPayload,
    val onClose: () -> Unit
) : FrameLayout(context) {

    /**
     * Set by create to timeoutSeconds × 1000, so 15 gives 15000 and 0 gives 0. Like timerLabel, it
     * is public, and the view is handed to AutoDismissCountdown.
     */
    var remainingMs = 0L

    /**
     * Styled and placed under the last-call line by buildContent, but its text is never set in
     * this class.
     */
    val timerLabel = TextView(context)

    /**
     * Runs on the main thread. SupervisorJob keeps a failing child, such as a note save, from
     * cancelling the countdown or the other children.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * A getter rather than a stored value, so the entry point is looked up from the application
     * context again on every access.
     */
    private val dependencies: PostCallEntryPoint
        get() = EntryPointAccessors.fromApplication(context.applicationContext, PostCallEntryPoint::class.java)

    /**
     * Left at LinearLayout's default horizontal orientation and added empty. showTags appends to
     * it only after the view is attached.
     */
    private val tagRow = LinearLayout(context)

    /** Closes the popup through the close callback it was created with. */
    fun dismiss() {
        onClose()
    }

    /**
     * Must run before attachment, because onAttachedToWindow expects tagRow and timerLabel to be
     * in the hierarchy already. create calls it exactly once.
     */
    private fun buildContent() {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#FF2A3441"))
            // The padding values are raw pixels, not dp.
            setPadding(32, 24, 32, 24)
        }

        val caller = TextView(context).apply {
            // Name when known, otherwise the number.
            text = payload.displayName ?: payload.normalizedNumber
            setTextColor(Color.WHITE)
            textSize = 18f
        }
        content.addView(caller)

        val lastCall = TextView(context).apply {
            // Lowercases the whole type, then capitalises the first letter, so "INCOMING" becomes
            // "Incoming".
            val type = payload.callType.lowercase().replaceFirstChar { it.uppercase() }
            // Formats minutes and zero-padded seconds: 125 s gives "2:05". Minutes are not capped,
            // so 3725 s gives "62:05".
            text = "Last call: $type, %d:%02d".format(payload.durationSec / 60, payload.durationSec % 60)
            setTextColor(Color.LTGRAY)
        }
        content.addView(lastCall)

        timerLabel.setTextColor(Color.LTGRAY)
        timerLabel.textSize = 12f
        content.addView(timerLabel)

        content.addView(tagRow)
        val note = EditText(context).apply {
            hint = "Add a note"
            setTextColor(Color.WHITE)
        }
        content.addView(note)
        val save = Button(context).apply {
            text = "Save note"
            setOnClickListener {
                // Surrounding whitespace is trimmed, and a blank or whitespace-only note starts no
                // save.
                val text = note.text.toString().trim()
                if (text.isNotEmpty()) {
                    // The save runs on IO inside the popup scope, so it is cancelled if the popup
                    // detaches before it finishes. The note field is not cleared afterwards.
                    scope.launch(Dispatchers.IO) { PopupNoteSaver(dependencies, this@PopupView, text).save() }
                }
            }
        }
        content.addView(save)

        // The content column fills the width and wraps its height.
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val close = TextView(context).apply {
            text = "✕"
            setTextColor(Color.WHITE)
            textSize = 18f
            setPadding(24, 16, 24, 16)
            setOnClickListener { CloseCallbackRunner(this@PopupView).run() }
        }
        // The close button is added after the content, so the FrameLayout draws it on top, pinned
        // to the top-end corner.
        addView(
            close,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END)
        )
    }

    /**
     * Both coroutines start on the main dispatcher. The countdown and the tag lookup run
     * independently of each other.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scope.launch { AutoDismissCountdown(this@PopupView).run() }
        scope.launch { showTags() }
    }

    /** The number's most used tags (else the app's), each applied to the last call when tapped. */
    private suspend fun showTags() {
        // The lookup runs on IO and asks for at most 4 tags. Any exception turns into an empty
        // list, so the row simply stays empty.
        val tags = withContext(Dispatchers.IO) {
            runCatching { dependencies.callContextResolver().getTagsForNumber(payload.normalizedNumber, 4) }.getOrDefault(emptyList())
        }
        for (tag in tags) {
            tagRow.addView(TextView(context).apply {
                // The emoji is skipped when null: emoji "🔥" with name "Hot" gives "🔥 Hot", and a
                // null emoji gives "Hot".
                text = listOfNotNull(tag.emoji, tag.name).joinToString(" ")
                setTextColor(Color.WHITE)
                setPadding(0, 8, 24, 8)
                setOnClickListener {
                    // The check mark appears at once, before the IO tagging has finished or even
                    // started.
                    text = "✓ " + text
                    scope.launch(Dispatchers.IO) { PopupTagger(dependencies, this@PopupView, tag).tag() }
                }
            })
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops the countdown, the tag lookup and any pending save or tag work.
        scope.cancel()
    }

    companion object {
        /**
         * The only way to build the view, since the constructor is private. remainingMs is set
         * before buildContent, and both happen before any attach.
         */
        fun create(
            context: Context,
            payload: PostCallPayload,
            timeoutSeconds: Int,
            onClose: () -> Unit
        ): PopupView =
            PopupView(context, payload, onClose).apply {
                remainingMs = timeoutSeconds * 1000L
                buildContent()
            }
    }
}
