/*
 * Builds an effect-only reduction from RestartAppEffectSelector and is handed to
 * handleUnauthorizedError during loading.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

internal class RestartAppEffectSource(
    private val model: OrderListViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {

    //region --- Invoke ---

    override fun invoke() = model.effect(RestartAppEffectSelector)

    //endregion --- Invoke ---
}
