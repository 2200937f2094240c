/*
 * Builds a new state/effect pair around RestartApp on each call, for handing to ifEmpty.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

internal class RestartAppProvider(
    private val viewModel: DeliveriesViewModel,
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke() = viewModel.effect(RestartApp)
}
