package app.legal

import java.util.Locale

/** Holds the file name (without ".pdf") of the terms-of-service document for a locale. */
interface TosFilenameStore {
    fun filenameFor(locale: Locale): String
}
