/*
 * Flow adapter for rules-navigation clicks. Nothing runs until collect is called; each call starts
 * its own collection of the click flow and routes every click through a new
 * ClickButtonNavigateToRulesMapCollector, which emits one reducer-and-effects pair per click to
 * the given collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonNavigateToRulesMapFlow(
    private val flow: Flow<Intent.ClickButtonNavigateToRulesIntent>,
    private val model: RegistrationFormViewModel,
) : Flow<Pair<(State) -> State, List<((State) -> Effect)>>> {
    /**
     * Mapping is one-to-one and keeps order. If the upstream never completes, this collect stays
     * suspended indefinitely.
     */
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>,
    ) {
        flow
            .collect(
                ClickButtonNavigateToRulesMapCollector(
                    collector = collector,
                    model = model,
                )
            )
    }
}
