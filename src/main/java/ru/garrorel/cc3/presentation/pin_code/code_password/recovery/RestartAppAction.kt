/*
 * Action that returns the result of model.effect with RestartAppMapper, requesting the restart-app
 * effect through the view model.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

class RestartAppAction(
    private val model: CodePasswordRecoveryViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> = model.effect(
        RestartAppMapper
    )
}
