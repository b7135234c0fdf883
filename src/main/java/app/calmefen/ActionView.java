/*
 * View contract for an action screen: MvpView and index callbacks plus start, continue, finish and
 * load-failure hooks.
 */
package app.calmefen;

import app.callbacks.MvpView;
import app.callbacks.OnIndexListener;

public interface ActionView extends MvpView, OnIndexListener {

  void execute();

  void onStart();

  void onContinue();

  void onFinish2();

  void onLoadFailed(Throwable error);
}
