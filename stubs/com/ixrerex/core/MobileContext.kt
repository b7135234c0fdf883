// Stand-in for the identity-verification SDK (KYC SDK): the context the SDK's parts run in.
package com.ixrerex.core

import android.content.Context
import android.content.ContextWrapper

class MobileContext(base: Context) : ContextWrapper(base)
