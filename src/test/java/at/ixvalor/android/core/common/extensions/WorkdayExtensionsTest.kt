package at.ixvalor.android.core.common.extensions

import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/** The workday count of the IBAN card delivery dates (DeliveryOptionFormatters): weekends are skipped. */
class WorkdayExtensionsTest {

    @Test
    fun workdaysSkipWeekends() {
        val friday = LocalDate.of(2024, 5, 10)
        val saturday = friday.plusDays(1)
        val monday = friday.plusDays(3)
        assertEquals(monday, friday.plusWorkdays(1))
        assertEquals(monday, saturday.plusWorkdays(1))
        assertEquals(friday.plusDays(7), friday.plusWorkdays(5))
        // No days: the date itself, even on a weekend.
        assertEquals(saturday, saturday.plusWorkdays(0))
    }
}
