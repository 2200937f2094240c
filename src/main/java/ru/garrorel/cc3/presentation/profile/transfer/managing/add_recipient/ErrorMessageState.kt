/*
 * Reducer that reports an error under the member id field: it sets the supporting text from a
 * string resource, flags the field as errored and clears any cover.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import androidx.annotation.StringRes
import ru.garrorel.cc3.presentation.base.utils.UiText

internal data class ErrorMessageState(@StringRes private val errorResId: Int) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            memberIdSupportingText = UiText(errorResId),
            isMemberIdError = true,
            coverState = null
        )
    }
}
