/*
 * Fragment that loads one content entry by id and shows its HTML title and body. newInstance puts
 * the id in the arguments, and onCreateView reads it back, wires GetContentRepository to a
 * callback and starts the fetch in lifecycleScope. The callback replaces the progress indicator
 * with either the parsed content or a warning text.
 */
package com.velvania.shopper.app_modules.content

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.velvania.model.response.ContentHtmlResponse
import com.velvania.shopper.R
import com.velvania.shopper.databinding.FragmentVelvaniaSettingViewerBinding
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.base.BaseRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ContentViewerFragment : Hilt_ContentViewerFragment() {

    private lateinit var binding: FragmentVelvaniaSettingViewerBinding

    @Inject
    lateinit var baseRepository: BaseRepository

    @Inject
    lateinit var service: Service

    lateinit var contentId :String


    companion object {
        /**
         * The id is kept under "content_id", the same key onCreateView reads.
         */
        fun newInstance(contentId:String)=ContentViewerFragment().apply {
            this.arguments = Bundle().apply {
                this.putString("content_id",contentId)
            }
        }
    }

    private fun loading(){
        binding.title.visibility = View.GONE
        binding.body.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Both strings are parsed as HTML, so tags in the title or body are rendered as formatted
     * text, not shown literally.
     */
    private fun ready(title:String,body:String){
        binding.title.visibility = View.VISIBLE
        binding.body.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.title.text = Html.fromHtml(title,Html.FROM_HTML_MODE_COMPACT)
        binding.body.text =  Html.fromHtml(body,Html.FROM_HTML_MODE_COMPACT)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_velvania_setting_viewer,container,false)
        // A missing argument leads to a request with an empty id.
        contentId = arguments?.getString("content_id") ?: ""

        val getContentRepository = GetContentRepository(object : GetContentCallback {
            override fun getContentSuccess(itemData: ContentHtmlResponse?, contentId: String) {
                // A response without data shows empty title and body and not the failure text.
                ready(itemData?.data?.title ?: "", itemData?.data?.content ?: "")
            }

            override fun getContentFailed(error: String) {
                ready(getString(R.string.warning), getString(R.string.couldnt_find_content))
            }

        }, baseRepository, service)
        // Called before the fetch is launched so the progress bar stays visible until one of the
        // callbacks calls ready.
        loading()
        // The fetch runs in the fragment's lifecycle scope and is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            getContentRepository.getSettingContent(contentId)
        }

        binding.closeButton.setOnClickListener { activity?.onBackPressed() }

        return binding.root
    }
}
