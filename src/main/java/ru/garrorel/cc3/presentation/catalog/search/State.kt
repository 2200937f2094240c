/*
 * Immutable state of the catalog search screen. It holds the query field, the results with their
 * count label, the history, the group receiver and an optional cover. New states are made by
 * copying it.
 */
package ru.garrorel.cc3.presentation.catalog.search

import androidx.compose.ui.text.input.TextFieldValue
import ru.garrorel.cc3.presentation.base.composables.compound.GroupReceiverViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * Every field has a default, so State() gives an empty query, no results, EXAMPLES mode and no
 * cover. isHistoryExpanded may also be null.
 */
data class State(
    val searchValue: TextFieldValue = TextFieldValue(""),
    val searchCount: UiText = UiText.EMPTY,
    val products: List<ProductViewObject> = emptyList(),
    val history: List<String> = emptyList(),
    val isHistoryExpanded: Boolean? = false,
    val groupReceiver: GroupReceiverViewObject? = null,
    val searchState: SearchState = SearchState.EXAMPLES,
    val coverState: CoverState? = null
) {
    /**
     * A null coverState means neither loading nor error. Error pairs the error data with the
     * Intent used for its retry.
     */
    interface CoverState {
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState
        data object Loading : CoverState
    }

    enum class SearchState {
        LIST, EMPTY, HISTORY, EXAMPLES
    }
}
