/*
 * Combines view and index callbacks with the ability to attach to a Session.
 */
package app.session;

import androidx.annotation.NonNull;

import app.callbacks.MvpView;
import app.callbacks.OnIndexListener;

public interface SessionController extends MvpView, OnIndexListener {

  void attach(@NonNull final Session session);
}
