/*
 * The shop's stores, under the plain action bar: each store's name, address, phone and opening
 * hours, as the backend lists them. Opened from the profile, from links and from the daily store
 * reminder notification.
 */
package com.velvania.shopper.app_modules.store_branches

import android.os.Bundle
import androidx.compose.foundation.background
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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.velvania.model.OurStoresItem
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.SimpleActionBarBaseActivity
import com.velvania.shopper.component.VelvaNiaEmptyScreen
import com.velvania.shopper.component.VelvaNiaText
import com.velvania.shopper.component.theme.White_1000
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@AndroidEntryPoint(SimpleActionBarBaseActivity::class)
class OurStoresActivity : Hilt_OurStoresActivity() {

    @Inject
    lateinit var baseRepository: BaseRepository

    @Inject
    lateinit var service: Service

    /**
     * Null means the request has not answered yet; an empty list means it answered with no stores
     * or failed. As Compose state, the assignment at the end of onCreate redraws the content.
     */
    private var stores by mutableStateOf<List<OurStoresItem.DataBean>?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomActionBar(getString(R.string.our_stores), true)
        setChildBindingView(ComposeView(this).apply {
            setContent {
                val list = stores
                // Only a loaded, empty list shows the empty screen; while stores is still null the
                // LazyColumn is drawn with no rows.
                if (list != null && list.isEmpty()) VelvaNiaEmptyScreen(R.drawable.ic_store_empty, R.string.no_stores)
                else LazyColumn(modifier = Modifier.fillMaxSize().background(White_1000)) {
                    // Null falls back to an empty list, so nothing is listed before the answer
                    // arrives.
                    items(list ?: emptyList()) { store ->
                        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                            // Missing fields show as blank lines rather than "null", so every
                            // store keeps its four lines.
                            VelvaNiaText(text = store.name ?: "", fontWeight = FontWeight.Medium)
                            VelvaNiaText(text = store.address ?: "")
                            VelvaNiaText(text = store.phone ?: "")
                            VelvaNiaText(text = store.workingHours ?: "")
                        }
                        HorizontalDivider()
                    }
                }
            }
        })
        // Shown before the request starts and hidden as soon as any result arrives, success or
        // not.
        showLoading()
        lifecycleScope.launch {
            // flowOn runs the request on the IO dispatcher and first takes only its first value;
            // the rest of the block runs back on the main thread, and the coroutine ends with the
            // activity.
            val result = baseRepository.apiResponse { service.getStores() }.flowOn(Dispatchers.IO).first()
            hideLoading()
            // Anything but a Success, or a Success whose result or data is null, becomes an empty
            // list, so a failed request ends on the empty screen rather than a blank list.
            stores = (result as? ResResult.Success)?.result?.data.orEmpty()
        }
    }
}
