package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the current email text whenever the email field loses focus.
internal class LoseFocusEmailTextFlow(
    private val sourceFlow: Flow<Intent.LoseFocusEmailIntent>,
    private val viewModel: PasswordRecoveryViewModel
) : Flow<String> {
    override suspend fun collect(
        collector: FlowCollector<String>
    ) {
        // Each collect subscribes to sourceFlow again, and no text is buffered between separate
        // collections.
        sourceFlow.collect(LoseFocusEmailTextCollector<Any?>(collector, viewModel))
    }
}
