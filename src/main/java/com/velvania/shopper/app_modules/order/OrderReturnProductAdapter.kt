/*
 * Shows the lines of an order on a return form. Each row lets the user tick the product, pick a
 * quantity, choose a return reason and type a note, and those choices are written straight into
 * the shared OrderDetailItem objects. Ticking is reported to the host through onCheckStateChanged
 * with the item's index in items. Quantity, reason and note changes go through
 * QuantitySpinnerListener, ReasonSpinnerListener and NoteTextWatcher. The last two also receive
 * this adapter, so they can reach its internal callbacks.
 */
package com.velvania.shopper.app_modules.order

import android.annotation.SuppressLint
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.OrderDetailItem
import com.velvania.model.response.GetOrderReturnResponse
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemOrderReturnProductBinding
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.extensions.visibilityWithAnimation
import java.util.Locale

@SuppressLint("NotifyDataSetChanged")
class OrderReturnProductAdapter(
    private val items: List<OrderDetailItem>,
    private val currency: String,
    private val exchangeRate: Double,
    private val reasonList:List<GetOrderReturnResponse.Reason>,
    private val onCheckStateChanged: (position: Int, isChecked: Boolean) -> Unit,
    internal val onNoteSizeChanged: (isLongNote: Boolean) -> Unit,
    internal val onSpinnerItemSelected:(position:Int) -> Unit,
) : RecyclerView.Adapter<OrderReturnProductAdapter.CustomViewHolder>() {

    inner class CustomViewHolder(val binding:ItemOrderReturnProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept per holder, so a recycled holder carries this timestamp over to the next item bound
         * to it.
         */
        private var lastCheckTime: Long = 0L
        private val debounceDelay: Long = 400L

        /** The note watchers of the item bound now, taken off the field before the next bind. */
        private var noteWatcher: TextWatcher? = null
        private val noteSizeWatcher = NoteTextWatcher(this@OrderReturnProductAdapter)


        @SuppressLint("SetTextI18n")
        fun bindItem(item: OrderDetailItem) {
            binding.image.loadUrl(item.imageUrl ?: "")
            binding.productName.text = item.productName ?: ""
            // The previous item's listener is dropped first, so showing this item's state does not
            // write into the previous item.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked = item.checked ?: false
            binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->

                val currentTime = System.currentTimeMillis()
                // Changes within 400 ms of the last accepted one are dropped, e.g. accepted at
                // t=1000, ignored at 1300 (300 < 400), accepted again at 1450; the box then goes
                // back to the item's state.
                if (currentTime - lastCheckTime < debounceDelay) {
                    buttonView.isChecked = item.checked
                    return@setOnCheckedChangeListener
                }
                lastCheckTime = currentTime



                item.checked = isChecked
                // The index comes from equality lookup in items, not the adapter position, so with
                // equal duplicate items the first one's index is reported.
                onCheckStateChanged(items.indexOf(item),isChecked)
                // Index 0 is the prompt placeholder added below, so index 1 is the first active
                // reason; with no active reason the prompt stays.
                binding.reasonSpinner.setSelection(minOf(1, binding.reasonSpinner.count - 1))
                setReasonSpinnerVisibility(binding.reasonSpinnerLayout,isChecked)

                binding.returnInfoLayout.visibilityWithAnimation(isChecked)
            }

            binding.returnInfoLayout.visibilityWithAnimation(item.checked ?: false)
            setReasonSpinnerVisibility(binding.reasonSpinnerLayout,item.checked ?: false)

            // A space is added only when property1 is non-empty, e.g. "Red" and "L" give "Red L",
            // and a null property1 gives "L".
            val property = (item.property1 ?: "") + (if ((item.property1?.length ?: 0) > 0) " " else "") + (item.property2 ?: "")

            if (property.isBlank())
                binding.property.visibility = View.GONE
            else {
                binding.property.visibility = View.VISIBLE
                binding.property.text = property
            }

            // The price is converted by sellingPrice * sellingCurrencyExchangeRate / exchangeRate.
            // For example, 100 * 1.0 / 2.0 = 50.0, which prints as "50,00" plus the currency when
            // virguleCharOrder is 2, since the Turkish locale groups with "." and uses "," for
            // decimals. A null price or rate yields 0.
            binding.sellingPrice.text = String.format(
                Locale("tr", "TR"),
                "%,." + CustomerValues.virguleCharOrder + "f",
                (item.sellingPrice ?: 0.00) * (item.sellingCurrencyExchangeRate ?: 0.00) / exchangeRate
            ) + " " + currency


            // Kotlin string concatenation prints a null quantity or stockUnit as "null".
            binding.quantityStockUnit.text = item.quantity + " " + item.stockUnit


            // The quantity text is parsed as an integer and falls back to 1 when null. The choices
            // run from 1 to qty, e.g. "3" gives "1", "2", "3".
            val qty: Int = item.quantity?.toInt() ?: 1
            val spinnerValues: Array<String> = Array(qty) { i -> (i + 1).toString() }

            val adapter = ArrayAdapter(
                itemView.context,
                R.layout.row_spinner,
                spinnerValues
            )
            adapter.setDropDownViewResource(R.layout.row_spinner_dropdown)
            binding.spinner.adapter = adapter
            binding.spinner.onItemSelectedListener = QuantitySpinnerListener(item)
            binding.spinner.setSelection(item.returnOrderCount - 1)


            // The note is stored on the item on every edit, so the typed text is held in the item
            // rather than the view; the field shows this item's note.
            binding.note.removeTextChangedListener(noteWatcher)
            binding.note.removeTextChangedListener(noteSizeWatcher)
            binding.note.setText(item.returnOrderNote)
            noteWatcher = binding.note.doAfterTextChanged { textEdited ->
                item.returnOrderNote = textEdited.toString()
            }

            var spinnerReasons = mutableListOf<GetOrderReturnResponse.Reason?>()

            // The prompt entry takes index 0, so spinner positions match spinnerReasons indices,
            // and ReasonSpinnerListener receives that list.
            var promptReason = GetOrderReturnResponse.Reason("","1","",itemView.context.getString(R.string.select_reason_for_return))

            spinnerReasons.add(promptReason)

            // Only reasons whose isActive is exactly "1" are offered.
            spinnerReasons.addAll(reasonList.filter { it?.isActive=="1" })


            var reasonNames:List<String> = spinnerReasons.map { it?.name ?: "" }

            if(reasonNames.isNotEmpty()){

                val adapter = ArrayAdapter(
                    itemView.context,
                    R.layout.row_spinner,
                    reasonNames
                )
                adapter.setDropDownViewResource(R.layout.row_spinner_dropdown)
                binding.reasonSpinner.adapter = adapter
                binding.reasonSpinner.onItemSelectedListener = ReasonSpinnerListener(item,spinnerReasons,this@OrderReturnProductAdapter)
                binding.reasonSpinner.setSelection(spinnerReasons.indexOfFirst { it?.id == item.reasonId }.coerceAtLeast(0))
            }

            // Only an explicit true shows the checkbox and quantity picker. INVISIBLE keeps the
            // checkbox's space in the layout, while GONE removes the quantity container.
            if(item.isReturnable == true){

                binding.checkBox.visibility = View.VISIBLE
                binding.quantitySpinnerContainer.visibility = View.VISIBLE

            }else{

                binding.checkBox.visibility = View.INVISIBLE
                binding.quantitySpinnerContainer.visibility = View.GONE

            }

            // A status message opens the return info section even when the row is not ticked.
            if(!(item.returnStatusMessage.isNullOrBlank())){

                binding.returnStatusMessage.visibility = View.VISIBLE
                binding.returnStatusMessage.text = item.returnStatusMessage
                binding.returnInfoLayout.show()

            }else{

                binding.returnStatusMessage.visibility = View.GONE

            }

            binding.note.addTextChangedListener(noteSizeWatcher)

        }
    }

    /**
     * Visibility depends on the unfiltered reasonList, so inactive reasons alone still make the
     * layout visible when checked.
     */
    private fun setReasonSpinnerVisibility(spinner: View, isChecked: Boolean) {

        spinner.visibility = if (isChecked && reasonList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        holder.bindItem(items[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {

        val binding = ItemOrderReturnProductBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent,
            false
        )

        return CustomViewHolder(binding)


    }

}
