/*
 * Handles a clicked menu item by fetching the code-requirement flow through the use case and
 * forwarding every navigation pair it yields to the caller's collector. invoke is the entry point,
 * and createLocalFlowFromUpstream wraps the use case's flow in ProfileDetailsNavigationFlow, which
 * picks the effect per requirement.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.garrorel.cc3.domain.base.entities.common.CodeRequirement
import ru.garrorel.cc3.domain.base.usecases.FetchCodeRequirementUseCase

class ProfileDetailsNavigationTransform constructor(
    private val fetchCodeRequirementUseCase: FetchCodeRequirementUseCase,
    private val viewModel: ProfileDetailsViewModel,
) {


    suspend operator fun invoke(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
        it: Any?
    ) {
        // Any value that is not a ClickItemIntent, including null, throws here before the use case
        // is called.
        it as Intent.ClickItemIntent

        fetchCodeRequirementUseCase
            .invoke(false).run {
                // emitAll suspends until the navigation flow completes.
                collector.emitAll(
                    flow = createLocalFlowFromUpstream(this, it)
                )
            }
    }

    private fun createLocalFlowFromUpstream(
        upstream: Flow<CodeRequirement>,
        intent: Intent.ClickItemIntent
    ): Flow<Pair<State.() -> State, List<State.() -> Effect>>> =
        ProfileDetailsNavigationFlow(
            upstream = upstream,
            intent = intent,
            viewModel = viewModel
        )

}
