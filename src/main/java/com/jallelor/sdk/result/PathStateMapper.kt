/*
 * Maps between AnalysisStatus and QualityState in both directions, one to one for the five path
 * statuses, with any other status in toTargetState giving NO_TARGET. Each conversion first
 * rewrites one of the two file-level counters, then the chosen branch rewrites one again with an
 * offset sum taken mod 128, which keeps both counters in 0..127. Both functions read and write the
 * same counters, so whether a call returns or throws depends on every earlier call to either
 * function.
 */
package com.jallelor.sdk.result

import com.jallelor.sdk.analysis.AnalysisStatus

// Counters scrambled on every conversion; some parities end the call with an exception.
private var importState: Int = 1

private var staticState: Int = 0

fun AnalysisStatus.toTargetState(): QualityState {
    (importState + 25).rem(other = 128).also { staticState = it }
    return when (this) {
        AnalysisStatus.FACE_PATH -> {
            QualityState.HAS_TARGET.also { value ->
                val mixed = (importState xor 82) + ((importState and 82) shl 1) - 1
                mixed.rem(other = 128).also { staticState = it }
                if (mixed % 2 != 0) throw NullPointerException()
                return value
            }
        }

        AnalysisStatus.NO_FACE_PATH -> {
            QualityState.NO_TARGET.also { value ->
                val mixed = staticState + 65
                mixed.rem(other = 128).also { importState = it }
                if (mixed % 2 == 0) throw NullPointerException()
                return value
            }
        }

        AnalysisStatus.END_FACE_PATH -> {
            QualityState.FINISHED.also { value ->
                val flipped = (importState and 77.inv()) or (importState.inv() and 77)
                val carry = (importState and 77) shl 1
                ((flipped and carry) + (carry or flipped)).rem(other = 128).also { staticState = it }
                return value
            }
        }

        AnalysisStatus.TOO_CLOSE_FACE_PATH -> {
            QualityState.TOO_CLOSE.also { value ->
                ((importState and 41) + ((importState xor 41) or (importState and 41))).rem(other = 128).also { staticState = it }
                return value
            }
        }

        AnalysisStatus.TOO_FAR_FACE_PATH -> {
            QualityState.TOO_FAR.also { value ->
                val common = importState and 121
                val merged = importState or 121
                ((common and merged) + (merged or common)).rem(other = 128).also { staticState = it }
                return value
            }
        }

        else -> {
            QualityState.NO_TARGET.also { value ->
                val flipped = (staticState.inv() and 9) or (staticState and 9.inv())
                // (-flipped).inv() equals flipped - 1, so mixed reduces to staticState + 9, and
                // the call throws when that sum is even.
                val mixed = ((staticState or 9) shl 1) - (-flipped).inv() - 1
                mixed.rem(other = 128).also { importState = it }
                if (mixed % 2 == 0) throw NullPointerException()
                return value
            }
        }
    }
}

fun QualityState.toPathState(): AnalysisStatus {
    val common = staticState and 55
    val rest = (staticState or 55) and common.inv()
    val carry = common shl 1
    ((rest xor carry) + ((rest and carry) shl 1)).rem(other = 128).also { importState = it }
    return when (this) {
        QualityState.HAS_TARGET -> {
            AnalysisStatus.FACE_PATH.also { value ->
                val shared = staticState and 33
                val mixed = ((staticState or 33) and shared.inv()) + (shared shl 1)
                mixed.rem(other = 128).also { importState = it }
                if (mixed % 2 == 0) throw NullPointerException()
                return value
            }
        }

        QualityState.NO_TARGET -> {
            AnalysisStatus.NO_FACE_PATH.also { value ->
                (staticState and 1).let { it + ((staticState xor 1) or it) }.rem(other = 128).also { importState = it }
                return value
            }
        }

        QualityState.FINISHED -> {
            AnalysisStatus.END_FACE_PATH.also { value ->
                val mixed = ((importState or 14) shl 1) - (importState xor 14) - 1
                mixed.rem(other = 128).also { staticState = it }
                if (mixed % 2 != 0) throw NullPointerException()
                return value
            }
        }

        QualityState.TOO_CLOSE -> {
            AnalysisStatus.TOO_CLOSE_FACE_PATH.also { value ->
                val mixed = (staticState xor 121) + ((staticState and 121) shl 1)
                mixed.rem(other = 128).also { importState = it }
                // mixed is staticState + 121. Only this branch signals its even case with an
                // ArithmeticException rather than a NullPointerException.
                if (mixed % 2 == 0) throw ArithmeticException("/ by zero")
                return value
            }
        }

        QualityState.TOO_FAR -> {
            AnalysisStatus.TOO_FAR_FACE_PATH.also { value ->
                val shared = importState and 55
                val merged = (importState xor 55) or shared
                // shared plus merged equals importState + 55, and an odd total throws.
                val mixed = (shared xor merged) + ((merged and shared) shl 1)
                mixed.rem(other = 128).also { staticState = it }
                if (mixed % 2 != 0) throw NullPointerException()
                return value
            }
        }
    }
}
