/*
 * Converts remove-file intents into reducer/effect pairs. It asks the view model for the update
 * and passes the result to the wrapped downstream collector.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

class RemoveFileWithUrisCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val urisList: List<Uri>,
    private val viewModel: SupportAddTicketViewModel
) : FlowCollector<T> {

    // Maps each remove-file intent to a state update and forwards it downstream
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException for any value that is not a
        // ClickButtonRemoveFileIntent, which ends the collection.
        value as Intent.ClickButtonRemoveFileIntent

        val list = urisList.filterIndexed { index, _ ->
            index != value.index
        }

        val pair = viewModel.state(RemoveFileUpdate(value))
        collector.emit(pair)
    }
}
