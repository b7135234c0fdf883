/*
 * Marker interface adding no members beyond Parcelable, kept by @Keep.
 */
package at.ixvalor.android.feature.dashboard.common.model

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
interface RawTransaction : Parcelable
