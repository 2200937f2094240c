/*
 * Records two default-module definitions as annotation metadata: a data store source that needs a
 * data store and a JSON instance, and the data store itself, which needs a context.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "ru.garrorel.cc3.data.datastore.DataStoreSourceImpl", moduleTagId = "g9ryox:DefaultModule", dependencies = ["dataStore:androidx.datastore.core.DataStore", "json:kotlinx.serialization.json.Json"], binds = ["ru.garrorel.cc3.domain.base.sources.DataStoreSource"])
public val _KSP_RuCoralCc3DomainBaseSourcesDataStoreSource: Unit get() = Unit

@MetaDefinition(value = "ru.garrorel.cc3.data.datastore.datastore", moduleTagId = "g9ryox:DefaultModule", dependencies = ["context:android.content.Context"], binds = ["androidx.datastore.core.DataStore"])
public val _KSP_AndroidxDatastoreCoreDataStore: Unit get() = Unit
