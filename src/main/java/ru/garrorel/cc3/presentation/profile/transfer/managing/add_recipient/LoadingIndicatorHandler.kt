/*
 * Configures a LoadingBuilder for the recipient lookup with two handlers that share one view
 * model. The toggle callback turns a loading flag into a cover update. The error callback turns a
 * throwable into a field message or an error cover.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal data class LoadingIndicatorHandler(
    private val model: TransferAddRecipientViewModel
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {

    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        indicateLoading.toggle(LoadingToggleHandler(model))
        indicateLoading.error(RequestErrorHandler(model))
    }
}
