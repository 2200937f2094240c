/*
 * Looks up the clicked consultant's phone in the view model's list by id and emits the change
 * built from a dial-phone effect.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.FlowCollector

class PhoneClickCollector<T: Intent>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: MyConsultantsViewModel
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        val intent = value as Intent.ClickButtonPhoneIntent
        // The first consultant with a matching id wins; if none matches or its phone is null, an
        // empty string is used.
        val phone = model.consultants.firstOrNull {
            it.id == intent.id
        }?.phone ?: ""
        val change = model.effect(DialPhoneEffect(phone))
        collector.emit(change)
    }
}
