/*
 * The customer's points: the balance on top and the moves below, each with its points, order and
 * date. The view model is the activity's (Hilt's), so the balance survives a return to this page.
 */
package com.velvania.shopper.app_modules.points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.velvania.shopper.R
import com.velvania.shopper.component.VelvaNiaLoading
import com.velvania.shopper.component.VelvaNiaText
import com.velvania.shopper.component.VelvaNiaTopBar
import com.velvania.shopper.component.theme.White_1000
import com.velvania.shopper.component.theme.green_800
import com.velvania.shopper.component.theme.errorIconColor
import com.velvania.shopper.util.ColorsAndBackgrounds

/**
 * Draws the points page from PointFragmentViewModel. onCreateView observes points into a Compose
 * state and asks for a load. The content shows a spinner while that state is null, then the
 * balance and the moves once any answer arrives, including the empty answer given after a failed
 * request.
 */
class PointsFragment : Fragment() {

    companion object {
        /**
         * Takes no arguments, because everything shown comes from the view model.
         */
        fun newInstance() = PointsFragment()
    }

    /**
     * Shared with the activity, so a balance already loaded is delivered at once on observe while
     * the new load refreshes it.
     */
    private val viewModel: PointFragmentViewModel by activityViewModels()
    /**
     * Null means nothing has arrived yet; being Compose state, each assignment redraws the
     * content.
     */
    private var points by mutableStateOf<PointsResponse?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.points.observe(this) { points = it }
        // Runs every time the view is created, so each return to the page asks the backend again.
        viewModel.load()
        return ComposeView(requireContext()).apply {
            // Takes touches itself, so they do not reach views beneath it.
            isClickable = true
            setContent {
                Column(modifier = Modifier.fillMaxSize().background(White_1000)) {
                    VelvaNiaTopBar(onBackClick = { parentFragmentManager.popBackStack() }, title = R.string.my_points)
                    val current = points
                    // A failed request hands over PointsResponse(), so the spinner ends and the
                    // page shows zero with no moves.
                    if (current == null) VelvaNiaLoading()
                    else {
                        VelvaNiaText(
                            modifier = Modifier.padding(16.dp),
                            text = stringResource(R.string.total_points, current.totalPoints.toString()),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            textColor = Color(ColorsAndBackgrounds.appMainColor)
                        )
                        HorizontalDivider()
                        LazyColumn {
                            items(current.list) { move ->
                                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                                    VelvaNiaText(
                                        text = (if (move.points > 0) "+" else "") + move.points.toString(),
                                        fontWeight = FontWeight.Medium,
                                        textColor = if (move.points >= 0) green_800 else errorIconColor
                                    )
                                    VelvaNiaText(text = move.description ?: "")
                                    // Null parts are dropped before joining, so a move with
                                    // neither order nor date gets an empty line.
                                    VelvaNiaText(text = listOfNotNull(move.orderCode, move.date).joinToString("  "))
                                }
                                HorizontalDivider()
                            }
                        }
                    }
                }
            }
        }
    }
}
