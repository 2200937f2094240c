package ru.garrorel.cc3.presentation.profile.contacts.details

class ChangeIsActive(
    private val model: ContactDetailsViewModel,
    private val intent: Intent.ChangeCheckedIsActiveIntent
) : (State) -> State {
    /**
     * The contact comes from model.currentState, not from p1; only isActive changes.
     */
    override fun invoke(p1: State) = p1.copy(
        contact = model.currentState.contact.copy(
            isActive = intent.isActive
        )
    )
}
