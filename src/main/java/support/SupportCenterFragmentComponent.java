package support;

import supportcenter.SupportCenterFragment;

/**
 * The object returned by generatedComponent() must implement this interface, or inject() throws ClassCastException.
 */
public interface SupportCenterFragmentComponent {
  void inject(SupportCenterFragment fragment);
}
