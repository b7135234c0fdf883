/*
 * Holds the raw text typed into the login form and gates the login action on it. fromFields reads
 * both EditTexts and turns the extra-field Bundle into a map. transform replaces the incoming
 * action stream with a single missing-field action when a field is empty, and otherwise returns
 * the stream unchanged. toCredentials converts a complete form into LoginCredentials.
 */
package at.ixvalor.android.authentication.form;

import android.os.Bundle;
import android.widget.EditText;

import at.ixvalor.android.core.common.util.EmailValidator;

import app.helpers.BundleMap;
import app.helpers.ObservableFilters;

import java.util.Map;

import rx.Observable;

final class LoginForm implements AuthenticationEvent, ObservableFilters.Transformer<AuthenticationUiAction> {
  private final String username;
  private final String password;
  final Map<String, String> extraFields;

  LoginForm(String username, String password,
            Map<String, String> extraFields) {
    this.username = username;
    this.password = password;
    this.extraFields = extraFields;
  }

  static LoginForm fromFields(EditText username, EditText password, Bundle extraFields) {
    return new LoginForm(
        username.getText().toString(),
        password.getText().toString(),
        BundleMap.toMap(extraFields)
    );
  }

  private boolean hasPassword() {
    return !EmailValidator.isNullOrEmpty(password);
  }

  private boolean hasUsername() {
    return !EmailValidator.isNullOrEmpty(username);
  }

  @Override
  public rx.Observable<AuthenticationUiAction> transform(rx.Observable<AuthenticationUiAction> action) {
    // The username is checked first, so a form with neither field filled gives
    // ofUserNameMissing, not ofPasswordMissing.
    if (!hasUsername()) {
      return Observable.just(AuthenticationUiAction.ofUserNameMissing());
    } else {
      if (!hasPassword()) {
        return Observable.just(AuthenticationUiAction.ofPasswordMissing());
      } else {
        return action;
      }
    }
  }

  /**
   * Same check as transform, reduced to a boolean that is true only when both fields are
   * non-empty.
   */
  public boolean isValid() {
    return hasUsername() && hasPassword();
  }

  /**
   * Call only when isValid() is true; otherwise the LoginCredentials builder throws
   * IllegalArgumentException.
   */
  LoginCredentials toCredentials() {
   return LoginCredentials.Builder.of(username, password, extraFields).build();
  }
}
