/*
 * Immutable state for a statement history screen: statement rows grouped under string keys, header
 * texts, a check flag and an optional cover over the content.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import ru.garrorel.cc3.presentation.base.composables.compound.StatusViewObject
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText

data class State(
    val statements: Map<String, List<StatementViewObject>> = emptyMap(),
    val headerText: UiText = UiText.EMPTY,
    val descriptionText: UiText = UiText.EMPTY,
    val buttonText: UiText = UiText.EMPTY,
    val isChecked: Boolean = false,
    val coverState: CoverState? = CoverState.Loading
) {
    /**
     * A fresh State shows Loading, since coverState defaults to it. The field is nullable, so null
     * is a third value besides these two cases.
     */
    sealed interface CoverState {
        data object Loading : CoverState

        /**
         * Keeps the Intent to send again on retry next to the error it belongs to.
         */
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent,
        ) : CoverState
    }

    data class StatementViewObject(
        val title: UiText,
        val subTitle: UiText,
        val dateTime: UiText,
        val status: StatusViewObject,
        val message: String,
    )
}
