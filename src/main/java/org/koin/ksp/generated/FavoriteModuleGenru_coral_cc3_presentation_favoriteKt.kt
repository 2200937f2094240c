/*
 * Builds a Koin module that registers FavoriteViewModel, also findable as MviViewModel, and then
 * makes a fixed series of define calls for use cases and resource values. The getModule extension
 * on FavoriteModule only forwards to the top-level builder, so both entry points give the same
 * contents. Nothing is resolved while the module is built; constructor arguments are looked up
 * only when the view model is requested.
 */
package org.koin.ksp.generated

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.favorite.FavoriteViewModel

/**
 * Returns a new module on every call, because the builder it forwards to runs module() each time;
 * the FavoriteModule receiver is never read.
 */
public fun ru.garrorel.cc3.presentation.favorite.FavoriteModule.getModule(): Module {
    return getRu_coral_cc3_presentation_favorite_FavoriteModule()
}
/**
 * module() creates an empty Module and runs this block on it at once, so the define calls execute
 * in listed order while this function runs. The viewModel lambda runs only when a
 * FavoriteViewModel is requested. Its four get() calls then resolve arguments by parameter type,
 * and fail at that point if a type has no definition in the loaded modules. The lambda ignores
 * injection parameters.
 */
fun getRu_coral_cc3_presentation_favorite_FavoriteModule(): Module = module(moduleDeclaration = {
    viewModel { _ -> FavoriteViewModel(get(), get(), get(), get()) } bind(MviViewModel::class)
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
    defineRuCoralCc3DomainFavoriteGetFavoriteInformationUseCase()
    defineRuCoralCc3PresentationResourcesnotificationChannelName()
    defineRuCoralCc3PresentationResourcesapplicationToken()
    defineRuCoralCc3PresentationResourcesnotificationIcon()
}
)
