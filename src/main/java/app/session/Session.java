/*
 * Contract for a session that accepts listeners and reports whether it is active and ready.
 */
package app.session;

import androidx.annotation.NonNull;

public interface Session {

  void register(@NonNull SessionListener listener);

  boolean isActive();

  boolean isReady();
}
