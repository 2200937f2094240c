/*
 * Immutable screen state for a details view: the selected tab, a list of orders (each with a
 * header and item rows), an optional summary, a cover state for loading or error, and a delete
 * confirmation dialog. The nested types are plain view objects holding UiText and display strings,
 * and Intent values stored in the dialog and the error cover are kept for the screen to send back
 * later.
 */
package ru.garrorel.cc3.presentation.cart.details

import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * A fresh State starts with the cover set to Loading, no tab selected, no orders and a hidden
 * dialog.
 */
data class State(
    val selectedTab: Tab? = null,
    val orders: List<OrderViewObject> = listOf(),
    val summary: SummaryViewObject? = null,
    val coverState: CoverState? = CoverState.Loading,
    val deleteDialogState: DialogState = DialogState(),
) {


    enum class Tab(val index: Int) {
        USER_OWNED(0),
        RECOMMENDED(1);

        companion object {
            /**
             * Unknown indexes fall back to USER_OWNED, so fromIndex(5) returns USER_OWNED rather
             * than throwing.
             */
            fun fromIndex(index: Int): Tab {
                return entries.firstOrNull { it.index == index } ?: USER_OWNED
            }
        }
    }

    /**
     * Defaults describe a hidden dialog with empty texts and no confirm action.
     */
    data class DialogState(
        val isVisible: Boolean = false,
        val title: UiText = UiText.EMPTY,
        val message: UiText = UiText.EMPTY,
        val confirmIntent: Intent? = null,
    )

    data class OrderViewObject(
        val header: HeaderViewObject,
        val items: List<ItemViewObject>,
        val quantity: UiText,
        val isTransfer: Boolean? = null,
    )

    data class ItemViewObject(
        val id: Long,
        val image: String,
        val name: String,
        val price: UiText,
        val oldPrice: UiText,
        val bonus: String,
        val quantity: Int,
        val badges: List<BadgeViewObject>,
        val favoriteState: FavoriteState,
        val isTransfer: Boolean,
    )

    /**
     * Both header kinds share an id; only the member variant carries an image.
     */
    sealed class HeaderViewObject {
        abstract val id: Long
        data class MemberHeaderViewObject(override val id: Long, val title: UiText, val image: String) :
            HeaderViewObject()

        data class UserHeaderViewObject(override val id: Long, val title: UiText) : HeaderViewObject()
    }

    data class SummaryViewObject(
        val quantity: Int,
        val amount: UiText,
        val discount: UiText,
        val bonusPoints: UiText,
        val transferBonusPoints: UiText,
        val weight: UiText,
        val totalAmount: UiText
    )
    sealed interface CoverState {
        data object Loading : CoverState
        /**
         * The error cover keeps the Intent to repeat when the user retries.
         */
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState
    }
}
