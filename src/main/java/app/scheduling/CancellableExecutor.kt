package app.scheduling

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An executor which wraps the given base executor and supports cancellation.
 *
 *
 * Once the [shutdown] method has been called, commands passed to [execute]
 * that have not started yet will not run, and any currently executing
 * command is allowed to continue until completion.
 *
 */
class CancellableExecutor(private val executor:Executor) : Executor {
  /**
   * The cancellation flag that prevents execution when set to true
   */
  private val shutdownFlag:AtomicBoolean = AtomicBoolean(false)

  /**
   * Shuts down the executor; commands that have not started yet are skipped.
   */
  fun shutdown() {
    // Nothing resets the flag, so this instance cannot run commands again.
    shutdownFlag.set(true)
  }

  /**
   * Posts the command to the wrapped [Executor]; it only runs if the
   * executor has not been shut down by then.
   *
   */
  override fun execute(command:Runnable) {
    // The flag is read when the wrapped executor runs the task, not when it is posted, so tasks
    // queued before shutdown are still skipped.
    executor.execute {
      if (!shutdownFlag.get()) {
        command.run()
      }
    }
  }
}
