package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

/**
 * Registers the webview view model together with every use case and resource definition it can
 * resolve from this module.
 */
public fun getRu_coral_cc3_presentation_webview_WebviewModule(): Module = module  {
	// The three get() calls are resolved by type when the view model is created; bind also exposes
	// it under MviViewModel.
	viewModel<ru.garrorel.cc3.presentation.webview.WebviewViewModel>(qualifier = null) { _ -> ru.garrorel.cc3.presentation.webview.WebviewViewModel(get(), get(), get()) } bind MviViewModel::class
	// Each define call below is handed this module, so its definition lands in the same module as
	// the view model.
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
	defineRuCoralCc3DomainWebviewGetWebviewDataUseCase(this)
	defineRuCoralCc3DomainWebviewDownloadFromWebViewUseCase(this)
	defineRuCoralCc3PresentationResourcesnotificationChannelName(this)
	defineRuCoralCc3PresentationResourcesapplicationToken(this)
	defineRuCoralCc3PresentationResourcesnotificationIcon(this)
}
/**
 * Lets code holding a WebviewModule instance obtain this generated module.
 */
public fun ru.garrorel.cc3.presentation.webview.WebviewModule.getModule(): Module = getRu_coral_cc3_presentation_webview_WebviewModule()
