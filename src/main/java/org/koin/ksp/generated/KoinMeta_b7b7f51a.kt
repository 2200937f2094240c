/*
 * Binds PhoneNumberSourceImpl as PhoneNumberSource in DefaultModule; it is built from the Android
 * Context alone and needs no other definitions.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    dependencies = [ "context:android.content.Context" ],
    binds = [ "ru.garrorel.cc3.domain.base.sources.PhoneNumberSource" ],
    moduleTagId = "g9ryox:DefaultModule",
    value = "ru.garrorel.cc3.data.phone_number.PhoneNumberSourceImpl",
)
val _KSP_RuCoralCc3DomainBaseSourcesPhoneNumberSource: Unit get() = Unit
