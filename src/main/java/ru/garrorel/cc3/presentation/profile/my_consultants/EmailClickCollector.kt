/*
 * Looks up the clicked consultant's email in the view model's list by id and emits the change
 * built from a dial-email effect.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.FlowCollector

class EmailClickCollector<T: Intent>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: MyConsultantsViewModel
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        val intent = value as Intent.ClickButtonEmailIntent
        // The first consultant with a matching id wins; if none matches or its email is null, an
        // empty string is used.
        val email = model.consultants.firstOrNull {
            it.id == intent.id
        }?.email ?: ""
        val change = model.effect(DialEmailEffect(email))
        collector.emit(change)
    }
}
