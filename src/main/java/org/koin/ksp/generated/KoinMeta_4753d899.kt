package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * applicationToken is typed as the Int qualified by string.notification_channel_name, so it
 * resolves to notificationChannelName. It has to keep matching that qualifier.
 */
@MetaDefinition(
    dependencies = [ "resourcesProvider:ru.garrorel.cc3.data.platform.ResourcesProvider", "fileProvider:ru.garrorel.cc3.data.platform.FileProvider", "permissionChecker:ru.garrorel.cc3.data.platform.PermissionChecker", "localeManager:ru.garrorel.cc3.data.platform.LocaleManager", "contentResolver:android.content.ContentResolver", "contactProvider:ru.garrorel.cc3.data.platform.ContactProvider", "appInfoProvider:ru.garrorel.cc3.data.platform.AppInfoProvider", "applicationToken:kotlin.Int_Q_StringNotification_channel_name" ],
    binds = [ "ru.garrorel.cc3.domain.base.sources.PlatformSource" ],
    moduleTagId = "g9ryox:DefaultModule",
    value = "ru.garrorel.cc3.data.platform.PlatformSourceImpl",
)
val _KSP_RuCoralCc3DomainBaseSourcesPlatformSource: Unit get() = Unit

/**
 * This ContentResolver is derived from Context and is also taken by NetworkSourceImpl.
 */
@MetaDefinition(
    dependencies = [ "context:android.content.Context" ],
    binds = [ "android.content.ContentResolver" ],
    moduleTagId = "g9ryox:DefaultModule",
    value = "ru.garrorel.cc3.data.platform.contentResolver",
)
val _KSP_AndroidContentContentResolver: Unit get() = Unit
