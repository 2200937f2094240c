/*
 * Reducer that shows the delete confirmation dialog for one cart product. It copies the state and
 * replaces only its dialog state.
 */
package ru.garrorel.cc3.presentation.cart.details

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class ShowDeleteCartProductDialog(val intent: Intent.ClickButtonDeleteCartProductIntent) :
        ((State) -> State) {
        /**
         * The confirm intent carries both the member and product ids, which
         * DeleteProductFromCartAction passes to the deletion use case.
         */
        override fun invoke(state: State) =
            state.copy(
                deleteDialogState = State.DialogState(
                    isVisible = true,
                    title = UiText(R.string.cart_dialog_delete_title),
                    message = UiText(R.string.cart_dialog_delete_message_cart_product),
                    confirmIntent = Intent.ConfirmDialogDeleteCartProductIntent(
                        intent.memberId, intent.productId
                    )
                )
            )
    }
