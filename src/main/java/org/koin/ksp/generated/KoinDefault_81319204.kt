/*
 * Registers five group-receiver use cases in a Koin Module as root-scope factories, so every
 * resolution builds a fresh instance. Each extension function follows the same sequence. A lambda
 * builds the use case by pulling DataStoreSource, and for four of them also NetworkSource, from
 * the resolving scope. A BeanDefinition describes the type, qualifier and kind, a
 * FactoryInstanceFactory wraps it, and the factory is indexed into the module's mappings.
 * Dependencies are looked up only when a use case is requested, so the sources must be defined in
 * the loaded modules by then, not when these functions run.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.koin.ksp.generated

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.meta.annotations.ExternalDefinition

import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.group_receivers.AddGroupReceiverUseCase
import ru.garrorel.cc3.domain.group_receivers.DeleteGroupReceiverUseCase
import ru.garrorel.cc3.domain.group_receivers.GetGroupReceiversUseCase
import ru.garrorel.cc3.domain.group_receivers.GetMemberByIdUseCase
import ru.garrorel.cc3.domain.group_receivers.SetSelectedGroupReceiverUseCase

/**
 * The function is called with the Module as receiver, so the definition lands in that module and
 * takes effect only once the module is loaded into Koin.
 */
@OptIn(KoinInternalApi::class)
@ExternalDefinition("ru.garrorel.cc3.domain.group_receivers")
public fun Module.`defineRuCoralCc3DomainGroup_receiversDeleteGroupReceiverUseCase`() {

  // The second lambda argument, the ParametersHolder, is ignored, so parameters passed at get time
  // have no effect. A missing DataStoreSource or NetworkSource definition surfaces as a resolution
  // error on each creation, not at registration.
  val definition: Function2<Scope, ParametersHolder, DeleteGroupReceiverUseCase> = {
      factoryScope, _ -> 
    DeleteGroupReceiverUseCase(
        dataStoreSource = factoryScope.get<DataStoreSource>(),
        networkSource = factoryScope.get<NetworkSource>()
    )
  }
  // A null qualifier with the _root_ scope qualifier makes the lookup key just the class in the
  // root scope, so a plain get<DeleteGroupReceiverUseCase>() finds it. The empty secondaryTypes
  // list means no other type resolves to it.
  val def = BeanDefinition(
      scopeQualifier = org.koin.core.qualifier.named("_root_"),
      primaryType = DeleteGroupReceiverUseCase::class,
      qualifier = null,
      definition = definition,
      kind = Kind.Factory,
      secondaryTypes = listOf(),
  )

  // FactoryInstanceFactory keeps no cached instance: each get runs the definition lambda again, so
  // two callers never share a use case object.
  val factory = FactoryInstanceFactory(def)
  // Without this indexing the definition exists but no key in the module points at it, so
  // resolving the type would fail.
  this.indexPrimaryType(factory)

  KoinDefinition(
      module = this, 
      factory = factory
  )

}
@OptIn(KoinInternalApi::class)
@ExternalDefinition("ru.garrorel.cc3.domain.group_receivers")
public fun Module.`defineRuCoralCc3DomainGroup_receiversSetSelectedGroupReceiverUseCase`() {

  // Unlike the other four use cases, this one is built from DataStoreSource alone, so it resolves
  // even when no NetworkSource is defined.
  val definition: Function2<Scope, ParametersHolder, SetSelectedGroupReceiverUseCase> = {
      factoryScope, _ -> 
    SetSelectedGroupReceiverUseCase(
        dataStoreSource = factoryScope.get<DataStoreSource>()
    )
  }
  val def = BeanDefinition(
      scopeQualifier = org.koin.core.qualifier.named("_root_"),
      primaryType = SetSelectedGroupReceiverUseCase::class,
      qualifier = null,
      definition = definition,
      kind = Kind.Factory,
      secondaryTypes = listOf(),
  )

  val factory = FactoryInstanceFactory(def)
  this.indexPrimaryType(factory)

  KoinDefinition(
      module = this, 
      factory = factory
  )

}
@OptIn(KoinInternalApi::class)
@ExternalDefinition("ru.garrorel.cc3.domain.group_receivers")
public fun Module.`defineRuCoralCc3DomainGroup_receiversGetGroupReceiversUseCase`() {

  val definition: Function2<Scope, ParametersHolder, GetGroupReceiversUseCase> = {
      factoryScope, _ -> 
    GetGroupReceiversUseCase(
        dataStoreSource = factoryScope.get<DataStoreSource>(),
        networkSource = factoryScope.get<NetworkSource>()
    )
  }
  val def = BeanDefinition(
      scopeQualifier = org.koin.core.qualifier.named("_root_"),
      primaryType = GetGroupReceiversUseCase::class,
      qualifier = null,
      definition = definition,
      kind = Kind.Factory,
      secondaryTypes = listOf(),
  )

  val factory = FactoryInstanceFactory(def)
  this.indexPrimaryType(factory)

  KoinDefinition(
      module = this, 
      factory = factory
  )

}
@OptIn(KoinInternalApi::class)
@ExternalDefinition("ru.garrorel.cc3.domain.group_receivers")
public fun Module.`defineRuCoralCc3DomainGroup_receiversGetMemberByIdUseCase`() {

  val definition: Function2<Scope, ParametersHolder, GetMemberByIdUseCase> = {
      factoryScope, _ -> 
    GetMemberByIdUseCase(
        dataStoreSource = factoryScope.get<DataStoreSource>(),
        networkSource = factoryScope.get<NetworkSource>()
    )
  }
  val def = BeanDefinition(
      scopeQualifier = org.koin.core.qualifier.named("_root_"),
      primaryType = GetMemberByIdUseCase::class,
      qualifier = null,
      definition = definition,
      kind = Kind.Factory,
      secondaryTypes = listOf(),
  )

  val factory = FactoryInstanceFactory(def)
  this.indexPrimaryType(factory)

  KoinDefinition(
      module = this, 
      factory = factory
  )

}
@OptIn(KoinInternalApi::class)
@ExternalDefinition("ru.garrorel.cc3.domain.group_receivers")
public fun Module.`defineRuCoralCc3DomainGroup_receiversAddGroupReceiverUseCase`() {

  // The arguments are passed by name, so reordering the constructor's parameters does not break
  // this call, but renaming them does.
  val definition: Function2<Scope, ParametersHolder, AddGroupReceiverUseCase> = {
      factoryScope, _ -> 
    AddGroupReceiverUseCase(
        dataStoreSource = factoryScope.get<DataStoreSource>(),
        networkSource = factoryScope.get<NetworkSource>()
    )
  }
  val def = BeanDefinition(
      scopeQualifier = org.koin.core.qualifier.named("_root_"),
      primaryType = AddGroupReceiverUseCase::class,
      qualifier = null,
      definition = definition,
      kind = Kind.Factory,
      secondaryTypes = listOf(),
  )

  val factory = FactoryInstanceFactory(def)
  this.indexPrimaryType(factory)

  KoinDefinition(
      module = this, 
      factory = factory
  )

}
