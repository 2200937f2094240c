/*
 * Turns a confirm click into the status-change request and maps its outcome to state updates and
 * effects. The use case flow is built first, and each value it emits becomes the model's
 * StatementResultEffect. The result is then wrapped for unauthorized errors and for loading
 * indication, both driven through the same model.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.garrorel.cc3.domain.profile.statements.ChangeStatusToConsumerUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class ClickButtonConfirmHandler(
    private val changeStatusToConsumerUseCase: ChangeStatusToConsumerUseCase,
    private val model: StatementToConsumerViewModel
) {
    operator fun invoke(
        intent: Intent.ClickButtonConfirmIntent
    ): Flow<Pair<(State.() -> State), List<(State.() -> Effect)>>> {
        // The intent is not read, so every confirm click starts the same use case call.
        return changeStatusToConsumerUseCase()
            .map { model.effect(StatementResultEffect) }
            .handleUnauthorizedError(UnauthorizedErrorAction(model))
            .indicateLoading(LoadingErrorHandler(model))
    }
}
