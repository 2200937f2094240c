/*
 * Reducer that shows the delete confirmation dialog for a member-level deletion. It copies the
 * state and replaces only its dialog state.
 */
package ru.garrorel.cc3.presentation.cart.details

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class ShowDeleteCartProductByMemberDialog(val intent: Intent.ClickButtonDeleteCartProductByMemberIntent) :
        ((State) -> State) {
        /**
         * Confirming the dialog sends a by-member intent that carries just the clicked member id.
         */
        override fun invoke(state: State) =
            state.copy(
                deleteDialogState = State.DialogState(
                    isVisible = true,
                    title = UiText(R.string.cart_dialog_delete_title),
                    message = UiText(R.string.cart_dialog_delete_message_cart_product_by_member),
                    confirmIntent = Intent.ConfirmDialogDeleteCartProductByMemberIntent(intent.memberId)
                )
            )
    }
