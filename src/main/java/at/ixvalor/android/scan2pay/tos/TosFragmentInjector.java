package at.ixvalor.android.scan2pay.tos;

/**
 * Implemented by the component. TosFragmentBase.inject casts generatedComponent() to this type.
 */
public interface TosFragmentInjector {
  /** Injects the members of the given {@link TosFragment}. */
    void injectTosFragment(TosFragment tosFragment);
}
