/*
 * Sealed set of one-off effects for the file storage viewer: navigate back, send a file id as the
 * result, start an Android activity, or restart the app.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {

    data object NavigateBackEffect : Effect()

    data class SendResultEffect(
        val fileId: Long,
    ) : Effect()

    /**
     * Its errorText is the message ShowErrorToastAction displays as a toast.
     */
    data class StartActivityEffect(
        val intent: android.content.Intent,
        val errorText: UiText,
    ) : Effect()

    data object RestartAppEffect : Effect()
}
