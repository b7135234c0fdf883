/*
 * Holds two shared HTTP settings: six certificate pin strings, and an OkHttp logging level of
 * NONE, under which the interceptor writes no log lines.
 */
package at.ixvalor.android;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Certificate pins and the HTTP logging level.
 */
public final class CertificatePins {
  /**
   * Each entry is "sha256/" plus a Base64 digest, the pin form OkHttp takes. final fixes only the
   * array reference, not its elements.
   */
  public static final String[] pins = new String[] {"sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=", "sha256/47DEQpj8HBSa+/TImW+5JCeuQeRkm5NMpJWZG3hSuFU=", "sha256/47DEQpj8HBSa+/TImW+5JCeuQeRkm5NMpJWZG3hSuFU=", "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=", "sha256/f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=", "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E="};

  public static final HttpLoggingInterceptor.Level loggingLevel = HttpLoggingInterceptor.Level.NONE;
}
