package at.ixvalor.android.modirum.auth;

/**
 * AuthFragmentBase casts its component to this type to set AuthFragment's injected members.
 */
public interface AuthFragmentInjector {
  void inject(AuthFragment fragment);
}
