/*
 * Converts a loading flag into the pair that model.state builds around a SetCoverState reducer for
 * that flag.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

internal class CoverLoadingAction(
    private val model: StatementToDistributorViewModel
) :
    (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {
    /**
     * true puts up the Loading cover and false removes it.
     */
    override fun invoke(loading: Boolean): Pair<(State) -> State, List<(State) -> Effect>> =
        model.state(SetCoverState(loading))
}
