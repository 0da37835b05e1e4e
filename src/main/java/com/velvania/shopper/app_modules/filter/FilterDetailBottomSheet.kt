/*
 * Shows a bottom sheet where the user picks child options of one filter and, for a price filter,
 * can also type a minimum and maximum price. The sheet edits its own copy of the filter item,
 * flipping each child's selected string between "1" and "0" in place and refreshing the adapter
 * after each change. For price filters the text fields and the list are kept in step: tapping a
 * row fills the fields from its name, and typing into a focused field clears every selection. On
 * apply, typed input becomes a manual child entry when no ordinary row is selected, and the whole
 * child list is sent to the delegate's confirmed before the sheet closes; a typed range that fails
 * its check keeps the sheet open.
 */
package com.velvania.shopper.app_modules.filter

import android.app.Dialog
import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvania.model.FilterItem
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.databinding.FragmentFilterDetailBinding
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.customAfterTextChanged
import com.velvania.shopper.util.deepCopy
import com.velvania.shopper.util.extensions.setBackgroundTint
import com.velvania.shopper.util.extensions.toast
import java.util.Locale

class FilterDetailBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(
            filterItem: FilterItem,
            delegate: FilterDetailFragmentDelegate,
            isFilterForPrice: Boolean = false,
            targetCurrency: String,
        ): FilterDetailBottomSheet {
            val sheet = FilterDetailBottomSheet()
            // Works on the deep copy when deepCopy returns one, otherwise on the passed item
            // itself, so row edits reach the caller's object only in that fallback case.
            sheet.filterItem = filterItem.deepCopy() ?: filterItem
            sheet.delegate = delegate
            sheet.isFilterForPrice = isFilterForPrice
            sheet.targetCurrency = targetCurrency
            return sheet
        }

        // Constants
        private const val PEEK_HEIGHT_RATIO = 0.66
        /**
         * Selection is stored as a string, so every check compares against these exact values.
         */
        private const val SELECTED_STATE = "1"
        private const val UNSELECTED_STATE = "0"
        /**
         * Single-select applies only when select_single equals 1; any other value, including null,
         * allows multiple selections.
         */
        private const val SINGLE_SELECT_MODE = 1
        /**
         * Splits and joins a price range held as "min-max", e.g. "100-500".
         */
        private const val PRICE_SEPARATOR = "-"
    }

    /**
     * Set only by newInstance; a sheet the system rebuilds without it closes in onCreate.
     */
    private lateinit var filterItem: FilterItem
    private var adapter: FilterDetailAdapter? = null
    private var delegate: FilterDetailFragmentDelegate? = null
    private var isFilterForPrice: Boolean = false
    private var targetCurrency: String = ""

    // View Binding
    private var _binding: FragmentFilterDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is non-null.
     */
    private val binding get() = _binding!!

    // Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, process recreation) without newInstance, the sheet has
        // no filter to show and no delegate to confirm to, so it closes.
        if (!::filterItem.isInitialized) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setupBottomSheetBehavior(dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AnalyticsFunctions.screen("urun_liste_filtre")
        Logger.d("FilterDetailBottomSheet onCreateView")
        _binding = FragmentFilterDetailBinding.inflate(inflater, container, false)
        // Runs before the view is returned and reads filterItem, which newInstance has filled (a
        // sheet without it closed in onCreate).
        initViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Tool.hideKeyboard(activity)
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        setupBottomSheetAppearance()
    }

    // Initialization Methods
    private fun initViews() {
        // Fields are filled before updateClearButtonVisibility runs last, since that check reads
        // the selections and any price text shown by displayExistingPriceSelection.
        setupPriceInputVisibility()
        setupButtons()
        setupPriceInputFields()
        setupRecyclerView()
        setupHeader()
        setListeners()
        updateClearButtonVisibility()
    }

    private fun setupBottomSheetBehavior(dialog: BottomSheetDialog) {
        // The container view is looked up in the show listener, once the dialog has laid it out.
        dialog.setOnShowListener { _ ->
            val containerLayout = dialog.findViewById<View>(R.id.design_bottom_sheet)
            containerLayout?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // On a 2000 px tall screen this gives 2000 × 0.66 = 1320 px.
                val peekHeight = (resources.displayMetrics.heightPixels * PEEK_HEIGHT_RATIO).toInt()

                behavior.apply {
                    this.peekHeight = peekHeight
                    state = BottomSheetBehavior.STATE_COLLAPSED
                    isHideable = true
                    skipCollapsed = true
                    isDraggable = false
                }

                // The sheet's height is fixed to the peek height too, so it never grows past it;
                // with dragging off it stays at that size.
                val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.height = peekHeight
                bottomSheet.layoutParams = layoutParams
            }
        }
    }

    private fun setupBottomSheetAppearance() {
        (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)?.apply {
            background = null
            val cornerRadius = resources.getDimensionPixelSize(R.dimen.bottom_sheet_corner_radius)
            // Rounds only the top corners by pushing the bottom edge out of view
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // With a 16 px radius and a 500 px tall view the rect spans 0 to 516, so the
                    // two lower rounded corners fall outside the view and are clipped away.
                    outline.setRoundRect(0, 0, view.width, view.height + cornerRadius, cornerRadius.toFloat())
                }
            }
            clipToOutline = true
        }
    }

    private fun setupRecyclerView() {
        // The adapter receives the same list instance the sheet mutates, so in-place selection
        // changes appear after a notify; when the list is null it gets a fresh empty list that is
        // not stored back.
        adapter = FilterDetailAdapter(
            filterItem.list ?: ArrayList(),
            isFilterForPrice,
            targetCurrency,
            ::handleItemClick
        )
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@FilterDetailBottomSheet.adapter
        }
    }

    private fun setupButtons() {
        binding.applyButton.apply {
            setBackgroundTint(ColorsAndBackgrounds.filterButtonColor)
            setTextColor(ColorsAndBackgrounds.filterButtonTextColor)
        }
    }

    private fun setupHeader() {
        // A name such as "RUNNING SHOES" becomes "Running shoes".
        binding.headerTextView.text =
            filterItem.name?.lowercase(Locale.getDefault())?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
    }

    private fun setupPriceInputVisibility() {
        binding.containerPriceInputBar.root.isVisible = isFilterForPrice
    }

    private fun setupPriceInputFields() {
        if (!isFilterForPrice) return

        with(binding.containerPriceInputBar) {
            minPriceTil.suffixText = targetCurrency
            maxPriceTil.suffixText = targetCurrency
            minPriceTil.boxStrokeColor = resources.getColor(R.color.border, null)
        }

        setupPriceInputListeners()
        // Listeners are attached first, so this setText fires them; setPriceInputText clears focus
        // beforehand, so handleManualPriceInput leaves the restored selection alone.
        displayExistingPriceSelection()
        setupScrollListener()
    }

    private fun setupPriceInputListeners() {
        with(binding.containerPriceInputBar) {
            addPriceInputListener(minPriceEdittext)
            addPriceInputListener(maxPriceEdittext)
        }
    }

    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any change of scroll state hides the keyboard and drops focus from both price
                // fields.
                hidePriceKeyboard()
            }
        })
    }

    // Listener Methods
    private fun setListeners() {
        binding.applyButton.setOnClickListener { handleApplyClick() }
        binding.backButton.setOnClickListener {
            Tool.hideKeyboard(activity)
            dismiss()
        }
        binding.clearFilterButton.setOnClickListener { handleClearFilter() }
    }

    private fun handleApplyClick() {
        // Runs first so that a typed range is already in the list passed to confirmed. A typed
        // range that fails validation keeps the sheet open, with its warning, for correction.
        if (isFilterForPrice && !handlePriceFilterApply()) return

        delegate?.confirmed(filterItem.list ?: arrayListOf())
        Tool.hideKeyboard(activity)
        dismiss()
    }

    private fun handleClearFilter() {
        if (isFilterForPrice) {
            clearPriceInputFields()
        }
        unSelectAllItems()
        updateClearButtonVisibility()
    }

    // Item Handling Methods
    fun handleItemClick(position: Int) {
        Tool.hideKeyboard(activity)
        // A position outside the list is ignored.
        filterItem.list?.getOrNull(position)?.let { selectedItem ->
            if (filterItem.select_single == SINGLE_SELECT_MODE) {
                // Other rows are cleared before the toggle, so tapping the already selected row in
                // single mode leaves nothing selected.
                handleSingleSelection(selectedItem)
            }

            toggleItemSelection(selectedItem)
            updateClearButtonVisibility()
            // A full refresh is used because single selection may change several rows at once.
            adapter?.notifyDataSetChanged()

            // Runs after the toggle, so it sees the row's new state.
            if (isFilterForPrice) handlePriceFilterItemClick(selectedItem)
        }
    }

    private fun handleSingleSelection(clickedItem: FilterItem.FilterChildItem) {
        filterItem.list?.forEach { item ->
            if (item?.id != clickedItem.id) item?.selected = UNSELECTED_STATE
        }
    }

    private fun toggleItemSelection(item: FilterItem.FilterChildItem) {
        // Only "0" becomes "1"; "1", null or any other value becomes "0".
        item.selected = if (item.selected == UNSELECTED_STATE) SELECTED_STATE else UNSELECTED_STATE
    }

    private fun unSelectAllItems() {
        filterItem.list?.forEach { item -> item?.selected = UNSELECTED_STATE }
        adapter?.notifyDataSetChanged()
    }

    // Price-specific Methods
    private fun handlePriceFilterItemClick(clickedItem: FilterItem.FilterChildItem) {
        if (clickedItem.selected == SELECTED_STATE) {
            // A name of "100-500" fills the fields with "100" and "500"; a name without the
            // separator fills only the minimum.
            setPriceInputText(clickedItem.name ?: "")
        } else {
            clearPriceInputFields()
        }
    }

    /** False when a typed range failed validation. */
    private fun handlePriceFilterApply(): Boolean {
        // A selected manual entry does not count here, so an earlier typed range can still be
        // replaced by new input.
        if (!hasManualPriceSelection()) {
            val userInputPrice = getUserInputPrice()
            if (userInputPrice.isNotEmpty()) {
                if (!validatePriceInput()) return false
                addOrUpdateUserPrice(userInputPrice)
            }
        }
        return true
    }

    private fun setPriceInputText(filterPriceName: String) {
        val priceRange = filterPriceName.split(PRICE_SEPARATOR)
        with(binding.containerPriceInputBar) {
            minPriceEdittext.apply {
                clearFocus()
                setText(priceRange.getOrNull(0) ?: "")
            }
            maxPriceEdittext.apply {
                clearFocus()
                setText(priceRange.getOrNull(1) ?: "")
            }
        }
    }

    private fun clearPriceInputFields() {
        with(binding.containerPriceInputBar) {
            minPriceEdittext.apply {
                clearFocus()
                setText("")
            }
            maxPriceEdittext.apply {
                clearFocus()
                setText("")
            }
        }
    }

    private fun getUserInputPrice(): String {
        val minPrice = binding.containerPriceInputBar.minPriceEdittext.text.toString()
        val maxPrice = binding.containerPriceInputBar.maxPriceEdittext.text.toString()
        val combinedPrice = "$minPrice$PRICE_SEPARATOR$maxPrice"
        // The joined string always contains the separator, so the test that decides is whether
        // either field has text; two empty fields yield "-" and return "".
        return if (combinedPrice.length > 1 && (minPrice.isNotEmpty() || maxPrice.isNotEmpty())) combinedPrice else ""
    }

    private fun validatePriceInput(): Boolean {
        val minPrice = binding.containerPriceInputBar.minPriceEdittext.text.toString()
        val maxPrice = binding.containerPriceInputBar.maxPriceEdittext.text.toString()
        // An empty or non-numeric minimum counts as 0.
        val min = minPrice.toIntOrNull() ?: 0

        return when {
            maxPrice.isEmpty() -> {
                toast(R.string.warning_input_max_price)
                binding.containerPriceInputBar.root.clearFocus()
                binding.containerPriceInputBar.maxPriceEdittext.requestFocus()
                Tool.showKeyboard(activity)
                false
            }

            // The maximum must parse as an Int and exceed the minimum strictly: min "" with max
            // "50" passes as 0 < 50, while "100" with "100" or a non-numeric max fails.
            maxPrice.toIntOrNull()?.let { min < it } == true -> true
            else -> {
                toast(R.string.warning_price_min_max)
                false
            }
        }
    }

    private fun hasManualPriceSelection(): Boolean {
        return filterItem.list?.any {
            // A null isUserManuelFilter counts as an ordinary row.
            it?.selected == SELECTED_STATE && !(it?.isUserManuelFilter ?: false)
        } == true
    }

    private fun hasSelectedItems(): Boolean {
        return filterItem.list?.any { it?.selected == SELECTED_STATE } == true
    }

    private fun addOrUpdateUserPrice(userInputPrice: String) {
        // Reuses the first manual entry, so repeated applies update one entry instead of adding
        // more.
        val existingManualFilter = filterItem.list?.find { it?.isUserManuelFilter == true }

        if (existingManualFilter != null) {
            updateExistingUserPrice(existingManualFilter, userInputPrice)
        } else {
            addNewUserPrice(userInputPrice)
        }
    }

    private fun updateExistingUserPrice(
        existingFilter: FilterItem.FilterChildItem,
        price: String,
    ) {
        existingFilter.apply {
            // Id, name and data all become the typed range, e.g. "100-500", so the name can later
            // be split back into the fields.
            id = price
            selected = SELECTED_STATE
            name = price
            data = price
        }
    }

    private fun addNewUserPrice(price: String) {
        // Nothing is added when the list is null.
        filterItem.list?.add(
            FilterItem.FilterChildItem(
                id = price,
                itemId = 0,
                name = price,
                image = null,
                selected = SELECTED_STATE,
                data = price,
                isUserManuelFilter = true
            )
        )
    }

    // Helper Methods
    private fun hidePriceKeyboard() {
        Tool.hideKeyboard(context)
        with(binding.containerPriceInputBar) {
            minPriceEdittext.clearFocus()
            maxPriceEdittext.clearFocus()
        }
    }

    private fun updateClearButtonVisibility() {
        val hasSelectedItems = filterItem.list?.any { it?.selected == SELECTED_STATE } == true
        val hasPriceInput = isFilterForPrice && (
                !binding.containerPriceInputBar.minPriceEdittext.text.isNullOrEmpty() ||
                        !binding.containerPriceInputBar.maxPriceEdittext.text.isNullOrEmpty()
                )

        // INVISIBLE keeps the button's space in the layout, so the header does not shift when it
        // toggles.
        val visibility = if (hasSelectedItems || hasPriceInput) View.VISIBLE else View.INVISIBLE
        binding.clearFilterButton.visibility = visibility
    }

    private fun displayExistingPriceSelection() {
        // Only the first selected row is shown in the fields.
        filterItem.list?.find { it?.selected == SELECTED_STATE }?.let { selectedItem ->
            setPriceInputText(selectedItem.name ?: "")
        }
    }

    private fun addPriceInputListener(textField: EditText) {
        // Runs after every text change, including programmatic ones from setPriceInputText and
        // clearPriceInputFields.
        textField.customAfterTextChanged {
            updateClearButtonVisibility()
            handleManualPriceInput(textField)
        }
    }

    private fun handleManualPriceInput(editText: EditText) {
        // Focus separates user typing from programmatic updates, which clear focus first; typing
        // while any row is selected clears all selections, so the typed range wins.
        if (editText.hasFocus() && hasSelectedItems()) {
            unSelectAllItems()
        }
    }
}
