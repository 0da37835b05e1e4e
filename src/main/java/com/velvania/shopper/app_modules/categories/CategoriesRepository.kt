/*
 * The categories screen's access to the backend: Hilt injects the app's Service, through which
 * the category requests of this package are made.
 */
package com.velvania.shopper.app_modules.categories

import com.velvania.shopper.refactoring.Service
import javax.inject.Inject

class CategoriesRepository @Inject constructor(
    val service: Service
)
