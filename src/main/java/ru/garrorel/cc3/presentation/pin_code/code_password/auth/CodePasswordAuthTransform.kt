/*
 * Routes each code-check result from the Boolean flow through a CodePasswordAuthTransformCollector
 * that wraps this collector and emits the resulting state and effect pairs downstream.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.common.WalletId

/** Передает результаты проверки кода в коллектор авторизации. */
suspend fun FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>.transformAuth(
    flow: Flow<Boolean>,
    walletId: WalletId?,
    model: CodePasswordAuthViewModel
) {
    // Suspends until the upstream flow completes, and every failed result updates the same attempt
    // counter on model.
    flow.collect(
        CodePasswordAuthTransformCollector(
            collector = this,
            walletId = walletId,
            model = model
        )
    )
}
