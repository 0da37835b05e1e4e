/*
 * Runs a product-return request screen for one order. It fetches the order's return data, rebuilds
 * the order's detail list from the returnable products, and shows them in a list where the user
 * ticks items, picks a reason and writes notes. On submit it checks the chosen reason, the note
 * flag and an optional IBAN, then sends the request. When return integration is active ("1"), the
 * success path first fetches the created return and the cargo company list. The cargo name and
 * shipment code must be filled in before the success dialog builds its message.
 */
package com.velvania.shopper.app_modules.order

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.model.OrderItem
import com.velvania.model.data.OrderReturnModel
import com.velvania.model.response.GetOrderReturnResponse
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.base.SimpleActionBarBaseActivity
import com.velvania.shopper.component.VelvaNiaTopBar
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentOrderReturnBinding
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.customAfterTextChanged
import com.velvania.shopper.util.deepCopy
import com.velvania.shopper.util.getLocaleValue
import com.velvania.shopper.util.toHtmlSpanned
import com.velvania.shopper.util.extensions.composeScope
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.extensions.toast
import es.dmoral.toasty.Toasty
import java.math.BigInteger
import java.util.Locale

class OrderReturnFragment : BaseFragment() {

    companion object {
        /**
         * Stores the order as a Serializable under "order", which onCreate reads back, and stores
         * the web-view flag as a boolean argument.
         */
        fun newInstance(order: OrderItem, openWebView: Boolean = false): OrderReturnFragment {
            return OrderReturnFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("order", order)
                    putBoolean("open_url_with_web_view", openWebView)
                }
            }
        }
    }

    /**
     * Created in onCreate, so it must exist before onCreateView registers observers and starts the
     * first fetch.
     */
    private lateinit var viewModel: OrderReturnViewModel

    /**
     * Nullable because it only exists between onCreateView and onDestroy; every access goes
     * through ?. so late callbacks do nothing once it is cleared.
     */
    private var binding: FragmentOrderReturnBinding? = null
    private var orderReturnAdapter: OrderReturnProductAdapter? = null
    /**
     * A copy of the argument order; its orderDetails list is replaced by the server's returnable
     * products and then drives the list, the checked count and the submit payload.
     */
    private var order: OrderItem? = null
    /**
     * Set through the adapter's itemPosition callback; 0 means no return reason is chosen yet, and
     * submit rejects it.
     */
    private var spinnerPosition = 0
    /**
     * Set through the adapter's noteSize callback; submit only proceeds when it is true.
     */
    private var note = false
    /**
     * Cargo company id and shipment code come from the first created return; the Id is then
     * matched against the company list to get cargoName. All three only fill the success message
     * placeholders.
     */
    private var cargoCompany: String? = null
    private var shipmentCode: String? = null
    private var cargoName: String? = null

    private fun changeActionBarName(title: String) {
        (activity as? SimpleActionBarBaseActivity)?.let {
            it.setCustomActionBar(title)
        }
    }

    /**
     * Recounts checked items over the whole order.orderDetails list on every toggle, so position
     * and isChecked are only logged. Example: with 2 checked items the button is enabled and its
     * text is pluralised by replacing "Product" with "Products". With 0 checked it is disabled and
     * reset.
     */
    fun checkStateChanged(position: Int, isChecked: Boolean) {
        Logger.d("checkBox changed:$isChecked ,position: $position")
        val checkedCount = order?.orderDetails?.count { it.checked } ?: 0
        Logger.d("checkedCount: $checkedCount")
        binding?.continueButton?.run {
            if (checkedCount > 0) {
                var buttonText = getString(R.string.start_return_process_for_products, checkedCount)
                buttonText = if (checkedCount > 1) {
                    buttonText.replace("Product", "Products")
                } else {
                    buttonText
                }
                isEnabled = true
                text = buttonText
            } else {
                isEnabled = false
                text = getString(R.string.go_on)
            }
        }
    }

    /**
     * Applies the mod-97 IBAN check. It strips whitespace, moves the first four characters to the
     * end and turns each letter into its code minus 55 ('A' becomes 10, 'Z' becomes 35). The
     * resulting digit string must leave remainder 1 when divided by 97. Any input that is not
     * exactly 26 characters fails early. A non-numeric result fails through the caught exception.
     */
    private fun isValidIban(iban: String): Boolean {
        val cleanIban = iban.replace("\\s".toRegex(), "").uppercase()
        if (cleanIban.length != 26) return false
        val rearranged = cleanIban.substring(4) + cleanIban.substring(0, 4)
        val converted = rearranged.map { if (it.isLetter()) ((it.code - 55).toString()) else it.toString() }.joinToString("")
        return try {
            val bigInt = converted.toBigInteger()
            bigInt.mod(97.toBigInteger()) == BigInteger.ONE
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Called by the adapter with its own judgement of whether the note input is acceptable; the
     * value is only stored for the submit check.
     */
    fun noteSize(isValid: Boolean) {
        note = isValid
    }

    /**
     * Builds the text for the success dialog. If the configured message is disabled ("0"), the
     * string resource is always used. Otherwise the locale translation wins, then the default
     * translation, then the resource; blank or null candidates are skipped. When integration is
     * "1", the two placeholders are filled from cargoName and shipmentCode, with "" for null. The
     * HTML is then flattened to plain text.
     */
    private fun returnOrderContentMessage(): String {
        val defaultMessage = getString(R.string.return_request_successful_message)
        val isMessageDisabled = InitConstants.returnMessage?.enabled == "0"

        val translatedMessageRaw = InitConstants.returnMessage?.translation?.getLocaleValue()?.text
        val defaultTranslatedMessageRaw = InitConstants.returnMessage?.translation?.default?.text

        val translatedMessage = if (InitConstants.returnEntegrationActive == "1") {
            translatedMessageRaw
                ?.replace("%KargoFirmasi%", cargoName ?: "")
                ?.replace("%iAdeKodu%", shipmentCode ?: "")
                ?.toHtmlSpanned()?.toString()
        } else {
            translatedMessageRaw
                ?.toHtmlSpanned()?.toString()
        }

        val defaultTranslatedMessage = if (InitConstants.returnEntegrationActive == "1") {
            defaultTranslatedMessageRaw
                ?.replace("%KargoFirmasi%", cargoName ?: "")
                ?.replace("%iAdeKodu%", shipmentCode ?: "")
                ?.toHtmlSpanned()?.toString()
        } else {
            defaultTranslatedMessageRaw
                ?.toHtmlSpanned()?.toString()
        }

        return when {
            isMessageDisabled -> defaultMessage
            !translatedMessage.isNullOrBlank() -> translatedMessage
            !defaultTranslatedMessage.isNullOrBlank() -> defaultTranslatedMessage
            else -> defaultMessage
        }
    }

    private fun setListeners() {

        // Reformats the IBAN field as the user types. The first two input positions keep only
        // letters and positions 2 to 25 keep only digits. Index counts input characters, so a
        // rejected character still uses up its slot. The rest is grouped in fours. Example:
        // "tr123456" becomes "TR12 3456". The isFormatting flag stops the setText call from
        // re-entering this handler endlessly.
        binding?.inputIBAN?.addTextChangedListener(object : TextWatcher {
            private var isFormatting = false
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let { inputIBAN ->
                    if (isFormatting) return@let
                    val input = inputIBAN.toString().replace(" ", "").uppercase(Locale.ROOT)
                    val formatted = buildString {
                        input.forEachIndexed { index, c ->
                            when {
                                index < 2 -> if (c.isLetter()) append(c) // Harfler
                                index < 26 -> if (c.isDigit()) append(c) // Rakamlar
                            }
                        }
                    }.chunked(4).joinToString(" ")
                    isFormatting = true
                    binding?.inputIBAN?.setText(formatted)
                    binding?.inputIBAN?.setSelection(formatted.length) // Cursor sonda kalsın
                    isFormatting = false
                }
            }
        })

        // Validation runs in a fixed order: reason first, then the note flag, then the IBAN. The
        // first failure shows its message and nothing is sent.
        binding?.continueButton?.setOnClickListener {

            if (spinnerPosition == 0) {
                toast(R.string.error_empty_return_reason)
                return@setOnClickListener
            }

            if (note) {
                val orderReturnProductModel: ArrayList<OrderReturnModel.OrderReturnProductModel> = arrayListOf()
                // Only checked details become return lines; a missing reasonId is sent as "".
                order?.orderDetails?.filter { it.checked }?.forEach {
                    orderReturnProductModel.add(
                        OrderReturnModel.OrderReturnProductModel(
                            productId = it.orderProductId, returnOrderCount = it.returnOrderCount, returnOrderNote = it.returnOrderNote, reasonId = it.reasonId ?: ""
                        )
                    )
                }
                var orderReturnModel: OrderReturnModel = OrderReturnModel(
                    orderId = order?.orderId ?: "", generalNote = order?.returnOrderGeneralNote ?: "", "", products = orderReturnProductModel
                )

                // The IBAN is optional. An empty field sends the model without it, while non-empty
                // text must pass isValidIban. The spaced text is sent as typed, because
                // isValidIban only strips spaces for its own check.
                val iban = binding?.inputIBAN?.text.toString()
                if (iban.isNotEmpty()) {
                    if (!isValidIban(iban)) {
                        context?.let { ctx -> Toasty.error(ctx, R.string.error_invalid_iban).show() }
                        return@setOnClickListener
                    } else {
                        orderReturnModel = orderReturnModel.copy(iban = iban)
                    }
                }
                viewModel.setOrderReturn(orderReturnModel)
            } else {
                toast(R.string.error_return_desc_min_3)
            }
        }

        // Keeps the general note on the order object, and submit reads it from there.
        binding?.generalNote?.customAfterTextChanged { s -> order?.returnOrderGeneralNote = s.toString() }
    }

    private fun setObservers() {

        viewModel.run {
            // On success with integration "1", it starts a chain: fetch the created return, then
            // the cargo companies, then show the dialog. Otherwise it shows the dialog at once.
            // Errors show the server message or a generic one.
            setOrderReturnResponse.observe(viewLifecycleOwner, Observer { resResult ->
                if (resResult is ResResult.Success) {
                    if (InitConstants.returnEntegrationActive == "1") {
                        viewModel.orderGetReturns(order?.orderCode ?: "")
                    } else {
                        showReturnRequestSuccessfulDialog()
                    }
                }
                if (resResult is ResResult.Error) {
                    context?.let { ctx -> Toasty.error(ctx, resResult.message ?: getString(R.string.order_error_message)).show() }
                }
            })

            orderGetReturnsResponse.observe(viewLifecycleOwner, Observer { resResult ->
                if (resResult is ResResult.Success) {
                    // Both values are read from the first element of data as a map; a missing
                    // entry, a missing key or a non-string value leaves them null.
                    shipmentCode = resResult.result?.data?.getOrNull(0)?.let { (it as? Map<*, *>)?.get("ShipmentCode") } as? String
                    cargoCompany = resResult.result?.data?.getOrNull(0)?.let { (it as? Map<*, *>)?.get("CargoCompany") } as? String
                    viewModel.getCargoCompanyList()
                }
                if (resResult is ResResult.Error) {
                    context?.let { ctx -> Toasty.error(ctx, resResult.message ?: getString(R.string.order_error_message)).show() }
                }
            })

            getCargoCompanyList.observe(viewLifecycleOwner, Observer { resResult ->
                if (resResult is ResResult.Success) {
                    // Looks for the company whose "Id" equals cargoCompany and takes its "Name".
                    // If nothing matches, cargoName stays null and the placeholder becomes "". The
                    // dialog is shown either way.
                    val cargoCompanies = resResult.result?.data

                    cargoName = cargoCompanies?.firstOrNull {
                        (it as? Map<*, *>)?.get("Id") == cargoCompany
                    }?.let {
                        (it as? Map<*, *>)?.get("Name")
                    } as? String

                    showReturnRequestSuccessfulDialog()
                }

                if (resResult is ResResult.Error) {
                    context?.let { ctx -> Toasty.error(ctx, resResult.message ?: getString(R.string.order_error_message)).show() }
                }
            })

            getOrderReturnResponse.observe(viewLifecycleOwner, Observer { resResult ->
                if (resResult is ResResult.Success) {
                    // Both the product list and the IBAN come from the response's item. A returned
                    // IBAN prefills the field and passes through the formatting watcher.
                    val getOrderReturnItems = resResult.result?.item?.products
                    val iban = resResult.result?.item?.iban
                    iban?.let { binding?.inputIBAN?.setText(it) }

                    if (!getOrderReturnItems.isNullOrEmpty()) {
                        // A deep copy is taken first because orderDetails is cleared before the
                        // matching. The list is then refilled in the server's product order.
                        // Products with no detail of the same orderProductId are dropped.
                        val originalDetails = order?.orderDetails.deepCopy() ?: arrayListOf()
                        order?.orderDetails?.clear()
                        getOrderReturnItems.forEach { getOrderReturnItem ->
                            val matchingDetail = originalDetails.find { it.orderProductId == getOrderReturnItem?.productId }
                            matchingDetail?.run {
                                isReturnable = getOrderReturnItem?.isReturnable ?: false
                                returnedProductCount = getOrderReturnItem?.returnCount ?: 0
                                // The quantity shown becomes the returnable count, defaulting to
                                // 1. Example: returnable, returnCount 2 and returnableProductCount
                                // 3 give the formatted message with "2" and "3". Any other case
                                // shows the server's returnStatus text.
                                quantity = ((getOrderReturnItem?.returnableProductCount) ?: 1).toString()
                                returnStatusMessage = when {
                                    isReturnable == true && (returnedProductCount ?: 0) > 0 -> {
                                        getString(R.string.returned_product_with_returnable_product_message, returnedProductCount.toString(), quantity ?: "")
                                    }

                                    else -> {
                                        getOrderReturnItem?.returnStatus ?: ""
                                    }
                                }
                                order?.orderDetails?.add(this)
                            }
                        }
                        // The reason list is read from data, while products were read from item.
                        val reasonList = resResult.result.data?.reasonList ?: arrayListOf()
                        setRecyclerview(reasonList = reasonList)
                    } else {
                        // Both an empty product list and a failed fetch end in a non-cancelable
                        // dialog that leaves the screen.
                        showWarningDialogAndGoBack(getString(R.string.no_refundable_products_found))
                    }
                }

                if (resResult is ResResult.Error) {
                    showWarningDialogAndGoBack(getString(R.string.order_error_message))
                }
            })

            loading.observe(viewLifecycleOwner, Observer { isLoading ->
                if (isLoading) {
                    binding?.progressBarContainer?.visibility = View.VISIBLE
                } else {
                    binding?.progressBarContainer?.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Turns loading off and reveals the scroll view, which setViews hid, after a 50 ms delay. The
     * adapter's callbacks write back into spinnerPosition, note and the button state.
     */
    private fun setRecyclerview(reasonList: List<GetOrderReturnResponse.Reason>) {
        viewModel.loading.postValue(false)
            binding?.scrollView?.postDelayed({
                binding?.scrollView?.visibility = View.VISIBLE
            }, 50)
        val linearLayoutManager = LinearLayoutManager(mContext)
        val orderDetails = order?.orderDetails ?: arrayListOf()
        val currency = order?.currency ?: ""
        val exchangeRate = order?.exchangeRate ?: 0.0

        orderReturnAdapter =
            OrderReturnProductAdapter(items = orderDetails,
                currency = currency,
                exchangeRate = exchangeRate,
                reasonList = reasonList,
                onSpinnerItemSelected = { position -> spinnerSelectedItem(position) }, onNoteSizeChanged = { valid -> noteSize(valid) }, onCheckStateChanged = { position, isChecked -> checkStateChanged(position, isChecked) })

        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = orderReturnAdapter
        }
    }

    private fun setViews() {
        binding?.orderReturnTopbar.composeScope {
            VelvaNiaTopBar(
                onBackClick = { activity?.onBackPressed() },
                title = R.string.create_return_request
            )
        }
        binding?.scrollView?.visibility = View.GONE
        binding?.recyclerView?.isNestedScrollingEnabled = false
        // The IBAN field is only shown when paymentTypeId is "-1"; otherwise the field's text is
        // empty at submit, unless the fetched return prefilled it.
        if (order?.paymentTypeId == "-1") binding?.inputIBAN?.show()
    }

    /**
     * Cancelable success dialog; its OK button dismisses it and navigates back. The message is
     * built at show time, so it reflects the cargo values set just before.
     */
    private fun showReturnRequestSuccessfulDialog() {

        context?.let { ctx ->
            CustomDialog(ctx).run {
                setPositiveButtonClick {
                    dismiss()
                    activity?.onBackPressed()
                }
                setPositiveButtonText(ctx.getString(R.string.ok))
                setMyTitle(ctx.getString(R.string.successful))
                setContent(returnOrderContentMessage())
                setCancelable(true)
            }.show()
        }
    }

    private fun showWarningDialogAndGoBack(message: String) {

        context?.let { ctx ->
            CustomDialog(ctx).run {
                setPositiveButtonClick {
                    dismiss()
                    activity?.onBackPressed()
                }
                setPositiveButtonText(ctx.getString(R.string.ok))
                setMyTitle(ctx.getString(R.string.warning))
                setContent(message)
                setCancelable(false)
            }.show()
        }
    }

    fun spinnerSelectedItem(position: Int) {
        spinnerPosition = position
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the observers in onCreateView attach to the same LiveData
        // instances the fetches post to.
        viewModel = ViewModelProvider(this).get(OrderReturnViewModel::class.java)
        // Works on a deep copy of the passed order so the edits below, down to its lines, are not
        // made on the argument's objects, which the order's detail screen opens the form with again.
        this.order = (arguments?.getSerializable("order") as OrderItem).deepCopy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_return, container, false)
        // Observers are registered before the first fetch so its result is not missed.
        if (arguments != null) {
            setViews()
            setObservers()
            setListeners()
            viewModel.getOrderReturn(order?.orderId ?: "")
        }
        return binding?.root
    }

    override fun onDestroy() {
        // Sets the hosting activity's bar title back to the orders title, if the activity is a
        // SimpleActionBarBaseActivity. It then detaches the adapter and drops the binding so the
        // list and views can be released.
        changeActionBarName(getString(R.string.my_orders))
        super.onDestroy()
        orderReturnAdapter = null
        binding?.recyclerView?.adapter = null
        binding = null
    }
}
