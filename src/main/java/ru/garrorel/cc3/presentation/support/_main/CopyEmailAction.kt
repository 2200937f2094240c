/*
 * Builds a copy-to-clipboard effect from the view model's current email, not the argument.
 */
package ru.garrorel.cc3.presentation.support._main

internal class CopyEmailAction(private val viewModel: SupportViewModel) : (State) -> Effect {
    override fun invoke(state: State) =
        Effect.CopyToClipboardEffect(text = viewModel.currentState.email)
}
