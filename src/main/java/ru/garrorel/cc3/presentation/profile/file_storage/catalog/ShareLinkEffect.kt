/*
 * Effect producer that starts an activity sharing the selected file's link and carries an
 * activity-not-found error text.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import ru.garrorel.cc3.presentation.base.extensions.toShareIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class ShareLinkEffect(
    private val selectedFile: State.DirectoryViewObject
) : (State) -> Effect {

    override fun invoke(state: State): Effect {
        return Effect.StartActivityEffect(
            selectedFile.link.toShareIntent(),
            errorText = UiText(R.string.error_activity_not_found)
        )
    }
}
