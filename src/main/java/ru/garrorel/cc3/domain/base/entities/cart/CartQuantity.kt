package ru.garrorel.cc3.domain.base.entities.cart

/**
 * Информация о кол-ве товаров дистрибьютора в корзине.
 * @property memberId ID дистрибьютора
 * @property items [QuantityItem] информация о кол-ве
 */
public data class CartQuantity(
    val memberId: Long,
    val items: List<QuantityItem>
) {

    /**
     * Информация о кол-ве конкретного товара.
     * @property productId ID товара
     * @property quantity кол-во в корзине
     */
    public data class QuantityItem(
        val productId: Long,
        val quantity: Int
    )
}
