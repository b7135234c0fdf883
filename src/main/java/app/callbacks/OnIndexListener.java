/*
 * Single-method callback that receives one int position and returns nothing.
 */
package app.callbacks;

public interface OnIndexListener {
  void onIndex(int position);
}
