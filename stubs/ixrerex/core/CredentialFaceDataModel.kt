// Stand-in for the identity-verification SDK (KYC SDK): data of a face credential; sdkLayoutIds are the capture layouts the account allows.
package ixrerex.core

import com.ixrerex.core.models.CredentialDataModel

class CredentialFaceDataModel : CredentialDataModel() {
    var sdkLayoutIds: List<LayoutIds>? = null
}
