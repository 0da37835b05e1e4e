/*
 * Merges the default params into the caller's map, then sets the depth and showcase keys and
 * requests the slider's categories.
 */
package com.velvania.shopper.app_modules.categories

import com.velvania.model.response.NewCategorySystemResponse
import com.velvania.shopper.Config
import retrofit2.Response

internal suspend fun CategoriesRepository.newCategoryRequest(map: HashMap<String, Any>, mobileSliderId: String):Response<NewCategorySystemResponse>{
    map.putAll(Config.defaultParams)
    // These keys are set after the defaults, so they override any default with the same name.
    map["depth"] = 1
    map["fetch_showcase"] = "true"
    return service.newSlideCategory(map, mobileSliderId)
}
