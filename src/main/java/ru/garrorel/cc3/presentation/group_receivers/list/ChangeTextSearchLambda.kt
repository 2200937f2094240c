/*
 * Reducer that keeps receivers whose name or id contains the query.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

class ChangeTextSearchLambda(
    private val intent: Intent.ChangeTextSearchIntent
) : (State) -> State {
    override fun invoke(s: State): State {
        // Filters the list already in state, so successive queries only narrow it; an empty query
        // keeps all.
        val receivers = s.receivers.filter {
            it.name.contains(intent.query) || it.id.toString().contains(intent.query)
        }
        return s.copy(receivers = receivers)
    }
}
