/*
 * Holds the one required navigation argument of the OTP challenge fragment in a map under the key
 * "args", and converts it to and from a Bundle. fromBundle reads and checks the value from an
 * incoming Bundle, the Builder wraps a value supplied in code, and toBundle writes it back out.
 * Both ways of creating an instance reject a missing or null value, so every instance holds a
 * non-null Args under "args".
 */
package at.ixvalor.android.authentication.otpchallenge;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class MfaOtpChallengeFragmentArgs implements NavArgs {
	/**
	 * Raw map keyed by argument name; "args" is the only key ever stored.
	 */
	private final HashMap arguments = new HashMap() ;
	
	private MfaOtpChallengeFragmentArgs() {
	
	}
	
	private MfaOtpChallengeFragmentArgs(HashMap argumentsMap) {
		this.arguments.putAll(argumentsMap);
	}
	
	@SuppressWarnings( "unchecked" )
	@NonNull
	public static MfaOtpChallengeFragmentArgs fromBundle(@NonNull Bundle bundle) {
		MfaOtpChallengeFragmentArgs __result = new MfaOtpChallengeFragmentArgs() ;
		// The Bundle needs the app's class loader before get() can unmarshal the custom Args
		// class; without it reading a Parcelable value can fail.
		bundle.setClassLoader(MfaOtpChallengeFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("args")) {
			// Checked at runtime on the class itself; if Args is neither Parcelable nor
			// Serializable, reading throws UnsupportedOperationException instead of casting.
			if (Parcelable.class.isAssignableFrom(MfaOtpChallengeFragment.Args.class) || Serializable.class.isAssignableFrom(MfaOtpChallengeFragment.Args.class)) {
				MfaOtpChallengeFragment.Args args = (MfaOtpChallengeFragment.Args) bundle.get("args") ;
				if (args == null) {
					throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
				}
				__result.arguments.put("args", args);
			} else {
				throw new UnsupportedOperationException(MfaOtpChallengeFragment.Args.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		} else {
			throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}
	
	@SuppressWarnings( "unchecked" )
	@NonNull
	public MfaOtpChallengeFragment.Args getArgs() {
		return (MfaOtpChallengeFragment.Args) arguments.get("args");
	}
	
	@SuppressWarnings( "unchecked" )
	@NonNull
	public Bundle toBundle() {
		Bundle __result = new Bundle() ;
		if (arguments.containsKey("args")) {
			MfaOtpChallengeFragment.Args args = (MfaOtpChallengeFragment.Args) arguments.get("args") ;
			// A null value is routed to putParcelable, because Parcelable.cast accepts null
			// whatever the type of Args.
			if (Parcelable.class.isAssignableFrom(MfaOtpChallengeFragment.Args.class) || args == null) {
				__result.putParcelable("args", Parcelable.class.cast(args));
			} else if (Serializable.class.isAssignableFrom(MfaOtpChallengeFragment.Args.class)) {
				__result.putSerializable("args", Serializable.class.cast(args));
			} else {
				throw new UnsupportedOperationException(MfaOtpChallengeFragment.Args.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		}
		return __result;
	}
	
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		MfaOtpChallengeFragmentArgs that = (MfaOtpChallengeFragmentArgs) object;
		if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
			return false;
		}
		// Compares the stored Args values by equals, so two instances built from equal arguments
		// are equal even when the Args objects are distinct.
		if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		int __result = 1;
		// With one field this gives 31 plus the Args hash code, or 31 when it is null.
		__result = 31 * __result + (getArgs() != null ? getArgs().hashCode() : 0);
		return __result;
	}
	
	@Override
	public String toString() {
		return "MfaOtpChallengeFragmentArgs{"
				+ "args=" + getArgs()
				+ "}";
	}
	
	/**
	 * Builds instances in code; the constructor is the only place the value is set, so a built
	 * instance can never lack "args".
	 */
	public static final class Builder {
		private final HashMap arguments = new HashMap() ;
		
		@SuppressWarnings( "unchecked" )
		public Builder(@NonNull MfaOtpChallengeFragment.Args args) {
			if (args == null) {
				throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("args", args);
		}
		
		@NonNull
		public MfaOtpChallengeFragmentArgs build() {
			// The private constructor copies the builder's map with putAll, so the new instance
			// gets its own map.
			MfaOtpChallengeFragmentArgs result = new MfaOtpChallengeFragmentArgs(arguments) ;
			return result;
		}
	}
}
