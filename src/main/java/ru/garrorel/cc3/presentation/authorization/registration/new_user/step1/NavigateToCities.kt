package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

/**
 * Builds the cities navigation effect from the country id held in the view model at call time, not
 * from the state.
 */
class NavigateToCities(
    private val viewModel: RegistrationNewStep1ViewModel
) : (State) -> Effect {
    override fun invoke(currentState: State): Effect {
        return Effect.NavigateToCitiesEffect(countryId = viewModel._countryId)
    }

}
