/*
 * Builds confirmation dialogs in Compose. One public variant takes resource ids, and its
 * visibility defaults to the shared DialogStateManager. The other takes plain strings, and the
 * caller owns its visibility. DialogContent, a card wrapper, draws the previews and the bodies. The
 * two dialogs read the app's main color, open a Dialog window only while isVisible is true, and pass
 * every text, icon, color and callback to a body composable that draws the content and buttons.
 * Dismissal differs: the resource variant hides the shared state and then calls onDismiss, while
 * the string variant only forwards to onDismiss when dismissible.
 */
package com.velvania.shopper.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.velvania.shopper.component.theme.White_1000
import com.velvania.shopper.util.ColorsAndBackgrounds

/**
 * T-Soft Shopper Reusable Confirmation Dialog Component
 *
 * Features:
 * - Beyaz zemin
 * - Animasyonlar destekliyen custom dialog
 * - Configurable title, word, son button için x2 farklı text
 * - Multi-language support with string resources
 * - Global state management for show/hide
 *
 * Usage:
 * - Show dialog directly: VelvaNiaDialog(isVisible = true, title = R.string.title, ...)
 * - Visibility defaults to the global DialogStateManager state
 *
 * @param iconColor Icon rengi
 * @param iconResId Dialog icon'u (drawable resource ID)
 * @param title Dialog başlığı (string resource)
 * @param body Dialog açıklaması (string resource)
 * @param negativeButtonText İptal butonu metni (string resource, opsiyonel)
 * @param positiveButtonText Onay butonu metni (string resource)
 * @param hideOnDismiss Dialog dışına tıklandığında kapansın mı?
 * @param onDismiss Dialog dismiss edildiğinde çalışacak callback
 * @param onNegativeClick İptal butonuna tıklandığında çalışacak callback
 * @param onPositiveClick Onay butonuna tıklandığında çalışacak callback
 * @param isVisible Dialog görünürlüğü (otomatik olarak DialogStateManager'dan gelir)
 */
@Composable
fun VelvaNiaDialog(
    @DrawableRes iconResId: Int,
    @StringRes title: Int,
    @StringRes body: Int,
    iconColor: Color,
    @StringRes negativeButtonText: Int? = null,
    @StringRes positiveButtonText: Int? = null,
    hideOnDismiss: Boolean = false,
    onDismiss: (() -> Unit)? = null,
    onNegativeClick: (() -> Unit)? = null,
    onPositiveClick: (() -> Unit)? = null,
    isVisible: Boolean = DialogStateManager.isDialogVisible()
) {
    // Recomputed on every recomposition from the shared app color, so a change to that value shows
    // up the next time this dialog recomposes. It is passed to the body as the button color.
    val mainColor = Color(ColorsAndBackgrounds.appMainColor)

    // When isVisible is false, nothing is composed, so the Dialog window leaves composition. The
    // default argument is evaluated at each call, so a caller that omits isVisible follows
    // DialogStateManager.isDialogVisible() at that moment.
    if (isVisible) {
        // Back presses and outside taps both reach onDismissRequest. With hideOnDismiss false the
        // lambda does nothing, so the dialog stays open until a button handler or the caller hides
        // it.
        Dialog(
            onDismissRequest = {
                if (hideOnDismiss) {
                    // Hiding happens before onDismiss runs, so the callback already sees the
                    // shared state as hidden. This only closes the dialog if the caller relied on
                    // the default isVisible; an explicit isVisible = true keeps it shown.
                    DialogStateManager.hideDialog()
                    onDismiss?.invoke()
                }
            }
        ) {
            // Whether the dialog appears is decided only by the isVisible check above; the state
            // starts hidden and turns visible at once, so the enter animation plays when it opens.
            AnimatedVisibility(
                visibleState = remember { MutableTransitionState(false).apply { targetState = true } },
                enter = fadeIn(animationSpec = tween(300)) + scaleIn(
                    animationSpec = tween(300)
                ),
                exit = fadeOut(animationSpec = tween(300)) + scaleOut(
                    animationSpec = tween(300)
                )
            ) {
                // The two button callbacks are forwarded, but onDismiss is not, so the body has no
                // path to the dismiss callback.
                VelvaNiaDialogBody(
                    iconResId = iconResId,
                    iconColor = iconColor,
                    title = title,
                    body = body,
                    negativeButtonText = negativeButtonText,
                    positiveButtonText = positiveButtonText,
                    onNegativeClick = onNegativeClick,
                    mainColor = mainColor,
                    onPositiveClick = onPositiveClick
                )
            }
        }
    }
}

/**
 * String-based variant with no shared state: isVisible defaults to true, so the caller shows or
 * hides it by passing false or by not composing it. Either an ImageVector or a drawable id can
 * supply the icon, and both may be null.
 */
@Composable
fun VelvaNiaSimpleDialog(
    @DrawableRes iconResId: Int? = null,
    icon: ImageVector? = null,
    title: String,
    body: String,
    iconColor: Color,
    cancelText: String? = null,
    confirmText: String? = null,
    dismissible: Boolean = false,
    onDismiss: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    isVisible: Boolean = true,
    isDestructive: Boolean = false // Yıkıcı işlemler için özel stil
) {
    val mainColor = Color(ColorsAndBackgrounds.appMainColor)

    // Because visibility belongs to the caller, onDismiss or the button callbacks must flip the
    // caller's state for the window to actually close.
    if (isVisible) {
        // onDismissRequest acts only when dismissible is true and onDismiss is non-null. A
        // dismissible dialog with no onDismiss therefore ignores dismiss requests.
        Dialog(
            onDismissRequest = {
                if (dismissible && onDismiss != null) {
                    onDismiss()
                }
            },
            properties = androidx.compose.ui.window.DialogProperties(
                dismissOnBackPress = dismissible,
                dismissOnClickOutside = dismissible,
                usePlatformDefaultWidth = false
            )
        ) {
            // The body receives onConfirm and onCancel but not onDismiss, so button taps and
            // dismissal reach the caller through separate callbacks.
            VelvaNiaSimpleDialogBody(
                iconResId = iconResId,
                icon = icon,
                title = title,
                body = body,
                iconColor = iconColor,
                cancelText = cancelText,
                confirmText = confirmText,
                mainColor = mainColor,
                onConfirm = onConfirm,
                onCancel = onCancel,
                isDestructive = isDestructive
            )
        }
    }
}

/**
 * Card-only rendering of the dialog content, without a Dialog window, so previews can draw it
 * inline. Unlike the public functions it takes buttonColor explicitly instead of reading the app
 * color.
 */
@Composable
fun DialogContent(
    @DrawableRes iconResId: Int? = null,
    icon: ImageVector? = null,
    title: String,
    body: String,
    iconColor: Color,
    cancelText: String?,
    confirmText: String?,
    buttonColor: Color,
    onDismiss: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
    isDestructive: Boolean = false
) {
    // Padding is applied before fillMaxWidth, so the card fills the width left after a 24dp inset
    // on every side. For example, in a 360dp-wide preview the card is 312dp wide.
    Card(
        modifier = Modifier
            .padding(24.dp) // Büyük padding
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp), // Ekstra tonda için büyük border radius
        colors = CardDefaults.cardColors(
            containerColor = White_1000 // Ekstra tonda beyaz zemin
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        )
    ) {
       // All arguments pass through unchanged. Here onDismiss fills the slot that the string
       // variant fills with nothing, since that variant wires only confirm and cancel.
       DialogContentDetails(
           isDestructive = isDestructive,
           iconColor = iconColor,
           title = title,
           body = body,
           cancelText = cancelText,
           confirmText = confirmText,
           onConfirm = onConfirm,
           buttonColor = buttonColor,
           onDismiss = onDismiss,
           icon = icon,
           iconResId = iconResId
       )
    }
}

/**
 * Minimal preview that draws an icon and a title in a rounded white column, without using any of
 * the dialog composables above.
 */
@Preview(
    name = "Simple Test",
    showBackground = true,
    widthDp = 320,
    heightDp = 200,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun SimpleTestPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The background is applied before the padding, so the 24dp padding sits inside the white
        // rounded area rather than around it.
        Column(
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = "Test Icon",
                modifier = Modifier.size(48.dp),
                tint = Color(0xFF2196F3)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Test Preview",
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Preview(
    name = "Dialog - Add to Cart",
    showBackground = true,
    widthDp = 360,
    heightDp = 400,
    backgroundColor = 0xFFF5F5F5
)
@Composable
private fun VelvaNiaDialogPreview() {
    // Two-button case, with both cancel and confirm texts set. Callbacks stay at their null
    // defaults, so the preview only shows the layout.
    DialogContent(
        icon = Icons.Filled.ShoppingCart,
        title = "Ürünü Sepete Ekle",
        body = "Bu ürünü sepetinize eklemek istediğinizden emin misiniz? Stok durumu kontrol edildi ve ürün mevcuttur.",
        iconColor = Color(0xFF4CAF50),
        cancelText = "İptal",
        confirmText = "Sepete Ekle",
        buttonColor = Color(0xFF443572)
    )
}

@Preview(
    name = "Dialog - Delete",
    showBackground = true,
    widthDp = 360,
    heightDp = 400,
    backgroundColor = 0xFFF5F5F5
)
@Composable
private fun VelvaNiaDialogDeletePreview() {
    // Destructive case with cancelText null, showing the style the content uses when only a
    // confirm text is given and isDestructive is true.
    DialogContent(
        icon = Icons.Filled.Delete,
        title = "Ürünü Sil",
        body = "Bu ürünü sepetinizden kaldırmak istediğinizden emin misiniz? Bu işlem geri alınamaz.",
        iconColor = Color(0xFFF44336),
        cancelText = null,
        confirmText = "Sil",
        buttonColor = Color(0xFF443572),
        isDestructive = true
    )
}

@Preview(
    name = "Dialog - Success",
    showBackground = true,
    widthDp = 360,
    heightDp = 400,
    backgroundColor = 0xFFF5F5F5
)
@Composable
private fun VelvaNiaDialogSuccessPreview() {
    // Single-button success case: cancelText is null and isDestructive keeps its false default.
    DialogContent(
        icon = Icons.Filled.CheckCircle,
        title = "Sipariş Başarılı",
        body = "Siparişiniz başarıyla oluşturuldu. Sipariş numaranız: #12345. Kargo takip bilgileri e-posta adresinize gönderilecektir.",
        iconColor = Color(0xFF2196F3),
        cancelText = null,
        confirmText = "Tamam",
        buttonColor = Color(0xFF443572)
    )
}

@Preview(
    name = "Dialog - Info",
    showBackground = true,
    widthDp = 360,
    heightDp = 400,
    backgroundColor = 0xFFF5F5F5
)
@Composable
private fun VelvaNiaDialogInfoOnlyPreview() {
    // Informational single-button case that differs from the success preview only in its icon,
    // color and texts.
    DialogContent(
        icon = Icons.Filled.Info,
        title = "Kargo Bilgisi",
        body = "Siparişiniz kargoya verilmiştir. Tahmini teslimat süresi 2-3 iş günüdür. Kargo takip numaranız: TR123456789",
        iconColor = Color(0xFFFF9800),
        cancelText = null,
        confirmText = "Anladım",
        buttonColor = Color(0xFF443572)
    )
}
