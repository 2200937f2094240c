/*
 * Immutable UI state for the offices screen: the office list, the selected tab, map and
 * bottom-sheet contents, and an optional cover drawn over them.
 */
package ru.garrorel.cc3.presentation.profile.offices

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.composables.screens.MapState
import ru.garrorel.cc3.presentation.base.utils.UiText

data class State(
    val offices: List<OfficeViewObject> = emptyList(),
    val selectedTabIndex: Int = 0,
    val mapState: MapState = MapState(),
    val bottomSheetState: BottomSheetState = BottomSheetState(),
    val coverState: CoverState? = CoverState.Loading,
) {
    data class OfficeViewObject(
        val id: Long = 0L,
        val name: UiText = UiText.EMPTY,
        val address: String = "",
        val workSchedule: String = "",
    )

    /**
     * Details of one office for the bottom sheet; the defaults describe an empty, hidden sheet.
     */
    data class BottomSheetState(
        val isVisible: Boolean = false,
        val id: Long = 0L,
        val name: UiText = UiText.EMPTY,
        val address: String = "",
        val emailsList: List<String> = emptyList(),
        val phonesList: List<String> = emptyList(),
        val openingHours: String = "",
    )

    /**
     * A null coverState means no cover is shown, and a new State starts with Loading.
     */
    sealed interface CoverState {
        data object Loading : CoverState
        /**
         * Keeps the Intent to send again when the user retries.
         */
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState
    }
}
