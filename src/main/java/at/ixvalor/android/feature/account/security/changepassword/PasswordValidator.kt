/*
 * Checks the change-password form and returns error texts for the new and confirm fields plus an
 * overall validity flag. Each field is checked on its own, and an empty field produces no error.
 * The form is valid only when all three fields are filled and neither error is set.
 */
package at.ixvalor.android.feature.account.security.changepassword

import at.ixvalor.android.core.common.format.TextResource

import app.resources2.ResourceIds

class PasswordValidator {

    data class ValidatorResult(
        val newError: TextResource? = null,
        val confirmError: TextResource? = null,
        val valid: Boolean = false
    )

    fun validate(data: ChangePasswordViewModel.FormData): ValidatorResult {
        val allInputFilled =
            data.confirmPassword.isNotEmpty() && data.newPassword.isNotEmpty() && data.currentPassword.isNotEmpty()

        // new passwords don't match
        val confirmError =
            if (data.confirmPassword.isNotEmpty() && data.confirmPassword != data.newPassword) {
                // input not empty, passwords don't match
                TextResource.IdTextResource(ResourceIds.password_change_confirm_password_wrong)
            } else {
                null
            }

        // new password invalid
        val newError =
            if (data.newPassword.isNotEmpty()) {
                when {
                    // Rules run in order and only the first failure is reported: length, then
                    // character classes, then equality with the current password. For example,
                    // "abc" fails on length, "abcdefgh" has no class and fails the class rule, and
                    // "Abcdefg1" passes if it differs from the current password.
                    data.newPassword.length < 8 ->
                        TextResource.IdTextResource(ResourceIds.password_change_not_long_enough)

                    !data.newPassword.checkEnoughCharacterClasses() ->
                        TextResource.IdTextResource(ResourceIds.password_change_not_enough_kinds)

                    data.currentPassword == data.newPassword ->
                        TextResource.IdTextResource(ResourceIds.password_change_same_as_before)

                    else -> null
                }
            } else {
                null
            }

        return ValidatorResult(
            newError = newError,
            confirmError = confirmError,
            valid = allInputFilled && newError == null && confirmError == null,
        )
    }

    // upper and lower case letters together count as one class; at least two classes are required
    private fun String.checkEnoughCharacterClasses(): Boolean {
        // For example, "abcdefg1!" has no uppercase letter, so its letters add nothing, but the
        // digit and the special character give a count of two and it passes.
        var count = 0

        if (uppercasePattern.matches(this) &&
            lowercasePattern.matches(this)
        ) {
            count++
        }
        if (digitPattern.matches(this)) count++
        if (specialPattern.matches(this)) count++

        return count >= 2
    }
}
