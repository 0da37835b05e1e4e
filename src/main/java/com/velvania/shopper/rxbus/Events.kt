/*
 * The events screens send each other over RxBus: navigation requests, login and cart changes,
 * favorites, addresses, orders, delivery choices and notices from the backend.
 */
package com.velvania.shopper.rxbus

import androidx.fragment.app.Fragment
import com.velvania.model.OrderItem
import com.velvania.model.data.AddressModel
import com.velvania.model.data.CartCountChangeData

object Events {

    // Navigation
    class UpdateBottomNavigationSelection(val itemId: Int)

    /** menuId 0 pushes onto the current tab's stack. */
    class NavigateToFragment(val fragment: Fragment, val menuId: Int = 0)

    class PopToNavigate(val menuId: Int)

    class ShowCaseScroller(val position: Int)

    class OpenNotificationDeeplink(
        val deeplink: String,
        val title: String?,
        val message: String,
        val askToUserForOpening: Boolean
    )

    // Customer
    class LoginStatusChanged(val login: Boolean, val requestCode: Int, val showMessage: Boolean = true)

    class LogoutFromError

    class UserInfoUpdated

    class KvkkApproved

    class LicenseExpired(val isExpired: Boolean)

    // Cart and products
    class CartCountChanged(val cartCountChangeData: CartCountChangeData)

    class FavoriteState(val productId: String, val isFavorite: Boolean)

    class SelectedVariant(
        val productId: String,
        val position: Int,
        val isVariant1Selected: Boolean,
        val isVariant2Selected: Boolean,
        val variantId: String,
        val variantType: String,
        val variantTypeId: String
    )

    // Addresses and delivery
    class AddressAdded

    class AddressUpdated(val data: AddressModel)

    class AddressDeleted(val addressId: String)

    class UpdateDeliveryAddressArea

    class DeliveryTimeSelected

    // Orders
    class OrderStatusChanged(val orderId: String)

    class OrderDataChanged(val order: OrderItem)
}
