/*
 * Builds a file-viewer navigation effect from the selected file's id, name and link, and ignores
 * the incoming state.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

internal class NavigateToFileViewerLambda(private val selectedFile: State.DirectoryViewObject) :
    (State) -> Effect {

    override fun invoke(state: State): Effect =
        Effect.NavigateToFileViewerEffect(selectedFile.id, selectedFile.name, selectedFile.link)
}
