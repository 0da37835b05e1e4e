/*
 * The customer's coupons: each one's code, what it gives, the cart total it needs and its last
 * day, or the empty state. A tap copies the code to the clipboard for the cart's coupon field.
 */
package com.velvania.shopper.app_modules.coupon

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velvania.shopper.R
import com.velvania.shopper.component.VelvaNiaEmptyScreen
import com.velvania.shopper.component.VelvaNiaLoading
import com.velvania.shopper.component.VelvaNiaText
import com.velvania.shopper.component.VelvaNiaTopBar
import com.velvania.shopper.component.theme.White_1000
import com.velvania.shopper.util.ColorsAndBackgrounds
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

/**
 * The state passed to the Compose content comes from the coupons value: null shows the loading
 * indicator, an empty list shows the empty screen, and anything else shows one row per coupon.
 */
@AndroidEntryPoint(Fragment::class)
class CouponListFragment : Hilt_CouponListFragment() {

    companion object {
        fun newInstance() = CouponListFragment()
    }

    /**
     * The view model is scoped to this fragment, so it loads the coupons once and keeps the list
     * while the fragment lives.
     */
    private val viewModel: CouponListVM by viewModels()
    /**
     * Compose state, so every assignment from the LiveData observer recomposes the content; it
     * stays null, and so shows loading, until the view model has set a value.
     */
    private var coupons by mutableStateOf<List<CouponItem>?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each list the view model publishes is copied into the Compose state; the observer is
        // tied to the fragment's own lifecycle.
        viewModel.coupons.observe(this) { coupons = it }
        return ComposeView(requireContext()).apply {
            // A clickable root consumes touches, so taps on empty parts of the screen do not reach
            // views lying beneath the fragment.
            isClickable = true
            setContent {
                Column(modifier = Modifier.fillMaxSize().background(White_1000)) {
                    // Back removes the top entry of the parent fragment manager's back stack.
                    VelvaNiaTopBar(onBackClick = { parentFragmentManager.popBackStack() }, title = R.string.my_coupons)
                    // Reading the delegated state into a local value lets the when below
                    // smart-cast it to a non-null list.
                    val list = coupons
                    when {
                        list == null -> VelvaNiaLoading()
                        list.isEmpty() -> VelvaNiaEmptyScreen(R.drawable.ic_coupon_empty, R.string.no_coupons)
                        else -> LazyColumn {
                            items(list) { coupon ->
                                Column(
                                    modifier = Modifier.fillMaxWidth().clickable { copy(coupon.code ?: "") }.padding(16.dp)
                                ) {
                                    VelvaNiaText(
                                        text = coupon.code ?: "",
                                        fontWeight = FontWeight.Bold,
                                        textColor = Color(ColorsAndBackgrounds.appMainColor)
                                    )
                                    // Null parts are skipped before joining: title "Spring" with
                                    // discount "10%" gives "Spring - 10%", and a null discount
                                    // gives just "Spring".
                                    VelvaNiaText(text = listOfNotNull(coupon.title, coupon.discount).joinToString(" - "))
                                    // The minimum cart line appears only when a total is given;
                                    // the Double goes in through toString, so 150.0 shows as
                                    // "150.0".
                                    coupon.minimumCartTotal?.let {
                                        VelvaNiaText(text = stringResource(R.string.coupon_minimum_cart, it.toString()))
                                    }
                                    // The expiry line is always shown, with an empty date when the
                                    // coupon has none.
                                    VelvaNiaText(text = stringResource(R.string.coupon_expire_date, coupon.expireDate ?: ""))
                                }
                                HorizontalDivider()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the clipboard's primary clip with the code as plain text labelled "coupon", then
     * confirms with a success toast.
     */
    private fun copy(code: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("coupon", code))
        Toasty.success(requireContext(), R.string.coupon_code_copied).show()
    }
}
