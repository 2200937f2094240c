/*
 * Holds the password recovery screen state as an immutable value whose defaults describe the
 * opening screen: the PASSWORD tab, empty email and birthday, a disabled button, a hidden date
 * dialog and no cover. A null coverState means nothing overlays the screen; otherwise it is an
 * error dialog or a loading cover.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText

data class State(
    val isSuccessScreenVisible: Boolean = false,
    val selectedTab: Tab = Tab.PASSWORD,
    val emailText: String = "",
    val emailErrorText: UiText = UiText.EMPTY,
    val birthdayText: String = "",
    val isButtonEnable: Boolean = false,
    val dateDialogState: DateDialogState = DateDialogState(),
    val coverState: CoverState? = null
) {
    data class DateDialogState(
        val isVisible: Boolean = false,
        val millis: Long = 0
    )

    sealed interface CoverState {
        data class ErrorDialog(val errorData: ErrorData) : CoverState
        data object Loading : CoverState
    }

    enum class Tab(val index: Int) {
        PASSWORD(0), ID(1);

        companion object {
            /**
             * An unknown index falls back to PASSWORD, so fromIndex(1) gives ID while fromIndex(5)
             * or fromIndex(-1) gives PASSWORD.
             */
            fun fromIndex(index: Int): Tab = Tab.entries.firstOrNull { it.index == index } ?: PASSWORD
        }
    }
}
