/*
 * Stateless singleton returning a toast effect with the copy-email string resource; it carries no
 * email value itself.
 */
package ru.garrorel.cc3.presentation.support._main

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal object ShowCopyEmailToastAction : (State) -> Effect {
    override fun invoke(state: State) = Effect.ShowToastEffect(
        text = UiText(R.string.contact_details_copy_email)
    )
}
