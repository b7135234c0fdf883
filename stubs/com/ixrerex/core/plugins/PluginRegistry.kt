// Stand-in for the identity-verification SDK (KYC SDK): loads each plugin once from its class, when that class is on the class path.
package com.ixrerex.core.plugins

import ixrerex.core.PluginIds

class PluginRegistry {
    private val plugins = HashMap<PluginIds, Plugin?>()

    /** The plugin, or null when its class is not in the app. */
    @Synchronized
    fun getPlugin(id: PluginIds): Plugin? = plugins.getOrPut(id) {
        try {
            Class.forName(id.className).getDeclaredConstructor().newInstance() as Plugin
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
