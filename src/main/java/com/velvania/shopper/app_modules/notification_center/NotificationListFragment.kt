/*
 * The notification center: the shop's notifications, each with its title, text and date, or the
 * empty state when there are none. A notification with a link opens it in the in-app web view.
 * Opening the list marks the stored pushes read, so the unread badges clear.
 */
package com.velvania.shopper.app_modules.notification_center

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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.webview.WebViewFragment
import com.velvania.shopper.component.VelvaNiaEmptyScreen
import com.velvania.shopper.component.VelvaNiaLoading
import com.velvania.shopper.component.VelvaNiaText
import com.velvania.shopper.component.VelvaNiaTopBar
import com.velvania.shopper.component.theme.White_1000
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Naming the base class lets Hilt generate Hilt_NotificationListFragment as the superclass, which
 * provides the injected view model.
 */
@AndroidEntryPoint(Fragment::class)
class NotificationListFragment : Hilt_NotificationListFragment() {

    companion object {
        fun newInstance() = NotificationListFragment()
    }

    private val viewModel: NotificationListViewModel by viewModels()
    /**
     * null means the notifications have not arrived yet and shows the loading indicator. An empty
     * list shows the empty screen instead.
     */
    private var items by mutableStateOf<List<NotificationItem>?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each list the view model hands over replaces items, and the Compose content below
        // recomposes with it.
        viewModel.notifications.observe(this) { items = it }
        // The stored pushes are marked read each time the view is created, on the IO dispatcher in
        // the fragment's lifecycleScope. This runs apart from the notification list itself.
        val notifications = AppDataBase.getInstance(requireContext()).notificationDaoAccess()
        lifecycleScope.launch(Dispatchers.IO) { notifications.markAllRead() }
        return ComposeView(requireContext()).apply {
            // The view is clickable so that touches stop here instead of reaching the screen
            // underneath.
            isClickable = true
            setContent {
                Column(modifier = Modifier.fillMaxSize().background(White_1000)) {
                    VelvaNiaTopBar(onBackClick = { parentFragmentManager.popBackStack() }, title = R.string.notifications)
                    // Copying the delegated property to a local value lets the when branches
                    // smart-cast it to a non-null list.
                    val list = items
                    when {
                        list == null -> VelvaNiaLoading()
                        list.isEmpty() -> VelvaNiaEmptyScreen(R.drawable.ic_notification_empty, R.string.no_notifications)
                        else -> LazyColumn {
                            items(list) { item ->
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable(enabled = !item.url.isNullOrEmpty()) {
                                            // Navigation is not done here. The fragment is
                                            // published on RxBus, and whoever handles
                                            // NavigateToFragment shows the web view with the
                                            // notification's link.
                                            RxBus.publish(Events.NavigateToFragment(WebViewFragment.newInstance(item.url ?: "")))
                                        }
                                        .padding(16.dp)
                                ) {
                                    VelvaNiaText(text = item.title ?: "", fontWeight = FontWeight.Medium)
                                    VelvaNiaText(text = item.message ?: "")
                                    VelvaNiaText(text = item.date ?: "")
                                }
                                // A divider follows every row, the last one included.
                                HorizontalDivider()
                            }
                        }
                    }
                }
            }
        }
    }
}
