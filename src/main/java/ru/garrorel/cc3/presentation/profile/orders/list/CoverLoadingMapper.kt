/*
 * Turns each loading toggle from indicateLoading into a state-only reduction that applies
 * CoverStateUpdater with that flag.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

internal class CoverLoadingMapper(
    private val model: OrderListViewModel
) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {

    //region --- Invoke ---

    override fun invoke(it: Boolean) = model.state(CoverStateUpdater(it))

    //endregion --- Invoke ---
}
