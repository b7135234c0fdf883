/*
 * Declares the entry point that injects a ChangeTaxIdSuccessFragment's dependencies.
 */
package at.ixvalor.android.login.changetaxid;

public interface ChangeTaxIdSuccessFragmentInjector {
  void inject(ChangeTaxIdSuccessFragment changeTaxIdSuccessFragment);
}
