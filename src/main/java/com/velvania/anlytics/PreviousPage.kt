/*
 * Names of the screens and sources a page can be opened from. Screens pass one of these along as
 * their "previous page", compare against them to pick a behaviour, and send them with analytics
 * events. searchList is also the argument key under which the selected search-list entry travels.
 */
package com.velvania.anlytics

object PreviousPage {
    const val index = "Anasayfa"
    const val search = "Uygulama içi Arama"
    const val googleSearch = "Google Arama"
    const val searchList = "Arama Listesi"
    const val productList = "Ürün Listesi"
    const val categories = "Kategoriler"
    const val brands = "Markalar"
    const val cart = "Sepet"
    const val myAddress = "Adreslerim"
    const val profile = "Profil"
    const val sonIncelenenUrunler = "Son İncelenen Ürünler"
    const val notification = "Bildirim"
    const val notificationCenter = "Bildirim Merkezi"
    const val inApp = "Uygulama içi"
    const val inAppMessaging = "Uygulama içi Mesaj"
    const val deepLink = "Deep Link"
}
