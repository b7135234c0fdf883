// Stand-in for the identity-verification SDK (KYC SDK, document finder): where a model runs.
package ixrerex.docfinder

enum class DeviceType {
    CPU,
}
