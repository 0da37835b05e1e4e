/*
 * The answer to a personalization image upload: status 1 when the image was accepted, the text
 * explaining a refusal, and the stored image addresses.
 */
package com.velvania.model.response

data class ImageUploadPersonalizationResponse(
    val status: Int = 0,
    val statusText: String? = null,
    val images: List<String> = emptyList()
)
