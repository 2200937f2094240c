package ru.garrorel.cc3.presentation.profile.orders.list

import ru.garrorel.cc3.presentation.base.composables.compound.StatusViewObject
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * Состояние экрана.
 *
 * @property selectedTabIndex индекс выбранной вкладки.
 * @property orders список заказов.
 * @property unpaidTitleIsVisible надпись о неоплаченных заказах видима?
 * @property emptyTitle заголовок для экрана при пустоте [orders].
 * @property emptyDescription описание для экрана при пустоте [orders].
 * @property coverState спецсостояние.
 */
data class State(
    val selectedTabIndex: Int = 0,
    val orders: List<OrderViewObject> = emptyList(),
    val unpaidTitleIsVisible: Boolean = true,
    val emptyTitle: UiText = UiText.EMPTY,
    val emptyDescription: UiText = UiText.EMPTY,
    val coverState: CoverState? = CoverState.Loading
) {

    /**
     * ViewObject заказа.
     *
     * @property id Id заказа.
     * @property date дата заказа.
     * @property status статус заказа.
     * @property type тип заказа.
     * @property bonuses бонусы заказа.
     * @property transferBonuses сумма перенесенных бонусов.
     * @property price цена заказа.
     * @property buttonIsVisible кнопка видима?
     * @property flagIsVisible флаг видим?
     * @property flag флаг заказа.
     */
    data class OrderViewObject(
        val id: Long,
        val date: UiText,
        val status: StatusViewObject,
        val type: UiText,
        val bonuses: String,
        val transferBonuses: UiText,
        val price: UiText,
        val buttonIsVisible: Boolean,
        val flagIsVisible: Boolean,
        val flag: Int
    )

    /**
     * Спецсостояние экрана.
     */
    sealed interface CoverState {

        /**
         * Состояние загрузки.
         */
        data object Loading : CoverState

        /**
         * Состояние ошибки.
         *
         * @property errorData содержит данные для состояния при ошибке.
         * @property retryIntent интент, который нужно отправить при нажатии на кнопку повтора.
         */
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent
        ) : CoverState
    }
}
