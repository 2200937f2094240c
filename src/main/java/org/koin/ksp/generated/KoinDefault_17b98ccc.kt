/*
 * Registers the platform-layer classes as Koin singletons, one extension function per class, each
 * adding its definition to the receiving Module. Every class except PlatformSourceImpl is built
 * from a Context resolved from the same container, while PlatformSourceImpl is assembled from the
 * other singletons defined here. Koin creates each instance lazily on first request, so these
 * functions can be called in any order as long as all run before resolution.
 */
package org.koin.ksp.generated

import android.content.ContentResolver
import android.content.Context
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.meta.annotations.ExternalDefinition
import ru.garrorel.cc3.data.platform.AppInfoProvider
import ru.garrorel.cc3.data.platform.ContactProvider
import ru.garrorel.cc3.data.platform.FileProvider
import ru.garrorel.cc3.data.platform.LocaleManager
import ru.garrorel.cc3.data.platform.PermissionChecker
import ru.garrorel.cc3.data.platform.PlatformSourceImpl
import ru.garrorel.cc3.data.platform.ResourcesProvider
import ru.garrorel.cc3.data.platform.contentResolver
import ru.garrorel.cc3.domain.base.sources.PlatformSource

@ExternalDefinition("ru.garrorel.cc3.data.platform")
public fun Module.defineRuCoralCc3DataPlatformPermissionChecker() {
  single(qualifier = null) { PermissionChecker(get<Context>()) }
}

@ExternalDefinition("ru.garrorel.cc3.data.platform")
public fun Module.defineRuCoralCc3DataPlatformAppInfoProvider() {
  single(qualifier = null) { AppInfoProvider(get<Context>()) }
}

@ExternalDefinition("ru.garrorel.cc3.data.platform")
public fun Module.defineRuCoralCc3DataPlatformResourcesProvider() {
  single(qualifier = null) { ResourcesProvider(get<Context>()) }
}

@ExternalDefinition("ru.garrorel.cc3.data.platform")
public fun Module.defineRuCoralCc3DataPlatformFileProvider() {
  single(qualifier = null) { FileProvider(get<Context>()) }
}

@ExternalDefinition("ru.garrorel.cc3.data.platform")
public fun Module.defineRuCoralCc3DataPlatformPlatformSourceImpl() {
  // Seven arguments are singletons from this file; the Int must be registered under the name
  // "string.application_token" or resolution fails. The bind call adds PlatformSource as a second
  // type for the same instance, so callers asking for the interface share this one object.
  single(qualifier = null) {
      PlatformSourceImpl(get<ResourcesProvider>(), get<FileProvider>(), get<PermissionChecker>(),
      get<LocaleManager>(), get<ContentResolver>(), get<ContactProvider>(), get<AppInfoProvider>(),
      get<Int>(StringQualifier("string.application_token"))) }
    .bind(PlatformSource::class)
}

@ExternalDefinition("ru.garrorel.cc3.data.platform")
public fun Module.defineRuCoralCc3DataPlatformContactProvider() {
  single(qualifier = null) { ContactProvider(get<Context>()) }
}

@ExternalDefinition("ru.garrorel.cc3.data.platform")
public fun Module.defineRuCoralCc3DataPlatformLocaleManager() {
  single(qualifier = null) { LocaleManager(get<Context>()) }
}

@ExternalDefinition("ru.garrorel.cc3.data.platform")
public fun Module.defineRuCoralCc3DataPlatformcontentResolver() {
  // The bind call registers the returned value under ContentResolver, which is what the
  // get<ContentResolver>() in the PlatformSourceImpl definition resolves to.
  single(qualifier = null) { contentResolver(get<Context>()) }
    .bind(ContentResolver::class)
}
