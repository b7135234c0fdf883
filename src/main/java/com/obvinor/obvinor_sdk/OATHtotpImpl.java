package com.obvinor.obvinor_sdk;

import android.os.Build;

import com.obvinor.obvinor_sdk.common.Logger;
import com.obvinor.obvinor_sdk.common.Util;

import java.security.SecureRandom;

/**
 * Time-based one-time passwords: a time step counter derived from a timestamp is run through HMAC
 * with the shared secret.
 */
public class OATHtotpImpl implements OATHtotp
{
	/**
	 * Key length in bytes (160 bits).
	 */
	private static final int OATH_KEY_SIZE = 20;
	private static final Logger log = Logger.getLogger(OATHtotpImpl.class);
	private final TOTPParameters params;

	public OATHtotpImpl()
	{
		// Default parameters: steps counted from the Unix epoch, 30 seconds each.
		this(new TOTPParameters()
		{
			/**
			 *  T0 – Corresponds to the Unix timestamp to start counting time steps. The default value is 0 to correspond to Unix time.
			 * @return T0
			 */
			@Override
			public int getT0()
			{
				return 0;
			}
			/**
			 *  X – Time step in seconds (default value X = 30 seconds). This is a system parameter that defines the time interval for which a OTP is valid.
			 * @return X
			 */
			@Override
			public int getX()
			{
				return 30;
			}
		});
	}

	public static byte[] generateKey() throws ObviNorException
	{
		try
		{
			// API 26 and later use the platform's strong SecureRandom; older releases use
			// SHA1PRNG.
			SecureRandom sr = (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? SecureRandom.getInstanceStrong(): SecureRandom.getInstance("SHA1PRNG");
			byte[] secretBytes = new byte[OATH_KEY_SIZE];
			sr.nextBytes(secretBytes);
			return secretBytes;
		}
		catch (Exception e)
		{
			// Any failure to obtain or run the generator surfaces as a CryptographyException.
			throw new ObviNorException.CryptographyException("Could not create key", e);
		}
	}

	/**
	 * <p>
	 *  The counter is the number of time steps between the initial counter time T0 and the time T (given in milliseconds).
	 * </p>
	 */
	@Override
	public String generateTOTP(byte[] secret, long T, int length, HashAlgorithm algorithm) throws Exception {
		// T is in milliseconds. With T = 90,000, T0 = 0 and X = 30, counter = 90 / 30 = 3.
		long counter = (((T / 1000) - params.getT0()) / params.getX());
		// Left-padded to 16 hex digits so the counter becomes 8 big-endian bytes, e.g. 3 ->
		// "0000000000000003".
		String hex = Long.toHexString(counter);
		while (hex.length() < 16)
		{
			hex = "0" + hex;
		}
		return HMAC.calculate(algorithm, secret, Util.hexStr2Bytes(hex), length);
	}

	public OATHtotpImpl(TOTPParameters params)
	{
		this.params = params;
	}

}
