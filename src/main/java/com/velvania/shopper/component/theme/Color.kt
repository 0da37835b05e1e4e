/*
 * Holds the app's fixed palette as opaque ARGB Compose colours; the top bar uses White_1000 for
 * its background and GrayTextPrimary for its title text.
 */
package com.velvania.shopper.component.theme

import androidx.compose.ui.graphics.Color

val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)

//White
val White_1000 = Color(0xFFFFFFFF)

//Gray
val GrayHintBorder = Color(0xFFD0D0D0)
val GrayTextPrimary = Color(0xFF6D6E71)
val BackgroundColor = Color(0xFFF9F9F9)

val errorIconColor = Color(0xFFFB1E1C)
val green_800 = Color(0xFF00AB56)
val WarningYellow = Color(0xFFFFC400)
