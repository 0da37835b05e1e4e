/*
 * Offers the cart campaign's product: the product's title and price from the catalogue, and a
 * button that adds one piece to the cart. Once added, the new cart count is published and the
 * basket is told through its click route (which reloads it); a refused add shows the backend's
 * message. Close just closes.
 */
package com.velvania.shopper.app_modules.basket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.velvania.model.data.CartCountChangeData
import com.velvania.shopper.R
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.getApiMessage
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hilt injects service and baseRepository into this fragment when it attaches, so both are ready
 * by the time onCreateView wires the add button.
 */
@AndroidEntryPoint(DialogFragment::class)
class AddBasketDialogFragment : Hilt_AddBasketDialogFragment() {

    @Inject
    lateinit var service: Service

    @Inject
    lateinit var baseRepository: BaseRepository

    /**
     * Set only by newInstance and not kept in the arguments; when it is null, a successful add
     * still publishes the count and closes, but no basket click is made.
     */
    private var basket: BasketAdapter.BasketClickListener? = null

    companion object {
        fun newInstance(productId: String, basket: BasketAdapter.BasketClickListener) = AddBasketDialogFragment().apply {
            // onCreateView reads the product id back from the arguments under this same key.
            arguments = Bundle().apply { putString("product_id", productId) }
            this.basket = basket
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_add_basket_dialog, container, false)
        // Without the argument the id is an empty string, and both the offer text and the request
        // use it.
        val productId = arguments?.getString("product_id").orEmpty()
        view.requireViewById<TextView>(R.id.campaign_product_text).text = getString(R.string.campaign_product_offer, productId)
        view.requireViewById<View>(R.id.close_button).setOnClickListener { dismiss() }
        view.requireViewById<View>(R.id.add_button).setOnClickListener { button ->
            lifecycleScope.launch {
                val result = baseRepository.apiResponse {
                    service.changeCartItem(hashMapOf("productId" to productId, "variantId" to "0", "cartIndex" to -1, "count" to 1.0))
                }.first()
                val answer = (result as? ResResult.Success)?.result
                // A null success flag counts as a failure, the same as false.
                if (answer?.success == true) {
                    // A missing totalRecordCount publishes a count of 0.0.
                    RxBus.publish(Events.CartCountChanged(CartCountChangeData(answer.item?.totalRecordCount ?: 0.0, false)))
                    basket?.onClick(button)
                    dismiss()
                } else {
                    // When the mapped backend message is empty, the generic unsuccessful text is
                    // shown instead.
                    Toasty.error(requireContext(), answer?.message.getApiMessage().ifEmpty { getString(R.string.unsuccessful) }).show()
                }
            }
        }
        return view
    }
}
