/*
 * Holds product data in which every field, including the lists and the params map, may be null, so
 * an absent value stays null.
 */
package network

/**
 * Each price comes both as a number and as text.
 */
data class SegmentifyProduct(
    val productId: String?,
    val name: String?,
    val url: String?,
    val image: String?,
    val additionalImages: List<String>?,
    val price: Double?,
    val priceText: String?,
    val oldPrice: Double?,
    val oldPriceText: String?,
    val mainCategory: String?,
    val category: List<String>?,
    val inStock: Boolean?,
    val brand: String?,
    val colors: List<String>?,
    val params: Map<String, String>?,
    val currency: String?,
    val language: String?
)
