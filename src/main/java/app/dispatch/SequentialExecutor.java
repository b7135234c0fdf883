/*
 * Executor that also reports, through isActive, whether it is active.
 */
package app.dispatch;

import java.util.concurrent.Executor;

public interface SequentialExecutor extends Executor {
    boolean isActive();
}
