/*
 * Declares the analytics contract for a recommendation service on top of ExtendedAnalytics. It has
 * a setup call that takes keys, endpoints, push token, user and locale, calls that report page
 * events, and calls that hand widget, category or product lists back through completion callbacks
 * instead of return values.
 */
package com.velvania.segmentify

import android.content.Context
import com.velvania.anlytics.ExtendedAnalytics
import com.velvania.model.ProductItem
import com.velvania.model.data.CategoryModel
import com.velvania.model.data.ProductDetailShowcaseModel
import com.velvania.segmentify.model.ShowcaseSegmentifyModel

interface SegmentifyAnalytics: ExtendedAnalytics {
    /**
     * The app key and the two URLs may be null, but host, token, user, language and currency must
     * always be given.
     */
    fun initSegmentify(appKey: String?, dataCenterUrl: String?, pushUrl: String?, host: String, fcmToken: String, userId: String, appLanguage: String, appCurrency: String, context: Context)

    /**
     * Takes only the language and currency pair from setup, so both can change without repeating
     * the other setup values.
     */
    fun updateUserInfo(appLanguage: String, appCurrency: String)

    fun sendNotificationClick(fcmToken: String, instanceId: String, productId: String)

    fun getSegmentifyWidgetsForBasket(products: List<ProductItem>, completion: (list: ArrayList<ProductDetailShowcaseModel>) -> Unit)
    fun getSegmentifyWidgetsForShowcase(completion: (list: ArrayList<ShowcaseSegmentifyModel>) -> Unit)
    fun getSegmentifyCategoriesToCategoryModelCustom(completion: (categoryList: ArrayList<CategoryModel>) -> Unit)
    /**
     * Unlike the category call above, this one needs an instanceId and yields ProductItem entries
     * rather than CategoryModel.
     */
    fun getSegmentifyCategoriesToCategoryModelProductsList(instanceId: String, completion: (productsList: ArrayList<ProductItem>) -> Unit)
    /**
     * priceSell is passed apart from the product, so the caller decides which price goes with it.
     */
    fun getSegmentifyWidgetsForProductDetail(product: ProductItem, priceSell: Double, completion: (list: ArrayList<ProductDetailShowcaseModel>) -> Unit)
    fun getSegmentifyWidgetsForProductGallery(completion: (list: ArrayList<ProductDetailShowcaseModel>) -> Unit)
    fun getSegmentifyWidgetsForSearchNotFound(completion: (list: ArrayList<ProductDetailShowcaseModel>) -> Unit)

    /**
     * Both page-analytic calls take no arguments, so they carry no page data from the caller.
     */
    fun segmentifyBasketPageAnalytic()

    fun segmentifyProductPageAnalytic()

    // Analytics methods are inherited from ExtendedAnalytics with its default implementations
}
