/*
 * Action with no input that returns the result of model.state applied to ShowLoadingState, the
 * reducer that sets a Loading cover.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

class LoadingAction(
    private val model: CodePasswordRecoveryViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> = model.state(
        ShowLoadingState
    )

}
