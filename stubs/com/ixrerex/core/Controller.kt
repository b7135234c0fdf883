// Stand-in for the identity-verification SDK (KYC SDK): one verification session: its context and the capture plugins on the class path.
package com.ixrerex.core

import com.ixrerex.core.plugins.PluginRegistry

class Controller(val context: MobileContext) {
    val pluginRegistry: PluginRegistry = PluginRegistry()
}
