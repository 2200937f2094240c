/*
 * Turns each search-text intent into a FilteredOfficesUpdate state pair holding the offices that
 * match the text, each converted by viewModel.toObject.
 */
package ru.garrorel.cc3.presentation.profile.offices

import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

class FilteredOfficesCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: OfficesViewModel
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Any Intent other than ChangeTextSearchIntent makes this cast throw.
        val intent = value as Intent.ChangeTextSearchIntent

        val filteredOffices =
            when {
                // Matches the text case-insensitively within fullAddress and type joined together,
                // so "lenina" matches "Lenina 5"; empty text keeps all offices.
                intent.text.isNotEmpty() -> viewModel.offices.filter {
                    (it.fullAddress + it.type)
                        .lowercase(Locale.ROOT)
                        .contains(intent.text.lowercase())
                }
                else -> viewModel.offices
            }.map { viewModel.toObject(it) }

        downstream.emit(viewModel.state(FilteredOfficesUpdate(filteredOffices)))
    }
}
