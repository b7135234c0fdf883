/*
 * Wraps android.util.Log for tagged logging with a global off switch and "{}" placeholder
 * formatting. The info and warn paths, and refreshLogState, go through isLoggable, which needs
 * both loggingDisabled to be false and Log.isLoggable to pass; the error paths check only
 * Log.isLoggable, and the reportUnexpectedError methods log as warnings with no check at all. The
 * formatted variants build the message with format, and the nested DevLogger keeps the same API
 * while emitting nothing.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TmxLog {
    private static final String TAG = "ThreatMetrix";
    private static final int MAX_TAG_LENGTH = 23;
    private static final boolean IS_BUILT_WITH_TOOLKIT = false;
    private static boolean loggingDisabled;
    private static final Pattern PLACEHOLDER_PATTERN;

    static {
        TmxLog.loggingDisabled = false;
        // Compiled once and shared; each format call makes its own Matcher, since a Matcher holds
        // per-match state.
        PLACEHOLDER_PATTERN = Pattern.compile("\\{\\}");
    }

    private TmxLog() {
    }

    public static void reportUnexpectedError(final String s, final String str) {
        Log.w(s, "Unexpected ERROR: " + str);
    }

    /**
     * Fills each "{}" in order with String.valueOf of the matching argument, so format("a {} b
     * {}", 1, null) gives "a 1 b null". A null format or argument array returns an empty string.
     */
    public static String format(final String s, final Object... array) {
        if (s == null || array == null) {
            return "";
        }
        final Matcher matcher = TmxLog.PLACEHOLDER_PATTERN.matcher(s);
        final StringBuffer buffer = new StringBuffer();
        for (final Object replacement : array) {
            if (!matcher.find()) {
                // Too many arguments: one placeholder with two arguments throws here.
                throw new InvalidParameterException("Incorrect number of arguments for this format string");
            }
            // quoteReplacement keeps '$' and '\' in arguments literal instead of reading them as
            // group references.
            matcher.appendReplacement(buffer, Matcher.quoteReplacement((replacement == null) ? "null" : String.valueOf(replacement)));
        }
        // Too few arguments: a placeholder left over after the last argument throws.
        if (matcher.find()) {
            throw new InvalidParameterException("Incorrect number of arguments for this format string");
        }
        return matcher.appendTail(buffer).toString();
    }

    /**
     * Formats before the level check, so a count mismatch throws even when warnings are not
     * logged.
     */
    public static void warnFormatted(final String s, final String s2, final String... array) {
        warn(s, format(s2, array));
    }

    public static void info(final String s, final String str) {
        // 4 is Log.INFO; warn uses 5 (Log.WARN) and the error methods 6 (Log.ERROR).
        if (isLoggable(s, 4)) {
            Log.i(s, str);
        }
    }

    private static boolean isLoggable(final String s, final int n) {
        return !TmxLog.loggingDisabled && Log.isLoggable(s, n);
    }

    /**
     * Ignores loggingDisabled, so errors still log while the switch is on.
     */
    public static void error(final String s, final String str) {
        if (Log.isLoggable(s, 6)) {
            Log.e(s, str);
        }
    }

    public static void warn(final String s, final String str) {
        if (isLoggable(s, 5)) {
            Log.w(s, str);
        }
    }

    public static String getTag(final Class clazz) {
        // Keeps tags within 23 chars: for ProcMapsScanner, "c.t.tdm." (8) plus 15 chars gives
        // exactly 23 and is kept whole; a longer simple name is cut at 23.
        final String prefix = "c.t.tdm." + clazz.getSimpleName();
        return (prefix.length() <= MAX_TAG_LENGTH) ? prefix : prefix.substring(0, MAX_TAG_LENGTH);
    }

    public static void errorWithThrowable(final String s, final String s2, final Throwable t) {
        if (Log.isLoggable(s, 6)) {
            Log.e(s, s2, t);
        }
    }

    public static void warnWithThrowable(final String s, final String s2, final Throwable t) {
        if (isLoggable(s, 5)) {
            Log.w(s, s2, t);
        }
    }

    public static void errorFormatted(final String s, final String s2, final String... array) {
        error(s, format(s2, array));
    }

    public static void infoFormatted(final String s, final String s2, final String... array) {
        // Checks the level before formatting, so the format cost is skipped when info is off.
        if (isLoggable(s, 4)) {
            Log.i(s, format(s2, array));
        }
    }

    public static void reportUnexpectedErrorFormatted(final String s, final String s2, final String... array) {
        // The prefix is joined to the caller's text before formatting, so the placeholders come
        // only from s2.
        Log.w(s, format("Unexpected ERROR: " + s2, array));
    }

    public static void infoWithThrowable(final String s, final String s2, final Throwable t) {
        if (isLoggable(s, 4)) {
            Log.i(s, s2, t);
        }
    }

    public static boolean isEnabled() {
        return !TmxLog.loggingDisabled;
    }

    public static boolean refreshLogState() {
        // Queries VERBOSE (2) on the fixed "ThreatMetrix" tag, also subject to loggingDisabled,
        // and passes 1 or 0 to LogSettings before returning the flag.
        final boolean state = isLoggable("ThreatMetrix", 2);
        LogSettings.getInstance().setVerboseLogging(state ? 1 : 0);
        return state;
    }

    /**
     * Takes effect for every later info and warn call and for refreshLogState, but not for error
     * or reportUnexpectedError.
     */
    public static void setLoggingDisabled(final boolean loggingDisabled) {
        TmxLog.loggingDisabled = loggingDisabled;
    }

    public static boolean isDebugEnabled() {
        return false;
    }

    // Developer log output is disabled; these methods produce no output.
    public static class DevLogger {
        private DevLogger() {
        }

        private static String devTag(final String str) {
            // Appends ".DEV" to the given tag, e.g. "ThreatMetrix" becomes "ThreatMetrix.DEV".
            return str + ".DEV";
        }

        public static void debug(final String s, final String s2) {
        }

        public static void error(final String s, final String s2) {
        }

        public static void info(final String s, final String s2) {
        }

        public static void verbose(final String s, final String s2) {
        }

        public static void warn(final String s, final String s2) {
        }

        public static void debugWithThrowable(final String s, final String s2, final Throwable t) {
        }

        public static void errorWithThrowable(final String s, final String s2, final Throwable t) {
        }

        public static void infoWithThrowable(final String s, final String s2, final Throwable t) {
        }

        public static void verboseWithThrowable(final String s, final String s2, final Throwable t) {
        }

        public static void warnWithThrowable(final String s, final String s2, final Throwable t) {
        }

        public static void debugFormatted(final String s, final String s2, final Object o) {
            // Still runs TmxLog.format, so a placeholder count mismatch throws
            // InvalidParameterException even though nothing is logged.
            debug(s, TmxLog.format(s2, o));
        }

        public static void debugFormatted(final String s, final String s2, final Object o, final Object o2) {
            debug(s, TmxLog.format(s2, o, o2));
        }

        public static void errorFormatted(final String s, final String s2, final Object o) {
            error(s, TmxLog.format(s2, o));
        }

        public static void errorFormatted(final String s, final String s2, final Object o, final Object o2) {
            error(s, TmxLog.format(s2, o, o2));
        }

        public static void infoFormatted(final String s, final String s2, final Object o) {
            info(s, TmxLog.format(s2, o));
        }

        public static void infoFormatted(final String s, final String s2, final Object o, final Object o2) {
            info(s, TmxLog.format(s2, o, o2));
        }

        public static void verboseFormatted(final String s, final String s2, final Object o) {
            verbose(s, TmxLog.format(s2, o));
        }

        public static void verboseFormatted(final String s, final String s2, final Object o, final Object o2) {
            verbose(s, TmxLog.format(s2, o, o2));
        }

        public static void warnFormatted(final String s, final String s2, final Object o) {
            warn(s, TmxLog.format(s2, o));
        }

        public static void warnFormatted(final String s, final String s2, final Object o, final Object o2) {
            warn(s, TmxLog.format(s2, o, o2));
        }
    }
}
