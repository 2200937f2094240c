/*
 * Converts loaded contact details and every label into view objects, marking the labels the
 * contact already has, and emits the resulting state update pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails
import ru.garrorel.cc3.domain.base.entities.profile.ContactLabel

class ContactLoadedCollector<T:Any>(
  private val collector: FlowCollector<Pair<State.() -> State,List<State.() -> Effect>>>,
  private val viewModel: ContactLabelsViewModel
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The cast checks only that the value is a Pair, because element types are erased, so
    // mismatched contents fail later on access.
    val data = value as Pair<ContactDetails,List<ContactLabel>>
    val contactObject = State.ContactViewObject(
      id = data.first.id,
      surname = data.first.surname,
      name = data.first.name,
      email = data.first.email,
      phone = data.first.phone,
      birthday = data.first.birthday,
      gender = data.first.gender,
      telegram = data.first.telegram,
      whatsApp = data.first.whatsApp,
      viber = data.first.viber,
      notes = data.first.notes,
      labels = data.first.labels,
      isActive = data.first.isActive
    )
    // For contact labels [2, 5], label ids 1, 2 and 5 become unselected, selected and selected.
    val labelObject = data.second.map { with(viewModel) { it.toObject(isSelected = data.first.labels.contains(it.id)) } }
    val result = viewModel.state(ContactLoadedUpdate(
      contactViewObject = contactObject,
      labelViewObject = labelObject
    ))
    collector.emit(result)
  }
}
