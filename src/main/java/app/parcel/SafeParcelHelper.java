package app.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Reads {@link SafeParcelable} instances from byte arrays and intents.
 */
public final class SafeParcelHelper {

	/** Produces an immutable instance of T by unmarshalling a byte array into a parcel. */
	public static @NonNull
	<T extends SafeParcelable> T unmarshall(@NonNull byte[] data, @NonNull Parcelable.Creator<T> creator) {
		Preconditions.checkNotNull(creator);
		final Parcel parcel = Parcel.obtain();
		parcel.unmarshall(data, 0, data.length);
		// unmarshall leaves the position at the end of the data, so it must be rewound before
		// reading.
		parcel.setDataPosition(0);
		T safeParcelable = creator.createFromParcel(parcel);
		// The parcel is recycled once the object is created, so the returned instance must not
		// keep a reference to it.
		parcel.recycle();
		return safeParcelable;
	}

	/**
	 * Retrieves a {@link SafeParcelable} class from an intent.
	 *
	 * @param intent the intent to read from, must not be null
	 * @param name the name of the extra that holds the serialized {@link SafeParcelable}.
	 * @param creator the {@link Parcelable.Creator} that will deserialize the {@link SafeParcelable}.
	 * @param <T> the type of {@link SafeParcelable} the caller expects.
	 * @return {@code null} if there was no such extra, or an instance of {@code T}.
	 */
	public static @Nullable <T extends SafeParcelable> T unmarshallFromIntent(@NonNull final Intent intent, @NonNull final String name, @NonNull final Parcelable.Creator<T> creator) {
		final byte[] payload = intent.getByteArrayExtra(name);
		// Only a missing extra returns null; a present but empty array is still unmarshalled.
		if (payload == null) {
			return null;
		} else {
			return unmarshall(payload, creator);
		}
	}

}
