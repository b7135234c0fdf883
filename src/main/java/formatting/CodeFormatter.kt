package formatting

/**
 * Formats a code into its human readable form.
 */
interface CodeFormatter {
    fun format(code: String): String
}
