package app.helpers

import android.app.Activity

fun Activity.clearCookies() {
    ActivityUtils.disableScreenshots(this)
}
