package ru.garrorel.cc3.presentation.profile.transfer.managing.account

/**
 * Closing the dialog resets recipientIndex back to 0.
 */
internal object HideDeleteRecipientDialog : StateModification {
    override fun invoke(old: State): State = old.copy(
        removeDialogIsVisible = false,
        recipientIndex = 0
    )
}
