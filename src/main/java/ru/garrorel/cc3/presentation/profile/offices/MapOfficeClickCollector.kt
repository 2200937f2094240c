/*
 * Handles a click on an office marker on the map. It finds the office by id among the view model's
 * loaded offices and emits one update built from BottomSheetUpdate.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.common.Office

class MapOfficeClickCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: OfficesViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values of any other type throw ClassCastException.
        val intent = value as Intent.ClickItemMapOfficeIntent
        // Clicks on offices that are not loaded are ignored
        val office: Office? = viewModel.offices.find {
            intent.officeId == it.id
        }
        if (office != null) {
            downstream.emit(viewModel.state(BottomSheetUpdate(viewModel, office)))
        }
    }
}
