/*
 * Turns a ReceiveResultIntent with update set into a FirstBindIntent passed to viewModel.emitter.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

class ContactNotesReceiveResultHandler(
    private val viewModel: ContactNotesViewModel,
) {
    suspend operator fun invoke(
        intent: Intent.ReceiveResultIntent
    ) {
        // When update is false, nothing is emitted.
        if (intent.update) viewModel.emitter(Intent.FirstBindIntent)
    }
}
