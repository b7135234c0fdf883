package at.ixvalor.android.content.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.base.BaseNavigationActivity
import app.ui.binding.FrameOverlayBinding
import at.ixvalor.android.content.domain.web.WebContentType
import at.ixvalor.android.content.model.ContentViewModel
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import dagger.android.AndroidInjection
import javax.inject.Inject
import content.presenter.ContentPresenter
import content.presenter.ContentView

/**
 * Content activity for specific types of web content.
 *
 */
class ContentActivity : BaseNavigationActivity<FrameOverlayBinding>(), ContentView {

    /**
     * Presenter for the content page.
     */
    @Inject
    lateinit var contentPresenter: ContentPresenter

    @Inject
    lateinit var contentUtil: ErrorMessageFormatter

    /* -- Relevant lifecycle methods. -- */

    override fun createInitialFragment(): Fragment? = null

    override fun inflateBinding(inflater: LayoutInflater): FrameOverlayBinding =
        FrameOverlayBinding.inflate(inflater)

    private var currentModel: ContentViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // try to parse TYPE, otherwise we do not know which content should be shown
        intent?.let {
            // Without the type extra there is nothing to show, so the activity finishes instead of
            // attaching the presenter. A null intent finishes the same way through the elvis
            // branch.
            if (it.hasExtra("key_extra_type")) {
                // The key must match the one written in createIntent, and the extra is cast
                // straight to WebContentType.
                val type = intent.getSerializableExtra("key_extra_type") as WebContentType
                contentPresenter.setContentType(type)
                // The content type is set before the view is attached, so the presenter already
                // has it when attachment starts.
                contentPresenter.attachView(this, savedInstanceState)
            } else {
                finish()
            }
        } ?: finish()
    }

    override fun onResume() {
        super.onResume()
        // The refresh state is reset to false on every resume, including the first one after
        // onCreate.
        contentPresenter.onRefreshChanged(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // currentModel stays null until showContent has run, so the saved entry may be null.
        outState.putSerializable("key_view_model", currentModel)
    }

    override fun showContent(model: ContentViewModel) {
        // Kept only so onSaveInstanceState can store the last shown model.
        currentModel = model
        setToolbarTitle(getString(model.title))
        showFragment(WebContentFragment.newInstance(model.url))
    }

    override fun hideLoading() {
        // Swaps the loading view for the content container. Both visibilities are set so the
        // loading view never overlaps the content.
        binding.container.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
    }

    companion object {

        /**
         * Creates a new [Intent] for the content activity.
         *
         * @param context that belongs to the [Intent]
         * @param type of the web content that should be shown
         * @return [Intent]
         */
        fun createIntent(context: Context?, type: WebContentType?): Intent =
            Intent(context, ContentActivity::class.java).also {
                // The key must match the one onCreate checks. Otherwise the activity finishes
                // immediately.
                it.putExtra("key_extra_type", type)
            }
    }
}
