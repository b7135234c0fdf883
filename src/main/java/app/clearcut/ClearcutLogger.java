package app.clearcut;

import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.h;

/**
 * Submits one log event and returns a result typed on Status.
 */
public interface ClearcutLogger {
  h<Status> insertLogEvent(zze logEvent);
}
