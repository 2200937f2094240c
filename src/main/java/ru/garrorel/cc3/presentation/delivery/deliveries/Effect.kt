/*
 * Lists the one-off actions the model can request, namely navigation, toasts, permission requests
 * and an app restart, each built from the current State by the effect functions of a mapped pair.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {
    data object NavigateBackEffect : Effect()
    data class ShowToastEffect(val text: UiText) : Effect()
    data class RequestPermissionEffect(val permission: String) : Effect()
    data object RestartAppEffect : Effect()
    data class NavigateToLanguagesEffect(val deliveryId: DeliveryId) : Effect()
}
