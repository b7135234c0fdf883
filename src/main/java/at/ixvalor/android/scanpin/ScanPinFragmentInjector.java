package at.ixvalor.android.scanpin;

/**
 * Implemented by the component. ScanPinFragmentBase.inject casts generatedComponent() to this
 * type.
 */
public interface ScanPinFragmentInjector {
  /** Injects the members of the given {@link ScanPinFragment}. */
    void injectScanPinFragment(ScanPinFragment scanPinFragment);
}
