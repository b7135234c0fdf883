// Stand-in for the device's Android Keystore, which the host (Robolectric) lacks: a software JCA provider registered
// under the name "AndroidKeyStore" by the host (HostDevice), never by the app. Keys live in memory for one install;
// an RSA pair generated under an alias is stored with a self-signed certificate of the spec's subject and dates, as a
// device stores it. Secret keys are stored as handed in; the protection parameters are not enforced.
package host;

import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public final class HostKeyStore extends Provider {
  private final Map<String, KeyStore.Entry> entries = Collections.synchronizedMap(new LinkedHashMap<>());

  HostKeyStore() {
    super("AndroidKeyStore", "1.0", "software keystore of the host");
    putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
      @Override public Object newInstance(Object parameter) {
        return new Store();
      }
    });
    // Only RSA pair generation is offered here, while the device keystore also generates EC pairs
    // and secret keys such as AES.
    putService(new Service(this, "KeyPairGenerator", "RSA", RsaPairs.class.getName(), null, null) {
      @Override public Object newInstance(Object parameter) {
        return new RsaPairs();
      }
    });
  }

  final class Store extends KeyStoreSpi {
    /**
     * A private or secret key comes back as the software key itself, with its encoded form
     * readable, unlike a device, whose keystore keys give out no key material.
     */
    @Override public Key engineGetKey(String alias, char[] password) {
      KeyStore.Entry entry = entries.get(alias);
      if (entry instanceof KeyStore.PrivateKeyEntry) {
        return ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
      }
      return entry instanceof KeyStore.SecretKeyEntry ? ((KeyStore.SecretKeyEntry) entry).getSecretKey() : null;
    }

    @Override public Certificate[] engineGetCertificateChain(String alias) {
      KeyStore.Entry entry = entries.get(alias);
      return entry instanceof KeyStore.PrivateKeyEntry ? ((KeyStore.PrivateKeyEntry) entry).getCertificateChain() : null;
    }

    @Override public Certificate engineGetCertificate(String alias) {
      KeyStore.Entry entry = entries.get(alias);
      if (entry instanceof KeyStore.PrivateKeyEntry) {
        return ((KeyStore.PrivateKeyEntry) entry).getCertificate();
      }
      return entry instanceof KeyStore.TrustedCertificateEntry
          ? ((KeyStore.TrustedCertificateEntry) entry).getTrustedCertificate() : null;
    }

    /**
     * Any stored alias reports the current time here, not the time its entry was made as on a
     * device.
     */
    @Override public Date engineGetCreationDate(String alias) {
      return entries.containsKey(alias) ? new Date() : null;
    }

    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
        throws KeyStoreException {
      if (key instanceof PrivateKey) {
        entries.put(alias, new KeyStore.PrivateKeyEntry((PrivateKey) key, chain));
      } else if (key instanceof SecretKey) {
        entries.put(alias, new KeyStore.SecretKeyEntry((SecretKey) key));
      } else {
        throw new KeyStoreException("Unsupported key " + key);
      }
    }

    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
      throw new KeyStoreException("Encoded keys are not supported");
    }

    @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
      entries.put(alias, new KeyStore.TrustedCertificateEntry(cert));
    }

    @Override public void engineDeleteEntry(String alias) {
      entries.remove(alias);
    }

    @Override public Enumeration<String> engineAliases() {
      synchronized (entries) {
        return Collections.enumeration(new ArrayList<>(entries.keySet()));
      }
    }

    @Override public boolean engineContainsAlias(String alias) {
      return entries.containsKey(alias);
    }

    @Override public int engineSize() {
      return entries.size();
    }

    @Override public boolean engineIsKeyEntry(String alias) {
      return entries.get(alias) instanceof KeyStore.PrivateKeyEntry || entries.get(alias) instanceof KeyStore.SecretKeyEntry;
    }

    @Override public boolean engineIsCertificateEntry(String alias) {
      return entries.get(alias) instanceof KeyStore.TrustedCertificateEntry;
    }

    @Override public String engineGetCertificateAlias(Certificate cert) {
      synchronized (entries) {
        for (String alias : entries.keySet()) {
          if (cert.equals(engineGetCertificate(alias))) {
            return alias;
          }
        }
      }
      return null;
    }

    @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
      return entries.get(alias);
    }

    @Override public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter protection) {
      entries.put(alias, entry);
    }

    @Override public void engineStore(OutputStream stream, char[] password) {
      throw new UnsupportedOperationException("The keystore is not written to a stream");
    }

    /**
     * A non-null stream is ignored here, while the device keystore rejects one with
     * IllegalArgumentException.
     */
    @Override public void engineLoad(InputStream stream, char[] password) {
      // Nothing to read: the entries are the install's.
    }
  }

  /** RSA pairs generated into the store under the spec's alias (KeyGenParameterSpec, or the older KeyPairGeneratorSpec). */
  final class RsaPairs extends KeyPairGeneratorSpi {
    private String alias;
    private int keySize = 2048;
    private X500Principal subject = new X500Principal("CN=fake");
    private BigInteger serial = BigInteger.ONE;
    private Date start = new Date(0L);
    private Date end = new Date(2461449600000L);

    /**
     * A plain key size is accepted and kept here, though the device keystore's generator refuses
     * this form and needs a spec.
     */
    @Override public void initialize(int keySize, SecureRandom random) {
      this.keySize = keySize;
    }

    @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidAlgorithmParameterException {
      if (params instanceof KeyGenParameterSpec) {
        KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
        set(spec.getKeystoreAlias(), spec.getKeySize(), spec.getCertificateSubject(), spec.getCertificateSerialNumber(),
            spec.getCertificateNotBefore(), spec.getCertificateNotAfter());
      } else if (params instanceof KeyPairGeneratorSpec) {
        KeyPairGeneratorSpec spec = (KeyPairGeneratorSpec) params;
        set(spec.getKeystoreAlias(), spec.getKeySize(), spec.getSubjectDN(), spec.getSerialNumber(), spec.getStartDate(),
            spec.getEndDate());
      } else {
        throw new InvalidAlgorithmParameterException("Needs a KeyGenParameterSpec or KeyPairGeneratorSpec: " + params);
      }
    }

    private void set(String alias, int keySize, X500Principal subject, BigInteger serial, Date start, Date end) {
      this.alias = alias;
      this.keySize = keySize > 0 ? keySize : this.keySize;
      this.subject = subject != null ? subject : this.subject;
      this.serial = serial != null ? serial : this.serial;
      this.start = start != null ? start : this.start;
      this.end = end != null ? end : this.end;
    }

    @Override public KeyPair generateKeyPair() {
      if (alias == null) {
        throw new IllegalStateException("Not initialized with a spec naming the alias");
      }
      try {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        generator.initialize(keySize);
        KeyPair pair = generator.generateKeyPair();
        X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(
            new JcaX509v3CertificateBuilder(subject, serial, start, end, subject, pair.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
        entries.put(alias, new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[] {certificate}));
        return pair;
      } catch (Exception e) {
        throw new IllegalStateException("RSA key pair not generated", e);
      }
    }
  }
}
