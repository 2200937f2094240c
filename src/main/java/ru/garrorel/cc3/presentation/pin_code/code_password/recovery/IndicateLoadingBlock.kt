/*
 * Configures a LoadingBuilder by registering LoadingAction through loading and LoadingErrorAction
 * through error, both of which report through the view model.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

class IndicateLoadingBlock(
    private val model: CodePasswordRecoveryViewModel,
    private val intent: Intent.ChangeTextCodeIntent,
): (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        indicateLoading.loading(
            LoadingAction(model = model)
        )
        // The intent is passed on so that the error cover can offer a retry with the same text.
        indicateLoading.error(
            LoadingErrorAction(
                model = model,
                intent = intent
            )
        )
    }
}
