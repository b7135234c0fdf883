/*
 * Event pairing a Cipher with the string map that BundleMap.toMap produces from a Bundle when the
 * event is constructed.
 */
package at.ixvalor.android.authentication.form;

import android.os.Bundle;

import app.helpers.BundleMap;

import java.util.Map;

import javax.crypto.Cipher;

final class CipherBundle implements AuthenticationEvent {

  final Cipher cipher;
  final Map<String, String> arguments;

  CipherBundle(Cipher cipher, Bundle bundle) {
    this.cipher = cipher;
    this.arguments = BundleMap.toMap(bundle);
  }
}
