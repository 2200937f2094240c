/*
 * Reducer that opens the delete confirmation dialog for a single recommended product. It carries
 * the clicked product's id into the confirm intent, so confirming targets exactly that product.
 */
package ru.garrorel.cc3.presentation.cart.details

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class ShowDeleteRecommendedProductDialog(
    private val intent: Intent.ClickButtonDeleteRecommendedProductIntent
) : (State) -> State {

    override fun invoke(state: State): State {
        val dialogState = State.DialogState(
            isVisible = true,
            title = UiText(R.string.cart_dialog_delete_title),
            message = UiText(R.string.cart_dialog_delete_message_recommended_product),
            confirmIntent = Intent.ConfirmDialogDeleteRecommendedProductIntent(intent.productId)
        )

        return state.copy(deleteDialogState = dialogState)
    }

}
