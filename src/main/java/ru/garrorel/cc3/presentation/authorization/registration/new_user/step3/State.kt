/*
 * Immutable state for the third registration step: the password field, visibility and consent
 * flags, the next-button and dialog flags, and an optional overlay.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.TextFieldData

data class State(
    val passwordTextFieldData: TextFieldData = TextFieldData(),
    val isPasswordVisible: Boolean = false,
    val isRulesChecked: Boolean = false,
    val isMarketingChecked: Boolean = false,
    val isPolicyChecked: Boolean = false,
    val isNextButtonEnable: Boolean = false,
    val isDialogVisible: Boolean = false,
    val coverState: CoverState? = null,
) {
    /**
     * A null coverState means no overlay is shown; otherwise the value is either Loading or an
     * Error.
     */
    sealed interface CoverState {

        /**
         * Keeps the intent so a retry can send it again.
         */
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent,
        ) : CoverState

        data object Loading : CoverState

    }

}
