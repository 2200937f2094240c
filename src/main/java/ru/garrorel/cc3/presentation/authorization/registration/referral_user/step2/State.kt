/*
 * Immutable state of a registration step holding a password field, its visibility, three checkbox
 * flags, a next-button flag, a dialog flag and an optional cover. A null coverState means no cover
 * is shown.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import androidx.compose.runtime.Immutable
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.TextFieldData

/**
 * The defaults give an empty password field, hidden text, every box unchecked, the next button
 * disabled and no dialog or cover.
 */
@Immutable
data class State(
    val passwordTextFieldData: TextFieldData = TextFieldData(),
    val isPasswordVisible: Boolean = false,
    val isRulesChecked: Boolean = false,
    val isMarketingChecked: Boolean = false,
    val isPolicyChecked: Boolean = false,
    val isNextButtonEnable: Boolean = false,
    val isDialogVisible: Boolean = false,
    val coverState: CoverState? = null
) {

    @Immutable
    sealed interface CoverState {

        @Immutable
        data object Loading: CoverState

        /**
         * Pairs the error to show with the Intent to dispatch again when the user retries.
         */
        @Immutable
        data class Error(val errorData: ErrorData, val retryIntent: Intent): CoverState
    }
}
