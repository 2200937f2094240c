package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import kotlinx.coroutines.flow.FlowCollector

class ShareLinkCollector(
    private val collector: FlowCollector<Pair<((State) -> State), List<((State) -> Effect)>>>,
    private val viewModel: FileStorageViewerViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val item = value as Intent.ClickButtonShareIntent
        // Without a link, no share effect is emitted.
        viewModel._link?.let { link ->
            collector.emit(viewModel.effect(ShareFileEffect(link)))
        }
        // Always emitted, after any share effect, so the sheet is hidden either way.
        collector.emit(viewModel.state(HideDownloadSheet))
    }
}
