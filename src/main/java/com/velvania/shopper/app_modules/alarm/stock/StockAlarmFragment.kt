/*
 * The stock alarm list, opened from the profile: the same list screen as the price alarms
 * (PriceAlarmScreen over AlarmVM), for the alarms of the kind in the arguments ("alarm_type").
 */
package com.velvania.shopper.app_modules.alarm.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.alarm.AlarmType
import com.velvania.shopper.app_modules.alarm.AlarmVM
import com.velvania.shopper.app_modules.alarm.price.PriceAlarmFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class StockAlarmFragment : Hilt_StockAlarmFragment() {

    companion object {
        fun newInstance(type: AlarmType) = StockAlarmFragment().apply {
            arguments = Bundle().apply { putSerializable("alarm_type", type) }
        }
    }

    private val viewModel: AlarmVM by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PriceAlarmFragment.alarmListView(this, { viewModel }, R.string.stock_alarm_list)
}
