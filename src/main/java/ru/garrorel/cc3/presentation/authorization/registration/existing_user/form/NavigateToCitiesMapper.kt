/*
 * Emits a navigate-to-cities effect carrying the view model's country id as read at invoke time.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

class NavigateToCitiesMapper(private val model: RegistrationFormViewModel) :
    (State) -> Effect {

    override fun invoke(currentState: State): Effect {
        return Effect.NavigateToCitiesEffect(model._countryId)
    }
}
