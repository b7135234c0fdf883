// Stand-in for the identity-verification SDK (KYC SDK): the screen a scan part reports to.
package com.ixrerex.sdk.interfaces

interface IxrerexScanPartInterface
