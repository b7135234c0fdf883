package app.intent

import android.app.PendingIntent
import android.os.Build

object PendingIntentFlags {

    fun getImmutablePendingIntentFlags(): Int {
        // FLAG_IMMUTABLE exists only from API 23, so older devices get the cancel flag alone.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        } else {
            PendingIntent.FLAG_CANCEL_CURRENT
        }
    }

    fun getMutablePendingIntentFlags(): Int {
        // FLAG_MUTABLE exists only from API 31; below that intents are mutable by default and only FLAG_UPDATE_CURRENT is set.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }
}
