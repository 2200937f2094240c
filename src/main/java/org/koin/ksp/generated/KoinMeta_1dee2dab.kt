/*
 * Records for Koin the WebviewViewModel definition: its three constructor dependencies by name and
 * type, its exposure as MviViewModel, and its membership in the webview module.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    dependencies = [ "handle:androidx.lifecycle.SavedStateHandle", "getWebviewDataUseCase:ru.garrorel.cc3.domain.webview.GetWebviewDataUseCase", "downloadFromWebViewUseCase:ru.garrorel.cc3.domain.webview.DownloadFromWebViewUseCase" ],
    binds = [ "ru.garrorel.cc3.presentation.base.arch.MviViewModel" ],
    moduleTagId = "ippwsh:RuCoralCc3PresentationWebviewWebviewModule",
    value = "ru.garrorel.cc3.presentation.webview.WebviewViewModel",
)
private val _KSP_RuCoralCc3PresentationBaseArchMviViewModel: Unit get() = Unit
