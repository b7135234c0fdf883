// Stand-in for the identity-verification SDK (KYC SDK): a capture plugin.
package com.ixrerex.core.plugins

interface Plugin {
    val version: String
}
