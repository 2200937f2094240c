/*
 * Registers two webview use cases as Koin factories, so every request builds a fresh instance
 * whose sources are resolved from the scope at that moment; only the download use case does
 * without DataStoreSource.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.meta.annotations.ExternalDefinition
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.webview.DownloadFromWebViewUseCase
import ru.garrorel.cc3.domain.webview.GetWebviewDataUseCase

@ExternalDefinition("ru.garrorel.cc3.domain.webview")
public fun Module.defineRuCoralCc3DomainWebviewGetWebviewDataUseCase() {
  val definition: Function2<Scope, ParametersHolder, GetWebviewDataUseCase> = {
    scope, _ ->  GetWebviewDataUseCase(scope.get<DataStoreSource>(), scope.get<NetworkSource>())
  }

  // No bind follows, so this use case is resolvable only by its own class.
  factory(definition = definition)
}
@ExternalDefinition("ru.garrorel.cc3.domain.webview")
public fun Module.defineRuCoralCc3DomainWebviewDownloadFromWebViewUseCase() {
  val definition: Function2<Scope, ParametersHolder, DownloadFromWebViewUseCase> = {
    scope, _ ->  DownloadFromWebViewUseCase(scope.get<NetworkSource>())
  }

  // Same for DownloadFromWebViewUseCase: one new instance per get.
  factory(definition = definition)
}
