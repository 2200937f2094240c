/*
 * Turns a click on the next button into registration: the registration data is rebuilt from the
 * saved state, passed to the register use case, and the resulting state-and-effect pairs are
 * forwarded to the collector. The result stream is wrapped first by handleUnauthorizedError, then
 * by indicateLoading, so the loading wrapper sits outermost.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class ClickNextTransform(
    private val viewModel: RegistrationReferralStep2ViewModel,
    private val handle: SavedStateHandle,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
        value: Any?
    ) {
        // Fails fast if the upstream delivers a different intent type
        (value as Intent.ClickButtonNextIntent)
        val data = viewModel.buildRegistrationData(handle)
        val flow = RegisterResultFlow(viewModel.registerUseCase(data), viewModel, data)
            .handleUnauthorizedError(EmitRestartAppEffect(viewModel))
            .indicateLoading(IndicateLoading(viewModel))
        // Suspends until the wrapped flow completes, so this call lasts as long as the
        // registration stream.
        collector.emitAll(flow)
    }
}
