/*
 * Builds an effect factory from a URI string and a file, producing a start-activity effect whose
 * intent is titled with the file's name.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import java.io.File
import ru.garrorel.cc3.presentation.base.extensions.toFileIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class OpenFileEffect(
    private val uri: String,
    private val file: File
) : (State) -> Effect {

    /**
     * The state argument is never read, and a new intent is built on each call.
     */
    override fun invoke(state: State): Effect = Effect.StartActivityEffect(
        intent = uri.toFileIntent(
            title = file.name,
        ),
        errorText = UiText(R.string.file_storage_open_app_not_found)
    )
}
