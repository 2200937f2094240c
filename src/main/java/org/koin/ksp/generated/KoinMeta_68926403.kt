/*
 * Registers DataBaseSourceImpl in DefaultModule as the DataBaseSource implementation, needing only
 * an Android Context to be built.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    dependencies = [ "context:android.content.Context" ],
    binds = [ "ru.garrorel.cc3.domain.base.sources.DataBaseSource" ],
    moduleTagId = "g9ryox:DefaultModule",
    value = "ru.garrorel.cc3.data.database.DataBaseSourceImpl",
)
val _KSP_RuCoralCc3DomainBaseSourcesDataBaseSource: Unit get() = Unit
