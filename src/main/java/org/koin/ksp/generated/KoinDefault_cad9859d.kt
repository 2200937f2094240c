/*
 * Declares two Koin singletons: the preferences DataStore, built from the Android Context, and
 * DataStoreSourceImpl, which wraps that DataStore and a Json instance and is exposed as
 * DataStoreSource. Each function only records its definition in the module. Instances are made on
 * first request, or at startup if the module is eager, and are then reused. Context and Json must
 * be defined in some loaded module before DataStoreSourceImpl can be resolved.
 */
@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.koin.ksp.generated

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.json.Json
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import org.koin.meta.annotations.ExternalDefinition
import ru.garrorel.cc3.data.datastore.DataStoreSourceImpl
import ru.garrorel.cc3.data.datastore.datastore
import ru.garrorel.cc3.domain.base.sources.DataStoreSource

/**
 * External Definition Extension for ru.garrorel.cc3.data.datastore
 *
 */
@ExternalDefinition("ru.garrorel.cc3.data.datastore")
public fun Module.defineRuCoralCc3DataDatastoreDataStoreSourceImpl() {
    // The DataStore is looked up by its raw class, because Koin keys on KClass and the Preferences
    // argument is erased. It therefore matches the definition registered further down.
    val definition: Definition<DataStoreSourceImpl> = {
        DataStoreSourceImpl(
            dataStore = get<DataStore<Preferences>>(null, null),
            json = get<Json>(null, null)
        )
    }
    val def = BeanDefinition(
        qualifier = null,
        primaryType = DataStoreSourceImpl::class,
        scopeQualifier = org.koin.core.qualifier.named("_root_"),
        kind = Kind.Singleton,
        definition = definition,
        secondaryTypes = emptyList()
    )
    // SingleInstanceFactory keeps the first created instance and hands that same object to every
    // later request.
    val factory = SingleInstanceFactory(def)
    indexPrimaryType(factory)
    // Eager creation happens only when the module was declared with createdAtStart. Otherwise the
    // instance stays unbuilt until something asks for it.
    if (this._createdAtStart) {
        prepareForCreationAtStart(factory)
    }
    // bind maps DataStoreSource to this same factory, so requests for the interface receive this
    // singleton.
    KoinDefinition(
        module = this,
        factory = factory
    ).bind(DataStoreSource::class)
}

/**
 * External Definition Extension for ru.garrorel.cc3.data.datastore
 *
 */
@ExternalDefinition("ru.garrorel.cc3.data.datastore")
public fun Module.defineRuCoralCc3DataDatastoredatastore() {
    // Context is resolved from the container like any other type, so a loaded module must define
    // it.
    val definition: Definition<DataStore<Preferences>> = {
        datastore(
            context = get<Context>(null, null)
        )
    }
    val def = BeanDefinition(
        qualifier = null,
        primaryType = androidx.datastore.core.DataStore::class,
        scopeQualifier = org.koin.core.qualifier.named("_root_"),
        kind = Kind.Singleton,
        definition = definition,
        secondaryTypes = emptyList()
    )
    // Reusing one instance means every consumer shares the same DataStore object.
    val factory = SingleInstanceFactory(def)
    indexPrimaryType(factory)
    if (this._createdAtStart) {
        prepareForCreationAtStart(factory)
    }
    KoinDefinition(
        module = this,
        factory = factory
    ).bind(androidx.datastore.core.DataStore::class)
}
