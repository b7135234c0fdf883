/*
 * Translates face challenge feedback states to analysis statuses and back, as two stateless
 * functions that Java callers can reach statically.
 */
package com.jallelor.sdk.result

import com.jallelor.sdk.analysis.AnalysisStatus

object FeedbackMapper {

    @JvmStatic
    fun toFaceStatus(feedback: FaceFeedback.ChallengeState): AnalysisStatus {
        // With no else branch, this when must name every ChallengeState, so adding a constant
        // fails compilation until it is mapped here.
        return when (feedback) {
            FaceFeedback.ChallengeState.TOO_FAR    -> AnalysisStatus.TOO_FAR
            FaceFeedback.ChallengeState.TOO_CLOSE  -> AnalysisStatus.TOO_CLOSE
            FaceFeedback.ChallengeState.TOO_BRIGHT -> AnalysisStatus.TOO_BRIGHT
            FaceFeedback.ChallengeState.READY      -> AnalysisStatus.READY
            FaceFeedback.ChallengeState.NO_TARGET  -> AnalysisStatus.NO_FACE
        }
    }

    @JvmStatic
    fun toFeedbackCode(status: AnalysisStatus): FaceFeedback.ChallengeState {
        // Every status but the four named, NO_FACE included, falls to NO_TARGET, so NO_TARGET
        // round-trips through NO_FACE while other statuses come back as NO_TARGET.
        return when (status) {
            AnalysisStatus.TOO_FAR    -> FaceFeedback.ChallengeState.TOO_FAR
            AnalysisStatus.TOO_CLOSE  -> FaceFeedback.ChallengeState.TOO_CLOSE
            AnalysisStatus.TOO_BRIGHT -> FaceFeedback.ChallengeState.TOO_BRIGHT
            AnalysisStatus.READY      -> FaceFeedback.ChallengeState.READY
            else                      -> FaceFeedback.ChallengeState.NO_TARGET
        }
    }
}
