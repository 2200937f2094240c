/*
 * Configures a loading builder for this registration step: loading toggles drive the cover
 * indicator through CoverLoadingToggleHandler, and errors go to EmailDuplicateErrorHandler.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

class IndicateLoadingHandler(
    private val model: RegistrationNewStep1ViewModel
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {

    override fun invoke(builder: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
            builder.toggle(CoverLoadingToggleHandler(model))
        builder.error(EmailDuplicateErrorHandler(model))
    }

}
