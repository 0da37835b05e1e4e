/*
 * The product screen's repository over the host-only web service and the platform service.
 */
package com.velvania.shopper.app_modules.product_detail

import com.velvania.shopper.refactoring.PlatformService
import com.velvania.shopper.refactoring.WebServiceOnlyHost

class ProductDetailRepositoryImpl(
    private val webServiceOnlyHost: WebServiceOnlyHost,
    private val platformService: PlatformService
) : ProductDetailRepository
