// Stand-in for the identity-verification SDK (KYC SDK): named values sent with an analytics event.
package com.ixrerex.analytics

class MetaInfo : HashMap<String, Any?>()
