/*
 * Configures a loading builder so that loading shows the loading cover and a failure shows the
 * error cover.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class IndicateLoadingAction(private val model: RegistrationFormViewModel) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Both providers share the same model, and each builds its state update through
        // model.state.
        indicateLoading.loading(LoadingStateProvider(model))
        indicateLoading.error(ErrorStateProvider(model))
    }
}
