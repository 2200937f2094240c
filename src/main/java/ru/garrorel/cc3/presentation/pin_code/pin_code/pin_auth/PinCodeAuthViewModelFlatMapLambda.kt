/*
 * Handles the close action by running the logout use case and mapping each value it emits to a
 * navigate-to-auth effect, which is emitted into the collector that transformLatest supplies; the
 * cover shows loading while logout runs.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class PinCodeAuthViewModelFlatMapLambda(private val viewModel: PinCodeAuthViewModel
) {
    suspend operator fun invoke(transformLatest: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>, action: Intent.ClickActionCloseIntent) {
        transformLatest.emitAll(
            viewModel.logoutUseCase()
                .map { viewModel.effect { Effect.NavigateToAuthEffect } }
                .indicateLoading {
                    // A true isLoading sets the cover to Loading, and a false one clears the cover
                    // to null.
                    toggle { isLoading ->
                        viewModel.state { copy(coverState = if (isLoading) State.CoverState.Loading else null) }
                    }
                }
        )
    }
}
