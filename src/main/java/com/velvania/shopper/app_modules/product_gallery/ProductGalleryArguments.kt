/*
 * The product list's arguments and local favourite rows. setArgumentsData packs what a product list
 * is opened with into its arguments bundle, under the keys ProductGalleryFragment reads back:
 * header, hierarchy, previous_page, action_type and action_id (a single filter such as brand 7),
 * multi_type (a map of filters, paging and sort), product_list_type, the search list item chosen
 * (under PreviousPage.searchList) and the category's showcase. Null values are left out.
 * favoriteDbUpdate drops a product that is no longer a favourite from the local favourites table.
 */
package com.velvania.shopper.app_modules.product_gallery

import android.content.Context
import android.os.Bundle
import com.velvania.anlytics.PreviousPage
import com.velvania.model.ProductItem
import com.velvania.model.data.Showcase
import com.velvania.shopper.db.AppDataBase

fun setArgumentsData(
    bundle: Bundle,
    actionType: String?,
    actionId: String?,
    header: String?,
    hierarchy: String,
    previousPage: String,
    multiType: HashMap<String, Any>?,
    productListType: String?,
    searchListItemSelected: String?,
    showCase: Showcase?
) {
    actionType?.let { bundle.putString("action_type", it) }
    actionId?.let { bundle.putString("action_id", it) }
    header?.let { bundle.putString("header", it) }
    bundle.putString("hierarchy", hierarchy)
    bundle.putString("previous_page", previousPage)
    multiType?.let { bundle.putSerializable("multi_type", it) }
    productListType?.let { bundle.putString("product_list_type", it) }
    searchListItemSelected?.let { bundle.putString(PreviousPage.searchList, it) }
    showCase?.let { bundle.putSerializable("showcase", it) }
}

/** Runs off the main thread (Room refuses it); a null product changes nothing. */
fun favoriteDbUpdate(context: Context, product: ProductItem?) {
    product ?: return
    AppDataBase.getInstance(context).favoriteDaoAccess().delete(product.id)
}
