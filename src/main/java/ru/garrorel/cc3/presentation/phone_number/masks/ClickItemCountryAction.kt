/*
 * Turns a country pick into two effects: the chosen code is sent as the result first, then the
 * screen closes.
 */
package ru.garrorel.cc3.presentation.phone_number.masks

import ru.garrorel.cc3.presentation.base.arch.MviViewModel

/**
 * Sends the chosen country back, then leaves the screen.
 */
internal class ClickItemCountryAction(
    private val intent: Intent.ClickItemCountryIntent,
) : (MviViewModel.SnapshotBuilder<State, Effect>) -> Unit {
    override fun invoke(snapshot: MviViewModel.SnapshotBuilder<State, Effect>) {
        snapshot.effect { Effect.SendResultEffect(intent.countryCode) }
        // This comes after the result effect, so the code is sent before the screen is left.
        snapshot.effect { Effect.NavigateBackEffect }
    }
}
