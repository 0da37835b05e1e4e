/*
 * Delivery-area and delivery-time requests to the backend: choosing the area (country, city, town,
 * optional district), the time slots that area can be delivered in, and choosing one slot. Each
 * call is a flow that runs the request when collected and gives its ResResult.
 */
package com.velvania.shopper.app_modules.location_based_shipping

import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.base.BaseRepository
import javax.inject.Inject

class LocationBasedShippingRepository @Inject constructor(
    private val service: Service,
    private val baseRepository: BaseRepository
) {
    fun setLocation(countryCode: String, selectedCityCode: String, selectedTownCode: String, selectedDistrictCode: String?) =
        baseRepository.apiResponse {
            service.setLocation(
                hashMapOf(
                    "countryCode" to countryCode,
                    "cityCode" to selectedCityCode,
                    "townCode" to selectedTownCode,
                    "districtCode" to selectedDistrictCode
                )
            )
        }

    fun getAvailableDeliveryTimes() = baseRepository.apiResponse { service.getAvailableDeliveryTimes() }

    fun setDeliveryTime(id: Int, date: String) =
        baseRepository.apiResponse { service.setDeliveryTime(hashMapOf("id" to id, "date" to date)) }
}
