/*
 * Static shortcut that passes a runnable to the provider's sequential executor; a null provider
 * throws NullPointerException.
 */
package app.dispatch;

import androidx.annotation.NonNull;

public final class DispatchHelper {
    public static void execute2(DispatcherProvider dispatcherProvider, @NonNull Runnable runnable){
        dispatcherProvider.getSequentialExecutor().execute(runnable);
    }

}
