/*
 * Reducer that opens the delete confirmation dialog for all recommended products. Its confirm
 * action sends ConfirmDialogDeleteAllRecommendedProductsIntent.
 */
package ru.garrorel.cc3.presentation.cart.details

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

object ShowDeleteAllRecommendedDialog : (State) -> State {

    override fun invoke(state: State): State {
        val dialogState = State.DialogState(
            isVisible = true,
            title = UiText(R.string.cart_dialog_delete_title),
            message = UiText(R.string.cart_dialog_delete_message_recommended_all),
            confirmIntent = Intent.ConfirmDialogDeleteAllRecommendedProductsIntent
        )

        // Only deleteDialogState is replaced, so a dialog that is already visible is overwritten.
        return state.copy(deleteDialogState = dialogState)
    }

}
