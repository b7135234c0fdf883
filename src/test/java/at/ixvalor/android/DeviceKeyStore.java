/* Host stand-in for the device's Android keystore ("AndroidKeyStore" JCA provider), which Robolectric lacks. */
package at.ixvalor.android;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keys made on the device (RSA pairs through KeyPairGenerator("RSA", "AndroidKeyStore") under the spec's alias, and
 * secret keys stored with setEntry) are kept in memory for the run; a pair's public key is read from its certificate.
 */
public final class DeviceKeyStore extends Provider {
  private static final Map<String, KeyStore.Entry> ENTRIES = new ConcurrentHashMap<>();

  /** Puts a fresh, empty device keystore in place. */
  public static void install() {
    Security.removeProvider("AndroidKeyStore");
    ENTRIES.clear();
    Security.addProvider(new DeviceKeyStore());
  }

  public DeviceKeyStore() {
    super("AndroidKeyStore", "1.0", "device keystore (host stand-in)");
    put("KeyStore.AndroidKeyStore", Store.class.getName());
    put("KeyPairGenerator.RSA", RsaPairs.class.getName());
  }

  /** A certificate that only carries the public key of a pair. */
  static Certificate certificate(PublicKey key) {
    return new Certificate("X.509") {
      @Override public byte[] getEncoded() { return key.getEncoded(); }
      @Override public void verify(PublicKey k) { }
      @Override public void verify(PublicKey k, String provider) { }
      @Override public String toString() { return "device key certificate"; }
      @Override public PublicKey getPublicKey() { return key; }
    };
  }

  public static final class RsaPairs extends KeyPairGeneratorSpi {
    private String alias;
    private int size = 2048;

    @Override public void initialize(int keysize, SecureRandom random) { size = keysize; }

    @Override public void initialize(AlgorithmParameterSpec spec, SecureRandom random) {
      alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
      if (((KeyGenParameterSpec) spec).getKeySize() > 0) size = ((KeyGenParameterSpec) spec).getKeySize();
    }

    @Override public KeyPair generateKeyPair() {
      try {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        generator.initialize(size);
        KeyPair pair = generator.generateKeyPair();
        ENTRIES.put(alias, new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[] {certificate(pair.getPublic())}));
        return pair;
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
  }

  public static final class Store extends KeyStoreSpi {
    @Override public Key engineGetKey(String alias, char[] password) {
      KeyStore.Entry entry = ENTRIES.get(alias);
      if (entry instanceof KeyStore.PrivateKeyEntry) return ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
      return entry instanceof KeyStore.SecretKeyEntry ? ((KeyStore.SecretKeyEntry) entry).getSecretKey() : null;
    }

    @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) { return ENTRIES.get(alias); }

    @Override public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter protection) {
      ENTRIES.put(alias, entry);
    }

    @Override public Certificate[] engineGetCertificateChain(String alias) {
      KeyStore.Entry entry = ENTRIES.get(alias);
      return entry instanceof KeyStore.PrivateKeyEntry ? ((KeyStore.PrivateKeyEntry) entry).getCertificateChain() : null;
    }

    @Override public Certificate engineGetCertificate(String alias) {
      Certificate[] chain = engineGetCertificateChain(alias);
      return chain == null ? null : chain[0];
    }

    @Override public Date engineGetCreationDate(String alias) { return ENTRIES.containsKey(alias) ? new Date() : null; }

    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
      throw new UnsupportedOperationException();
    }

    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }

    @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }

    @Override public void engineDeleteEntry(String alias) { ENTRIES.remove(alias); }

    @Override public Enumeration<String> engineAliases() { return Collections.enumeration(ENTRIES.keySet()); }

    @Override public boolean engineContainsAlias(String alias) { return ENTRIES.containsKey(alias); }

    @Override public int engineSize() { return ENTRIES.size(); }

    @Override public boolean engineIsKeyEntry(String alias) { return ENTRIES.containsKey(alias); }

    @Override public boolean engineIsCertificateEntry(String alias) { return false; }

    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }

    @Override public void engineStore(OutputStream stream, char[] password) { }

    @Override public void engineLoad(InputStream stream, char[] password) { }
  }
}
