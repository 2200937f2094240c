/*
 * Registers the domain use cases as Koin factory definitions, with one Module extension function
 * per use case, each annotated with the package its use case lives in. Calling a function only
 * adds a definition to the receiving module. Nothing is built until the container resolves that
 * type; then the lambda creates a fresh use case and pulls each constructor argument with get.
 * Several use cases take other use cases, so one resolution can walk a chain: for example,
 * LogoutUseCase also builds an OpenSessionUseCase with its four sources. Lookups happen only at
 * resolution time, so the define functions can be called in any order, but every type named in a
 * get must be registered in a loaded module by then, or Koin fails that resolution.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.meta.annotations.ExternalDefinition

import ru.garrorel.cc3.domain.base.sources.AnalyticsSource
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.LocationSource
import ru.garrorel.cc3.domain.base.sources.MessagingSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PhoneNumberSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource
import ru.garrorel.cc3.domain.base.usecases.AddProductToCartUseCase
import ru.garrorel.cc3.domain.base.usecases.ChangeProductFavoriteUseCase
import ru.garrorel.cc3.domain.base.usecases.ChangeQuantityProductInCartUseCase
import ru.garrorel.cc3.domain.base.usecases.CheckBalanceVisibilityToggleUseCase
import ru.garrorel.cc3.domain.base.usecases.CheckDuplicateEmailUseCase
import ru.garrorel.cc3.domain.base.usecases.CheckPermissionUseCase
import ru.garrorel.cc3.domain.base.usecases.CheckPinCodeExistsUseCase
import ru.garrorel.cc3.domain.base.usecases.DeletePinCodeUseCase
import ru.garrorel.cc3.domain.base.usecases.DeleteProductFromCartUseCase
import ru.garrorel.cc3.domain.base.usecases.FetchCodeRequirementUseCase
import ru.garrorel.cc3.domain.base.usecases.FetchGroupReceiverUseCase
import ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase
import ru.garrorel.cc3.domain.base.usecases.GetCommunicationLanguagesAndLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.GetCurrentLocationUseCase
import ru.garrorel.cc3.domain.base.usecases.GetDeliveriesUseCase
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.GetPhoneMaskByCountryIdUseCase
import ru.garrorel.cc3.domain.base.usecases.GetPhoneMaskByLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.GetPinCodeUseCase
import ru.garrorel.cc3.domain.base.usecases.GetSystemInfoUseCase
import ru.garrorel.cc3.domain.base.usecases.GetUriForFileUseCase
import ru.garrorel.cc3.domain.base.usecases.IsAuthorizedUseCase
import ru.garrorel.cc3.domain.base.usecases.IsOnboardingRequiredUseCase
import ru.garrorel.cc3.domain.base.usecases.LogoutUseCase
import ru.garrorel.cc3.domain.base.usecases.OpenSessionUseCase
import ru.garrorel.cc3.domain.base.usecases.SetBalanceMaskedUseCase
import ru.garrorel.cc3.domain.base.usecases.StoreProfileUseCase
import ru.garrorel.cc3.domain.base.usecases.SubscribeBalanceMaskedUseCase
import ru.garrorel.cc3.domain.base.usecases.SubscribeCartQuantitiesAndGroupReceiverUseCase
import ru.garrorel.cc3.domain.base.usecases.UpdateAndSubscribeCartQuantitiesUseCase
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.domain.base.usecases.messaging.HandleNotificationTokenUseCase

// Generated public functions for ExternalDefinition in package: ru.garrorel.cc3.domain.base.usecases

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesGetLocaleUseCase() {
    // factory gives a new GetLocaleUseCase on every resolution. The ignored lambda parameter means
    // parameters passed at injection time are not used, here or in any definition in this file.
    factory { _ -> GetLocaleUseCase(get<PlatformSource>()) }
}

/**
 * The annotation string names the package of the use case being registered, and it matches the
 * section heading above.
 */
@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesGetPinCodeUseCase() {
    factory { _ -> GetPinCodeUseCase(get<DataStoreSource>()) }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesOpenSessionUseCase() {
    // The get calls fill the constructor's parameters by position, so their order has to follow
    // any change to OpenSessionUseCase's constructor.
    factory { _ ->
        OpenSessionUseCase(
            get<DataStoreSource>(),
            get<PlatformSource>(),
            get<NetworkSource>(),
            get<MessagingSource>()
        )
    }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesCheckPermissionUseCase() {
    factory { _ -> CheckPermissionUseCase(get<PlatformSource>()) }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesLogoutUseCase() {
    // Resolving LogoutUseCase also resolves OpenSessionUseCase, so one logout instance triggers
    // six source lookups: DataStoreSource and NetworkSource twice each, plus DataBaseSource and
    // PlatformSource. Whether those lookups return shared objects depends on how the sources are
    // defined.
    factory { _ ->
        LogoutUseCase(
            get<DataStoreSource>(),
            get<NetworkSource>(),
            get<DataBaseSource>(),
            get<OpenSessionUseCase>()
        )
    }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesIsAuthorizedUseCase() {
    // ChangeProductFavoriteUseCase also injects IsAuthorizedUseCase and gets its own fresh
    // instance, since this is a factory.
    factory { _ -> IsAuthorizedUseCase(get<DataBaseSource>()) }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesCheckPinCodeExistsUseCase() {
    factory { _ -> CheckPinCodeExistsUseCase(get<DataStoreSource>()) }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesGetUriForFileUseCase() {
    factory { _ -> GetUriForFileUseCase(get<PlatformSource>()) }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesDeleteProductFromCartUseCase() {
    // This cart removal needs all three storage and network sources but no other use case, so its
    // resolution stops at the sources.
    factory { _ ->
        DeleteProductFromCartUseCase(
            get<DataStoreSource>(),
            get<NetworkSource>(),
            get<DataBaseSource>()
        )
    }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesSubscribeBalanceMaskedUseCase() {
    // FetchCodeRequirementUseCase resolves DataBaseSource in turn, so building this use case
    // reaches both DataStoreSource and DataBaseSource.
    factory { _ ->
        SubscribeBalanceMaskedUseCase(
            get<DataStoreSource>(),
            get<FetchCodeRequirementUseCase>()
        )
    }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesUpdateAndSubscribeCartQuantitiesUseCase() {
    // SubscribeCartQuantitiesAndGroupReceiverUseCase below consumes this definition, and each
    // resolution of that use case gets a separate copy.
    factory { _ ->
        UpdateAndSubscribeCartQuantitiesUseCase(
            get<NetworkSource>(),
            get<DataBaseSource>()
        )
    }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesGetSystemInfoUseCase() {
    // Like GetLocaleUseCase, CheckPermissionUseCase and GetUriForFileUseCase, this depends only on
    // PlatformSource.
    factory { _ -> GetSystemInfoUseCase(get<PlatformSource>()) }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesCheckDuplicateEmailUseCase() {
    factory { _ -> CheckDuplicateEmailUseCase(get<NetworkSource>()) }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesGetCommunicationLanguagesAndLocaleUseCase() {
    // Through GetLocaleUseCase, this resolution also looks up PlatformSource, giving three source
    // lookups in total.
    factory { _ ->
        GetCommunicationLanguagesAndLocaleUseCase(
            get<DataStoreSource>(),
            get<NetworkSource>(),
            get<GetLocaleUseCase>()
        )
    }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesFetchCodeRequirementUseCase() {
    factory { _ -> FetchCodeRequirementUseCase(get<DataBaseSource>()) }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesFetchProfileUseCase() {
    // FetchProfileUseCase is reused by CheckBalanceVisibilityToggleUseCase, so a change to this
    // argument list changes that chain too.
    factory { _ ->
        FetchProfileUseCase(
            get<DataBaseSource>(),
            get<GetLocaleUseCase>()
        )
    }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesChangeQuantityProductInCartUseCase() {
    // Takes the same arguments, in the same order, as AddProductToCartUseCase below. Each one gets
    // its own FetchGroupReceiverUseCase instance.
    factory { _ ->
        ChangeQuantityProductInCartUseCase(
            get<DataStoreSource>(),
            get<NetworkSource>(),
            get<DataBaseSource>(),
            get<FetchGroupReceiverUseCase>()
        )
    }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesAddProductToCartUseCase() {
    factory { _ ->
        AddProductToCartUseCase(
            get<DataStoreSource>(),
            get<NetworkSource>(),
            get<DataBaseSource>(),
            get<FetchGroupReceiverUseCase>()
        )
    }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesSubscribeCartQuantitiesAndGroupReceiverUseCase() {
    // This is the deepest chain in the file. Besides its own DataBaseSource and DataStoreSource,
    // it builds FetchGroupReceiverUseCase (DataStoreSource) and
    // UpdateAndSubscribeCartQuantitiesUseCase (NetworkSource, DataBaseSource). That makes five
    // source lookups and three use case instances for each resolution.
    factory { _ ->
        SubscribeCartQuantitiesAndGroupReceiverUseCase(
            get<DataBaseSource>(),
            get<DataStoreSource>(),
            get<FetchGroupReceiverUseCase>(),
            get<UpdateAndSubscribeCartQuantitiesUseCase>()
        )
    }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesFetchGroupReceiverUseCase() {
    // This is the single-source leaf that the two cart mutation use cases and the cart
    // subscription use case all depend on.
    factory { _ -> FetchGroupReceiverUseCase(get<DataStoreSource>()) }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesSetBalanceMaskedUseCase() {
    factory { _ -> SetBalanceMaskedUseCase(get<DataStoreSource>()) }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesGetDeliveriesUseCase() {
    // Uses PlatformSource and NetworkSource together; none of the other use cases here combine
    // exactly those two.
    factory { _ ->
        GetDeliveriesUseCase(
            get<PlatformSource>(),
            get<NetworkSource>()
        )
    }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesCheckBalanceVisibilityToggleUseCase() {
    // Traced through the code: resolution builds FetchProfileUseCase (DataBaseSource plus a
    // GetLocaleUseCase on PlatformSource) and SetBalanceMaskedUseCase (DataStoreSource). That
    // comes to three extra use case instances and three source lookups.
    factory { _ ->
        CheckBalanceVisibilityToggleUseCase(
            get<FetchProfileUseCase>(),
            get<SetBalanceMaskedUseCase>()
        )
    }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesGetCurrentLocationUseCase() {
    // This is the only definition in the file that needs LocationSource.
    factory { _ -> GetCurrentLocationUseCase(get<LocationSource>()) }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesGetPhoneMaskByLocaleUseCase() {
    // GetPhoneMaskByCountryIdUseCase is defined further down. That placement is fine, because get
    // runs only when this factory is invoked.
    factory { _ ->
        GetPhoneMaskByLocaleUseCase(
            get<GetLocaleUseCase>(),
            get<GetPhoneMaskByCountryIdUseCase>()
        )
    }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesDeletePinCodeUseCase() {
    factory { _ -> DeletePinCodeUseCase(get<DataStoreSource>()) }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesGetPhoneMaskByCountryIdUseCase() {
    // This is the only definition in the file that needs PhoneNumberSource.
    factory { _ -> GetPhoneMaskByCountryIdUseCase(get<PhoneNumberSource>()) }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesStoreProfileUseCase() {
    // StoreProfileUseCase writes through DataBaseSource, the same source FetchProfileUseCase reads
    // from.
    factory { _ -> StoreProfileUseCase(get<DataBaseSource>()) }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesIsOnboardingRequiredUseCase() {
    // This is another DataStoreSource-only use case, like the pin code and balance-masking ones.
    factory { _ -> IsOnboardingRequiredUseCase(get<DataStoreSource>()) }
}

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases")
public fun Module.defineRuCoralCc3DomainBaseUsecasesChangeProductFavoriteUseCase() {
    // Unlike the other use cases, this one takes a use case as its first argument, ahead of the
    // sources, and resolution follows that order: IsAuthorizedUseCase and its DataBaseSource come
    // first.
    factory { _ ->
        ChangeProductFavoriteUseCase(
            get<IsAuthorizedUseCase>(),
            get<DataStoreSource>(),
            get<NetworkSource>()
        )
    }
}

// Generated public functions for ExternalDefinition in package: ru.garrorel.cc3.domain.base.usecases.analytics

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases.analytics")
public fun Module.defineRuCoralCc3DomainBaseUsecasesAnalyticsLogAnalyticsEventUseCase() {
    // This is the only definition in the file that needs AnalyticsSource.
    factory { _ -> LogAnalyticsEventUseCase(get<AnalyticsSource>()) }
}

// Generated public functions for ExternalDefinition in package: ru.garrorel.cc3.domain.base.usecases.messaging

@ExternalDefinition("ru.garrorel.cc3.domain.base.usecases.messaging")
public fun Module.defineRuCoralCc3DomainBaseUsecasesMessagingHandleNotificationTokenUseCase() {
    // OpenSessionUseCase also reaches MessagingSource. Here it is paired with DataStoreSource and
    // NetworkSource, with no nested use case.
    factory { _ ->
        HandleNotificationTokenUseCase(
            get<MessagingSource>(),
            get<DataStoreSource>(),
            get<NetworkSource>()
        )
    }
}
