package at.ixvalor.android.core.common.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Used to avoid input that does not match the passed regex.
 *
 * Builds the resulting string from the change and matches it with the regex.
 * If it matches, returns null.
 *
 * @param regex the regex that the complete text must match to.
 */
class RegexInputFilter(private val regex: Regex) : InputFilter {
    /**
     * Builds the text as it would read after the edit: dest before dstart, then all of source,
     * then dest from dend on. Example: dest "ab1", dstart = dend = 2, source "x" gives "abx1".
     */
    private fun buildCandidate(
      source: CharSequence?,
      dest: Spanned?,
      dstart: Int,
      dend: Int
    ): String {
        val newText = StringBuilder()
        newText.append(dest?.subSequence(0, dstart)?.toString() ?: "")
        newText.append(source ?: "")
        newText.append(dest?.subSequence(dend, dest.length)?.toString() ?: "")
        return newText.toString()
    }

    override fun filter(
      source: CharSequence?,
      start: Int,
      end: Int,
      dest: Spanned?,
      dstart: Int,
      dend: Int
    ): CharSequence? {
        // The regex is matched against the whole resulting text, not just the inserted part.
        val candidate = buildCandidate(source, dest, dstart, dend)

        return if (regex.matches(candidate)) {
            // compliant text: accept the change as it is
            null
        } else {
            // keep the replaced part of the old text, which discards the change
            dest?.subSequence(dstart, dend)?.toString() ?: ""
        }
    }
}
