/*
 * Applies a new search text: both lists are refiltered with the intent's query, which is also
 * stored in state.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

class QueryChangeUpdate(
    private val model: TransferDetailsViewModel,
    private val intent: Intent.ChangeTextSearchIntent,
) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            ordersByDate = model.filterOrders(intent.query),
            branches = model.filterBranches(intent.query),
            query = intent.query
        )
    }
}
