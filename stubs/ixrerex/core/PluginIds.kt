// Stand-in for the identity-verification SDK (KYC SDK): the optional capture plugins and the class each is loaded from.
package ixrerex.core

enum class PluginIds(val className: String) {
    FACE_MANUAL("com.ixrerex.core.extraction.facemanual.FaceManualPlugin"),
    MANUAL("com.ixrerex.core.extraction.manual.ManualPicturePlugin"),
    FACE_JALLELOR("com.ixrerex.jallelor.JallelorPlugin"),
    IXREREX_LIVENESS("com.ixrerex.liveness.LivenessPlugin"),
}
