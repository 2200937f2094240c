/*
 * Registers the authorization use cases with Koin as extension functions on Module, and each
 * function adds one factory definition for one use case. A factory builds a new instance every
 * time the type is requested. Its constructor arguments are looked up in the same container with
 * get at that moment, not when the function runs. So these functions can be called in any order,
 * but every source and use case they ask for must be defined somewhere in the container before the
 * first request.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.ExternalDefinition

import ru.garrorel.cc3.domain.authorization.login.GetCredentialsUseCase
import ru.garrorel.cc3.domain.authorization.login.LoginUseCase
import ru.garrorel.cc3.domain.authorization.password_recovery.RecoverPasswordUseCase
import ru.garrorel.cc3.domain.authorization.registration.CheckEmailAndRegisterUseCase
import ru.garrorel.cc3.domain.authorization.registration.GetConsultantByInputUseCase
import ru.garrorel.cc3.domain.authorization.registration.GetPhoneMaskByLocaleOrCountryUseCase
import ru.garrorel.cc3.domain.authorization.registration.GetPhoneMaskLocaleAndConsultantUseCase
import ru.garrorel.cc3.domain.authorization.registration.GetRegistrationDataExistingUserUseCase
import ru.garrorel.cc3.domain.authorization.registration.RegisterUseCase
import ru.garrorel.cc3.domain.base.sources.AnalyticsSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource
import ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.GetPhoneMaskByCountryIdUseCase
import ru.garrorel.cc3.domain.base.usecases.StoreProfileUseCase

@ExternalDefinition("ru.garrorel.cc3.domain.authorization.password_recovery")
public fun org.koin.core.module.Module.defineRuCoralCc3DomainAuthorizationPassword_recoveryRecoverPasswordUseCase() {
  // Because this is a factory, each injection gets a fresh RecoverPasswordUseCase and no instance
  // is shared. The ignored lambda parameter means any parameters passed at the call site are
  // dropped.
  factory<RecoverPasswordUseCase> { _ ->
    RecoverPasswordUseCase(get<DataStoreSource>(), get<NetworkSource>())
  }
}

@ExternalDefinition("ru.garrorel.cc3.domain.authorization.registration")
public fun org.koin.core.module.Module.defineRuCoralCc3DomainAuthorizationRegistrationGetRegistrationDataExistingUserUseCase() {
  // Two of these three dependencies are other use cases rather than sources, so GetLocaleUseCase,
  // GetPhoneMaskByCountryIdUseCase and FetchProfileUseCase each need their own definition.
  // Resolving one of them can in turn build its own dependencies.
  factory<GetRegistrationDataExistingUserUseCase> { _ ->
    GetRegistrationDataExistingUserUseCase(get<GetLocaleUseCase>(),
        get<GetPhoneMaskByCountryIdUseCase>(), get<FetchProfileUseCase>())
  }
}

@ExternalDefinition("ru.garrorel.cc3.domain.authorization.registration")
public fun org.koin.core.module.Module.defineRuCoralCc3DomainAuthorizationRegistrationCheckEmailAndRegisterUseCase() {
  // The get calls run in argument order, so a missing NetworkSource fails the request before
  // DataStoreSource or PlatformSource are looked up.
  factory<CheckEmailAndRegisterUseCase> { _ ->
    CheckEmailAndRegisterUseCase(get<NetworkSource>(), get<DataStoreSource>(),
        get<PlatformSource>())
  }
}

@ExternalDefinition("ru.garrorel.cc3.domain.authorization.registration")
public fun org.koin.core.module.Module.defineRuCoralCc3DomainAuthorizationRegistrationRegisterUseCase() {
  factory<RegisterUseCase> { _ ->
    RegisterUseCase(get<DataStoreSource>(), get<NetworkSource>(), get<PlatformSource>())
  }
}

@ExternalDefinition("ru.garrorel.cc3.domain.authorization.registration")
public fun org.koin.core.module.Module.defineRuCoralCc3DomainAuthorizationRegistrationGetPhoneMaskLocaleAndConsultantUseCase() {
  // Takes a mix of use cases and sources: two use cases and then two sources, in the order the
  // constructor expects.
  factory<GetPhoneMaskLocaleAndConsultantUseCase> { _ ->
    GetPhoneMaskLocaleAndConsultantUseCase(get<GetLocaleUseCase>(),
        get<GetPhoneMaskByCountryIdUseCase>(), get<DataStoreSource>(), get<NetworkSource>())
  }
}

@ExternalDefinition("ru.garrorel.cc3.domain.authorization.registration")
public fun org.koin.core.module.Module.defineRuCoralCc3DomainAuthorizationRegistrationGetConsultantByInputUseCase() {
  factory<GetConsultantByInputUseCase> { _ ->
    GetConsultantByInputUseCase(get<DataStoreSource>(), get<NetworkSource>())
  }
}

@ExternalDefinition("ru.garrorel.cc3.domain.authorization.registration")
public fun org.koin.core.module.Module.defineRuCoralCc3DomainAuthorizationRegistrationGetPhoneMaskByLocaleOrCountryUseCase() {
  // Has the same two use-case dependencies as the registration-data factory above, but no
  // FetchProfileUseCase.
  factory<GetPhoneMaskByLocaleOrCountryUseCase> { _ ->
    GetPhoneMaskByLocaleOrCountryUseCase(get<GetLocaleUseCase>(), get<GetPhoneMaskByCountryIdUseCase>())
  }
}

@ExternalDefinition("ru.garrorel.cc3.domain.authorization.login")
public fun org.koin.core.module.Module.defineRuCoralCc3DomainAuthorizationLoginLoginUseCase() {
  // With five arguments this factory has the most dependencies here. It resolves
  // StoreProfileUseCase through the container, so that use case must be defined as well.
  factory<LoginUseCase> { _ ->
    LoginUseCase(get<DataStoreSource>(), get<GetLocaleUseCase>(), get<NetworkSource>(),
        get<AnalyticsSource>(), get<StoreProfileUseCase>())
  }
}

@ExternalDefinition("ru.garrorel.cc3.domain.authorization.login")
public fun org.koin.core.module.Module.defineRuCoralCc3DomainAuthorizationLoginGetCredentialsUseCase() {
  // Needs only DataStoreSource, so it can be built whenever that single source is defined.
  factory<GetCredentialsUseCase> { _ ->
    GetCredentialsUseCase(get<DataStoreSource>())
  }
}
