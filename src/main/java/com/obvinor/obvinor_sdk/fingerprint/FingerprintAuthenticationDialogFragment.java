/*
 * Alert dialog with a prompt text and a cancel button that listens for a fingerprint only while
 * resumed. onCreateDialog builds the Fingerprint helper, onResume starts listening if its
 * requirements check passes, and onPause stops listening. A match dismisses the dialog before the
 * callback set through setCallback hears of it; an error is only passed on and leaves the dialog
 * open.
 */
package com.obvinor.obvinor_sdk.fingerprint;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.obvinor.obvinor_sdk.KeyStoreUtility;
import com.obvinor.obvinor_sdk.R;

/**
 * Dialog that listens for a fingerprint while shown and tells the callback the outcome.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class FingerprintAuthenticationDialogFragment extends DialogFragment {

    private final KeyStoreUtility keyStoreUtility;
    private Fingerprint fingerprint;
    private Fingerprint.Callback callback;

    /**
     * No-argument constructor, which Android uses when it recreates a fragment; it leaves
     * keyStoreUtility null.
     */
    public FingerprintAuthenticationDialogFragment() {
        this(null);
    }

    public FingerprintAuthenticationDialogFragment(KeyStoreUtility keyStoreUtility) {
        this.keyStoreUtility = keyStoreUtility;
    }

    public void setCallback(Fingerprint.Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Built here rather than in the constructor because requireContext needs the fragment to
        // be attached; onCreateDialog runs before onResume, so onResume and onPause find it set.
        fingerprint = new Fingerprint(requireContext());
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.mdid_sdk_fingerprint_prompt)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dismiss())
                .create();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fingerprint.areFingerprintReqsOk()) {
            fingerprint.startListening(new Fingerprint.Callback() {
                @Override
                public void onAuthenticated() {
                    dismiss();
                    if (callback != null) {
                        callback.onAuthenticated();
                    }
                }

                @Override
                public void onError() {
                    if (callback != null) {
                        callback.onError();
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        fingerprint.stopListening();
    }
}
