package at.ixvalor.android.modirum.auth;

/**
 * IbanModirumAuthActivityBase casts its component to this type to set the activity's injected
 * members.
 */
public interface IbanModirumAuthActivityInjector {
  void inject(IbanModirumAuthActivity activity);
}
