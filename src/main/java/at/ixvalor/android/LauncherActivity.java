package at.ixvalor.android;

import android.content.Intent;
import android.os.Bundle;

import at.ixvalor.android.login.UserInfoStore;

/**
 * The launcher: sends a new user to the welcome screen and a known one to the main screen, then
 * finishes.
 */
public class LauncherActivity extends BaseActivity {

  // Written by LoginInjectionHelper.
  UserInfoStore userInfoStore;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent next = new Intent().setClassName(this, userInfoStore.isNewUser()
        ? "at.ixvalor.android.welcome.WelcomeActivity"
        : "at.ixvalor.android.main.MainActivity");
    startActivity(next);
    finish();
  }
}
