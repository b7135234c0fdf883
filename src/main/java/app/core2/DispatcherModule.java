package app.core2;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherModule {
    /**
     * Static, so callers need no module instance; the result passes through Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static CoroutineDispatcher provideDispatcher() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CommonProvider.INSTANCE.createDispatcher());
    }
}
