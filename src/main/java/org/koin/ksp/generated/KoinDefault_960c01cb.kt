/*
 * Registers three Int values in a Koin Module as root-scope factories, each taken from a top-level
 * function and told apart only by a string qualifier. Because all three share the primary type
 * Int, the qualifier is the only part of the lookup key that differs, so callers must ask with the
 * matching named(...) string. Each get calls the function again rather than caching its result.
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
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.meta.annotations.ExternalDefinition

import ru.garrorel.cc3.presentation.resources.applicationToken
import ru.garrorel.cc3.presentation.resources.notificationChannelName
import ru.garrorel.cc3.presentation.resources.notificationIcon

@OptIn(KoinInternalApi::class)
@ExternalDefinition("ru.garrorel.cc3.presentation.resources")
public fun Module.`defineRuCoralCc3PresentationResourcesnotificationChannelName`() {

  val definition: Function2<Scope, ParametersHolder, Int> = {
      factoryScope, _ -> 
    notificationChannelName()
  }
  // Dropping or duplicating this StringQualifier would give two Int definitions the same key in
  // the module's index.
  val def0 = BeanDefinition(
      scopeQualifier = org.koin.core.qualifier.named("_root_"),
      primaryType = Int::class,
      qualifier = StringQualifier("string.notification_channel_name"),
      definition = definition,
      kind = Kind.Factory,
      secondaryTypes = listOf(),
  )

  val factory0 = FactoryInstanceFactory(def0)
  this.indexPrimaryType(factory0)

  // bind adds Int as a secondary type under the same qualifier and scope, which is the key already
  // indexed for the primary type, so lookups still reach this factory.
  KoinDefinition(
      module = this, 
      factory = factory0
  ).bind(Int::class)

}
@OptIn(KoinInternalApi::class)
@ExternalDefinition("ru.garrorel.cc3.presentation.resources")
public fun Module.`defineRuCoralCc3PresentationResourcesapplicationToken`() {

  val definition: Function2<Scope, ParametersHolder, Int> = {
      factoryScope, _ -> 
    applicationToken()
  }
  // This value is resolved as get<Int>(named("string.application_token")). An unqualified
  // get<Int>() matches none of the three definitions here, since each carries a qualifier.
  val def0 = BeanDefinition(
      scopeQualifier = org.koin.core.qualifier.named("_root_"),
      primaryType = Int::class,
      qualifier = StringQualifier("string.application_token"),
      definition = definition,
      kind = Kind.Factory,
      secondaryTypes = listOf(),
  )

  val factory0 = FactoryInstanceFactory(def0)
  this.indexPrimaryType(factory0)

  KoinDefinition(
      module = this, 
      factory = factory0
  ).bind(Int::class)

}
@OptIn(KoinInternalApi::class)
@ExternalDefinition("ru.garrorel.cc3.presentation.resources")
public fun Module.`defineRuCoralCc3PresentationResourcesnotificationIcon`() {

  val definition: Function2<Scope, ParametersHolder, Int> = {
      factoryScope, _ -> 
    notificationIcon()
  }
  // This qualifier's prefix differs from the other two, and lookups must use the full string,
  // prefix included.
  val def0 = BeanDefinition(
      scopeQualifier = org.koin.core.qualifier.named("_root_"),
      primaryType = Int::class,
      qualifier = StringQualifier("drawable.notification_icon"),
      definition = definition,
      kind = Kind.Factory,
      secondaryTypes = listOf(),
  )

  val factory0 = FactoryInstanceFactory(def0)
  this.indexPrimaryType(factory0)

  KoinDefinition(
      module = this, 
      factory = factory0
  ).bind(Int::class)

}
