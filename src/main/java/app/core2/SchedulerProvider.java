package app.core2;

import app.scheduling.ObserveSchedulerProvider;

import rx.Scheduler;

import yi.a_2;

public class SchedulerProvider implements ObserveSchedulerProvider {

    @Override
    public Scheduler getObserveScheduler() {
        // Nothing is cached here; each call returns whatever a_2.b() yields.
        return a_2.b();
    }
}
