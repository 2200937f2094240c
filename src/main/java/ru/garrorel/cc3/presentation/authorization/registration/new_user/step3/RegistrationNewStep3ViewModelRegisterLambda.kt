/*
 * Invoked on a FlowCollector for the next-button intent: the registration data is read from the
 * saved state once, so the request and the success effect use the same value, and emitAll forwards
 * the pairs of the decorated flow into the receiver.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

// Runs the registration request for the "next" click and forwards its state/effect pairs.
class RegistrationNewStep3ViewModelRegisterLambda(
    private val viewModel: RegistrationNewStep3ViewModel,
    private val handle: SavedStateHandle
) {
    suspend operator fun FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>.invoke(intent: Intent.ClickButtonNextIntent) {
        val data = viewModel.getRegistrationData(handle)
        // catch comes after flatMapThrough, so failures of both the request and the logging step
        // reach SignUpFailureHandler; by Flow.catch rules, exceptions from later operators or the
        // downstream collector are not caught here.
        emitAll(RegistrationNewStep3ViewModelRegisterFlow(viewModel.registerUseCase(data), viewModel, data)
            .flatMapThrough(SignUpEventLogger(viewModel))
            .catch { SignUpFailureHandler(viewModel).invoke(this, it) }
            .handleUnauthorizedError(RestartAppHandler(viewModel))
            .indicateLoading(IndicateLoadingHandler(viewModel)))
    }
}
