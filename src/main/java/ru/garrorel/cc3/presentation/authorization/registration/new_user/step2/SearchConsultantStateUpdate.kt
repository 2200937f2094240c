/*
 * A state reducer that copies the current state, converts the consultant with viewModel.toObject
 * and replaces the cover state, leaving all other fields as they were.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import ru.garrorel.cc3.domain.base.entities.common.Consultant

internal class SearchConsultantStateUpdate(
    private val viewModel: RegistrationNewStep2ViewModel,
    private val consultant: Consultant,
    private val coverState: State.CoverState.Search
) : (State) -> State {

    override fun invoke(current: State) = current.copy(
        consultant = viewModel.toObject(consultant),
        coverState = coverState
    )
}
