package at.ixvalor.android.main;

/**
 * generatedComponent() in MainActivityBase is cast to this interface, so that object must implement it or injection
 * fails with a ClassCastException.
 */
public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
