/*
 * Adapts a flow of ClickBackAppBarIntent values into a flow of state-and-effect pairs by
 * collecting the source through a ClickBackAppBarCollector that forwards each mapped pair.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBackAppBarFlow(
    private val flow: Flow<Intent.ClickBackAppBarIntent>,
    private val model: RegistrationFormViewModel,
) : Flow<Pair<(State) -> State, List<((State) -> Effect)>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>,
    ) {
        // Work starts only when collect is called; each call collects the source again with a new
        // wrapper bound to the same model, and pairs keep source order.
        flow
            .collect(
                ClickBackAppBarCollector(
                    collector = collector,
                    model = model,
                )
            )
    }
}
