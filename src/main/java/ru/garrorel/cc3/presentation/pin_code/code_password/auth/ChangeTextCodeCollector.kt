/*
 * Turns each code-text change into state updates: the typed text is stored first, and once it
 * reaches the required length the code is checked and that check's results are sent downstream.
 * The check flow is wrapped so that an unauthorized failure becomes an app-restart effect, and its
 * loading and error phases show on the cover state.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import androidx.lifecycle.SavedStateHandle

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

import ru.garrorel.cc3.domain.base.entities.common.WalletId
import ru.garrorel.cc3.presentation.base.extensions.data
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class ChangeTextCodeCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: CodePasswordAuthViewModel,
    private val handle: SavedStateHandle,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any other value type fails this cast, so upstream must send only text-change intents.
        val intent = value as Intent.ChangeTextCodeIntent

        downstream.emit(viewModel.state { copy(code = intent.text) })

        // A complete four-character code is checked right away
        if (intent.text.length == CodePasswordAuthViewModel.CODE_LENGTH) {
            // This is null when the handle has no wallet_id, and the flag passed below is then
            // false.
            val walletId = handle.get<String>("wallet_id")?.let(WalletId::valueOf)

            val checkCodeFlow = viewModel.checkCodeAndUpdateProfileUseCase(
                intent.text,
                walletId == WalletId.None
            )

            downstream.emitAll(
                flow { transformAuth(checkCodeFlow, walletId, viewModel) }
                    .handleUnauthorizedError { viewModel.effect { Effect.RestartAppEffect } }
                    .indicateLoading {
                        loading { viewModel.state { copy(coverState = State.CoverState.Loading) } }
                        // The error cover keeps the error data together with the intent that
                        // caused it.
                        error { viewModel.state { copy(coverState = State.CoverState.ErrorDefault(it.data, intent)) } }
                    }
            )
        }
    }
}
