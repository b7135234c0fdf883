package at.ixvalor.android.core.common.util;

import java.util.Date;

/**
 * Provides current time
 */
public class Clock {

    /**
     * Returns the current UTC time in milliseconds since January 1, 1970
     */
    public long currentTimeMillis() {
        // Wall-clock time, so it can jump when the device clock is changed.
        return new Date().getTime();
    }
}
