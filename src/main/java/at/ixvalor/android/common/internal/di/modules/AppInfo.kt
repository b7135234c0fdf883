/*
 * Exposes a fixed package name string through a companion-object getter.
 */
package at.ixvalor.android.common.internal.di.modules

interface AppInfo {

    companion object AppInfoHolder {
        val packageName: String
            get() = "at.ixvalor.android.sca"
    }
}
