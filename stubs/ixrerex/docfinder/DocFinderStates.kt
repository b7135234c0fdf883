// Stand-in for the identity-verification SDK (KYC SDK, document finder): the states the document finder publishes.
package ixrerex.docfinder

object DocFinderStates {
    const val CORNERS = 200
    const val DOC_DETECTED = 201
    const val NOT_YET_DETECTED = 202
}
