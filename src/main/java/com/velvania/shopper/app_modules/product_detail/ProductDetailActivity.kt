/*
 * The product screen. It is opened with a product id (intentData or open) and, from the cart, with
 * the cart line (cart_index), its quantity (count) and its personalization (personalization_data,
 * handed over through IntentHelper). ProductDetailPresenter loads the page: images, tags, title,
 * prices, stock, variant features, quantity, personalization fields and the showcase rows, each row
 * filled through the view model (loadShowcaseSlot). Add to cart checks that a variant is chosen for
 * a variant product and that the personalization form is complete, then sends the cart line; a
 * guest is sent to the login sheet instead.
 * The toolbar shares the product's shop address and adds or removes the favourite on the backend
 * (the page opens with the customer's favourite state); the which-store row lists the stores that
 * hold the product; the comment row opens the comment list, "make the first comment" the comment
 * popup; "try in your room" opens the 3D/AR viewer. A personalization image is picked from the
 * device and uploaded; its result comes back through observeUploadResults. A loaded product is
 * recorded as recently viewed.
 */
package com.velvania.shopper.app_modules.product_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.last_viewed_products.LastViewedProductsModel
import com.velvania.shopper.util.getCatalogImageUrl
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvania.anlytics.PreviousPage
import com.velvania.model.PersonalizationItem
import com.velvania.model.ProductImageItem
import com.velvania.model.ProductItem
import com.velvania.model.data.AddCartData
import com.velvania.model.data.ProductDetailFilterItem
import com.velvania.model.data.ProductDetailShowcaseModel
import com.velvania.model.request.WhichStoreRequest
import com.velvania.model.response.ProductDetailResponse
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.product_ar.ProductObjeActivity
import com.velvania.shopper.app_modules.login_logout.LoginBottomSheet
import com.velvania.shopper.app_modules.product_comment.CommentPopupFragment
import com.velvania.shopper.app_modules.product_gallery.favoriteDbUpdate
import com.velvania.shopper.app_modules.product_detail.adapter.VariantAdapter
import com.velvania.shopper.app_modules.product_detail.slidable.SlidableFeaturesViewModel
import com.velvania.shopper.app_modules.product_detail.slidable.comment.CommentListFragment
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.ActivityProductDetailBinding
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Helper
import com.velvania.shopper.util.IntentHelper
import com.velvania.shopper.util.MediaPickerHelper
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.preparePriceText
import com.velvania.shopper.util.productDecimalFormat
import com.velvania.shopper.util.setPriceText
import com.velvania.model.isReallyInStock
import com.velvania.shopper.InitConstants
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class ProductDetailActivity : Hilt_ProductDetailActivity(), ProductDetailCallback {

    /**
     * This factory is used both by callers outside the screen and by the showcase rows, which open
     * another product in a new screen.
     */
    companion object {
        /** The intent that opens a product, or null when there is no product id to open. */
        fun intentData(context: Context, productID: String?, previousPage: String): Intent? {
            // For a null or blank id no intent is built, so every caller's ?.let starts nothing.
            if (productID.isNullOrBlank()) return null
            return Intent(context, ProductDetailActivity::class.java)
                .putExtra("product_id", productID)
                .putExtra("previous_page", previousPage)
        }

        /** Opens a product from a recommendation; shareImage is the image it was shown with. */
        fun open(context: Context, productID: String, shareImage: String?) {
            // The page is tagged with PreviousPage.cart whatever screen calls it.
            intentData(context, productID, PreviousPage.cart)?.let {
                context.startActivity(it.putExtra("share_image", shareImage))
            }
        }
    }

    /**
     * Both the presenter and the direct favourite calls go through this repository, so each answer
     * arrives as a ResResult.
     */
    @Inject
    lateinit var baseRepository: BaseRepository

    @Inject
    lateinit var service: Service

    /**
     * Set in onCreate. The callbacks read childBinding through ?: return, so they do nothing if it
     * is missing.
     */
    var viewModel: ProductDetailViewModel? = null
    var childBinding: ActivityProductDetailBinding? = null
    var presenter: ProductDetailPresenter? = null

    /** The product shown; empty until the page has loaded. */
    var productItem = ProductItem()

    /**
     * The personalization passed in from the cart wins; loadProductSuccess only falls back to the
     * server's fields while this is still null.
     */
    var personalizationData: List<PersonalizationItem>? = null
    /**
     * The field whose upload button was tapped last. It is set just before the picker opens.
     */
    var selectedImageUploadPersonalization: PersonalizationItem? = null
    var personalizationAdapter: PersonalizationAdapter? = null
    var showcaseList: ArrayList<ProductDetailShowcaseModel>? = null
    var showcaseAdapter: ProductDetailShowcaseParentAdapter? = null

    /**
     * An empty id when the extra is missing; the page then loads with "".
     */
    private var productId = ""
    /**
     * -1 means the screen was not opened from a cart line. At 0 or above, the upload sends it,
     * addToCart sends it, and a successful add closes the screen.
     */
    private var cartIndex = -1
    /**
     * Starts at 1.0 or the cart quantity; bindProduct raises it to the product's minimum order
     * count.
     */
    private var count = 1.0
    /**
     * Set by bindVariants. Its size decides which selectedVariants keys addToCart and
     * showWhichStore read.
     */
    private var filters: List<ProductDetailFilterItem> = emptyList()
    /**
     * Maps a variant row index (0 or 1) to the id chosen in that row. A new tap in a row replaces
     * that row's earlier choice.
     */
    private val selectedVariants = HashMap<Int, String>()
    private lateinit var mediaPicker: MediaPickerHelper
    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are read before anything is bound, so the load callbacks see the cart values.
        productId = intent.getStringExtra("product_id").orEmpty()
        cartIndex = intent.getIntExtra("cart_index", -1)
        count = intent.getDoubleExtra("count", 1.0)
        // The as? cast gives null when nothing was stored or the object has another type, and that
        // null triggers the server fallback.
        @Suppress("UNCHECKED_CAST")
        personalizationData = IntentHelper.getObjectForKey("personalization_data") as? List<PersonalizationItem>

        val binding = ActivityProductDetailBinding.inflate(layoutInflater)
        childBinding = binding
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // The spinner is added centred over the content and stays visible from creation until
        // hideLoading runs.
        progressBar = ProgressBar(this).also {
            binding.productContentLayout.addView(it, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { addRule(RelativeLayout.CENTER_IN_PARENT) })
        }

        // Scoped to the activity, so the view model outlives a rotation. The presenter on the next
        // line is rebuilt on every onCreate.
        viewModel = ViewModelProvider(this)[ProductDetailViewModel::class.java]
        presenter = ProductDetailPresenter(this, baseRepository, service)
        mediaPicker = MediaPickerHelper(this, this, contentResolver)
        // A null file gets the unsupported-format toast. Otherwise the upload sends the cart line
        // as text: cartIndex 3 becomes "3", and -1 becomes "".
        mediaPicker.setOnImagePicked { _, file ->
            if (file == null) {
                Toasty.error(this, getString(R.string.unsupported_image_format)).show()
            } else {
                showLoading()
                viewModel?.uploadImage(productId, if (cartIndex >= 0) cartIndex.toString() else "", file)
            }
        }
        // One collector per onCreate, tied to lifecycleScope, so it stops when the activity is
        // destroyed.
        lifecycleScope.launch { observeUploadResults() }
        setListeners(binding)
        // The load starts last, after the picker, the observers and the listeners are in place for
        // its results.
        presenter?.loadProduct(productId)
    }

    private fun setListeners(binding: ActivityProductDetailBinding) {
        binding.backButton.setOnClickListener { finish() }
        // The toolbar and the rich bar each have a share button and a favourite button, and each
        // pair shares one handler.
        binding.shareButtonOnToolbar.setOnClickListener { share() }
        binding.richBar.richBarShare.setOnClickListener { share() }
        binding.favoriteButtonOnToolbar.setOnClickListener { toggleFavorite() }
        binding.richBar.richBarFavorite.setOnClickListener { toggleFavorite() }
        binding.includeWhichStore.whichStoreButton.setOnClickListener { showWhichStore() }
        binding.makeFirstComment.setOnClickListener { openCommentPopup() }
        binding.commentsLinearLayout.root.setOnClickListener { openComments() }
        binding.tryInYourRoom.setOnClickListener {
            startActivity(Intent(this, ProductObjeActivity::class.java).putExtra("glb", productItem.glb))
        }
        binding.priceBar.priceBarAddToCart.setOnClickListener { addToCart() }
        binding.priceBarWithCount.countAddToCart.setOnClickListener { addToCart() }
        binding.priceBarWithCount.countMinus.setOnClickListener { changeCount(-1) }
        binding.priceBarWithCount.countPlus.setOnClickListener { changeCount(1) }
        // An empty listener makes the empty layout clickable, so it takes the taps instead of the
        // views beneath it.
        binding.emptyLayout.setOnClickListener { }
    }

    fun showLoading() {
        progressBar?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        progressBar?.visibility = View.GONE
    }

    /**
     * The callback's three progress hooks all drive the one spinner, so content and full loading
     * look the same.
     */
    override fun showProgress() = showLoading()

    override fun showProgressWithContent() = showLoading()

    override fun hideProgress() = hideLoading()

    override fun loadProductSuccess(product: ProductItem, filterList: List<ProductDetailFilterItem>?) {
        val binding = childBinding ?: return
        productItem = product
        // Null or unparseable counts are taken as 0: "12" gives false, null gives true.
        product.openCommentsButtonActive = (product.comment_count?.toIntOrNull() ?: 0) == 0
        binding.setData(product)
        binding.emptyLayout.gone()
        bindProduct(binding, product)
        bindVariants(binding, filterList.orEmpty())
        // A cart-supplied list is kept even when empty; only a null list takes the server's
        // fields.
        if (personalizationData == null) personalizationData = presenter?.lastResponse?.personalization
        bindPersonalization(binding)
        bindShowcases(binding, presenter?.lastResponse?.showcases.orEmpty())
        // A snapshot of the loaded product's fields is stored as a recently viewed row.
        val viewed = LastViewedProductsModel(
            product.id, product.title, product.price_sell, product.price_not_discounted, product.discount_percent,
            product.vat, product.display_vat, product.is_discount_active, product.is_display_discounted_active,
            product.is_display_product, product.brand, product.getCatalogImageUrl(), product.in_stock,
            product.target_currency, product.currency
        )
        // The database insert runs on the IO dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) { AppDataBase.getInstance(this@ProductDetailActivity).lastViewedProductsDaoAccess().insert(viewed) }
        // The favourites check only ever turns the icon on. An Error result or a product not in
        // the list leaves the default state.
        if (CustomerValues.isLogin) lifecycleScope.launch {
            val favorites = (baseRepository.apiResponse { service.getFavorites() }.first() as? ResResult.Success)?.result?.list
            if (favorites?.any { it.id == product.id } == true) showFavorite(true)
        }
    }

    private fun bindProduct(binding: ActivityProductDetailBinding, product: ProductItem) {
        // Uses the image list when it has entries, else the single image. With neither, the pager
        // is empty.
        val images = product.image_list?.takeIf { it.isNotEmpty() } ?: listOfNotNull(product.image)
        binding.viewPager.adapter = ImagePagerAdapter(images)
        binding.newProduct.visibility = if (product.is_new_product == "1") View.VISIBLE else View.GONE
        // The title bar is cleared first so that a reload after loadProductError does not stack a
        // second title and brand.
        binding.productTitleBar.removeAllViews()
        binding.productTitleBar.addView(TextView(this).apply { text = product.title; textSize = 18f })
        product.brand?.let { brand -> binding.productTitleBar.addView(TextView(this).apply { text = brand }) }
        // An out-of-stock product disables both add buttons, the plain one and the one with the
        // stepper.
        val inStock = isReallyInStock(product, InitConstants.stockBelowZero)
        binding.stockCount.text = getString(if (inStock) R.string.in_stock else R.string.out_of_stock)
        binding.priceBar.priceBarAddToCart.isEnabled = inStock
        binding.priceBarWithCount.countAddToCart.isEnabled = inStock
        // display_vat "1" passes the sell price through Tool.addVat. The negated flag goes to
        // setPriceText.
        val withVat = product.display_vat == "1"
        val price = if (withVat) Tool.addVat(product.price_sell, product.vat) else product.price_sell
        setPriceText(binding.priceBar.priceBarPrice, price, product.target_currency, !withVat)
        // The old price and the percent appear only for an active discount whose non-discounted
        // price is higher, for example 120 against 100.
        if (product.is_discount_active == "1" && product.price_not_discounted > product.price_sell) {
            setPriceText(binding.priceBar.priceBarOldPrice, Tool.addVat(product.price_not_discounted, product.vat), product.target_currency, false)
            // A discount_percent of 20 is shown as "%20".
            binding.priceBar.priceBarDiscount.text = "%" + product.discount_percent
        }
        // A max_order_count of 5 shows the stepper bar; 1 or 0 shows the plain bar.
        val stepper = product.max_order_count > 1
        binding.priceBar.root.visibility = if (stepper) View.GONE else View.VISIBLE
        binding.priceBarWithCount.root.visibility = if (stepper) View.VISIBLE else View.GONE
        // The count is at least max(min_order_count, 1): count 1 with min 3 gives 3, and a cart
        // count of 4 with min 2 stays 4.
        count = count.coerceAtLeast(product.min_order_count.coerceAtLeast(1.0))
        showCount()
        // comment_rank is scaled by /100*5, so "80" gives 4.0 stars. Unparseable text gives 0.
        val rating = (product.comment_rank.toFloatOrNull() ?: 0f) / 100 * 5
        binding.commentsLinearLayout.commentViewRating.rating = rating
        binding.commentsLinearLayout.commentViewCount.text = "${product.comment_count ?: 0} ${getString(R.string.comment)}"
        // The rich bar repeats the comment count text set just above.
        binding.richBar.richBarComment.text = binding.commentsLinearLayout.commentViewCount.text
        // The 3D row is hidden when glb is null or blank, so the "try in your room" button is only
        // reachable with a model to pass.
        binding.tryInRoomContainer.visibility = if (product.glb.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Only the first two filters get a row. A row with no filter behind it is hidden.
     */
    private fun bindVariants(binding: ActivityProductDetailBinding, filterList: List<ProductDetailFilterItem>) {
        filters = filterList
        val rows = listOf(
            Triple(binding.feature1Container, binding.feature1Title, binding.feature1Recyclerview),
            Triple(binding.feature2Container, binding.feature2Title, binding.feature2Recyclerview)
        )
        rows.forEachIndexed { index, (container, title, list) ->
            val filter = filterList.getOrNull(index)
            container.visibility = if (filter == null) View.GONE else View.VISIBLE
            if (filter != null) {
                title.text = filter.title
                list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                // A tap stores the variant's id, or "" for a null id, under the row's index.
                // addToCart and showWhichStore read that index.
                list.adapter = VariantAdapter(filter.list) { selectedVariants[index] = it.id.orEmpty() }
            }
        }
    }

    private fun bindPersonalization(binding: ActivityProductDetailBinding) {
        val items = personalizationData
        // With no fields the form is hidden and personalizationAdapter keeps its previous value.
        if (items.isNullOrEmpty()) {
            binding.personalizationLayout.gone()
            return
        }
        binding.personalizationLayout.show()
        // Building the adapter also replaces PersonalizationAdapter's shared shown items, so
        // isAllOptionsOk then checks these fields.
        personalizationAdapter = PersonalizationAdapter(items, PersonalizationImageUploadClickedRef(this))
        binding.personalizationRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.personalizationRecyclerview.adapter = personalizationAdapter
    }

    /**
     * Each slot starts as an empty row holding only its title. Its products are loaded separately.
     */
    private fun bindShowcases(binding: ActivityProductDetailBinding, slots: List<ProductDetailResponse.ShowcaseSlot>) {
        val list = ArrayList(slots.map { ProductDetailShowcaseModel(title = it.title) })
        showcaseList = list
        showcaseAdapter = ProductDetailShowcaseParentAdapter(list) { item ->
            intentData(this, item.id, PreviousPage.inApp)?.let { startActivity(it) }
        }
        binding.showcaseRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.showcaseRecyclerView.adapter = showcaseAdapter
        // One coroutine runs per slot, so the slots load side by side. The index ties each result
        // to its row.
        slots.forEachIndexed { index, slot ->
            lifecycleScope.launch { loadShowcaseSlot(slot.api, slot.params, index) }
        }
    }

    /** A slot whose products could not be loaded is kept as a ready, empty row, which collapses. */
    fun clearShowcaseSlot(slotIndex: Int) {
        // An index outside the list changes no model.
        showcaseList?.getOrNull(slotIndex)?.let { slot ->
            slot.list.clear()
            slot.ready = true
        }
        showcaseAdapter?.notifyItemChanged(slotIndex)
    }

    /**
     * The message is not shown. The dialog cannot be cancelled, so the customer must retry the
     * same id or close the screen.
     */
    override fun loadProductError(message: String) {
        CustomDialog(this).apply {
            setPositiveButtonText(getString(R.string.try_again))
            setNegativeButtonText(getString(R.string.cancel))
            setPositiveButtonClick {
                dismiss()
                presenter?.loadProduct(productId)
            }
            setNegativeButtonClick {
                dismiss()
                finish()
            }
            setMyTitle(getString(R.string.unsuccessful))
            setContent(getString(R.string.check_connection_try_again))
            setCancelable(false)
            show()
        }
    }

    /**
     * The empty layout covers the page and, through its empty click listener, takes the taps.
     */
    override fun loadProductNullData() {
        childBinding?.emptyLayout?.show()
    }

    /**
     * With increment 0.5, min 1 and max 3, count 2.5 plus one step gives 3.0, and count 1 minus
     * one step gives 0.5, which is raised to 1.
     */
    private fun changeCount(step: Int) {
        // An increment of 0 or below counts as 1.
        val increment = productItem.stock_increment.takeIf { it > 0 } ?: 1.0
        // The lower bound is at least one increment: min 0 with increment 2 gives 2.
        val min = productItem.min_order_count.coerceAtLeast(increment)
        // A max of 0 or below means no upper limit.
        val max = productItem.max_order_count.takeIf { it > 0 } ?: Double.MAX_VALUE
        count = (count + step * increment).coerceIn(min, max)
        showCount()
    }

    private fun showCount() {
        val binding = childBinding ?: return
        binding.priceBarWithCount.countText.text = productDecimalFormat(count)
        val withVat = productItem.display_vat == "1"
        val unit = if (withVat) Tool.addVat(productItem.price_sell, productItem.vat) else productItem.price_sell
        // The total is the unit price times the count: unit 10.0 and count 3 give 30.0.
        binding.priceBarWithCount.countPrice.text = preparePriceText(unit * count, productItem.target_currency, !withVat, this)
    }

    private fun addToCart() {
        // Nothing is sent before the product has loaded.
        if (productItem.id.isEmpty()) return
        if (!CustomerValues.isLogin) {
            LoginBottomSheet(0).show(supportFragmentManager, "LoginBottomSheet")
            return
        }
        // Without filters the product's own variant_id is used, or "". With filters the last row's
        // choice is taken, falling back to row 0.
        val variantId = if (filters.isEmpty()) productItem.variant_id.orEmpty()
        else selectedVariants[filters.size - 1] ?: selectedVariants[0]
        // Every filter index must hold a choice. For example, with two rows and only row 0 picked,
        // the customer is warned.
        if (variantId == null || filters.indices.any { selectedVariants[it] == null }) {
            Toasty.warning(this, getString(R.string.select_variant)).show()
            return
        }
        var specifications: JSONObject? = null
        // isAllOptionsOk reads the fields of the adapter built last. The form is sent as {"data":
        // [...]}.
        if (!personalizationData.isNullOrEmpty()) {
            if (!PersonalizationAdapter.isAllOptionsOk()) {
                Toasty.warning(this, getString(R.string.required_field_cannot_be_empty)).show()
                return
            }
            specifications = JSONObject().put("data", personalizationAdapter?.personalizationJSONArray)
        }
        // The cartIndex is passed along, with -1 when the screen was not opened from a cart line.
        presenter?.addToCart(AddCartData(productItem.id, variantId, count, cartIndex, "", productItem, "product_detail", specifications))
    }

    override fun addToCartSuccess(data: AddCartData, cartCount: Double, message: String, willShowGoCartDialog: Boolean) {
        // A blank message falls back to the add-to-cart string.
        Toasty.success(this, message.ifBlank { getString(R.string.add_to_cart) }).show()
        // Opened from a cart line, the screen closes after the update and returns to the cart.
        if (cartIndex >= 0) finish()
    }

    override fun addToCartFailed(data: AddCartData, message: String, errorCode: String) {
        Toasty.error(this, message.ifBlank { getString(R.string.something_went_wrong_try_again) }).show()
    }

    private fun share() {
        // The product url is resolved against the app host, so a relative path is appended to the
        // host and a full address stands as is. A null url leaves only the title and a space.
        val address = productItem.url?.let { ApplicationsManager.appConfig().host.toHttpUrl().resolve(it)?.toString() }
        val text = productItem.title + " " + address.orEmpty()
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), getString(R.string.share)))
    }

    private fun toggleFavorite() {
        if (!CustomerValues.isLogin) {
            Toasty.warning(this, getString(R.string.must_login_to_this_feature)).show()
            return
        }
        // The direction is the opposite of the current state, which showFavorite keeps in
        // productItem.
        val add = !productItem.favoriteActive
        val params: HashMap<String, Any?> = hashMapOf("productId" to productItem.id, "variantId" to null)
        lifecycleScope.launch {
            val result = baseRepository.apiResponse { if (add) service.addFavorite(params) else service.removeFavorite(params) }.first()
            val answer = (result as? ResResult.Success)?.result
            // Any answer that is not a success shows the API message, or the fallback text, and
            // leaves the state as it was.
            if (answer?.success != true) {
                Toasty.error(this@ProductDetailActivity, answer?.message.getApiMessage().ifEmpty { getString(R.string.unsuccessful) }).show()
                return@launch
            }
            // Only after success are the icon, the local database and the RxBus event updated. A
            // removal updates the database in a child coroutine on IO.
            showFavorite(add)
            if (add) Helper.saveFavoriteToLocalDb(productItem, true)
            else launch(Dispatchers.IO) { favoriteDbUpdate(this@ProductDetailActivity, productItem) }
            RxBus.publish(Events.FavoriteState(productItem.id, add))
        }
    }

    private fun showFavorite(active: Boolean) {
        // The flag is kept in step so that the next toggle goes the other way. Only the rich bar
        // icon is changed here.
        productItem.favoriteActive = active
        childBinding?.richBar?.richBarFavorite?.setImageResource(if (active) R.drawable.ic_favorite else R.drawable.ic_favorite_border)
    }

    private fun showWhichStore() {
        // The last filter row's choice is used. With no filters the key is -1, which gives null.
        val variantId = selectedVariants[filters.size - 1]
        lifecycleScope.launch {
            // Each result the flow emits opens its own dialog.
            viewModel?.whichStore(WhichStoreRequest(productItem.id, variantId))?.collect { result ->
                WhichStoreDialog(this@ProductDetailActivity, result).show()
            }
        }
    }

    private fun openCommentPopup() {
        // Before the product loads, the popup gets an empty id.
        CommentPopupFragment.newInstance(productItem.id).show(supportFragmentManager, "CommentPopup")
    }

    /** The comment list over the screen; it shares its view model through this activity. */
    private fun openComments() {
        // The product is set on the activity-scoped view model before the fragment is added, so
        // the fragment can read it as soon as it starts.
        ViewModelProvider(this)[SlidableFeaturesViewModel::class.java].setProductItem(productItem)
        // The fragment is added over the whole content and put on the back stack, so Back removes
        // it and shows the page again.
        supportFragmentManager.beginTransaction().add(android.R.id.content, CommentListFragment.newInstance()).addToBackStack(null).commit()
    }

    fun personalizationImageUploadClicked(personalizationItem: PersonalizationItem) {
        // The field is remembered first, because the picker's callback only gets back the picked
        // file.
        selectedImageUploadPersonalization = personalizationItem
        mediaPicker.launchImagePicker()
    }

    /**
     * The dialog cannot be cancelled. Retry reopens the picker, and Cancel only closes the dialog.
     */
    fun tryAgainPickImage() {
        CustomDialog(this).apply {
            setPositiveButtonText(getString(R.string.try_again))
            setNegativeButtonText(getString(R.string.cancel))
            setPositiveButtonClick {
                dismiss()
                mediaPicker.launchImagePicker()
            }
            setNegativeButtonClick { dismiss() }
            setMyTitle(getString(R.string.unsuccessful))
            setContent(getString(R.string.check_connection_try_again))
            setCancelable(false)
            show()
        }
    }

    /**
     * Each page layout's root must be an ImageView, because onCreateViewHolder casts it.
     */
    private class ImagePagerAdapter(val images: List<ProductImageItem>) : RecyclerView.Adapter<ImagePagerAdapter.Holder>() {
        class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

        override fun getItemCount() = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_detail_image, parent, false) as ImageView)

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // The URL is chosen for InitConstants.imageSizeList through getImageBySize.
            holder.image.loadUrl(images[position].getImageBySize(InitConstants.imageSizeList))
        }
    }
}
