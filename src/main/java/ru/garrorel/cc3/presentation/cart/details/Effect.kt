/*
 * A sealed set of one-off actions: show a toast, start an Intent, navigate, launch a review or
 * restart. A when over it needs no else branch.
 */
package ru.garrorel.cc3.presentation.cart.details

import android.content.Intent

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {

    data class ShowToastEffect(val text: UiText) : Effect()

    data class StartActivityEffect(val intent: Intent) : Effect()

    data object NavigateToCatalogEffect : Effect()

    data object NavigateToOrderCheckoutEffect : Effect()

    data object LaunchReviewEffect : Effect()

    data object RestartAppEffect : Effect()

}
