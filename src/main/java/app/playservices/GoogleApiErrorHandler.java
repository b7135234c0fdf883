/*
 * Reacts to failed Google Play services connections for one FragmentActivity.
 * handleConnectionException pulls the ConnectionResult out of the exception and passes it to
 * resolveConnectionResult. That method either starts the platform resolution flow or shows
 * ErrorDialogFragment for the error code. If starting the resolution throws, a plain alert built
 * from a string resource is shown instead. Both dialogs are shown through the activity's support
 * FragmentManager, so these methods must run while the activity can still commit fragment
 * transactions.
 */
package app.playservices;

import android.app.Dialog;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import alert.AlertDialogFragment;
import at.ixvalor.android.common.location.GoogleAPIConnectionException;
import app.resources2.ResourceIds;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GoogleApiErrorHandler {

    final private FragmentActivity activity;

    public GoogleApiErrorHandler(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Resolves the string against the activity and shows it in an AlertDialogFragment tagged
     * alert_dialog.
     */
    private void showErrorMessage(@StringRes int resourceId) {
        AlertDialogFragment.newInstance(activity.getString(resourceId)).show(activity.getSupportFragmentManager(), "alert_dialog");
    }

    private void showErrorDialog(int connectionStatusCode) {
        DialogFragment fragment = ErrorDialogFragment.newInstance(connectionStatusCode);
        fragment.show(activity.getSupportFragmentManager(), "dialog_error");
    }

    /**
     * Only SendIntentException is caught here; it leads to the generic resolution-error message,
     * and no second attempt is made.
     */
    public void handleConnectionException(@NonNull GoogleAPIConnectionException exception) {
            ConnectionResult connectionResult = exception.getConnectionResult();

            try {
                resolveConnectionResult(connectionResult);
            } catch (IntentSender.SendIntentException sendException) {
                showErrorMessage(ResourceIds.googleApiResolutionError);

            }
    }

    /**
     * Branches on hasResolution(). Resolution results come back to the activity with request code 1001, the
     * same code ErrorDialogFragment passes, so one result handler covers both paths. A
     * SendIntentException is left to the caller.
     */
    public void resolveConnectionResult(@NonNull ConnectionResult connectionResult) throws IntentSender.SendIntentException {
        if (connectionResult.hasResolution()) {
            connectionResult.startResolutionForResult(activity, 1001);
        } else {
            showErrorDialog(connectionResult.getErrorCode());
        }
    }

    public static class ErrorDialogFragment extends DialogFragment {

        @NonNull
        public static DialogFragment newInstance(int connectionStatusCode) {
            DialogFragment fragment = new ErrorDialogFragment();

            Bundle args = new Bundle();
            args.putInt("key_extra_error_code", connectionStatusCode);

            fragment.setArguments(args);
            fragment.setCancelable(false);

            return fragment;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            Bundle args = requireArguments();
            int errorCode = args.getInt("key_extra_error_code");
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            return googleAPI.getErrorDialog(
                    requireActivity(),
                    errorCode,
                    1001
            );
        }
    }
}
