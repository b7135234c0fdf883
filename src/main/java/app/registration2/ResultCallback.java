/*
 * Receives each confirm-email state the presenter emits, one call per state.
 */
package app.registration2;

import androidx.annotation.NonNull;

import app.confirmemail.ConfirmEmailState;

public interface ResultCallback {
  void onResult(@NonNull ConfirmEmailState result);
}
