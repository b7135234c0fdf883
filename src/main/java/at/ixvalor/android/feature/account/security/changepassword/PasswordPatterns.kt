/*
 * Each regex matches a whole string that contains at least one character of its class.
 */
package at.ixvalor.android.feature.account.security.changepassword

import kotlin.text.Regex

val uppercasePattern = Regex(".*[A-Z].*")
val lowercasePattern = Regex(".*[a-z].*")
val digitPattern = Regex(".*[0-9].*")
val specialPattern = Regex(".*[!§$%&/()=?.,;:\\-_+#].*")
