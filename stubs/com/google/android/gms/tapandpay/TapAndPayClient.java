// Stand-in for Google Pay TapAndPay (play-services-tapandpay): answers as a device with no Google wallet (no active wallet, no tokens; push-tokenize comes back cancelled).
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class TapAndPayClient {
    /** Status code of the failure "this device has no active wallet". */
    static final int NO_ACTIVE_WALLET = 15002;
    private static final String PREFS = "tapandpay";
    private static final String KEY_HARDWARE_ID = "stable_hardware_id";

    private final Context context;

    TapAndPayClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<String> getActiveWalletId() {
        return Tasks.forException(new ApiException(new Status(NO_ACTIVE_WALLET, "No active wallet")));
    }

    /** An id made once for this installation and kept, so it stays the same across calls. */
    public Task<String> getStableHardwareId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id;
        synchronized (TapAndPayClient.class) {
            id = prefs.getString(KEY_HARDWARE_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_HARDWARE_ID, id).apply();
            }
        }
        return Tasks.forResult(id);
    }

    public Task<List<TokenInfo>> listTokens() {
        return Tasks.forResult(Collections.<TokenInfo>emptyList());
    }

    /** With no wallet to add the card to, the activity gets RESULT_CANCELED for requestCode. */
    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
        try {
            PendingIntent result = activity.createPendingResult(requestCode, new Intent(),
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            if (result != null) result.send(Activity.RESULT_CANCELED);
        } catch (PendingIntent.CanceledException | RuntimeException e) {
            Log.w("TapAndPay", "push tokenize result not delivered: " + e);
        }
    }
}
