package app.callbacks;

/**
 * A screen that presenters can send to the force-update screen.
 */
public interface MvpView {
  void forceUpdate();
}
