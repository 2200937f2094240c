/*
 * Effect builder that ignores the state and shows a toast with the title that getData extracts
 * from the error.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import ru.garrorel.cc3.presentation.base.extensions.getData

internal class ShowErrorToast(
    private val error: Throwable
) : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.ShowToastEffect(error.getData().title)
}
