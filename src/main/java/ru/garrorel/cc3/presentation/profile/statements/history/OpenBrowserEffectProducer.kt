/*
 * Builds a start-activity effect that opens the view model's link in a browser, with an
 * activity-not-found error text.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import ru.garrorel.cc3.presentation.base.extensions.toBrowserIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class OpenBrowserEffectProducer(private val viewModel: StatementsHistoryViewModel) : EffectProducer<Effect> {
    override fun invoke(state: State): Effect {
        // The link is read from the view model each time this runs, not from the passed state.
        return Effect.StartActivityEffect(
            intent = viewModel._link.toBrowserIntent(),
            errorText = UiText(R.string.error_activity_not_found)
        )
    }
}
