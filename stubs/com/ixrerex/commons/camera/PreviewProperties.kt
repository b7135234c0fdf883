// Stand-in for the identity-verification SDK (KYC SDK): sizes of the camera preview, the surface showing it and the screen.
package com.ixrerex.commons.camera

class PreviewProperties(
    val preview: Size = Size(),
    val surface: Size = Size(),
    val screen: Size = Size(),
)
