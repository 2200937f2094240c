/*
 * Turns each query string into a state reducer that puts the text into the search field.
 */
package ru.garrorel.cc3.presentation.catalog.search

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.FlowCollector

class SearchMapCollector(private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>, private val viewModel: SearchViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The cursor goes after the last character, so "shoe" gives TextRange(4, 4).
        val textFieldValue = TextFieldValue(text = value, selection = TextRange(value.length))
        downstream.emit(viewModel.state { copy(textFieldValue) })
    }
}
