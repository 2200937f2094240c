/*
 * Registers PhoneNumberSourceImpl as a root-scope singleton built from an Android Context. It
 * binds the singleton to the PhoneNumberSource interface, so both types resolve to the same
 * instance.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.ksp.generated

import android.content.Context

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.meta.annotations.ExternalDefinition

import ru.garrorel.cc3.data.phone_number.PhoneNumberSourceImpl
import ru.garrorel.cc3.domain.base.sources.PhoneNumberSource

@OptIn(KoinInternalApi::class)
@ExternalDefinition("ru.garrorel.cc3.data.phone_number")
public fun Module.`defineRuCoralCc3DataPhone_numberPhoneNumberSourceImpl`() {

  // This lambda runs once per Koin instance, either on first resolution or at start when the
  // module is eager. A Context definition must already be resolvable at that point.
  val definition: Function2<Scope, ParametersHolder, PhoneNumberSourceImpl> = {
      single, _ -> 
    PhoneNumberSourceImpl(
        context = single.get<Context>()
    )
  }
  val def = BeanDefinition(
      scopeQualifier = org.koin.core.qualifier.named("_root_"),
      primaryType = PhoneNumberSourceImpl::class,
      qualifier = null,
      definition = definition,
      kind = Kind.Singleton,
      secondaryTypes = listOf(),
  )

  // SingleInstanceFactory caches the first created value, so every later get of either type
  // returns that same object.
  val factory = SingleInstanceFactory(def)
  this.indexPrimaryType(factory)

  // Eager creation when the module is created at start
  if (this._createdAtStart) this.prepareForCreationAtStart(factory)

  KoinDefinition(
      module = this, 
      factory = factory
  ).bind(PhoneNumberSource::class)

}
