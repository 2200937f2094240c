/*
 * Adapts a flow of KeyboardActionNextIntent values into a flow of state-and-effect pairs by
 * collecting the source through a KeyboardActionNextCollector that forwards each mapped pair.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KeyboardActionNextFlow(
    private val flow: Flow<Intent.KeyboardActionNextIntent>,
    private val model: RegistrationFormViewModel,
) : Flow<Pair<(State) -> State, List<((State) -> Effect)>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>,
    ) {
        // Work starts only when collect is called; each call collects the source again with a new
        // wrapper bound to the same model, and pairs keep source order.
        flow
            .collect(
                KeyboardActionNextCollector(
                    collector = collector,
                    model = model,
                )
            )
    }
}
