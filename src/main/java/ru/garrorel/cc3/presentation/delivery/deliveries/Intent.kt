/*
 * Defines the inputs fed to the model as a Flow of Intent; among them,
 * DeliveriesViewModelMappedFlow turns ClickBackAppBarIntent into a NavigateBackEffect with no
 * state change described here.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import ru.garrorel.cc3.domain.base.entities.region.DeliveryId

sealed class Intent {
    data object FirstBindIntent : Intent()
    data class ChangeCheckedGlobalIntent(val isChecked: Boolean) : Intent()
    data class ChangeTextSearchIntent(val text: String) : Intent()
    data class ClickItemCountryIntent(val id: DeliveryId) : Intent()
    data object ClickBackAppBarIntent : Intent()
    data class ReceivePermissionResultIntent(val isGranted: Boolean) : Intent()
}
