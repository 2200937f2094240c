/*
 * Immutable snapshot of the favorites screen. The defaults describe the initial screen: no
 * products, unauthorized content, and a loading-placeholder cover.
 */
package ru.garrorel.cc3.presentation.favorite

import ru.garrorel.cc3.presentation.base.composables.compound.GroupReceiverViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText

data class State(
    val countTitle: UiText = UiText.EMPTY,
    val products: List<ProductViewObject> = emptyList(),
    val groupReceiver: GroupReceiverViewObject? = null,
    val contentState: ContentState = ContentState.Unauthorized,
    val coverState: CoverState? = CoverState.LoadingPlaceholders,
) {

    sealed interface CoverState {
        /**
         * The Error cover pairs the error data with an Intent, so a retry uses the same Intent
         * type the screen already handles.
         */
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent
        ) : CoverState
        data object LoadingPlaceholders : CoverState
        data object LoadingProgress : CoverState
    }

    sealed interface ContentState {
        data object Authorized : ContentState
        data object Unauthorized : ContentState
    }

}
