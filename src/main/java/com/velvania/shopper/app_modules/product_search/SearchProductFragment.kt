/*
 * The search screen, laid over the current one: a search field with a back button. A search word
 * (blank ones are ignored) is reported to analytics and opens the product list for it, filtered by
 * the q field: a product list that opened this screen gets it through its SearchListener and reloads
 * in place; otherwise a new product list is pushed onto the current tab. Either way this screen
 * closes, taking its back stack entry with it. The barcode button opens the scanner (which hands
 * its code to MainActivity), the microphone asks the speech recognizer and searches the words.
 */
package com.velvania.shopper.app_modules.product_search

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velvania.anlytics.PreviousPage
import com.velvania.anlytics.model.SearchAnalyticData
import com.velvania.model.response.SearchWordResponseItem
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.product_gallery.BarcodeScannerActivity
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.databinding.FragmentSearchProductBinding
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Tool
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SearchProductFragment : Hilt_SearchProductFragment() {

    /** A product list that takes the search itself instead of opening a new one. */
    interface SearchListener {
        fun searched(
            header: String?,
            params: HashMap<String, Any>?,
            actionType: String?,
            actionId: String?,
            searchProductList: ArrayList<SearchWordResponseItem.SearchProductModel>?
        )
    }

    companion object {
        fun newInstance(listener: SearchListener? = null): SearchProductFragment =
            SearchProductFragment().apply { this.listener = listener }
    }

    private var listener: SearchListener? = null
    private var binding: FragmentSearchProductBinding? = null

    private val speech = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let {
            binding?.searchEditText?.setText(it)
            search()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSearchProductBinding.inflate(inflater, container, false)
        AnalyticsFunctions.screen("arama")
        binding?.backButton?.setOnClickListener { close() }
        binding?.searchButton?.setOnClickListener { search() }
        binding?.barcodeButton?.setOnClickListener {
            startActivity(Intent(activity, BarcodeScannerActivity::class.java))
            close()
        }
        binding?.voiceButton?.setOnClickListener {
            speech.launch(
                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            )
        }
        binding?.searchEditText?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                search()
                true
            } else false
        }
        binding?.searchEditText?.requestFocus()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun search() {
        val word = binding?.searchEditText?.text?.toString()?.trim().orEmpty()
        if (word.isEmpty()) return
        InsiderAnalyticFunctions.search(word)
        AnalyticsFunctions.search(SearchAnalyticData(word, "uygulama_ici_arama"))
        val params: HashMap<String, Any> = hashMapOf("q" to word)
        val listener = listener
        if (listener != null) {
            listener.searched(word, params, null, null, null)
        } else {
            RxBus.publish(
                Events.NavigateToFragment(
                    ProductGalleryFragment.newInstance(null, null, word, "", PreviousPage.search, params)
                )
            )
        }
        close()
    }

    private fun close() {
        Tool.hideKeyboard(activity)
        parentFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
