package at.ixvalor.android.core.common.util

object EmailValidator {
    /**
     * Lets Java callers call this without going through INSTANCE.
     */
    @JvmStatic
    fun isNullOrEmpty(str: String?): Boolean = str.isNullOrEmpty()

    /*
     * loose check, not RFC conform: a letter first, then an '@' followed by text with a dot in it
     */
    fun isValidEmail(email: CharSequence): Boolean =
        email.isNotEmpty() && Regex("""^[A-Za-z](.*)([@]{1})(.{1,})(\.)(.{1,})""").matches(email)
}
