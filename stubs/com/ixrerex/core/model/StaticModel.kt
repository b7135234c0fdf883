// Stand-in for the identity-verification SDK (KYC SDK): marker of the models a session keeps in its DataManager.
package com.ixrerex.core.model

import java.io.Serializable

interface StaticModel : Serializable
