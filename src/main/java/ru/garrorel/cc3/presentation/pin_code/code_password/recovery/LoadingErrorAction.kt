/*
 * Maps a Throwable to the result of model.state with a ShowErrorState reducer, which builds an
 * error cover from that throwable and keeps the intent's text for retry.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

class LoadingErrorAction(
    private val model: CodePasswordRecoveryViewModel,
    private val intent: Intent.ChangeTextCodeIntent
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(error: Throwable): Pair<(State) -> State, List<(State) -> Effect>> =
        model.state(
            ShowErrorState(
                throwable = error,
                intent = intent
            )
        )
}
