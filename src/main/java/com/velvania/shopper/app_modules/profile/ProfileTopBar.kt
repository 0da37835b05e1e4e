/*
 * The profile tab's top bar: the "my account" title, without a back arrow (the tab is a root).
 */
package com.velvania.shopper.app_modules.profile

import androidx.compose.runtime.Composable
import com.velvania.shopper.R
import com.velvania.shopper.component.VelvaNiaTopBar

@Composable
fun ProfileTopBar() {
    VelvaNiaTopBar(onBackClick = {}, title = R.string.my_account, navIcon = false)
}
