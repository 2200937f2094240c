/*
 * Builds an effect that starts a share intent for the stored file path, paired with the
 * activity-not-found error text.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import ru.garrorel.cc3.presentation.base.extensions.toShareIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class ShareFileEffect(private val path: String) : (State) -> Effect {

    override fun invoke(state: State): Effect = Effect.StartActivityEffect(
        path.toShareIntent(),
        UiText(R.string.error_activity_not_found)
    )
}
