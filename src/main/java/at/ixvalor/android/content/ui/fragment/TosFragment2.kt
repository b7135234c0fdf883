/*
 * Shows terms text from a MessagePresenter in a WebView and serves as that presenter's MessageView
 * callback. create puts the type into the arguments, and onAttach reads it back. The fragment
 * registers itself as listener once its view exists. It starts a secondary load on each resume and
 * cancels loading on pause. A successful result is wrapped in HTML and loaded into the web view,
 * while an error opens the given URL through an ACTION_VIEW intent.
 */
package at.ixvalor.android.content.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.databinding.FragmentShowTosBinding
import app.playservices.InjectableFragment
import logging.Logger2
import content.presenter.MessagePresenter
import content.presenter.MessageView
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class TosFragment2 : InjectableFragment(LayoutResources.fragment_show_tos), MessageView {
    private val binding by FragmentViewBindingDelegate(FragmentShowTosBinding::class.java, this)

    @JvmField
    var tosType = 0

    /**
     * Must be assigned before onViewCreated, or the lifecycle calls below throw
     * UninitializedPropertyAccessException.
     */
    lateinit var tosPresenter: MessagePresenter

    override fun onError(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    /**
     * The pre block with pre-wrap keeps line breaks and wraps long lines. URLEncoder turns spaces
     * into '+', which the replace changes to %20, so "a b" becomes "a+b" and then "a%20b".
     */
    override fun onSuccess(tos: String) {
        try {
            binding.webView.loadData(
                URLEncoder.encode(
                    String.format(
                        "<html><body style=\"padding:16px\"><pre style=\"white-space: pre-wrap;\">%s</pre></body></html>",
                        tos
                    ),
                    StandardCharsets.UTF_8.name()
                ).replace("\\+".toRegex(), "%20"),
                "text/html; charset=utf-8", StandardCharsets.UTF_8.name()
            )
        } catch (e: UnsupportedEncodingException) {
            Logger2.logError(e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if the fragment was not built through create.
        tosType = requireArguments().getInt("key_argument_tos_type")
    }

    override fun onDestroy() {
        tosPresenter.clearListener()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The listener is dropped with the view so results never reach a released binding.
        tosPresenter.setListener(null)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here pairs with the reload in onResume, so each return to the foreground
        // starts a fresh load.
        tosPresenter.cancelLoading()
    }

    override fun onResume() {
        super.onResume()
        tosPresenter.loadSecondary(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tosPresenter.setListener(this)
        // Debouncing keeps quick repeated taps from starting several primary loads.
        binding.btnDownloadTos.setDebouncedClickListener { tosPresenter.loadPrimary() }
    }

    companion object {
        @JvmStatic
        fun create(type: Int): Fragment {
            val args = Bundle()
            args.putInt("key_argument_tos_type", type)
            val fragment: Fragment = TosFragment2()
            fragment.arguments = args
            return fragment
        }
    }
}
