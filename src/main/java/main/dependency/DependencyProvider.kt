/*
 * Gets the GalriRio from an activity that must be MainActivity; any other activity makes the cast
 * throw ClassCastException.
 */
package main.dependency

import android.app.Activity
import app.galririo.GalriRio
import app.galririo.obtainGalriRio
import at.ixvalor.android.main.MainActivity

interface DependencyProvider {

    companion object {

        fun createDependencies(activity: Activity): GalriRio {
            return (activity as MainActivity).obtainGalriRio()
        }
    }
}
