/*
 * The price alarm list, opened from the profile: a top bar with the back arrow over
 * PriceAlarmScreen, which draws AlarmVM's state. The kind of list travels in the arguments
 * ("alarm_type"), where the view model reads it.
 */
package com.velvania.shopper.app_modules.alarm.price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.alarm.AlarmType
import com.velvania.shopper.app_modules.alarm.AlarmVM
import com.velvania.shopper.component.VelvaNiaTopBar
import com.velvania.shopper.component.theme.White_1000
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PriceAlarmFragment : Hilt_PriceAlarmFragment() {

    companion object {
        fun newInstance(type: AlarmType) = PriceAlarmFragment().apply {
            arguments = Bundle().apply { putSerializable("alarm_type", type) }
        }

        /** The screen of an alarm list fragment: its title in the top bar over the list. */
        internal fun alarmListView(fragment: Fragment, viewModel: () -> AlarmVM, title: Int): View =
            ComposeView(fragment.requireContext()).apply {
                // Added over the tab's content, so it takes the touches that would reach it.
                isClickable = true
                setContent {
                    Scaffold(
                        modifier = Modifier.fillMaxSize(),
                        containerColor = White_1000,
                        topBar = { VelvaNiaTopBar(onBackClick = { fragment.parentFragmentManager.popBackStack() }, title = title) }
                    ) { innerPadding ->
                        PriceAlarmScreen(
                            viewModel = viewModel(),
                            innerPadding = innerPadding,
                            onBackClick = { fragment.parentFragmentManager.popBackStack() }
                        )
                    }
                }
            }
    }

    private val viewModel: AlarmVM by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        alarmListView(this, { viewModel }, R.string.price_alarm_list)
}
