/*
 * Handles a click on an office in the list. It finds the office by id among the view model's
 * loaded offices and emits one update built from that office.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.common.Office

class ListOfficeClickCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: OfficesViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value other than this intent fails the cast and throws ClassCastException.
        val intent = value as Intent.ClickItemListOfficeIntent
        // Clicks on offices that are not loaded are ignored
        val office: Office? = viewModel.offices.find {
            intent.officeId == it.id
        }
        if (office != null) {
            // Every loaded office, not only the clicked one, is converted and passed along.
            val salesCenters = viewModel.offices.map { viewModel.toObject(it) }
            downstream.emit(
                viewModel.state(
                    MapAndSheetUpdate(
                        office,
                        viewModel,
                        salesCenters,
                    )
                )
            )
        }
    }
}
