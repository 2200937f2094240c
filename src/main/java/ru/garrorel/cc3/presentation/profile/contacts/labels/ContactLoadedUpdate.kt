/*
 * Reducer that installs a loaded contact and its labels.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

/**
 * Replaces the contact and the whole label list with the loaded ones.
 */
class ContactLoadedUpdate(
    private val contactViewObject: State.ContactViewObject,
    private val labelViewObject: List<State.LabelViewObject>,
) : (State) -> State {
    /**
     * An empty label list clears the labels shown.
     */
    override fun invoke(state: State): State = state.copy(
        contact = contactViewObject,
        labels = labelViewObject,
    )
}
