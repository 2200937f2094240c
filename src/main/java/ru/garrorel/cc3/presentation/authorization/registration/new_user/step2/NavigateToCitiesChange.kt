/*
 * Ignores the given state and yields a cities navigation effect carrying the model's current
 * _countryId.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

internal class NavigateToCitiesChange(private val model: RegistrationNewStep2ViewModel) : (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.NavigateToCitiesEffect(model._countryId)
}
