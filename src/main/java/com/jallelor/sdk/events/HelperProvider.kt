/*
 * Implements HelperState with two distinct ConnectionMonitor objects and one ConfigHolder, all
 * created at construction; each provide method returns the same object on every call, so all
 * callers share it.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.model.ConfigHolder
import com.jallelor.sdk.model.ConnectionMonitor
import com.jallelor.sdk.state.HelperState

class HelperProvider internal constructor(): HelperState {

    private val firstHelper: ConnectionMonitor = ConnectionMonitor()

    private val secondHelper: ConnectionMonitor = ConnectionMonitor()

    private val thirdHelper: ConfigHolder = ConfigHolder()

    /**
     * firstHelper and secondHelper share a type but are separate monitors, so callers must use the
     * matching provide method.
     */
    override fun provideSecondHelper(): ConnectionMonitor = secondHelper

    override fun provideFirstHelper(): ConnectionMonitor = firstHelper

    override fun provideThirdHelper(): ConfigHolder = thirdHelper
}
