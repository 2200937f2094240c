/*
 * Emits a clipboard-copy effect with the stored contact's email, or an empty string if either is
 * null.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

internal class CopyEmailEffect(private val model: ContactDetailsViewModel) : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.CopyToClipboardEffect(model._contact?.email ?: "")
    }
}
