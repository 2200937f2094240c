/*
 * Screen state pairs the map with the office bottom sheet. Every field has a default, so State()
 * needs no arguments.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.details

import ru.garrorel.cc3.domain.base.entities.catalog.Availability
import ru.garrorel.cc3.presentation.base.composables.screens.MapState
import ru.garrorel.cc3.presentation.base.utils.UiText

data class State(
    val mapState: MapState = MapState(),
    val bottomSheetState: BottomSheetState = BottomSheetState(),
) {
    /**
     * The defaults give a hidden sheet with blank text, no e-mails or phones, and HIGH
     * availability until it is filled.
     */
    data class BottomSheetState(
        val isVisible: Boolean = false,
        val name: UiText = UiText.EMPTY,
        val address: String = "",
        val emails: List<String> = emptyList(),
        val phones: List<String> = emptyList(),
        val openingHours: String = "",
        val availability: Availability = Availability.HIGH,
    )
}
