/*
 * Cold flow that, on each collect call, builds a ProfileDetailsNavigationCollector bound to the
 * clicked item's intent. It then collects upstream code requirements into it, so each requirement
 * becomes one navigation pair.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.common.CodeRequirement

class ProfileDetailsNavigationFlow(
    private val upstream: Flow<CodeRequirement?>,
    private val intent: Intent.ClickItemIntent,
    private val viewModel: ProfileDetailsViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        val newCollector = ProfileDetailsNavigationCollector<CodeRequirement?>(
            downstream = collector,
            intent = intent,
            viewModel = viewModel
        )

        upstream.collect(newCollector)
    }
}
