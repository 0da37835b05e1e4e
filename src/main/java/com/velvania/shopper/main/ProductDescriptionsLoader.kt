/*
 * Builds the product description header and footer URLs from the configured host, fetches each
 * page and stores its content in Config for later use (empty when the page can't be read).
 */
package com.velvania.shopper.main

import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.Config
import com.velvania.shopper.refactoring.Service

internal suspend fun MainActivity.loadProductDescriptionsData() {
    var descUrl = ApplicationsManager.appConfig().host + "/" + "Data/EditorFiles/tsoftmobile/product-description-header.html/"
    // Drops every "rest1/" segment, so a host ending in it points at the site root instead.
    descUrl = descUrl.replace("rest1/", "")
    descUrl = descUrl.trim()

    var service = retrofitProvider.createService(
            descUrl,
        Service::class.java
    )

    Config.headerData = runCatching { service.getPage().body()?.string() }.getOrNull().orEmpty()

    descUrl = ApplicationsManager.appConfig().host + "/" + "Data/EditorFiles/tsoftmobile/product-description-footer.html/"

    descUrl = descUrl.replace("rest1/", "")
    descUrl = descUrl.trim()

    service = retrofitProvider.createService(
            descUrl,
        Service::class.java
    )

    Config.footerData = runCatching { service.getPage().body()?.string() }.getOrNull().orEmpty()

}
