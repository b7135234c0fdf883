/*
 * Static factory that builds a DataConsentPreferencesStore from outside the package, where its
 * constructor is package-private.
 */
package at.ixvalor.android.dataconsent;

import android.content.Context;
import android.content.SharedPreferences;


public final class DataConsentPreferencesStoreProvider {

	public static DataConsentPreferencesStore create(final Context context, final SharedPreferences preferences, final SharedPreferences.Editor editor) {

		return new DataConsentPreferencesStore(context, preferences, editor);
	}
}
