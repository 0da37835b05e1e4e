/*
 * Shows one text page as HTML: a site setting read by its key, a content page read by its id, or a
 * body handed in. VelvaniaSettingViewModel loads the setting (falling back to the content page of
 * that id) or the content page; the progress indicator shows until the text is in. The close
 * button goes back.
 */
package com.velvania.shopper.app_modules.kvkk

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.databinding.FragmentVelvaniaSettingViewerBinding
import com.velvania.shopper.refactoring.core.ResResult

class VelvaniaSettingViewerFragment : BaseFragment() {

    private lateinit var binding: FragmentVelvaniaSettingViewerBinding
    private val viewModel: VelvaniaSettingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_velvania_setting_viewer, container, false)
        val args = requireArguments()
        val title = args.getString(TITLE, "")
        binding.closeButton.setOnClickListener { onBackPressed() }

        viewModel.settingResponse.observe(viewLifecycleOwner) { result ->
            if (result is ResResult.Success) show(title, result.result.data?.value ?: "")
        }
        viewModel.contentResponse.observe(viewLifecycleOwner) { content ->
            show(title.ifEmpty { content.data?.title ?: "" }, content.data?.content ?: "")
        }
        when {
            args.getBoolean(BY_SETTING_KEY) -> {
                showProgress()
                viewModel.getSettingByKeyWrapper(args.getString(SETTING_KEY, ""))
            }
            args.getBoolean(BY_CONTENT_ID) -> {
                showProgress()
                viewModel.getContentByIdWrapper(args.getString(CONTENT_ID, ""))
            }
            else -> show(title, args.getString(BODY, ""))
        }
        return setChildFragmentView(binding.root)
    }

    private fun showProgress() {
        binding.title.visibility = View.GONE
        binding.body.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun show(title: String, body: String) {
        binding.progressBar.visibility = View.GONE
        binding.title.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        binding.body.visibility = View.VISIBLE
        binding.title.text = Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT)
        binding.body.text = Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT)
    }

    companion object {
        private const val TITLE = "title"
        private const val CONTENT_ID = "content_id"
        private const val SETTING_KEY = "setting_key"
        private const val BODY = "body"
        private const val BY_SETTING_KEY = "by_setting_key"
        private const val BY_CONTENT_ID = "by_content_id"

        /**
         * bySettingKey loads the setting settingKey; else byContentId loads the content page
         * contentId; else body is shown. A non-empty title replaces the loaded one.
         */
        fun newInstance(
            title: String,
            contentId: String,
            settingKey: String,
            body: String,
            bySettingKey: Boolean,
            byContentId: Boolean
        ) = VelvaniaSettingViewerFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putString(CONTENT_ID, contentId)
                putString(SETTING_KEY, settingKey)
                putString(BODY, body)
                putBoolean(BY_SETTING_KEY, bySettingKey)
                putBoolean(BY_CONTENT_ID, byContentId)
            }
        }
    }
}
