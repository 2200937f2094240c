/*
 * Maps any throwable, which it ignores, to viewModel.effect with the generic error-toast provider.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class CoverErrorHandler(
    private val viewModel: ProfileEditViewModel
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(it: Throwable) = viewModel.effect(ShowErrorToastEffectProvider)
}
