/*
 * Produces an effect that starts an activity to open the file at the given URI. The intent is
 * built from the file's name, and the effect also carries an app-not-found message. The current
 * state is not read.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import java.io.File
import ru.garrorel.cc3.presentation.base.extensions.toFileIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class StartOpenFileEffect(
    private val uri: String,
    private val file: File
): ((State) -> (Effect)) {
    override fun invoke(currentState: State): Effect {
        return Effect.StartActivityEffect(
            intent = uri.toFileIntent(file.name),
            UiText(R.string.file_storage_open_app_not_found)
        )
    }
}
