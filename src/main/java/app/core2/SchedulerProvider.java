package app.core2;

import app.scheduling.ObserveSchedulerProvider;

import rx.Scheduler;

import rx.android.schedulers.AndroidSchedulers;

public class SchedulerProvider implements ObserveSchedulerProvider {

    @Override
    public Scheduler getObserveScheduler() {
        // Nothing is cached here; each call returns whatever AndroidSchedulers.mainThread() yields.
        return AndroidSchedulers.mainThread();
    }
}
