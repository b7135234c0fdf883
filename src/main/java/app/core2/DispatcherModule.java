package app.core2;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherModule implements bi.f_2 {
    /**
     * Static, so callers need no module instance; the result passes through bi.e_2.e before it is
     * returned.
     */
    public static CoroutineDispatcher provideDispatcher() {
        return bi.e_2.e(CommonProvider.INSTANCE.createDispatcher());
    }
}
