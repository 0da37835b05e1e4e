/*
 * Shows a modal bottom sheet listing sort options as radio rows and reports the tapped option.
 * SortBottomSheet holds the selected id and the sheet state. SortSheetContent draws a header and a
 * lazy list, and SortRow turns each tap into one shared click callback. That callback updates the
 * selection and calls onItemSelected, and unless showConfirmButton is set it hides the sheet
 * before calling onDismissRequest.
 */
package com.velvania.shopper.app_modules.filter

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvania.model.data.SortModel
import com.velvania.shopper.component.VelvaNiaText
import com.velvania.shopper.util.ColorsAndBackgrounds
import kotlinx.coroutines.launch

@Composable
fun SortBottomSheet(
	visible: Boolean,
	onDismissRequest: () -> Unit,
	@StringRes title: Int,
	items: List<SortModel>,
	onItemSelected: (SortModel) -> Unit,
	showConfirmButton: Boolean = false
) {
	// Nothing is composed while visible is false, so the remembered selection and sheet state are
	// dropped and rebuilt from items the next time the sheet opens.
	if (visible) {
		val scope = rememberCoroutineScope()
		// Skipping the partially expanded state makes the sheet open fully expanded, and hiding
		// goes straight to hidden.
		val sheetState = rememberModalBottomSheetState(
			skipPartiallyExpanded = true
		)

		// стан вибраного елементу
		var selectedId by rememberSaveable {
			// Starts on the first item flagged selected, or else on the first item. With flags
			// false, true, false the second id is chosen. With an empty list it is null and no row
			// shows as selected.
			mutableStateOf(items.firstOrNull { it.selected }?.id ?: items.firstOrNull()?.id)
		}

		ModalBottomSheet(
			onDismissRequest = onDismissRequest,
			sheetState = sheetState,
			containerColor = Color.White
		) {
			SortSheetContent(stringResource(title), items, selectedId, { clicked ->
				selectedId = clicked.id

				onItemSelected(clicked)

				if (!showConfirmButton) {
					// hide suspends until the closing animation ends, so onDismissRequest runs
					// only after the sheet has slid away. When showConfirmButton is true the sheet
					// stays open after a tap.
					scope.launch {
						sheetState.hide()
						onDismissRequest()
					}
				}
			})
		}
	}
}

@Composable
private fun SortSheetContent(
	title: String,
	items: List<SortModel>,
	selectedId: String?,
	onItemClick: (SortModel) -> Unit,
) {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.background(Color.White),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// headers
		Surface(
			modifier = Modifier
				.fillMaxWidth()
				.shadow(
					elevation = 8.dp,
					shape = RoundedCornerShape(0.dp),
					clip = false,
					ambientColor = Color(0x1A8F8F8F),
					spotColor = Color(0x1A8F8F8F),
				),
			color = Color.White,
			shadowElevation = 1.dp
		) {
			VelvaNiaText(
				modifier = Modifier
					.fillMaxWidth()
					.padding(18.dp)
					.wrapContentWidth(Alignment.CenterHorizontally),
				text = title,
				fontWeight = FontWeight.W500,
				fontSize = 18.sp,
			)
		}

		// list
		LazyColumn(modifier = Modifier.fillMaxWidth()) {
			// Rows are keyed by item id, so ids must be unique within the list, because LazyColumn
			// rejects duplicate keys.
			items(items = items, key = { it.id }) {
				SortRow(
					text = stringResource(it.titleResId),
					selected  = selectedId == it.id,
					onClick = { onItemClick(it) }
				)
			}
		}
	}
}

@Composable
private fun SortRow(
	text: String,
	selected: Boolean,
	onClick: () -> Unit,
	modifier: Modifier = Modifier
) {
	// The row and its radio button share the same onClick, so a tap anywhere on the row selects
	// that option.
	Row(
		modifier = modifier
			.fillMaxWidth()
			.clickable(onClick = onClick)
			.padding(horizontal = 24.dp, vertical = 6.dp),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically
	) {
		VelvaNiaText(
			modifier = modifier.weight(1f),
			text = text,
		)

		RadioButton(
			selected = selected,
			onClick = onClick,
			modifier = Modifier.size(24.dp),
			colors = RadioButtonDefaults.colors(
				selectedColor = Color(ColorsAndBackgrounds.appMainColor),
				unselectedColor = Color.Gray
			)
		)
	}
}
