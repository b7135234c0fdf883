package at.ixvalor.android.login;

import bi.f_2;

public final class LoginViewModelFactory implements f_2 {
  /**
   * Creates one view model per call, each starting its own login stream from user.
   */
  public static LoginViewModel newInstance(final LoginUser user) {
    return new LoginViewModel(user);
  }
}
