/*
 * Checks PasswordValidator directly on FormData values holding the current, new and confirming
 * password. Each broken rule is reported as an IdTextResource on newError or confirmError, and
 * valid is expected only when every field is filled and passes.
 */
package at.ixvalor.android.feature.account

import app.resources2.ResourceIds
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.account.security.changepassword.ChangePasswordViewModel.FormData
import at.ixvalor.android.feature.account.security.changepassword.PasswordValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordValidatorTest {

    private val validator = PasswordValidator()

    private fun error(id: Int) = TextResource.IdTextResource(id)

    @Test
    fun rulesOfTheNewPassword() {
        // Ab1, three characters long, fails the length rule.
        assertEquals(error(ResourceIds.password_change_not_long_enough), validator.validate(FormData("old", "Ab1", "")).newError)
        // Upper and lower case letters alone are one class: two are needed.
        assertEquals(error(ResourceIds.password_change_not_enough_kinds), validator.validate(FormData("old", "Abcdefgh", "")).newError)
        // All three fields are equal: the new password repeats the current one.
        assertEquals(error(ResourceIds.password_change_same_as_before), validator.validate(FormData("Abcdefg1", "Abcdefg1", "Abcdefg1")).newError)
        // A confirmation that differs only in its last character is reported on confirmError.
        assertEquals(error(ResourceIds.password_change_confirm_password_wrong), validator.validate(FormData("old", "Abcdefg1", "Abcdefg2")).confirmError)
    }

    @Test
    fun validOnlyWhenAllFieldsAreFilledAndPass() {
        val valid = validator.validate(FormData("old", "Abcdefg1", "Abcdefg1"))
        assertTrue(valid.valid)
        assertNull(valid.newError)
        // An empty current password keeps the form invalid even though the new pair would pass.
        assertFalse(validator.validate(FormData("", "Abcdefg1", "Abcdefg1")).valid)
    }
}
