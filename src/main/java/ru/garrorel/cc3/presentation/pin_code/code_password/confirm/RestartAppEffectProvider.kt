/*
 * Supplies the restart-effect pair for unauthorized failures of the submission, built through the
 * view model's effect wrapper.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

internal class RestartAppEffectProvider(
    private val viewModel: CodePasswordConfirmViewModel
) : () -> (Pair<(State) -> State, List<(State) -> Effect>>) {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> =
        viewModel.effect(RestartAppEffectFunction)
}
