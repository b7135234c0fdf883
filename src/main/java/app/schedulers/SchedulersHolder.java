package app.schedulers;

import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * The field initializers run once, when this class initializes; the suppliers put off building the
 * scheduler instances.
 */
public final class SchedulersHolder {
    static final di.a_2 singleScheduler = ki.a_2.g(new SingleSupplier());
    static final di.a_2 computationScheduler = ki.a_2.d(new ComputationSupplier());
    static final di.a_2 ioScheduler = ki.a_2.e(new IoSupplier());
    static final di.a_2 trampolineScheduler = io.reactivex.internal.schedulers.h.e();
    static final di.a_2 newThreadScheduler = ki.a_2.f(new NewThreadSupplier());

    /**
     * Each holder class, and so its scheduler, is initialized only when its supplier's call first
     * reads it. The JVM makes this happen once and thread-safely.
     */
    static final class ComputationHolder {
        static final di.a_2 scheduler = new io.reactivex.internal.schedulers.a_2();
    }

    static final class ComputationSupplier implements Callable<di.a_2> {
        @Override
        public di.a_2 call() throws Exception {
            return ComputationHolder.scheduler;
        }
    }

    static final class IoHolder {
        static final di.a_2 scheduler = new io.reactivex.internal.schedulers.c_2();
    }

    static final class IoSupplier implements Callable<di.a_2> {
        @Override
        public di.a_2 call() throws Exception {
            return IoHolder.scheduler;
        }
    }

    static final class NewThreadHolder {
        static final di.a_2 scheduler = new io.reactivex.internal.schedulers.d_2();
    }

    static final class NewThreadSupplier implements Callable<di.a_2> {
        @Override
        public di.a_2 call() throws Exception {
            return NewThreadHolder.scheduler;
        }
    }

    static final class SingleHolder {
        static final di.a_2 scheduler = new io.reactivex.internal.schedulers.g_2();
    }

    static final class SingleSupplier implements Callable<di.a_2> {
        @Override
        public di.a_2 call() throws Exception {
            return SingleHolder.scheduler;
        }
    }

    /**
     * Each call builds a new scheduler over the given executor; nothing is cached here.
     */
    public static di.a_2 createExecutorScheduler(Executor executor) {
        return new ExecutorScheduler(executor, false);
    }

    public static di.a_2 getSingleScheduler() {
        return ki.a_2.l(singleScheduler);
    }
}
