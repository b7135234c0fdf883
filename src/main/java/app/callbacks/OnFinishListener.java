/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package app.callbacks;

public interface OnFinishListener {
  void onFinish();
}
