/*
 * Builds a Koin Module that supplies the delivery and language screens' view models and pulls in
 * the use-case and resource definitions they depend on. The factory lambdas run only when Koin
 * resolves a view model, so their get() calls find definitions added by the define calls further
 * down the same block, whatever their position. The JvmName annotation fixes the JVM class name
 * that Java callers use for these top-level functions. The getModule extension on DeliveryModule
 * is the entry point and delegates to the builder function.
 */
@file:JvmName("DeliveryModuleGenru_coral_cc3_presentation_deliveryKt")

package org.koin.ksp.generated

import androidx.lifecycle.SavedStateHandle
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.garrorel.cc3.domain.base.usecases.GetDeliveriesUseCase
import ru.garrorel.cc3.domain.countries.GetCountryIdUseCase
import ru.garrorel.cc3.domain.countries.GetCurrentDeliveryUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.delivery.DeliveryModule
import ru.garrorel.cc3.presentation.delivery.deliveries.DeliveriesViewModel
import ru.garrorel.cc3.presentation.delivery.languages.LanguagesViewModel

/**
 * Returns a new Module on every call, so loading it twice gives two separate Module objects
 * carrying identical definitions.
 */
public fun getRu_coral_cc3_presentation_delivery_DeliveryModule(): Module = module {
    // With factory, Koin builds a new DeliveriesViewModel on each resolution and keeps no cached
    // instance, while bind adds MviViewModel as a secondary type so this definition also answers
    // lookups for that type. If SavedStateHandle or either use case cannot be resolved at that
    // moment, Koin throws during resolution, not when the module loads.
    factory { _ ->
        DeliveriesViewModel(
            get<SavedStateHandle>(),
            get<GetDeliveriesUseCase>(),
            get<GetCountryIdUseCase>()
        )
    } bind MviViewModel::class
    // Same pattern as above, with LanguagesViewModel needing only the saved state and the
    // current-delivery use case.
    factory { _ ->
        LanguagesViewModel(
            get<SavedStateHandle>(),
            get<GetCurrentDeliveryUseCase>()
        )
    } bind MviViewModel::class
    // Default definitions of the dependencies used above
    defineRuCoralCc3DomainBaseUsecasesGetLocaleUseCase()
    defineRuCoralCc3DomainBaseUsecasesGetPinCodeUseCase()
    defineRuCoralCc3DomainBaseUsecasesOpenSessionUseCase()
    defineRuCoralCc3DomainBaseUsecasesCheckPermissionUseCase()
    defineRuCoralCc3DomainBaseUsecasesLogoutUseCase()
    defineRuCoralCc3DomainBaseUsecasesIsAuthorizedUseCase()
    defineRuCoralCc3DomainBaseUsecasesCheckPinCodeExistsUseCase()
    defineRuCoralCc3DomainBaseUsecasesGetUriForFileUseCase()
    defineRuCoralCc3DomainBaseUsecasesDeleteProductFromCartUseCase()
    defineRuCoralCc3DomainBaseUsecasesSubscribeBalanceMaskedUseCase()
    defineRuCoralCc3DomainBaseUsecasesUpdateAndSubscribeCartQuantitiesUseCase()
    defineRuCoralCc3DomainBaseUsecasesGetSystemInfoUseCase()
    defineRuCoralCc3DomainBaseUsecasesCheckDuplicateEmailUseCase()
    defineRuCoralCc3DomainBaseUsecasesGetCommunicationLanguagesAndLocaleUseCase()
    defineRuCoralCc3DomainBaseUsecasesFetchCodeRequirementUseCase()
    defineRuCoralCc3DomainBaseUsecasesFetchProfileUseCase()
    defineRuCoralCc3DomainBaseUsecasesChangeQuantityProductInCartUseCase()
    defineRuCoralCc3DomainBaseUsecasesAddProductToCartUseCase()
    defineRuCoralCc3DomainBaseUsecasesSubscribeCartQuantitiesAndGroupReceiverUseCase()
    defineRuCoralCc3DomainBaseUsecasesFetchGroupReceiverUseCase()
    defineRuCoralCc3DomainBaseUsecasesSetBalanceMaskedUseCase()
    defineRuCoralCc3DomainBaseUsecasesGetDeliveriesUseCase()
    defineRuCoralCc3DomainBaseUsecasesCheckBalanceVisibilityToggleUseCase()
    defineRuCoralCc3DomainBaseUsecasesMessagingHandleNotificationTokenUseCase()
    defineRuCoralCc3DomainBaseUsecasesGetCurrentLocationUseCase()
    defineRuCoralCc3DomainBaseUsecasesGetPhoneMaskByLocaleUseCase()
    defineRuCoralCc3DomainBaseUsecasesDeletePinCodeUseCase()
    defineRuCoralCc3DomainBaseUsecasesGetPhoneMaskByCountryIdUseCase()
    defineRuCoralCc3DomainBaseUsecasesAnalyticsLogAnalyticsEventUseCase()
    defineRuCoralCc3DomainBaseUsecasesStoreProfileUseCase()
    defineRuCoralCc3DomainBaseUsecasesIsOnboardingRequiredUseCase()
    defineRuCoralCc3DomainBaseUsecasesChangeProductFavoriteUseCase()
    defineRuCoralCc3DomainCountriesGetCountryIdUseCase()
    defineRuCoralCc3DomainCountriesGetCurrentDeliveryUseCase()
    defineRuCoralCc3PresentationResourcesnotificationChannelName()
    defineRuCoralCc3PresentationResourcesapplicationToken()
    defineRuCoralCc3PresentationResourcesnotificationIcon()
}

/**
 * The receiver is never used, so any DeliveryModule instance yields the same definitions.
 */
public fun DeliveryModule.getModule(): Module =
    getRu_coral_cc3_presentation_delivery_DeliveryModule()
