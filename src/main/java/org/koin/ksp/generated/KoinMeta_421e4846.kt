/*
 * Declares two kotlin.Int values in DefaultModule that are kept apart only by their qualifiers.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    qualifier = "string.notification_channel_name",
    binds = [ "kotlin.Int" ],
    moduleTagId = "g9ryox:DefaultModule",
    value = "ru.garrorel.cc3.presentation.resources.notificationChannelName",
)
/**
 * The _Q_ part of the name carries the qualifier, so string.notification_channel_name becomes
 * _Q_StringNotification_channel_name; without qualifiers the two Int bindings would be
 * indistinguishable.
 */
val _KSP_KotlinInt_Q_StringNotification_channel_name: Unit get() = Unit

@MetaDefinition(
    qualifier = "drawable.notification_icon",
    binds = [ "kotlin.Int" ],
    moduleTagId = "g9ryox:DefaultModule",
    value = "ru.garrorel.cc3.presentation.resources.notificationIcon",
)
val _KSP_KotlinInt_Q_DrawableNotification_icon: Unit get() = Unit
