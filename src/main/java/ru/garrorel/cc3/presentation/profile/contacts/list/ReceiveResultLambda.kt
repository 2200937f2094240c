/*
 * Sends FirstBindIntent again through the view model's emitter only when a received result reports
 * an update.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

class ReceiveResultLambda(private val viewModel: ContactListViewModel) {
    suspend operator fun invoke(intent: Intent.ReceiveResultIntent) {
        if (intent.update) {
            viewModel.emitter(Intent.FirstBindIntent)
        }
    }
}
