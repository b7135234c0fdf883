/*
 * Static creation hook that builds a LoginViewModel from a LoginUser through its package-private
 * constructor.
 */
package at.ixvalor.android.login;


public final class LoginViewModelFactory {
  public static LoginViewModel newInstance(final LoginUser user) {
    return new LoginViewModel(user);
  }
}
