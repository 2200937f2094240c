/*
 * Describes the network definitions in DefaultModule: NetworkSourceImpl bound as NetworkSource,
 * plus providers for Json, OkHttpClient, a call adapter factory and DownloadManager.
 * NetworkSourceImpl takes the DownloadManager from this file and the ContentResolver from the
 * platform definitions. The call adapter factory is built from the Json instance declared here.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    dependencies = [ "apiService:ru.garrorel.cc3.data.network.ApiService", "contentResolver:android.content.ContentResolver", "downloadManager:android.app.DownloadManager" ],
    binds = [ "ru.garrorel.cc3.domain.base.sources.NetworkSource" ],
    moduleTagId = "g9ryox:DefaultModule",
    value = "ru.garrorel.cc3.data.network.NetworkSourceImpl",
)
val _KSP_RuCoralCc3DomainBaseSourcesNetworkSource: Unit get() = Unit

/**
 * Named arguments make their order irrelevant, so putting moduleTagId before binds changes
 * nothing; with no dependencies listed, Json needs no other definition.
 */
@MetaDefinition(
    moduleTagId = "g9ryox:DefaultModule",
    binds = [ "kotlinx.serialization.json.Json" ],
    value = "ru.garrorel.cc3.data.network.json",
)
val _KSP_KotlinxSerializationJsonJson: Unit get() = Unit

@MetaDefinition(
    dependencies = [ "context:android.content.Context" ],
    binds = [ "okhttp3.OkHttpClient" ],
    moduleTagId = "g9ryox:DefaultModule",
    value = "ru.garrorel.cc3.data.network.okHttpClient",
)
val _KSP_Okhttp3OkHttpClient: Unit get() = Unit

/**
 * json here is matched to the kotlinx.serialization Json binding declared above, so changing that
 * binding's type would leave this factory unresolved.
 */
@MetaDefinition(
    dependencies = [ "json:kotlinx.serialization.json.Json" ],
    binds = [ "ru.garrorel.cc3.data.network.utils.HttpExceptionCallAdapterFactory" ],
    moduleTagId = "g9ryox:DefaultModule",
    value = "ru.garrorel.cc3.data.network.httpExceptionCallAdapterFactory",
)
val _KSP_RuCoralCc3DataNetworkUtilsHttpExceptionCallAdapterFactory: Unit get() = Unit

@MetaDefinition(
    dependencies = [ "context:android.content.Context" ],
    binds = [ "android.app.DownloadManager" ],
    moduleTagId = "g9ryox:DefaultModule",
    value = "ru.garrorel.cc3.data.network.downloadManager",
)
val _KSP_AndroidAppDownloadManager: Unit get() = Unit
