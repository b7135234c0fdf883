/*
 * Supplies the dispatch targets for the library. It wraps the given executor in one SerialExecutor
 * and builds the coroutine dispatcher on that same instance, so coroutine work and tasks sent to
 * getSequentialExecutor share it. Both main-thread routes, getMainExecutor and postToMain, post
 * through one Handler bound to the main looper.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.wakelock.SerialExecutor;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DefaultDispatcherProvider implements DispatcherProvider {
    private final SerialExecutor serialExecutor;
    private final CoroutineDispatcher coroutineDispatcher;

    public DefaultDispatcherProvider(@NonNull Executor executor){
        this.serialExecutor = new SerialExecutor(executor);
        // Coroutines dispatched here run through the SerialExecutor, not directly on the raw
        // executor passed to the constructor.
        this.coroutineDispatcher = ExecutorsKt.from(serialExecutor);
    }
    @Override
    @NonNull
    public CoroutineDispatcher getCoroutineDispatcher() {
        return coroutineDispatcher;
    }
    @NonNull
    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }
    @Override
    public void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Bound to Looper.getMainLooper(), so any runnable posted here runs on the main thread even
     * when it is posted from another thread.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Executor mainExecutor = new Executor(){

        @Override
        public void execute(@NonNull Runnable command) {
            mainHandler.post(command);
        }
    };
    @Override
    @NonNull
    public SerialExecutor getSequentialExecutor(){
        return this.serialExecutor;
    }

}
