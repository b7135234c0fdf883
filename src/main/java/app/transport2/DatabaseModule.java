package app.transport2;

import android.content.Context;

/**
 * Names the event database after the app's package.
 */
public abstract class DatabaseModule {
    static String provideDatabaseName(Context context) {
        return context.getPackageName() + ".datatransport.events";
    }
}
