/*
 * Adapts a flow of messenger-click intents into reducer/effect pairs by collecting it with a
 * MessengerClickCollector bound to the given downstream collector and view model.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessengerClickTransform(
    private val flow: Flow<Intent.ClickButtonMessengerIntent>,
    private val viewModel: MyConsultantsViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Pair<(State) -> State,List<(State) -> Effect>>>) {
        flow.collect(MessengerClickCollector(collector, viewModel))
    }
}
