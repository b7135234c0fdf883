/*
 * Wraps WorkdayExtensions.isWorkday as a Predicate, so it can be passed to filters and other
 * Predicate consumers.
 */
package at.ixvalor.android.core.common.extensions;

import java.time.LocalDate;

import java.util.function.Predicate;

/**
 * Accepts dates that are workdays.
 */
public final class LocalDatePredicate implements Predicate<LocalDate> {

    @Override
    public boolean test(LocalDate date) {
        return WorkdayExtensions.isWorkday(date);
    }
}
