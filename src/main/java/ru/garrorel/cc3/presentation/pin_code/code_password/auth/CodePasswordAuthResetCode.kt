package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

/**
 * Обрабатывает событие запроса сброса кода к паролю.
 * Инициирует процесс сброса, обрабатывает ошибку авторизации
 * и индикацию загрузки.
 * @param model модель представления
 * @param intent намерение сброса кода к паролю
 */
suspend fun FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>.emitResetCode(
    model: CodePasswordAuthViewModel,
    intent: Intent.ClickButtonResetCodeIntent
) {
    // indicateLoading wraps the flow already passed through handleUnauthorizedError, not the
    // reverse. emitAll returns only when that whole chain completes.
    ResetCodeMappedFlow(model.resetCodePasswordUseCase(), model)
        .handleUnauthorizedError { model.effect { Effect.RestartAppEffect } }
        .indicateLoading(IndicateLoading(model))
        .let { emitAll(it) }
}
