/*
 * Declares the single injection method that InjectableActivity.inject calls on the generated
 * component.
 */
package at.ixvalor.android.login;

public interface LoginActivityComponent {
  void injectLoginActivity(LoginActivity loginActivity);
}
