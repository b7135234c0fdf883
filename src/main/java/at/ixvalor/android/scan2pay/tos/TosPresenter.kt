package at.ixvalor.android.scan2pay.tos

import at.ixvalor.android.content.domain.web.WebContentType
import at.ixvalor.android.content.ui.activity.ContentActivity
import at.ixvalor.android.content.ui.activity.TosActivity
import at.ixvalor.android.core.common.extensions.navigateUp
import result.mapping.a_2
import result.mapping.i_2

open class TosPresenter(model: a_2) : i_2<TosFragment, a_2>(model) {

    class IdleState : TosPresenter(a_2.a())

    class CloseState : TosPresenter(a_2.a()) {
        /**
         * The base handling runs first, then the fragment navigates up.
         */
        override fun b(fragment: TosFragment) {
            super.b(fragment)
            fragment.navigateUp()
        }
    }

    class Scan2PayContentState : TosPresenter(a_2.a()) {
        override fun b(fragment: TosFragment) {
            super.b(fragment)
            // requireActivity throws if the fragment has no activity when this runs.
            fragment.startActivity(
                ContentActivity.createIntent(
                    fragment.requireActivity(),
                    WebContentType.SCAN2PAY
                )
            )
        }
    }

    class TosActivityState : TosPresenter(a_2.a()) {
        override fun b(fragment: TosFragment) {
            super.b(fragment)
            fragment.startActivity(
                TosActivity.createIntent(fragment.requireActivity())
            )
        }
    }

    companion object {
        /**
         * Each factory builds a new state object on every call; none is shared.
         */
        fun idleState(): i_2<TosFragment, a_2> = IdleState()
        fun closeState(): i_2<TosFragment, a_2> = CloseState()
        fun scan2PayContentState(): i_2<TosFragment, a_2> = Scan2PayContentState()
        fun tosActivityState(): i_2<TosFragment, a_2> = TosActivityState()
    }
}
