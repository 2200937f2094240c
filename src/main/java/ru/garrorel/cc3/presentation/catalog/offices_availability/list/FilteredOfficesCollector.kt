package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class FilteredOfficesCollector(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> (Effect?)>>>,
    private val viewModel: OfficesAvailabilityListViewModel
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Throws ClassCastException for any other intent, so upstream must deliver only
        // text-search intents.
        val text = (value as Intent.ChangeTextSearchIntent).text

        // An office matches by its address (case-insensitive) or when its id contains the search text
        val filteredOffices = (if (text.isNotEmpty()) viewModel._offices.filter {
            // The text is looked up inside the id, so searching "12" matches offices whose id
            // contains 12.
            it.office.fullAddress.contains(text, ignoreCase = true) || it.office.id.toString().contains(
                text,
            )
        } else viewModel._offices).map { with(viewModel) { it.toObject() } }

        downstream.emit(
            viewModel.state { copy(offices = filteredOffices) },
        )
    }
}
