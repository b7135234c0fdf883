/*
 * Single-method contract that submits a zze log event and returns a PendingResult carrying a
 * Status.
 */
package app.clearcut;

import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.PendingResult;

public interface ClearcutLogger {
  PendingResult<Status> insertLogEvent(zze logEvent);
}
