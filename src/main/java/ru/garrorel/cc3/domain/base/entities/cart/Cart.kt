package ru.garrorel.cc3.domain.base.entities.cart

import ru.garrorel.cc3.domain.base.entities.common.CoralPrice

/**
 * Корзина.
 * @property shareLink ссылка на публичное шаринг корзины
 * @property orders [Order] заказы по участникам
 * @property summary [Summary] итоги корзины
 */
public data class Cart(
    val shareLink: String,
    val orders: List<Order>,
    val summary: Summary
) {

    /**
     * Заказ участника корзины.
     * @property member [Member] участник корзины
     * @property items [Item] позиции заказа
     */
    public data class Order(
        val member: Member,
        val items: List<Item>
    )

    /**
     * Участник корзины.
     * @property id ID участника
     * @property avatar ссылка на аватар
     * @property surname фамилия
     * @property name имя
     * @property canMakeTransferOrder флаг, указывающий, может ли участник оформлять свой заказ в заказ-трансфер
     */
    public data class Member(
        val id: Long,
        val avatar: String,
        val surname: String,
        val name: String,
        val canMakeTransferOrder: Boolean
    )

    /**
     * Позиция заказа.
     * @property id товар
     * @property picture ссылка на изображение
     * @property name название
     * @property form фасовка
     * @property price [CoralPrice] цена со скидкой или же "текущая" цена.
     * @property oldPrice [CoralPrice] базовая цена
     * @property quantity количество (в корзине)
     * @property bonusPoints количество бонус-баллов, которые участник получит после покупки товара;
     * @property isFavorite признак избранный ли это товар
     * @property isTransfer признак принадлежности к заказ-трансферту
     */
    public data class Item(
        val id: Long,
        val picture: String,
        val name: String,
        val form: String,
        val price: CoralPrice,
        val oldPrice: CoralPrice?,
        val bonusPoints: Float,
        val quantity: Int,
        val isFavorite: Boolean,
        val isTransfer: Boolean
    )

    /**
     * Итоги корзины.
     * @property totalAmount итоговая сумма
     * @property discount размер экономии
     * @property quantity кол-во позиций в корзине
     * @property weight тяжесть корзины
     * @property bonusPoints общее кол-во бонус-баллов
     * @property transferBonusPoints общее кол-во бонус-баллов в заказ-трансфере
     */
    public data class Summary(
        val totalAmount: CoralPrice,
        val discount: CoralPrice,
        val quantity: Int,
        val weight: Float,
        val bonusPoints: Float,
        val transferBonusPoints: Float
    )
}
