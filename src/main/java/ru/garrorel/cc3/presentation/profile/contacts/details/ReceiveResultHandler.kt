/*
 * Only a result flagged as an update re-emits FirstBindIntent through the view model; otherwise
 * nothing happens.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

internal class ReceiveResultHandler(private val model: ContactDetailsViewModel) {

    suspend operator fun invoke(intent: Intent.ReceiveResultIntent) {
        if (intent.update) {
            model.emitter(Intent.FirstBindIntent)
        }
    }
}
