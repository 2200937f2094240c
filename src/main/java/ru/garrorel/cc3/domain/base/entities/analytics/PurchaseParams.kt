/*
 * Holds an analytics purchase event: a currency, a total value and line items, each with its own
 * price, quantity and category.
 */
package ru.garrorel.cc3.domain.base.entities.analytics

data class PurchaseParams(
    val currency: String,
    val value: Double,
    val items: List<Item>
) {
    data class Item(
        val id: String,
        val name: String,
        val price: Double,
        val quantity: Int,
        val category: String,
        val variant: String
    )
}
