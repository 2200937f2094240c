/*
 * Configures a loading builder so that loading changes show or hide the loading cover and failures
 * switch the cover to its error state. Both callbacks share the same view model.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

class LoadingIndicatorBlock(
    private val model: RegistrationFormViewModel
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {

    override fun invoke(loading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        with(loading) {
            toggle(CoverLoadingToggle(model))
            error(LoadingErrorHandler(model))
        }
    }
}
