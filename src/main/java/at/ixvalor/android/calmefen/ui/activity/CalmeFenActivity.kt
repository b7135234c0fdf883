/*
 * Hosts the code screens in one frame next to a progress bar and swaps fragments as fragment
 * callbacks arrive. Dagger injects the presenter and a fragment injector. The presenter is
 * attached in onCreate with the saved state, told on each resume and detached in onDestroy.
 * showLoading and hideLoading switch between the progress bar and the frame. Retry and an
 * already-used code lead to GenerateCodeFragment, back and a closed generation screen lead to
 * DisplayCodeFragment, cancel leads to LoginScreenFragment, and close finishes the activity.
 */
package at.ixvalor.android.calmefen.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import at.ixvalor.android.ViewIds
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.calmefen.ui.fragment.DisplayCodeFragment
import at.ixvalor.android.calmefen.ui.fragment.DisplayCodeFragment.DisplayCodeCallbacks
import at.ixvalor.android.calmefen.ui.fragment.GenerateCodeFragment
import at.ixvalor.android.calmefen.ui.fragment.GenerateCodeFragment.GenerateCodeCallbacks
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.ui.binding.FrameProgressBinding
import app.calmefen.LoadingErrorView
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import app.playservices.LoginScreenFragment
import presenter.LoadCodePresenter

class CalmeFenActivity : AppCompatActivity(), LoadingErrorView, GenerateCodeCallbacks, HasAndroidInjector, DisplayCodeCallbacks {

    @Inject
    internal lateinit var calmeFenPresenter: LoadCodePresenter

    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var binding: FrameProgressBinding

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that fragments restored during super.onCreate
        // can already be injected through androidInjector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = FrameProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding must exist before attach, since the presenter may call showLoading or
        // hideLoading, which touch binding views.
        calmeFenPresenter.attach(this, savedInstanceState)
    }

    override fun onDestroy() {
        // Detached before super.onDestroy, so the presenter stops using this view while it is
        // still whole.
        calmeFenPresenter.detach()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        calmeFenPresenter.onSessionChanged(false)
    }

    override fun showLoading() {
        binding.progressBar.show()
        binding.frameContainer.hide()
    }

    override fun hideLoading() {
        binding.progressBar.hide()
        binding.frameContainer.show()
    }

    override fun showError(error: Throwable) {}

    /**
     * The frame is shown again because showLoading may have hidden it; replace adds no back stack
     * entry.
     */
    override fun onBack() {
        binding.frameContainer.show()
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.content_frame, DisplayCodeFragment.newInstance())
            .commit()
    }

    override fun onClose() {
        finish()
    }

    override fun onCancel() {
        supportFragmentManager.beginTransaction().replace(
            ViewIds.content_frame,
            LoginScreenFragment.create()
        ).commit()
    }

    override fun onRetry() {
        binding.frameContainer.show()
        supportFragmentManager.beginTransaction().replace(ViewIds.content_frame, GenerateCodeFragment.newInstance()).commit()
    }

    /**
     * Default back handling, which finishes the activity, runs only when the fragment back stack
     * is empty; otherwise one entry is popped.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * A used code sends the user back to the generation screen, the same as a retry.
     */
    override fun onCodeAlreadyUsed() {
        this.onRetry()
    }

    override fun onGenerateCodeClosed() {
        this.onBack()
    }

    companion object {
        /**
         * Creates an {@link android.content.Intent} for this activity
         */
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, CalmeFenActivity::class.java)
    }
}
