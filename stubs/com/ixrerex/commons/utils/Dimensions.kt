// Stand-in for the identity-verification SDK (KYC SDK): dp to pixels as a float, for paint sizes.
package com.ixrerex.commons.utils

import android.content.Context
import android.util.TypedValue

fun dpToPx(dp: Int, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
