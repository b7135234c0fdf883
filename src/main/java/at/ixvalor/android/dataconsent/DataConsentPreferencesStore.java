/*
 * Stores three consent booleans in SharedPreferences under keys read from string resources,
 * exposed as deferred rx Observables. fetchStatus reads the current values, falling back to the
 * given defaults. fetchNextAction writes all three and commits them, emitting EmptyResult or an
 * IOException error. Because both are deferred, nothing touches storage until subscription, and
 * each subscription reads or writes again.
 */
package at.ixvalor.android.dataconsent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import at.ixvalor.android.StringResources;

import java.io.IOException;

import rx.Observable;

import app.workflow.status.WorkflowRepository;

public class DataConsentPreferencesStore implements WorkflowRepository {

	private final SharedPreferences preferences;
	private final Context context;
	private final SharedPreferences.Editor editor;

	/**
	 * The editor is supplied from outside and kept for the store's lifetime; each save ends with
	 * commit.
	 */
	@SuppressLint("CommitPrefEdits")
	/*package*/ DataConsentPreferencesStore(final Context context, final SharedPreferences preferences, final SharedPreferences.Editor editor) {

		this.preferences = preferences;
		this.editor = editor;
		this.context = context;
	}

	private StatusFlags readConsent(final StatusFlags initial) {

		// Each read falls back to the matching field of initial, so a key that was never stored
		// yields the caller's default.
		final boolean shownRationale = this.preferences.getBoolean(this.context.getString(StringResources.styleG), initial.locked);
		final boolean allowReRequest = this.preferences.getBoolean(this.context.getString(StringResources.styleH), initial.enabled);
		final boolean allowed = this.preferences.getBoolean(this.context.getString(StringResources.styleI), initial.visible);

		return new StatusFlags(allowReRequest, allowed, shownRationale);
	}

	private Observable<StatusFlags> loadConsentStream(final StatusFlags initial) {

		return Observable.just(this.readConsent(initial));
	}

	private Observable<EmptyResult> saveConsentStream(final StatusFlags flags) {

		this.editor.putBoolean(this.context.getString(StringResources.styleG), flags.locked);
		this.editor.putBoolean(this.context.getString(StringResources.styleH), flags.enabled);
		this.editor.putBoolean(this.context.getString(StringResources.styleI), flags.visible);

		// commit writes synchronously and returns false on failure, which becomes an error
		// emission instead of a thrown exception.
		return this.editor.commit() ? Observable.just(EmptyResult.INSTANCE) : Observable.error(new IOException("Failed to store data preferences"));
	}

	@Override
	public Observable<StatusFlags> fetchStatus(final StatusFlags initial) {

		// Defer postpones the preference read until subscription, so each subscriber gets values
		// current at that moment.
		return Observable.defer(() -> this.loadConsentStream(initial));
	}

	@Override
	public Observable<EmptyResult> fetchNextAction(final StatusFlags next) {

		return Observable.defer(() -> this.saveConsentStream(next));
	}
}
