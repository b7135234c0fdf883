/*
 * Runs Rx subscription work on a private ThreadPoolExecutor. The class is itself the Executor that
 * getSubscribeScheduler wraps, and execute forwards every task to the pool.
 */
package app.scheduling;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class ExecutorSchedulerProvider implements SubscribeSchedulerProvider, Executor {

    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    private final ThreadPoolExecutor executor;

    public ExecutorSchedulerProvider() {
        final int corePoolSize = 3;
        final int maximumPoolSize = 5;
        final int keepAliveTime = 10;

        // This queue has no capacity bound, so once the three core threads are busy, new tasks
        // wait here instead of starting extra threads, and the pool stays at three threads.
        final LinkedBlockingQueue<Runnable> executionQueue = new LinkedBlockingQueue<>();
        final ThreadFactory threadFactory = new NamedThreadFactory();

        executor = new ThreadPoolExecutor(
                corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                KEEP_ALIVE_UNIT,
                executionQueue,
                threadFactory);
    }

    @Override
    public Scheduler getSubscribeScheduler() {
        // Schedulers.from builds a new Scheduler on each call, but each of them submits work to
        // this same pool.
        return Schedulers.from(this);
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        executor.execute(runnable);
    }

    private static class NamedThreadFactory implements ThreadFactory {

        private int threadCounter = 0;

        @Override
        public synchronized Thread newThread(@NonNull Runnable runnable) {
            return new Thread(runnable, "android_" + threadCounter++);
        }
    }
}
