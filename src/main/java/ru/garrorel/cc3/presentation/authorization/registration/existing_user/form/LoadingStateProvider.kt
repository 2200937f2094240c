/*
 * Supplies the model's state update that shows the loading cover; it takes no input and can be
 * passed to LoadingBuilder.loading.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

internal class LoadingStateProvider(private val model: RegistrationFormViewModel) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> {
        return model.state(LoadingCoverUpdate)
    }
}
