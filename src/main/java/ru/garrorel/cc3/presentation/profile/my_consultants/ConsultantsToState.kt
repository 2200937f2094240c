/*
 * State reducer that swaps the state's consultant list for view objects, mapping each loaded item
 * with the view model's toObject extension.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import ru.garrorel.cc3.domain.base.entities.profile.ConsultantDetails

internal class ConsultantsToState(
    private val list: List<ConsultantDetails>,
    private val model: MyConsultantsViewModel
) : (State) -> State {

    override fun invoke(state: State) = state.copy(consultants = list.map {
        with(model) { it.toObject() }
    })
}
