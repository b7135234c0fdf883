/*
 * Models one-shot commands for the authentication screen as FragmentValue subclasses, each created
 * by a static factory. When a command is attached, the base onAttached renders its BooleanFlag
 * model and hides the keyboard. The variant then runs its own step, such as navigating, prompting
 * with a cipher or flagging a missing field. ofDefault carries a true flag, while every variant
 * goes through the no-argument constructor and so carries false. The PscError-based variants read
 * their extras when attached.
 */
package at.ixvalor.android.authentication.form;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.common.authentication.AuthenticationResult;
import at.ixvalor.android.core.common.authentication.MfaOtpChallenge;
import at.ixvalor.android.core.common.util.InputMethodUtils;
import at.ixvalor.android.core.network.error.PscError;

import logging.Logger2;

import javax.crypto.Cipher;

import result.mapping.BooleanFlag;
import result.mapping.FragmentValue;

class AuthenticationUiAction extends FragmentValue<AuthenticationFragment, BooleanFlag> {

  static AuthenticationUiAction ofResult(AuthenticationResult result) {
    return new ShowAuthResult(result);
  }

  static AuthenticationUiAction ofDefault() {
    return new AuthenticationUiAction(BooleanFlag.ofTrue());
  }

  /**
   * Casts without checking, so the caller must pass a PscError; anything else throws
   * ClassCastException here. The challenge is always EMAIL.
   */
  static AuthenticationUiAction ofMfaChallenge(Throwable error) {
    return new ShowMfaChallenge(MfaOtpChallenge.EMAIL, (PscError) error);
  }

  static AuthenticationUiAction ofDeviceVerification(Throwable error) {
    return new ShowDeviceVerification((PscError) error);
  }

  static AuthenticationUiAction ofPasswordMissing() {
    return new ShowPasswordMissing();
  }

  static AuthenticationUiAction ofSetupMandatory(Throwable error) {
    return new ShowSetupMandatory((PscError) error);
  }

  static AuthenticationUiAction ofCipher(@NonNull Cipher cipher) {
    return new ShowCipherPrompt(cipher);
  }

  static AuthenticationUiAction ofError(@NonNull Throwable error) {
    return new ShowError(error);
  }

  static AuthenticationUiAction ofUserNameMissing() {
    return new ShowUserNameMissing();
  }

  private AuthenticationUiAction(BooleanFlag model) {
    super(model);
  }

  /**
   * Every variant chains here and so carries a false flag, unlike ofDefault.
   */
  AuthenticationUiAction() {
    this(BooleanFlag.ofFalse());
  }

  /**
   * Each subclass calls super first, so rendering and keyboard hiding come before the variant's
   * own action. requireView throws if the fragment has no view.
   */
  @Override
  public void onAttached(@NonNull AuthenticationFragment fragment) {
    super.onAttached(fragment);
    fragment.renderModel(value);
    // every action hides the keyboard
    InputMethodUtils.hideKeyboardAndClearFocus(fragment.requireView());
  }

  /**
   * After the common rendering, hands the Cipher to the fragment for authentication.
   */
  static final class ShowCipherPrompt extends AuthenticationUiAction {

    final Cipher cipher;

    @Override
    public void onAttached(@NonNull AuthenticationFragment fragment) {
      super.onAttached(fragment);
      fragment.authenticateWithCipher(cipher);
    }

    private ShowCipherPrompt(Cipher cipher) {
      this.cipher = cipher;
    }
  }

  static final class ShowError extends AuthenticationUiAction {

    final Throwable throwable;

    /**
     * Logs the throwable and then reports it through the fragment's event logger.
     */
    @Override
    public void onAttached(@NonNull AuthenticationFragment fragment) {
      super.onAttached(fragment);
      Logger2.error(throwable);
      fragment.eventLogger.showError(throwable);
    }

    private ShowError(Throwable throwable) {
      this.throwable = throwable;
    }
  }

  /**
   * Navigates to the result screen for the completed authentication.
   */
  static final class ShowAuthResult extends AuthenticationUiAction {

    final AuthenticationResult result;

    @Override
    public void onAttached(@NonNull AuthenticationFragment fragment) {
      super.onAttached(fragment);
      fragment.navigateToResult(result);
    }

    private ShowAuthResult(AuthenticationResult result) {
      this.result = result;
    }
  }

  static final class ShowSetupMandatory extends AuthenticationUiAction {

    final PscError error;

    @Override
    public void onAttached(@NonNull AuthenticationFragment fragment) {
      super.onAttached(fragment);
      // The three extras are read at attach time, not when the command is created.
      fragment.navigateToMfaSetup(getLimitedJwt(), isSetupMandatory(), getPhoneNumber());
    }

    /**
     * A missing key yields null, which is passed to navigation as is.
     */
    String getLimitedJwt() {
      return (String) error.getExtras().get("limitedJwt");
    }

    String getPhoneNumber() {
      return (String) error.getExtras().get("phoneNumber");
    }

    /**
     * Unboxes the extra, so a missing setupMandatory key throws NullPointerException and a
     * non-Boolean value throws ClassCastException.
     */
    boolean isSetupMandatory() {
      return (Boolean) error.getExtras().get("setupMandatory");
    }

    private ShowSetupMandatory(PscError error) {
      this.error = error;
    }
  }

  static final class ShowMfaChallenge extends AuthenticationUiAction {

    final MfaOtpChallenge challenge;
    final PscError error;

    @Override
    public void onAttached(@NonNull AuthenticationFragment fragment) {
      super.onAttached(fragment);
      // Passes the limited JWT from the error extras together with the fixed challenge type.
      fragment.navigateToMfaOtp(getLimitedJwt(), challenge);
    }

    String getLimitedJwt() {
      return (String) error.getExtras().get("limitedJwt");
    }

    private ShowMfaChallenge(MfaOtpChallenge challenge, PscError error) {
      this.challenge = challenge;
      this.error = error;
    }
  }

  /**
   * Navigates to device registration with the limited JWT, the device and the phone number taken
   * from the error extras.
   */
  static final class ShowDeviceVerification extends AuthenticationUiAction {

    final PscError error;

    String getDevice() {
      return (String) error.getExtras().get("device");
    }

    String getLimitedJwt() {
      return (String) error.getExtras().get("limitedJwt");
    }

    String getPhoneNumber() {
      return (String) error.getExtras().get("phoneNumber");
    }

    @Override
    public void onAttached(@NonNull AuthenticationFragment fragment) {
      super.onAttached(fragment);
      fragment.navigateToDeviceRegistration(getLimitedJwt(), getDevice(), getPhoneNumber());
    }

    private ShowDeviceVerification(PscError error) {
      this.error = error;
    }
  }

  /**
   * Marks the password field as missing after the common rendering.
   */
  static final class ShowPasswordMissing extends AuthenticationUiAction {

    @Override
    public void onAttached(@NonNull AuthenticationFragment fragment) {
      super.onAttached(fragment);
      fragment.showPasswordError();
    }

    private ShowPasswordMissing() { }
  }

  /**
   * Marks the username field as missing after the common rendering.
   */
  static final class ShowUserNameMissing extends AuthenticationUiAction {

    @Override
    public void onAttached(@NonNull AuthenticationFragment fragment) {
      super.onAttached(fragment);
      fragment.showUserNameError();
    }

    private ShowUserNameMissing() { }
  }
}
