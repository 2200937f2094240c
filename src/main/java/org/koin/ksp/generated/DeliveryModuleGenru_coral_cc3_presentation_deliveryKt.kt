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
 * Builds a new Module on each call. Every get inside runs only when its definition is requested,
 * so an unresolvable dependency fails when the view model is created, not when this module loads.
 */
public fun getRu_coral_cc3_presentation_delivery_DeliveryModule(): Module = module {
    // A factory yields a fresh DeliveriesViewModel on every request. The bind also makes it
    // resolvable as MviViewModel.
    factory { _ ->
        DeliveriesViewModel(
            get<SavedStateHandle>(),
            get<GetDeliveriesUseCase>(),
            get<GetCountryIdUseCase>()
        )
    } bind MviViewModel::class
    // Both view models here are bound to MviViewModel, so a lookup by that type alone does not
    // single one out. Request each by its own class.
    factory { _ ->
        LanguagesViewModel(
            get<SavedStateHandle>(),
            get<GetCurrentDeliveryUseCase>()
        )
    } bind MviViewModel::class
    // Default definitions of the dependencies used above
    defineRuCoralCc3DomainBaseUsecasesGetLocaleUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesGetPinCodeUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesOpenSessionUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesCheckPermissionUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesLogoutUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesIsAuthorizedUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesCheckPinCodeExistsUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesGetUriForFileUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesDeleteProductFromCartUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesSubscribeBalanceMaskedUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesUpdateAndSubscribeCartQuantitiesUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesGetSystemInfoUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesCheckDuplicateEmailUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesGetCommunicationLanguagesAndLocaleUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesFetchCodeRequirementUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesFetchProfileUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesChangeQuantityProductInCartUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesAddProductToCartUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesSubscribeCartQuantitiesAndGroupReceiverUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesFetchGroupReceiverUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesSetBalanceMaskedUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesGetDeliveriesUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesCheckBalanceVisibilityToggleUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesMessagingHandleNotificationTokenUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesGetCurrentLocationUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesGetPhoneMaskByLocaleUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesDeletePinCodeUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesGetPhoneMaskByCountryIdUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesAnalyticsLogAnalyticsEventUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesStoreProfileUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesIsOnboardingRequiredUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesChangeProductFavoriteUseCase(this)
    // Registers the two country use cases the factories above depend on. GetDeliveriesUseCase
    // comes from its definition earlier in this list.
    defineRuCoralCc3DomainCountriesGetCountryIdUseCase(this)
    defineRuCoralCc3DomainCountriesGetCurrentDeliveryUseCase(this)
    defineRuCoralCc3PresentationResourcesnotificationChannelName(this)
    defineRuCoralCc3PresentationResourcesapplicationToken(this)
    defineRuCoralCc3PresentationResourcesnotificationIcon(this)
}

/**
 * Maps DeliveryModule to its generated Koin module. Each call returns a new Module instance.
 */
public fun DeliveryModule.getModule(): Module =
    getRu_coral_cc3_presentation_delivery_DeliveryModule()
