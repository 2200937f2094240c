/*
 * Configures indicateLoading for the language load: loading toggles become the loading cover and
 * errors become the error cover, both wrapped through this view model's state helper.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlin.Pair
import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class IndicateLoadingConfig(
    private val model: CommunicationLanguagesViewModel
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(
        indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        indicateLoading.toggle(ToggleLoadingStateFn(model))
        indicateLoading.error(ErrorToStateFn(model))
    }
}
