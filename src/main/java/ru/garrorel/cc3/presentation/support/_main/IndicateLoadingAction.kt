/*
 * Configures a LoadingBuilder so that loading toggles become loading-cover updates and failures
 * become error-cover updates, both built through the same view model.
 */
package ru.garrorel.cc3.presentation.support._main

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class IndicateLoadingAction(
    private val model: SupportViewModel
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(
        indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        indicateLoading.toggle(ToggleLoadingAction(model))
        indicateLoading.error(LoadingErrorAction(model))
    }
}
