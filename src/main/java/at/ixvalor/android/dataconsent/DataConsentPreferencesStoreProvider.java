package at.ixvalor.android.dataconsent;

import android.content.Context;
import android.content.SharedPreferences;

import bi.f_2;

public final class DataConsentPreferencesStoreProvider implements f_2 {

	public static DataConsentPreferencesStore create(final Context context, final SharedPreferences preferences, final SharedPreferences.Editor editor) {

		return new DataConsentPreferencesStore(context, preferences, editor);
	}
}
