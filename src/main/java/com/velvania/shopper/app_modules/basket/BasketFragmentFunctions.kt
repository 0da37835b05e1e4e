/*
 * The basket screen's helpers outside its class: the coupon code error dialog and the coupon rain
 * contents (the won-coupon icon, and the sheet that asks to shake and then shows the won code to
 * apply), the favourites sync, the parser that turns a page block's options into products, the
 * product opener, the picked-image hand-over, opening other links in the browser, and adding a
 * recommended product to the favourites. RouteContainer shows a delivery note a cart row links to.
 */
package com.velvania.shopper.app_modules.basket

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.velvania.model.CommonPageItem
import com.velvania.model.ProductItem
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.app_modules.basket.BasketContract.CouponCodeEffect.CouponCodeError
import com.velvania.shopper.app_modules.favorite.AddFavoriteRepository
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.util.ShakeDetector
import java.io.File
import kotlinx.coroutines.launch

/** The refused coupon's message in a dialog that closes on OK. */
@Composable
fun couponCodeErrorContent(isRequestDialogVisible: MutableState<Boolean>, fragment: BasketFragment, result: CouponCodeError) {
    if (!isRequestDialogVisible.value) return
    AlertDialog(
        onDismissRequest = { isRequestDialogVisible.value = false },
        confirmButton = {
            TextButton(onClick = { isRequestDialogVisible.value = false }) { Text(fragment.getString(R.string.ok)) }
        },
        title = { Text(fragment.getString(R.string.unsuccessful)) },
        text = { Text(result.message) }
    )
}

/** The won-coupon mark, shown once a coupon was won by shaking. */
@Composable
fun couponRainIconContent(isVisibleKuponIcon: MutableState<Boolean>) {
    if (isVisibleKuponIcon.value) {
        Text(stringResource(R.string.coupon_rain_icon), modifier = Modifier.padding(8.dp))
    }
}

/**
 * Asks to shake while no coupon is won (the detector listens); once one is won it shows the code
 * and applies it to the cart on a tap, stopping the detector.
 */
@Composable
fun couponRainCodeContent(
    isVisibleCouponCode: MutableState<Boolean>,
    fragment: BasketFragment,
    isVisibleGetCouponCode: MutableState<Boolean>,
    shakeDetector: ShakeDetector?,
    isVisibleKuponIcon: MutableState<Boolean>
) {
    if (!isVisibleGetCouponCode.value) return
    Column(modifier = Modifier.padding(12.dp)) {
        if (isVisibleCouponCode.value) {
            val code = InitConstants.kuponYagmuru.couponCode.orEmpty()
            Text(
                fragment.getString(R.string.coupon_rain_won, code),
                modifier = Modifier.clickable {
                    shakeDetector?.stop()
                    isVisibleGetCouponCode.value = false
                    isVisibleKuponIcon.value = false
                    fragment.setCartCouponCode()
                }
            )
        } else {
            Text(fragment.getString(R.string.coupon_rain_shake))
        }
    }
}

/** Loads the customer's favourites from the backend; the presenter writes them to the local table. */
fun syncFavoriteItems(fragment: BasketFragment) {
    fragment.favoritesPresenter.getFavoriteListService()
}

/** A page block's options as products (recently viewed rows hold products). */
fun createTypeArrParser(fragment: BasketFragment): (CommonPageItem) -> List<ProductItem> = { block ->
    block.options.filterIsInstance<ProductItem>()
}

fun createOpenProductDetail(fragment: BasketFragment): (ProductItem) -> Unit = { item ->
    fragment.context?.let { ProductDetailActivity.open(context = it, productID = item.id, shareImage = item.image?.medium) }
}

/** The picked image goes to the personalization upload as the file when there is one, else as its Uri. */
fun onImagePicked(fragment: BasketFragment, uri: Uri, file: File?) {
    fragment.handlePickedPersonalizationImage(file ?: uri)
}

/** A link the cart web view does not handle itself opens in the browser. */
fun BasketFragment.openOtherUrl(url: String) {
    context?.let { it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
}

/** Adds a recommended product to the favourites; the basket hears the outcome as AddFavoriteCallback. */
fun BasketFragment.addFavorites(generalID: Int, packID: Int, productItem: RecommendedProduct?) {
    val repository = AddFavoriteRepository(this, mService)
    lifecycleScope.launch { repository.addFavorite("$generalID", packID.takeIf { it != 0 }?.toString()) }
}

object RouteContainer {
    /** Shows the delivery note a cart row links to. */
    fun openDeliveryDetail(deliveryMessage: String) {
        Toast.makeText(VelvaniaApplication.context, deliveryMessage, Toast.LENGTH_LONG).show()
    }
}
