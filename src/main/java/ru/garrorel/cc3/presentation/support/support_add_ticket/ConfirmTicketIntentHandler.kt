/*
 * Submits a support ticket by turning the stored file uris into strings and passing them, with the
 * current title and body, to AddSupportTicketUseCase. The resulting flow is wrapped in
 * ConfirmTicketMapFlow and then indicateLoading, with ConfirmTicketErrorHandler for failures.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import android.net.Uri
import ru.garrorel.cc3.domain.support.AddSupportTicketUseCase
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

@Suppress("FunctionName")
internal class ConfirmTicketIntentHandler(
    private val urisList: List<Uri>,
    private val addSupportTicketUseCase: AddSupportTicketUseCase,
    private val viewModel: SupportAddTicketViewModel,
) {
    /**
     * The title and body are read from viewModel.currentState when the intent is handled, not when
     * the handler is built.
     */
    suspend operator fun invoke(intent: Intent.ClickButtonConfirmIntent) =
        urisList.map { it.toString() }.let { filePathsStrings ->
            ConfirmTicketMapFlow(
                addSupportTicketUseCase(
                    viewModel.currentState.titleText,
                    viewModel.currentState.bodyText,
                    filePathsStrings
                ),
                viewModel
            ).indicateLoading(
                ConfirmTicketErrorHandler(viewModel)
            )
        }
}
