/*
 * One-shot requests the favorites screen hands to its host: opening a product, search,
 * registration, login, catalog or group receivers, launching an activity from an intent, showing a
 * toast, or restarting the app.
 */
package ru.garrorel.cc3.presentation.favorite

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {
    /**
     * Carries the id of the product whose details screen should open.
     */
    data class NavigateToProductDetailsEffect(val productId: Long) : Effect()

    data object NavigateToSearchEffect : Effect()

    data object NavigateToRegistrationEffect : Effect()

    data object NavigateToLoginEffect : Effect()

    data object NavigateToCatalogEffect : Effect()

    data object NavigateToGroupReceiversEffect : Effect()

    data class StartActivityEffect(val intent: android.content.Intent) : Effect()

    data class ShowToastEffect(val text: UiText) : Effect()

    data object RestartAppEffect : Effect()
}
