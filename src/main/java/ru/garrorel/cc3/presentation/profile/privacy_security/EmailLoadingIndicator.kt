/*
 * Sets up loading handling for one email privacy update: the builder's toggle gets
 * ToggleEmailLoading and its error handler gets EmailErrorHandler, which keeps the intent so the
 * error cover can carry it.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class EmailLoadingIndicator(private val model: PrivacyViewModel,
                                     private val intent: Intent.ChangeCheckedEmailIntent) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        indicateLoading.toggle(ToggleEmailLoading(model))
        indicateLoading.error(EmailErrorHandler(model, intent))
    }
}
