/*
 * Models TosFragment states as FragmentValue subclasses, each built with a false BooleanFlag
 * model. Every state except the idle one overrides onAttached: it runs the base attach logic
 * first, then fires one navigation side effect on the fragment. Companion factories create a fresh
 * instance per call, typed as the base FragmentValue.
 */
package at.ixvalor.android.scan2pay.tos

import at.ixvalor.android.content.domain.web.WebContentType
import at.ixvalor.android.content.ui.activity.ContentActivity
import at.ixvalor.android.content.ui.activity.TosActivity
import at.ixvalor.android.core.common.extensions.navigateUp
import result.mapping.BooleanFlag
import result.mapping.FragmentValue

open class TosPresenter(model: BooleanFlag) : FragmentValue<TosFragment, BooleanFlag>(model) {

    /**
     * Adds no behavior, so attaching it only runs the base onAttached.
     */
    class IdleState : TosPresenter(BooleanFlag.ofFalse())

    class CloseState : TosPresenter(BooleanFlag.ofFalse()) {
        override fun onAttached(fragment: TosFragment) {
            super.onAttached(fragment)
            fragment.navigateUp()
        }
    }

    class Scan2PayContentState : TosPresenter(BooleanFlag.ofFalse()) {
        override fun onAttached(fragment: TosFragment) {
            super.onAttached(fragment)
            // requireActivity throws if the fragment has no activity at this point.
            fragment.startActivity(
                ContentActivity.createIntent(
                    fragment.requireActivity(),
                    WebContentType.SCAN2PAY
                )
            )
        }
    }

    class TosActivityState : TosPresenter(BooleanFlag.ofFalse()) {
        override fun onAttached(fragment: TosFragment) {
            super.onAttached(fragment)
            fragment.startActivity(
                TosActivity.createIntent(fragment.requireActivity())
            )
        }
    }

    companion object {
        /**
         * Each factory returns a new object, so callers never share a state instance.
         */
        fun idleState(): FragmentValue<TosFragment, BooleanFlag> = IdleState()
        fun closeState(): FragmentValue<TosFragment, BooleanFlag> = CloseState()
        fun scan2PayContentState(): FragmentValue<TosFragment, BooleanFlag> = Scan2PayContentState()
        fun tosActivityState(): FragmentValue<TosFragment, BooleanFlag> = TosActivityState()
    }
}
