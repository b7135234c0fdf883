@file:JvmName("SpannableModifier")

package at.ixvalor.android.core.common.util

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle

// Utilities for modifying [Spannable] text based on a list of parts
// and a function that creates [CharacterStyle] spans for those parts.

/**
 * Applies spans to all occurrences of [part] in [text].
 * For each occurrence of [part], it calculates the start and end indices
 * and invokes [onSpanCalculated] with the created span and its range.
 *
 * @param text The full text to search within.
 * @param part The text fragment to apply spans to.
 * @param produceSpan A function that creates a [CharacterStyle] for the given [part].
 * @param onSpanCalculated A callback invoked for each span that is calculated, providing the span and its start/end indices.
 */
private fun applySpans(
    text: String,
    part: String,
    produceSpan: (part: String) -> CharacterStyle,
    onSpanCalculated: (span: CharacterStyle, start: Int, end: Int) -> Unit,
) {
    var start = text.indexOf(part)
    val length = part.length
    // The length check stops an empty part, which indexOf finds at every position, from being
    // applied endlessly.
    while (start != -1 && length > 0) {
        val end = start + length
        // A new span is produced for each occurrence, because a single span object can be attached
        // to only one range.
        onSpanCalculated(produceSpan(part), start, end)
        start = text.indexOf(part, end)
    }
}

/**
 * Modifies the given [text] by applying spans to the specified [parts].
 * Each part will be wrapped in a [CharacterStyle] created by the [produceSpan] function.
 *
 * @param text Full text to modify.
 * @param parts List of parts of the text to be styled.
 * @param produceSpan A function that creates a [CharacterStyle] for each part. Receives the part string as an argument.
 * @return A [Spannable] with the applied spans. If no matches are found, returns a [Spannable] with the original [text].
 */
internal fun buildSpannable(
    text: String,
    parts: List<String>,
    produceSpan: (part: String) -> CharacterStyle,
): Spannable {
    // Spans are set on a copy of the same string that applySpans searches, so its indices line up.
    val spannable = SpannableString(text)
    // Parts are applied in list order, and overlapping parts each keep their own spans.
    parts.forEach { part ->
        applySpans(text, part, produceSpan) { span, start, end ->
            spannable.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
    return spannable
}
