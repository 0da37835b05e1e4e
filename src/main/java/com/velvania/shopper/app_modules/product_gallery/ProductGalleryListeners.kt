/*
 * The product list's listeners, each calling back into its ProductGalleryFragment: a card's related
 * products tag opens the related products sheet; a new search from the search screen reloads the
 * list for it; a product tapped in a recommendation row (Segmentify's category page, its rows on an
 * empty result or above the list, the Insider rows) opens that product's detail page.
 */
package com.velvania.shopper.app_modules.product_gallery

import com.velvania.model.ProductItem
import com.velvania.model.response.SearchWordResponseItem
import com.velvania.shopper.app_modules.product_search.SearchProductFragment

class ProductGalleryAdapterListener(private val fragment: ProductGalleryFragment) : (String, String) -> Unit {
    override fun invoke(relatedProductIds: String, relatedProductCount: String) =
        fragment.showRelatedProducts(relatedProductIds, relatedProductCount)
}

class ProductGalleryFragmentSearchListener(private val fragment: ProductGalleryFragment) : SearchProductFragment.SearchListener {
    override fun searched(
        header: String?,
        params: HashMap<String, Any>?,
        actionType: String?,
        actionId: String?,
        searchProductList: ArrayList<SearchWordResponseItem.SearchProductModel>?
    ) = fragment.userSearched(header, params, actionType, actionId, searchProductList)
}

class SegmentifyAdapterListener(private val fragment: ProductGalleryFragment) : (ProductItem) -> Unit {
    override fun invoke(product: ProductItem) = fragment.openProductDetail(product)
}

class SegmentifyNotFoundAdapterListener(private val fragment: ProductGalleryFragment) : (ProductItem) -> Unit {
    override fun invoke(product: ProductItem) = fragment.openProductDetail(product)
}

class SegmentifyWidgetAdapterListener(private val fragment: ProductGalleryFragment) : (ProductItem) -> Unit {
    override fun invoke(product: ProductItem) = fragment.openProductDetail(product)
}

class InsiderRecyclerListener(private val fragment: ProductGalleryFragment) : (ProductItem) -> Unit {
    override fun invoke(product: ProductItem) = fragment.openProductDetail(product)
}
