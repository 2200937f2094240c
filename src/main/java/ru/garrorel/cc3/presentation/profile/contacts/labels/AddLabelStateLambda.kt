package ru.garrorel.cc3.presentation.profile.contacts.labels

/**
 * Opens the add-label bottom sheet.
 */
fun AddLabelStateLambda(state: State): State = state.copy(bottomSheetIsActive = true)
