// Stand-in for the identity-verification SDK (KYC SDK): the handle of a started scan part.
package com.ixrerex.sdk.scanpart

import com.ixrerex.core.scanpart.ScanPart

class IxrerexScanPart(val scanPart: ScanPart)
