/*
 * Action that takes no input and returns viewModel.effect built with RestartAppEffectProvider.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class RestartAppAction(
    private val viewModel: ProfileEditViewModel,
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke() = viewModel.effect(RestartAppEffectProvider)
}
