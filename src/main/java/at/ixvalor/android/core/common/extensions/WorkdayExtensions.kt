@file:JvmName("WorkdayExtensions")

package at.ixvalor.android.core.common.extensions

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import java.util.function.Predicate

/**
 * Adds the given number of workdays (Monday to Friday) to this date.
 */
fun LocalDate.plusWorkdays(days: Long): LocalDate {
    // Zero or negative days return this date unchanged, even when it falls on a weekend.
    var counter = 0

    // Keep generating days until we hit the specified count value.
    var iterDate = this
    while (counter < days) {
        // The starting date is never counted; Friday plus 1 workday gives Monday, and Saturday
        // plus 1 also gives Monday.
        iterDate = iterDate.plusDays(1L)
        // Check if day is workday.
        if (workdayPredicate.test(iterDate)) {
            counter++
        }
    }

    return iterDate
}

/**
 * Java >= 8 Predicate, to check if a given date is a workday.
 */
private val workdayPredicate: Predicate<LocalDate> = LocalDatePredicate()

/**
 * Converts the date to a [Date] at the start of the day in the given [zone].
 */
fun LocalDate.toDate(zone: ZoneId = ZoneOffset.UTC): Date =
    Date.from(this.atStartOfDay(zone).toInstant())

/**
 * Returns whether the date is a workday (Monday to Friday).
 */
fun LocalDate.isWorkday() = this.dayOfWeek != DayOfWeek.SATURDAY && this.dayOfWeek != DayOfWeek.SUNDAY
