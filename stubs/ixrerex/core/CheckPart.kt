// Stand-in for the identity-verification SDK (KYC SDK): a scan part whose captured images are shown for confirmation.
package ixrerex.core

import com.ixrerex.core.handler.CheckHandler

interface CheckPart {
    var checkHandler: CheckHandler<*>?
}
