/*
 * Registers nine pin-code use cases with a Koin Module, one extension function per class, each
 * called on the module while it is being set up. Every function takes the same path: a lambda that
 * builds the use case from sources pulled out of the resolving Scope, a BeanDefinition of kind
 * Factory bound to the root scope qualifier, a FactoryInstanceFactory around it, and an index
 * entry keyed by the class. Constructors run only when the type is requested, so the sources it
 * needs only have to be registered before the first lookup. The functions share no state apart
 * from the receiver module.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.koin.ksp.generated

import kotlin.reflect.KClass

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.meta.annotations.ExternalDefinition

import ru.garrorel.cc3.domain.base.sources.BiometricSource
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource
import ru.garrorel.cc3.domain.base.usecases.IsAuthorizedUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.AddCodeAndUpdateProfileUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.CheckBiometricAvailabilityUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.CheckCodeAndUpdateProfileUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.ResetCodePasswordUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.SavePinCodeAndCheckBiometricUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.SetBiometricEnabledUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.SubscribeBiometricStatusUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.UpdateBiometricStateUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.VerifyCodeUseCase

/**
 * The annotation value is the package of the class this function defines, the same string on every
 * function here.
 */
@ExternalDefinition(`value` = "ru.garrorel.cc3.domain.pin_code.usecases")
public fun Module.`defineRuCoralCc3DomainPin_codeUsecasesSetBiometricEnabledUseCase`() {
  // Koin calls this lambda on each request, passing the Scope doing the lookup. The
  // ParametersHolder is ignored, so parameters supplied by a caller never reach the constructor. A
  // null qualifier asks for the default, unnamed binding of DataStoreSource.
  val definition: Function2<Scope, ParametersHolder, SetBiometricEnabledUseCase> = { scope: Scope, _: ParametersHolder ->
    SetBiometricEnabledUseCase(dataStoreSource =
        scope.get<DataStoreSource>(qualifier = null
      , parameters = null
      )
    )
  }
  // Kind.Factory means no instance is cached. With an empty secondaryTypes list, the object can be
  // looked up only as SetBiometricEnabledUseCase, not through any supertype or interface it
  // implements.
  val def: org.koin.core.definition.BeanDefinition<SetBiometricEnabledUseCase> =
    BeanDefinition(scopeQualifier = org.koin.core.qualifier.named("_root_"),
      SetBiometricEnabledUseCase::class, qualifier = null, definition = definition,
      Kind.Factory, secondaryTypes = listOf<KClass<out Any>>())
  // The factory runs the definition lambda on every get, so two requests return two distinct
  // objects.
  val factory: org.koin.core.instance.FactoryInstanceFactory<SetBiometricEnabledUseCase> = FactoryInstanceFactory(beanDefinition = def)
  // This maps the key built from the class, the null qualifier and the root scope qualifier to the
  // factory. Without this call the definition exists but can never be found. Another unnamed
  // root-scope definition of the same class would use the same key.
  this.indexPrimaryType(instanceFactory = factory)
  // The returned KoinDefinition is built but not returned from this Unit function, so callers
  // cannot chain options such as binds onto it.
  KoinDefinition(module = this, factory = factory)
}

/**
 * Registration order against the sources does not matter, because the four lookups below happen
 * lazily inside the lambda.
 */
@ExternalDefinition(`value` = "ru.garrorel.cc3.domain.pin_code.usecases")
public fun Module.`defineRuCoralCc3DomainPin_codeUsecasesAddCodeAndUpdateProfileUseCase`() {
  // IsAuthorizedUseCase is resolved from the container like the sources. Whatever scope it was
  // declared with decides whether this use case gets a shared or a fresh instance.
  val definition: Function2<Scope, ParametersHolder, AddCodeAndUpdateProfileUseCase> = { scope: Scope, _: ParametersHolder ->
    AddCodeAndUpdateProfileUseCase(dataStoreSource =
        scope.get<DataStoreSource>(qualifier = null
      , parameters = null
      ), dataBaseSource =
        scope.get<DataBaseSource>(qualifier = null
      , parameters = null
      ), networkSource =
        scope.get<NetworkSource>(qualifier = null
      , parameters = null
      ), isAuthorizedUseCase =
        scope.get<IsAuthorizedUseCase>(qualifier = null
      , parameters = null
      )
    )
  }
  // Same factory shape as the other definitions: the root scope qualifier, no qualifier of its own
  // and no secondary types.
  val def: org.koin.core.definition.BeanDefinition<AddCodeAndUpdateProfileUseCase> =
    BeanDefinition(scopeQualifier = org.koin.core.qualifier.named("_root_"),
      AddCodeAndUpdateProfileUseCase::class, qualifier = null, definition = definition,
      Kind.Factory, secondaryTypes = listOf<KClass<out Any>>())
  val factory: org.koin.core.instance.FactoryInstanceFactory<AddCodeAndUpdateProfileUseCase> =
      FactoryInstanceFactory(beanDefinition = def)
  // From here on, a lookup of AddCodeAndUpdateProfileUseCase resolves through this factory.
  this.indexPrimaryType(instanceFactory = factory)
  KoinDefinition(module = this, factory = factory)
}

/**
 * Of the functions here, this one needs the most dependencies, five resolved lookups per instance.
 */
@ExternalDefinition(`value` = "ru.garrorel.cc3.domain.pin_code.usecases")
public fun Module.`defineRuCoralCc3DomainPin_codeUsecasesCheckCodeAndUpdateProfileUseCase`() {
  // The arguments are positional, so their order must match the constructor's parameter order. If
  // the constructor is reordered and two parameters then take the same type, this still compiles
  // but wires the wrong objects. A missing binding for any of the five fails only when the use
  // case is requested.
  val definition: Function2<Scope, ParametersHolder, CheckCodeAndUpdateProfileUseCase> = { scope: Scope, _: ParametersHolder ->
    CheckCodeAndUpdateProfileUseCase(
        scope.get<DataStoreSource>(qualifier = null
      , parameters = null
      ),
        scope.get<PlatformSource>(qualifier = null
      , parameters = null
      ),
        scope.get<DataBaseSource>(qualifier = null
      , parameters = null
      ),
        scope.get<NetworkSource>(qualifier = null
      , parameters = null
      ),
        scope.get<IsAuthorizedUseCase>(qualifier = null
      , parameters = null
      )
    )
  }
  // Each get builds a new CheckCodeAndUpdateProfileUseCase and repeats all five lookups.
  val def: org.koin.core.definition.BeanDefinition<CheckCodeAndUpdateProfileUseCase> =
      BeanDefinition(scopeQualifier = org.koin.core.qualifier.named("_root_"),
      CheckCodeAndUpdateProfileUseCase::class, qualifier = null, definition = definition,
      Kind.Factory, secondaryTypes = listOf<KClass<out Any>>())
  val factory: org.koin.core.instance.FactoryInstanceFactory<CheckCodeAndUpdateProfileUseCase> =
      FactoryInstanceFactory(beanDefinition = def)
  // Indexing happens during module setup, so a clash with an existing key shows up as soon as the
  // module is built, not when the use case is first requested.
  this.indexPrimaryType(instanceFactory = factory)
  KoinDefinition(module = this, factory = factory)
}

/**
 * Needs only DataStoreSource and NetworkSource, passed positionally in that order.
 */
@ExternalDefinition(`value` = "ru.garrorel.cc3.domain.pin_code.usecases")
public fun Module.`defineRuCoralCc3DomainPin_codeUsecasesResetCodePasswordUseCase`() {
  // Positional arguments: swapping the two lookups would only compile if the constructor's
  // parameter types allowed it, since the two types differ.
  val definition: Function2<Scope, ParametersHolder, ResetCodePasswordUseCase> = { scope: Scope, _: ParametersHolder ->
    ResetCodePasswordUseCase(scope.get<DataStoreSource>(qualifier
          = null, parameters = null), scope.get<NetworkSource>(qualifier
          = null, parameters = null))
  }
  // The class is the only lookup key, with no qualifier and no secondary types.
  val def: org.koin.core.definition.BeanDefinition<ResetCodePasswordUseCase> =
      BeanDefinition(scopeQualifier = org.koin.core.qualifier.named("_root_"),
      ResetCodePasswordUseCase::class, qualifier = null, definition = definition,
      Kind.Factory, secondaryTypes = listOf<KClass<out Any>>())
  val factory: org.koin.core.instance.FactoryInstanceFactory<ResetCodePasswordUseCase> =
      FactoryInstanceFactory(beanDefinition = def)
  // Registers ResetCodePasswordUseCase under its primary type key in this module.
  this.indexPrimaryType(instanceFactory = factory)
  KoinDefinition(module = this, factory = factory)
}

/**
 * Unlike the positional definitions, the named arguments below stay correct if the constructor's
 * parameters are reordered.
 */
@ExternalDefinition(`value` = "ru.garrorel.cc3.domain.pin_code.usecases")
public fun Module.`defineRuCoralCc3DomainPin_codeUsecasesSavePinCodeAndCheckBiometricUseCase`() {
  // A definition for BiometricSource must be registered somewhere in the container before this use
  // case is first requested.
  val definition: Function2<Scope, ParametersHolder, SavePinCodeAndCheckBiometricUseCase> = { scope: Scope, _: ParametersHolder ->
    SavePinCodeAndCheckBiometricUseCase(dataStoreSource =
        scope.get<DataStoreSource>(qualifier = null
      , parameters = null
      ), biometricSource =
        scope.get<BiometricSource>(qualifier = null
      , parameters = null
      )
    )
  }
  val def: org.koin.core.definition.BeanDefinition<SavePinCodeAndCheckBiometricUseCase> =
      BeanDefinition(scopeQualifier = org.koin.core.qualifier.named("_root_"),
      SavePinCodeAndCheckBiometricUseCase::class, qualifier = null, definition = definition,
      Kind.Factory, secondaryTypes = listOf<KClass<out Any>>())
  val factory: org.koin.core.instance.FactoryInstanceFactory<SavePinCodeAndCheckBiometricUseCase> =
      FactoryInstanceFactory(beanDefinition = def)
  // Registers SavePinCodeAndCheckBiometricUseCase under its primary type key.
  this.indexPrimaryType(instanceFactory = factory)
  KoinDefinition(module = this, factory = factory)
}

/**
 * The same two dependencies as ResetCodePasswordUseCase, in the same positional order.
 */
@ExternalDefinition(`value` = "ru.garrorel.cc3.domain.pin_code.usecases")
public fun Module.`defineRuCoralCc3DomainPin_codeUsecasesVerifyCodeUseCase`() {
  // Example: two calls to get VerifyCodeUseCase run this lambda twice, giving two objects and four
  // lookups in total. Whether the sources inside them are shared depends on how those sources are
  // declared.
  val definition: Function2<Scope, ParametersHolder, VerifyCodeUseCase> = { scope: Scope, _: ParametersHolder ->
    VerifyCodeUseCase(scope.get<DataStoreSource>(qualifier
          = null, parameters = null), scope.get<NetworkSource>(qualifier
          = null, parameters = null))
  }
  val def: org.koin.core.definition.BeanDefinition<VerifyCodeUseCase> =
      BeanDefinition(scopeQualifier = org.koin.core.qualifier.named("_root_"),
      VerifyCodeUseCase::class, qualifier = null, definition = definition,
      Kind.Factory, secondaryTypes = listOf<KClass<out Any>>())
  val factory: org.koin.core.instance.FactoryInstanceFactory<VerifyCodeUseCase> =
      FactoryInstanceFactory(beanDefinition = def)
  // Registers VerifyCodeUseCase under its primary type key.
  this.indexPrimaryType(instanceFactory = factory)
  KoinDefinition(module = this, factory = factory)
}

/**
 * The argument order here is BiometricSource first, then DataStoreSource, unlike the named order
 * used for SubscribeBiometricStatusUseCase.
 */
@ExternalDefinition(`value` = "ru.garrorel.cc3.domain.pin_code.usecases")
public fun Module.`defineRuCoralCc3DomainPin_codeUsecasesUpdateBiometricStateUseCase`() {
  // Positional arguments, so the order must follow the UpdateBiometricStateUseCase constructor.
  val definition: Function2<Scope, ParametersHolder, UpdateBiometricStateUseCase> = { scope: Scope, _: ParametersHolder ->
    UpdateBiometricStateUseCase(scope.get<BiometricSource>(qualifier
          = null, parameters = null), scope.get<DataStoreSource>(qualifier
          = null, parameters = null))
  }
  val def: org.koin.core.definition.BeanDefinition<UpdateBiometricStateUseCase> =
      BeanDefinition(scopeQualifier = org.koin.core.qualifier.named("_root_"),
      UpdateBiometricStateUseCase::class, qualifier = null, definition = definition,
      Kind.Factory, secondaryTypes = listOf<KClass<out Any>>())
  val factory: org.koin.core.instance.FactoryInstanceFactory<UpdateBiometricStateUseCase> =
      FactoryInstanceFactory(beanDefinition = def)
  // Registers UpdateBiometricStateUseCase under its primary type key.
  this.indexPrimaryType(instanceFactory = factory)
  KoinDefinition(module = this, factory = factory)
}

/**
 * It uses the same pair of sources as UpdateBiometricStateUseCase but binds them by parameter
 * name.
 */
@ExternalDefinition(`value` = "ru.garrorel.cc3.domain.pin_code.usecases")
public fun Module.`defineRuCoralCc3DomainPin_codeUsecasesSubscribeBiometricStatusUseCase`() {
  // Because the use case is a factory, each subscriber that requests it gets its own instance
  // built over the resolved sources.
  val definition: Function2<Scope, ParametersHolder, SubscribeBiometricStatusUseCase> = { scope: Scope, _: ParametersHolder ->
    SubscribeBiometricStatusUseCase(biometricSource =
        scope.get<BiometricSource>(qualifier = null
      , parameters = null
      ), dataStoreSource =
        scope.get<DataStoreSource>(qualifier = null
      , parameters = null
      )
    )
  }
  val def: org.koin.core.definition.BeanDefinition<SubscribeBiometricStatusUseCase> =
      BeanDefinition(scopeQualifier = org.koin.core.qualifier.named("_root_"),
      SubscribeBiometricStatusUseCase::class, qualifier = null, definition = definition,
      Kind.Factory, secondaryTypes = listOf<KClass<out Any>>())
  val factory: org.koin.core.instance.FactoryInstanceFactory<SubscribeBiometricStatusUseCase> =
      FactoryInstanceFactory(beanDefinition = def)
  // Registers SubscribeBiometricStatusUseCase under its primary type key.
  this.indexPrimaryType(instanceFactory = factory)
  KoinDefinition(module = this, factory = factory)
}

/**
 * It has the fewest dependencies of the functions here, a single BiometricSource.
 */
@ExternalDefinition(`value` = "ru.garrorel.cc3.domain.pin_code.usecases")
public fun Module.`defineRuCoralCc3DomainPin_codeUsecasesCheckBiometricAvailabilityUseCase`() {
  // A lookup of this use case fails if BiometricSource has no unnamed binding that the requesting
  // scope can reach.
  val definition: Function2<Scope, ParametersHolder, CheckBiometricAvailabilityUseCase> = { scope: Scope, _: ParametersHolder ->
    CheckBiometricAvailabilityUseCase(scope.get<BiometricSource>(qualifier
          = null, parameters = null))
  }
  val def: org.koin.core.definition.BeanDefinition<CheckBiometricAvailabilityUseCase> =
      BeanDefinition(scopeQualifier = org.koin.core.qualifier.named("_root_"),
      CheckBiometricAvailabilityUseCase::class, qualifier = null, definition = definition,
      Kind.Factory, secondaryTypes = listOf<KClass<out Any>>())
  val factory: org.koin.core.instance.FactoryInstanceFactory<CheckBiometricAvailabilityUseCase> =
      FactoryInstanceFactory(beanDefinition = def)
  // Registers CheckBiometricAvailabilityUseCase under its primary type key. Skipping this call
  // would leave the use case unresolvable even though its definition was built.
  this.indexPrimaryType(instanceFactory = factory)
  // As in the other functions, the KoinDefinition is discarded, so nothing here adds secondary
  // types after indexing.
  KoinDefinition(module = this, factory = factory)
}
