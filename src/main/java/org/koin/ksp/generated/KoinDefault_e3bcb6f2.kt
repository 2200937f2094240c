/*
 * Each extension function adds one Koin definition for the network layer to the receiving Module,
 * and each definition is a single created on first request and then shared. `bind` also registers
 * every instance under a second type, so it can be requested by that type. The Json instance feeds
 * both the call-adapter factory and apiService, and the Context feeds the OkHttpClient and the
 * DownloadManager. The get() calls run only when an instance is built, so these functions can be
 * called in any order; every requested type must still be resolvable by then.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.meta.annotations.ExternalDefinition

@ExternalDefinition("ru.garrorel.cc3.data.network")
public fun Module.defineRuCoralCc3DataNetworkNetworkSourceImpl() {
    // Requesting NetworkSource returns this same NetworkSourceImpl, because the bind registers the
    // shared instance under that type.
    single {
        ru.garrorel.cc3.data.network.NetworkSourceImpl(
            get<ru.garrorel.cc3.data.network.ApiService>(),
            get<android.content.ContentResolver>(),
            get<android.app.DownloadManager>(),
        )
    } bind(ru.garrorel.cc3.domain.base.sources.NetworkSource::class)
}

@ExternalDefinition("ru.garrorel.cc3.data.network")
public fun Module.defineRuCoralCc3DataNetworkjson() {
    single {
        ru.garrorel.cc3.data.network.json()
    } bind(kotlinx.serialization.json.Json::class)
}

@ExternalDefinition("ru.garrorel.cc3.data.network")
public fun Module.defineRuCoralCc3DataNetworkokHttpClient() {
    single {
        ru.garrorel.cc3.data.network.okHttpClient(get<android.content.Context>())
    } bind(okhttp3.OkHttpClient::class)
}

@ExternalDefinition("ru.garrorel.cc3.data.network")
public fun Module.defineRuCoralCc3DataNetworkhttpExceptionCallAdapterFactory() {
    single {
        // The factory receives the same Json singleton as apiService, so both share one
        // serialization configuration.
        ru.garrorel.cc3.data.network.httpExceptionCallAdapterFactory(get<kotlinx.serialization.json.Json>())
    } bind(ru.garrorel.cc3.data.network.utils.HttpExceptionCallAdapterFactory::class)
}

@ExternalDefinition("ru.garrorel.cc3.data.network")
public fun Module.defineRuCoralCc3DataNetworkapiService() {
    single {
        // All three arguments come from singletons defined here, so building ApiService first
        // builds Json, OkHttpClient and the adapter factory.
        ru.garrorel.cc3.data.network.apiService(get<kotlinx.serialization.json.Json>(), get<okhttp3.OkHttpClient>(), get<ru.garrorel.cc3.data.network.utils.HttpExceptionCallAdapterFactory>())
    } bind(ru.garrorel.cc3.data.network.ApiService::class)
}

@ExternalDefinition("ru.garrorel.cc3.data.network")
public fun Module.defineRuCoralCc3DataNetworkdownloadManager() {
    single {
        ru.garrorel.cc3.data.network.downloadManager(get<android.content.Context>())
    } bind(android.app.DownloadManager::class)
}
