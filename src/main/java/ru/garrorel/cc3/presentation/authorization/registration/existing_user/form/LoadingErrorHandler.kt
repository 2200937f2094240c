/*
 * Turns a loading failure into the view model's state-plus-effects pair through
 * LoadingErrorReducer. LoadingIndicatorBlock uses it as its error callback.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

class LoadingErrorHandler(private val model: RegistrationFormViewModel) :
    (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(error: Throwable): Pair<(State) -> State, List<(State) -> Effect>> {
        return model.state(LoadingErrorReducer(error))
    }
}
