package ru.garrorel.cc3.presentation.profile.contacts.labels

/**
 * Closes the add-label bottom sheet.
 */
fun DismissDialogStateLambda(state: State): State = state.copy(bottomSheetIsActive = false)
