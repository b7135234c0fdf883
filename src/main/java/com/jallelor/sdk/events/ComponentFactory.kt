/*
 * Hands out one fixed provider object for each kind of state requested through AppComponents. Each
 * getter updates two counters in the companion object, which every instance shares, and then calls
 * a private select helper that returns the matching provider field. Getters and helpers throw
 * NullPointerException, or ArithmeticException in getAppState, when a counter has the wrong
 * parity. Starting from importSeed 1 and staticSeed 0, every getter leaves staticSeed even and
 * importSeed odd, so calls made one after another never reach a throw.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.state.AppComponents
import com.jallelor.sdk.state.AppState
import com.jallelor.sdk.state.ConfigState
import com.jallelor.sdk.state.PreviewState
import com.jallelor.sdk.state.ResultState
import com.jallelor.sdk.state.SessionInfo
import com.jallelor.sdk.state.SessionState
import com.jallelor.sdk.state.SizeState

class ComponentFactory internal constructor() : AppComponents {
    /**
     * Each provider is built once per factory, so a getter returns the same instance on every
     * call.
     */
    private val intFactory = IntStateProvider()
    private val newFactory = AppStateProvider()
    private val doFactory = HelperProvider()
    private val forFactory = CameraStateProvider()
    private val caseFactory = ResultStateProvider()
    private val elseFactory = PreviewStateProvider()
    private val ifFactory = DoHolderProvider()

    companion object {
        // Shared counters; their parity decides whether a call goes on or throws.
        private var importSeed = 1
        private var staticSeed = 0
    }

    private fun selectNew(): AppStateProvider {
        // (a or b) * 2 - (a xor b) equals a + b, so this is staticSeed + 75; the same sum
        // identities recur below with other constants.
        importSeed = (((staticSeed or 75) shl 1) - (staticSeed xor 75)) % 128
        return this.newFactory
    }

    private fun selectInt(): IntStateProvider {
        importSeed = ((((staticSeed xor 123) or (staticSeed and 123)) shl 1) - ((staticSeed or 123) and (staticSeed and 123).inv())) % 128
        // xor plus and-shifted-left is also a + b. For example, staticSeed 0 gives importSeed 123
        // and then staticSeed 52.
        staticSeed = ((importSeed xor 57) + ((importSeed and 57) shl 1)) % 128
        return this.intFactory
    }

    private fun selectIf(): DoHolderProvider {
        staticSeed = (((importSeed or 23) shl 1) - (importSeed xor 23)) % 128
        if (staticSeed % 2 != 0) {
            throw NullPointerException()
        }
        return this.ifFactory
    }

    private fun selectDo(): HelperProvider {
        importSeed = ((((staticSeed xor 3) or (staticSeed and 3)) shl 1) - ((staticSeed or 3) and (staticSeed and 3).inv())) % 128
        val shifted = importSeed + 122
        // shifted.inv() + 2 * shifted is shifted - 1, so staticSeed becomes importSeed + 121 and
        // keeps the parity it had on entry.
        staticSeed = (shifted.inv() + (shifted shl 1)) % 128
        if (staticSeed % 2 != 0) {
            throw NullPointerException()
        }
        return this.doFactory
    }

    private fun selectCase(): ResultStateProvider {
        importSeed = ((((staticSeed or 108) shl 1) - (staticSeed xor 108)) - 1) % 128
        staticSeed = ((importSeed xor 105) + ((importSeed and 105) shl 1)) % 128
        return this.caseFactory
    }

    private fun selectElse(): PreviewStateProvider {
        // (a and b) - (a or b).inv() - 1 is a + b, so this passes only for an even staticSeed.
        importSeed = ((staticSeed and 73) - (staticSeed or 73).inv() - 1) % 128
        if (importSeed % 2 == 0) {
            throw NullPointerException()
        }
        return this.elseFactory
    }

    private fun selectFor(): CameraStateProvider {
        importSeed = ((((staticSeed xor 125) or (staticSeed and 125)) shl 1) - ((staticSeed or 125) and (staticSeed and 125).inv())) % 128
        if (importSeed % 2 == 0) {
            throw NullPointerException()
        }
        return this.forFactory
    }

    override fun getAppState(): AppState {
        val sum = (staticSeed xor 119) + ((staticSeed and 119) shl 1)
        importSeed = sum % 128
        val parity = sum % 2
        val provider = selectNew()
        // The parity comes from staticSeed + 119, taken before selectNew overwrote importSeed, so
        // an odd staticSeed fails here.
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        importSeed = (((staticSeed or 101) and (staticSeed and 101).inv()) + ((staticSeed and 101) shl 1)) % 128
        if (importSeed % 2 == 0) {
            throw NullPointerException()
        }
        return provider
    }

    override fun getSessionState(): SessionInfo {
        // This branch needs an odd importSeed. On the failing branch, selectDo still runs and
        // changes the counters before the exception leaves.
        staticSeed = ((importSeed xor 101) + ((importSeed and 101) shl 1)) % 128
        if (staticSeed % 2 != 0) {
            selectDo()
            throw NullPointerException()
        }
        val provider = selectDo()
        staticSeed = (importSeed + 109) % 128
        return provider
    }

    override fun getResultState(): ResultState {
        // This getter has no parity check. For example, importSeed 1 leads to staticSeed 92, then
        // importSeed 71, and finally staticSeed 28.
        staticSeed = ((((importSeed xor 91) or (importSeed and 91)) shl 1) - ((importSeed or 91) and (importSeed and 91).inv())) % 128
        val provider = selectCase()
        staticSeed = ((((importSeed xor 85) or (importSeed and 85)) shl 1) - ((importSeed or 85) and (importSeed and 85).inv())) % 128
        return provider
    }

    override fun getConfigState(): ConfigState {
        importSeed = ((staticSeed and 99) - (staticSeed or 99).inv() - 1) % 128
        if (importSeed % 2 == 0) {
            selectInt()
            throw NullPointerException()
        }
        val provider = selectInt()
        staticSeed = ((importSeed xor 99) + ((importSeed and 99) shl 1)) % 128
        return provider
    }

    override fun getSizeState(): SizeState {
        staticSeed = ((importSeed xor 19) + ((importSeed and 19) shl 1)) % 128
        val provider = selectFor()
        importSeed = ((staticSeed and 47) + (staticSeed or 47)) % 128
        if (importSeed % 2 == 0) {
            throw NullPointerException()
        }
        return provider
    }

    override fun getPreviewState(): PreviewState {
        // 77 and 73 are both odd, so this check and the one in selectElse pass together for an
        // even staticSeed, which stays unchanged.
        importSeed = (staticSeed + 77) % 128
        if (importSeed % 2 == 0) {
            selectElse()
            throw NullPointerException()
        }
        return selectElse()
    }

    override fun getPreviewHolderState(): SessionState {
        // x.inv() + 2x is x - 1, giving staticSeed + 61; selectIf then adds 23, which turns the
        // odd value back into an even staticSeed.
        importSeed = ((staticSeed + 62).inv() + ((staticSeed + 62) shl 1)) % 128
        if (importSeed % 2 == 0) {
            selectIf()
            throw NullPointerException()
        }
        return selectIf()
    }
}
