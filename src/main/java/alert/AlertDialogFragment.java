/*
 * Shows a single message with an OK button. newInstance stores the message in the arguments
 * bundle, and onCreateDialog reads it back each time the dialog is built, including after the
 * fragment is recreated.
 */
package alert;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog that shows one message with an OK button; the message survives recreation in the arguments.
 */
public class AlertDialogFragment extends DialogFragment {

    /**
     * newInstance and onCreateDialog must use this same key, or the dialog finds no message.
     */
    private static final String KEY_MESSAGE = "key_message";

    @NonNull
    public static AlertDialogFragment newInstance(@NonNull String message) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was not built through newInstance. The null
        // listener means OK only dismisses the dialog.
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString(KEY_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
