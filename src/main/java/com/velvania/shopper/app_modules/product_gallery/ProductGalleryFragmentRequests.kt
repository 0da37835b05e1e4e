/*
 * The product list's service calls and the sort sheet, lifted out of ProductGalleryFragment and
 * working on its state. A page is requested with the list's filters, sort and paging (pg, perpage,
 * sort and each filter field) through BaseRepository, and its outcome goes to getData (a page
 * with products), emptyData (a page without) or tryAgainLoad (an error). Adding to the cart sends
 * the product, its variant and the chosen quantity; a success updates the cart badge, reports the
 * add and hands the row its quantity text, a refusal shows the backend's message. Favourite adds
 * and removes go to the backend and come back through the fragment's favourite callbacks, on the
 * scope given. SortSheet is the list's compose part: the sort sheet, opened from the
 * sort bar, whose choice reloads the list from its first page in the new order.
 */
package com.velvania.shopper.app_modules.product_gallery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.withStarted
import com.velvania.model.ProductItem
import com.velvania.model.data.CartCountChangeData
import com.velvania.model.data.FavoriteData
import com.velvania.model.data.SortModel
import com.velvania.model.response.AddToCartResponse
import com.velvania.model.response.ProductGalleryResponseItem
import com.velvania.shopper.Config
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.filter.SortBottomSheet
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.isNetworkOrOtherErrorMessage
import com.velvania.shopper.util.productDecimalFormat
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import retrofit2.Response

/** The call for the page the list is on: its filters, then paging and sort. */
internal fun ProductGalleryFragment.loadDataRequest(): suspend () -> Response<ProductGalleryResponseItem> {
    val params = Config.defaultParams
    params.putAll(filterMap)
    params["pg"] = start
    params["perpage"] = perpage
    params["sort"] = sort
    return { serviceRefactor.getProductList(params) }
}

/** Runs the call through the repository, which reports the licence state and logs failures. */
internal fun <T> loadDataApiResponse(
    call: suspend () -> Response<T>,
    baseRepository: BaseRepository
): suspend FlowCollector<ResResult<T>>.() -> Unit = { emitAll(baseRepository.apiResponse(call)) }

internal fun ProductGalleryFragment.loadDataCollector() = FlowCollector<ResResult<ProductGalleryResponseItem>> { result ->
    val page = (result as? ResResult.Success)?.result
    when {
        // A failure that comes back before the list is started (the load begins in onCreateView)
        // offers its retry once it is, as tryAgainLoad shows its dialog only on a running screen.
        page == null || page.success == false -> withStarted { tryAgainLoad() }
        page.list.isNullOrEmpty() -> emptyData()
        else -> getData(page)
    }
}

/** The cart call for the product and its chosen quantity, started in scope when it is awaited. */
internal fun ProductGalleryFragment.addToCartRequest(
    product: ProductItem,
    scope: CoroutineScope,
    baseRepository: BaseRepository
): Deferred<ResResult<AddToCartResponse>> {
    val params = Config.defaultParams
    params["productId"] = product.id
    params["variantId"] = product.variant_id ?: "0"
    params["count"] = product.productCount ?: product.min_order_count
    return scope.async(Dispatchers.IO, CoroutineStart.LAZY) {
        baseRepository.apiResponse { serviceRefactor.addToCart(params) }.first()
    }
}

internal fun addToCartApiResponse(
    request: Deferred<ResResult<AddToCartResponse>>,
    baseRepository: BaseRepository
): suspend FlowCollector<ResResult<AddToCartResponse>>.() -> Unit = {
    emit(request.await())
}

/** The cart badge hears of the cart's count after the add, as the product page's add tells it. */
internal fun ProductGalleryFragment.addToCartCollector(
    product: ProductItem,
    onSuccess: (String) -> Unit
) = FlowCollector<ResResult<AddToCartResponse>> { result ->
    hideLoading()
    val answer = (result as? ResResult.Success)?.result
    if (answer?.success == true) {
        RxBus.publish(Events.CartCountChanged(CartCountChangeData(answer.item?.totalRecordCount ?: 0.0, true)))
        itemAddedToCart(product)
        onSuccess(productDecimalFormat(product.productCount ?: product.min_order_count))
    } else {
        val message = answer?.message?.firstOrNull()?.text?.firstOrNull()?.toString()
        Toasty.error(mContext, message ?: isNetworkOrOtherErrorMessage()).show()
    }
}

/** Opens the product's detail page, where its variant or personalization is chosen. */
internal fun ProductGalleryFragment.openProductDetail(product: ProductItem) {
    context?.also {
        ProductDetailActivity.intentData(it, product.id, previousPage)?.also { intent ->
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right_medium, R.anim.nothing)
        }
    }
}

suspend fun ProductGalleryFragment.addFavoriteRequest(product: ProductItem, scope: CoroutineScope) =
    favoriteRequest(product, scope, true)

suspend fun ProductGalleryFragment.removeFavoriteRequest(product: ProductItem, scope: CoroutineScope) =
    favoriteRequest(product, scope, false)

/** Every favourite change that the backend takes is also told to the other screens. */
private suspend fun ProductGalleryFragment.favoriteRequest(product: ProductItem, scope: CoroutineScope, add: Boolean) {
    val params: HashMap<String, Any?> = hashMapOf("productId" to product.id, "variantId" to null)
    val result = baseRepository.apiResponse {
        if (add) serviceRefactor.addFavorite(params) else serviceRefactor.removeFavorite(params)
    }.first()
    val answer = (result as? ResResult.Success)?.result
    val message = answer?.message?.firstOrNull()?.text?.firstOrNull()?.toString() ?: (result as? ResResult.Error)?.message ?: ""
    val data = FavoriteData(product.id)
    scope.launch(Dispatchers.Main) {
        when {
            answer?.success == true && add -> addFavoriteSuccess(data, message, product)
            answer?.success == true -> removeFavoriteSuccess(data, message, product)
            add -> addFavoriteFailed(data, message)
            else -> removeFavoriteFailed(data, message)
        }
        if (answer?.success == true) RxBus.publish(Events.FavoriteState(product.id, add))
    }
}

/** The sort sheet over the list; the sort bar opens it. */
@Composable
internal fun ProductGalleryFragment.SortSheet() {
    var visible by remember { mutableStateOf(false) }
    DisposableEffect(Unit) {
        binding?.sortContainer?.setOnClickListener { if (sortItems.isNotEmpty()) visible = true }
        onDispose { binding?.sortContainer?.setOnClickListener(null) }
    }
    SortBottomSheet(
        visible = visible,
        onDismissRequest = { visible = false },
        title = R.string.sort,
        items = sortItems,
        onItemSelected = { sorted(it) }
    )
}

/** A new order: back to the first page, the choice marked on the sheet and the sort bar. */
private fun ProductGalleryFragment.sorted(item: SortModel) {
    sort = item.id
    val marked = sortItems.map { it.copy(selected = it.id == item.id) }
    sortItems.clear()
    sortItems.addAll(marked)
    if (item.id == "0") binding?.sortActivatedView?.gone() else binding?.sortActivatedView?.show()
    binding?.recyclerView?.stopScroll()
    start = firstPageNumber
    perpage = firstPageProductCount
    showLoadingWithVisibleContent()
    loadData()
    scrollToTop = true
}
