/*
 * Turns a failure into the model's state update that shows the error cover, for use as a loading
 * builder's error handler.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

internal class ErrorStateProvider(private val model: RegistrationFormViewModel) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(it: Throwable): Pair<(State) -> State, List<(State) -> Effect>> {
        return model.state(ErrorCoverUpdate(it))
    }
}
