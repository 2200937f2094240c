/*
 * Exposes a dismiss-error intent stream as reducer-and-effects pairs; DismissErrorCollector turns
 * each intent into the view model's clear-cover reducer.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissErrorFlow(
    private val thisUnsafeTransform: Flow<Intent.DismissDialogErrorIntent>,
    private val viewModel: SubscriptionEmailViewModel
) : Flow<Pair<State.() -> State, List<(State.() -> Effect)>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<(State.() -> Effect)>>>
    ) {
        // Suspends until the source completes, emitting one pair per intent.
        thisUnsafeTransform.collect(
            DismissErrorCollector(
                collector = collector, viewModel = viewModel
            )
        )
    }
}
