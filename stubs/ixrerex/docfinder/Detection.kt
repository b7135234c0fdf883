// Stand-in for the identity-verification SDK (KYC SDK, document finder): one output value of a model.
package ixrerex.docfinder

data class Detection(val value: Float)
