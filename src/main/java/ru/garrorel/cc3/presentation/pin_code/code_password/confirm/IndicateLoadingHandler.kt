/*
 * Configures the loading wrapper of the submission. While the use case runs, it produces a
 * loading-cover reducer; on failure, it produces an error cover whose retry repeats the same
 * intent's text.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class  IndicateLoadingHandler(
    private val viewModel: CodePasswordConfirmViewModel,
    private val intent: Intent.ChangeTextCodeIntent,

): (
    LoadingBuilder<
        (Pair<(State) -> State, List<(State) -> Effect>>)
    >
) -> Unit {
    override fun invoke(
        block: LoadingBuilder<
            (Pair<(State) -> State, List<(State) -> Effect>>)
        >
    ) {
        block.loading(
            LoadingStateProvider(viewModel)
        )
        block.error(
            ErrorStateProvider(viewModel, intent)
        )
    }
}
