/*
 * Side effects for the UI to carry out: going back, opening a file viewer by id, name and link,
 * restarting the app, showing a toast, or starting an activity.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {
    data object NavigateBackEffect : Effect()
    data class NavigateToFileViewerEffect(
        val id: Long,
        val name: String,
        val link: String,
    ) : Effect()

    data object RestartAppEffect : Effect()
    data class ShowToastEffect(val text: UiText) : Effect()
    data class StartActivityEffect(val intent: android.content.Intent, val errorText: UiText) : Effect()
}
