/*
 * Creates RxJava 2 default schedulers through the RxJavaPlugins init hooks. Each supplier returns
 * a scheduler from its own nested holder class. Those schedulers are built when the hooks call the
 * suppliers, which happens while this class loads unless an init handler replaces them.
 * getSingleScheduler applies any registered override on every call. createExecutorScheduler wraps
 * a plain Executor.
 */
package app.schedulers;

import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class SchedulersHolder {
    /**
     * initSingleScheduler calls the supplier only when no init handler is registered; otherwise
     * the handler's scheduler is stored.
     */
    static final io.reactivex.Scheduler singleScheduler = io.reactivex.plugins.RxJavaPlugins.initSingleScheduler(new SingleSupplier());
    static final io.reactivex.Scheduler computationScheduler = io.reactivex.plugins.RxJavaPlugins.initComputationScheduler(new ComputationSupplier());
    static final io.reactivex.Scheduler ioScheduler = io.reactivex.plugins.RxJavaPlugins.initIoScheduler(new IoSupplier());
    /**
     * The trampoline scheduler is taken directly and skips any plugin init hook.
     */
    static final io.reactivex.Scheduler trampolineScheduler = io.reactivex.internal.schedulers.TrampolineScheduler.instance();
    static final io.reactivex.Scheduler newThreadScheduler = io.reactivex.plugins.RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());

    /**
     * The holder defers building the scheduler until ComputationSupplier.call first reads the
     * field.
     */
    static final class ComputationHolder {
        static final io.reactivex.Scheduler scheduler = new io.reactivex.internal.schedulers.ComputationScheduler();
    }

    static final class ComputationSupplier implements Callable<io.reactivex.Scheduler> {
        @Override
        public io.reactivex.Scheduler call() throws Exception {
            return ComputationHolder.scheduler;
        }
    }

    static final class IoHolder {
        static final io.reactivex.Scheduler scheduler = new io.reactivex.internal.schedulers.IoScheduler();
    }

    static final class IoSupplier implements Callable<io.reactivex.Scheduler> {
        @Override
        public io.reactivex.Scheduler call() throws Exception {
            return IoHolder.scheduler;
        }
    }

    static final class NewThreadHolder {
        static final io.reactivex.Scheduler scheduler = new io.reactivex.internal.schedulers.NewThreadScheduler();
    }

    static final class NewThreadSupplier implements Callable<io.reactivex.Scheduler> {
        @Override
        public io.reactivex.Scheduler call() throws Exception {
            return NewThreadHolder.scheduler;
        }
    }

    static final class SingleHolder {
        static final io.reactivex.Scheduler scheduler = new io.reactivex.internal.schedulers.SingleScheduler();
    }

    static final class SingleSupplier implements Callable<io.reactivex.Scheduler> {
        @Override
        public io.reactivex.Scheduler call() throws Exception {
            return SingleHolder.scheduler;
        }
    }

    public static io.reactivex.Scheduler createExecutorScheduler(Executor executor) {
        // Passing false means worker tasks are not interrupted when they are disposed.
        return new ExecutorScheduler(executor, false);
    }

    public static io.reactivex.Scheduler getSingleScheduler() {
        // The override hook runs on every call, so a handler set after class load still takes
        // effect.
        return io.reactivex.plugins.RxJavaPlugins.onSingleScheduler(singleScheduler);
    }
}
