/*
 * Describes two DefaultModule definitions: PlatformSourceImpl, bound as PlatformSource, and a
 * ContentResolver provider built from Context. PlatformSourceImpl lists that ContentResolver among
 * its eight dependencies, so resolving it pulls in the ContentResolver definition, which in turn
 * needs a Context available to Koin.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * applicationToken is typed as the Int qualified by string.application_token.
 */
@MetaDefinition(
    dependencies = [ "resourcesProvider:ru.garrorel.cc3.data.platform.ResourcesProvider", "fileProvider:ru.garrorel.cc3.data.platform.FileProvider", "permissionChecker:ru.garrorel.cc3.data.platform.PermissionChecker", "localeManager:ru.garrorel.cc3.data.platform.LocaleManager", "contentResolver:android.content.ContentResolver", "contactProvider:ru.garrorel.cc3.data.platform.ContactProvider", "appInfoProvider:ru.garrorel.cc3.data.platform.AppInfoProvider", "applicationToken:kotlin.Int_Q_StringApplication_token" ],
    binds = [ "ru.garrorel.cc3.domain.base.sources.PlatformSource" ],
    moduleTagId = "g9ryox:DefaultModule",
    value = "ru.garrorel.cc3.data.platform.PlatformSourceImpl",
)
val _KSP_RuCoralCc3DomainBaseSourcesPlatformSource: Unit get() = Unit

@MetaDefinition(
    dependencies = [ "context:android.content.Context" ],
    binds = [ "android.content.ContentResolver" ],
    moduleTagId = "g9ryox:DefaultModule",
    value = "ru.garrorel.cc3.data.platform.contentResolver",
)
/**
 * NetworkSourceImpl in the network definitions also depends on this same ContentResolver binding,
 * so both sources share one provider.
 */
val _KSP_AndroidContentContentResolver: Unit get() = Unit
