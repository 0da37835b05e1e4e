/*
 * A language change for analytics: the new language code, where the change was made (tag) and a
 * label showing the switch, such as "TR -> EN".
 */
package com.velvania.anlytics.model

data class LanguageAnalyticData(
    val languageCode: String,
    val tag: String,
    val flowLabel: String
)
