/*
 * Handles picked files by converting the intent's uris to strings and asking GetFilesTypeUseCase
 * for their mime types. Each file becomes a preview entry, and the list is wrapped in
 * AppendFilesUpdate and passed to viewModel.state.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import android.net.Uri
import kotlinx.coroutines.flow.map
import ru.garrorel.cc3.domain.support.GetFilesTypeUseCase
import ru.garrorel.cc3.presentation.resources.R

@Suppress("FunctionName")
internal class PickFilesIntentHandler(
    private val getFilesTypeUseCase: GetFilesTypeUseCase,
    private val urisList: List<Uri>,
    private val viewModel: SupportAddTicketViewModel,
) {
    /**
     * Mime types are matched to uris by position. For ["image/png", "text/plain"], the result is
     * [uris[0], the file drawable id]. A mime list longer than the uri list makes uris[i] throw.
     */
    suspend operator fun invoke(intent: Intent.PickFilesIntent) =
        intent.uris.map { it.toString() }.let { uris ->
            getFilesTypeUseCase(uris).map { mimeTypes ->
                // Images are previewed by their uri, other files get a generic file icon
                mimeTypes.mapIndexed { i, mime ->
                    if (mime.startsWith("image/")) uris[i]
                    else R.drawable.img_file_storage_file_pdf
                }.also {
                    urisList + intent.uris
                }.let { AppendFilesUpdate(viewModel, it) }.let(viewModel::state)
            }
        }
}
