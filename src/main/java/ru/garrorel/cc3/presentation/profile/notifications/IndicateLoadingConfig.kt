/*
 * Configures a LoadingBuilder so that loading toggles become cover state updates and failures
 * become the full-screen error cover, both routed through the view model.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class IndicateLoadingConfig(private val model: NotificationsViewModel) :
    (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {

    override fun invoke(builder: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        builder.toggle(ToggleLoadingHandler(model))
        builder.error(ErrorStateHandler(model))
    }
}
