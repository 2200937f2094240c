/*
 * Builds the Profile graph: one top-level Profile destination that holds nested graphs for profile
 * editing, PIN setup, two wallet code-password flows, contacts, group receivers, file storage and
 * statements, plus a set of single screens. Shared lambdas, declared first, are captured by every
 * destination, so screens receive only callbacks and never a controller. Data moves forward in
 * typed route arguments and backward through sendResult and receiveResult keys; a receiving
 * destination turns these into one nullable input per composition. Multi-step flows end by popping
 * the back stack to a fixed destination rather than stepping back one screen at a time.
 */
@file:JvmName("ProfileKt")

package ru.garrorel.cc3.navigation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute

import com.coralclub.distribution.app3.R

import ru.garrorel.cc3.dev_menu.api.DevMenu
import ru.garrorel.cc3.domain.base.entities.common.WalletId
import ru.garrorel.cc3.navigation.PATH_ABANDONED_CARTS
import ru.garrorel.cc3.navigation.PATH_ABOUT_COMPANY
import ru.garrorel.cc3.navigation.PATH_ACTION_HELP
import ru.garrorel.cc3.navigation.PATH_AUTO_DISTRIBUTION
import ru.garrorel.cc3.navigation.PATH_BONUS_DETAILS
import ru.garrorel.cc3.navigation.PATH_BONUS_DISCOUNT_CALCULATION
import ru.garrorel.cc3.navigation.PATH_BONUS_PAYMENT
import ru.garrorel.cc3.navigation.PATH_COMPANY_RULES
import ru.garrorel.cc3.navigation.PATH_CONTACTS_STRUCTURE
import ru.garrorel.cc3.navigation.PATH_HEED_HELP
import ru.garrorel.cc3.navigation.PATH_INDICATORS
import ru.garrorel.cc3.navigation.PATH_MARKUP
import ru.garrorel.cc3.navigation.PATH_MY_PROMO
import ru.garrorel.cc3.navigation.PATH_NEWS
import ru.garrorel.cc3.navigation.PATH_NEW_RANKS_REPORT
import ru.garrorel.cc3.navigation.PATH_ONLINE_ACCREDITATION
import ru.garrorel.cc3.navigation.PATH_ORDERS
import ru.garrorel.cc3.navigation.PATH_ORDER_PAYMENT
import ru.garrorel.cc3.navigation.PATH_PARTICIPANTS_EVENTS
import ru.garrorel.cc3.navigation.PATH_POSSIBILITIES
import ru.garrorel.cc3.navigation.PATH_RESEARCHES
import ru.garrorel.cc3.navigation.PATH_RULES
import ru.garrorel.cc3.navigation.PATH_STRUCTURE_REPORTS
import ru.garrorel.cc3.navigation.PATH_TERMS_OF_SALE
import ru.garrorel.cc3.navigation.PATH_WALLET_CORAL_SAFE
import ru.garrorel.cc3.navigation.PATH_WORKSHOP_HOLIDAYS
import ru.garrorel.cc3.navigation.UPDATE_RESULT_KEY
import ru.garrorel.cc3.navigation.receiveResult
import ru.garrorel.cc3.navigation.restartApp
import ru.garrorel.cc3.navigation.sendResult
import ru.garrorel.cc3.navigation.switchNavigationBar
import ru.garrorel.cc3.presentation.group_receivers.edit.GroupReceiversEditScreen
import ru.garrorel.cc3.presentation.group_receivers.list.GroupReceiversScreen
import ru.garrorel.cc3.presentation.pin_code.code_password.auth.CodePasswordAuthScreen
import ru.garrorel.cc3.presentation.pin_code.code_password.confirm.CodePasswordConfirmScreen
import ru.garrorel.cc3.presentation.pin_code.code_password.create.CodePasswordCreateScreen
import ru.garrorel.cc3.presentation.pin_code.code_password.error.CodePasswordErrorScreen
import ru.garrorel.cc3.presentation.pin_code.code_password.recovery.CodePasswordRecoveryScreen
import ru.garrorel.cc3.presentation.pin_code.code_password.reset.CodePasswordResetScreen
import ru.garrorel.cc3.presentation.pin_code.code_password.setup.CodePasswordSetupScreen
import ru.garrorel.cc3.presentation.pin_code.code_password.success.CodePasswordSuccessScreen
import ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric.PinCodeBiometricScreen
import ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.confirm.PinCodeConfirmScreen
import ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.create.PinCodeCreateScreen
import ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.error.PinCodeErrorScreen
import ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings.PinCodeSettingsScreen
import ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.setup.PinCodeSetupScreen
import ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.success.PinCodeSuccessScreen
import ru.garrorel.cc3.presentation.profile.about.AboutScreen
import ru.garrorel.cc3.presentation.profile.bonus_account.BonusAccountScreen
import ru.garrorel.cc3.presentation.profile.bonus_transfer.BonusTransferScreen
import ru.garrorel.cc3.presentation.profile.contacts.details.ContactDetailsScreen
import ru.garrorel.cc3.presentation.profile.contacts.device_contacts.ContactDeviceContactsScreen
import ru.garrorel.cc3.presentation.profile.contacts.edit.ContactEditScreen
import ru.garrorel.cc3.presentation.profile.contacts.edit.ContactEditViewModel
import ru.garrorel.cc3.presentation.profile.contacts.labels.ContactLabelsScreen
import ru.garrorel.cc3.presentation.profile.contacts.list.ContactListScreen
import ru.garrorel.cc3.presentation.profile.contacts.note_add.ContactAddNoteScreen
import ru.garrorel.cc3.presentation.profile.contacts.notes.ContactNotesScreen
import ru.garrorel.cc3.presentation.profile.file_storage.catalog.FileStorageCatalogScreen
import ru.garrorel.cc3.presentation.profile.file_storage.viewer.FileStorageViewerScreen
import ru.garrorel.cc3.presentation.profile.information.InformationScreen
import ru.garrorel.cc3.presentation.profile.information.State.InformationType
import ru.garrorel.cc3.presentation.profile.move_to.canada.MoveToCanadaScreen
import ru.garrorel.cc3.presentation.profile.move_to.usa.MoveToUsaScreen
import ru.garrorel.cc3.presentation.profile.my_consultants.MyConsultantsScreen
import ru.garrorel.cc3.presentation.profile.notifications.NotificationsScreen
import ru.garrorel.cc3.presentation.profile.offices.OfficesScreen
import ru.garrorel.cc3.presentation.profile.orders.details.OrderDetailsScreen
import ru.garrorel.cc3.presentation.profile.privacy_security.PrivacyScreen
import ru.garrorel.cc3.presentation.profile.profile_details.MenuId
import ru.garrorel.cc3.presentation.profile.profile_details.ProfileDetailsScreen
import ru.garrorel.cc3.presentation.profile.profile_edit._main.ProfileEditScreen
import ru.garrorel.cc3.presentation.profile.profile_edit._main.ProfileEditViewModel
import ru.garrorel.cc3.presentation.profile.profile_edit.address.AddressScreen
import ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages.CommunicationLanguagesScreen
import ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages.ConsultationLanguagesScreen
import ru.garrorel.cc3.presentation.profile.profile_edit.email.EmailScreen
import ru.garrorel.cc3.presentation.profile.statements.history.StatementsHistoryScreen
import ru.garrorel.cc3.presentation.profile.statements.success.StatementsSuccessScreen
import ru.garrorel.cc3.presentation.profile.statements.to_consumer.StatementToConsumerScreen
import ru.garrorel.cc3.presentation.profile.statements.to_distributor.StatementToDistributorScreen
import ru.garrorel.cc3.presentation.profile.subscriptions.SubscriptionEmailScreen
import ru.garrorel.cc3.presentation.profile.transfer.details.TransferDetailsScreen
import ru.garrorel.cc3.presentation.profile.transfer.managing.account.TransferAccountScreen
import ru.garrorel.cc3.presentation.profile.transfer.managing.account.TransferAccountViewModel
import ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient.TransferAddRecipientScreen
import ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient.TransferAddRecipientViewModel

/**
 * The Profile tab. Its own screens run on currentNavController, inside the dashboard. Web pages,
 * support, the calculator, login, registration, the phone and city pickers and the dev menu are
 * full-screen destinations of parentNavController; results from those pickers arrive in the
 * dashboard entry of parentNavController, so they are read from there.
 */
@Suppress("LongMethod")
fun NavGraphBuilder.profile(
    parentNavController: NavHostController,
    currentNavController: NavHostController
) {
    // Pops one entry from the tab's own controller only. Full-screen destinations on the parent
    // controller are not touched by this lambda.
    val navigateBack: () -> Unit = { currentNavController.popBackStack() }
    // Every restartApp callback below shares this one lambda, which acts on the parent controller
    // rather than on the tab.
    val restartApp: () -> Unit = { parentNavController.restartApp() }
    // Sends true under UPDATE_RESULT_KEY. The list-style screens read that key with ?: false, so
    // when nothing was sent they compose with false.
    val sendUpdate: () -> Unit = { currentNavController.sendResult(UPDATE_RESULT_KEY, true) }
    // Web pages always open on the parent controller, so they cover the whole tab. title is a
    // string resource id and path is a page path; for example, the News menu entry calls
    // openWebview(R.string.webview_news_title, PATH_NEWS).
    val openWebview = { title: Int, path: String -> parentNavController.navigate(Webview(title, path)) }

    // A wallet page reached after its access code was set or entered. None opens nothing.
    val navigateToWallet = { walletId: WalletId ->
        when (walletId) {
            // Four wallet ids open web pages on the parent controller, while BonusAccount and
            // BonusTransfer push native screens onto the tab. The when has no else branch, so a
            // new WalletId value must get a branch here before the code compiles.
            WalletId.BonusDetails -> openWebview(R.string.webview_bonus_details_title, PATH_BONUS_DETAILS)
            WalletId.BonusPayment -> openWebview(R.string.webview_bonus_payment, PATH_BONUS_PAYMENT)
            WalletId.CoralSafe -> openWebview(R.string.webview_coral_safe_title, PATH_WALLET_CORAL_SAFE)
            WalletId.BonusAccount -> currentNavController.navigate(Profile.BonusAccount)
            WalletId.BonusDiscountCalculation -> openWebview(
                R.string.webview_bonus_discount_calculation_title,
                PATH_BONUS_DISCOUNT_CALCULATION
            )
            WalletId.BonusTransfer -> currentNavController.navigate(Profile.BonusTransfer)
            WalletId.None -> Unit
        }
    }

    // Menu entries without a page of their own (CoralBusinessAcademy, WithdrawConsent) open nothing.
    val navigateFromMenu = { menuId: MenuId ->
        when (menuId) {
            // Each MenuId maps to exactly one target: a web page, a tab screen on
            // currentNavController, or a full-screen destination (Calculator, Support,
            // RegistrationExistingUser) on parentNavController. Because there is no else branch,
            // adding a MenuId value fails to compile until it is handled here.
            MenuId.AbandonedCarts -> openWebview(R.string.webview_abandoned_carts_title, PATH_ABANDONED_CARTS)
            MenuId.AboutApplication -> currentNavController.navigate(Profile.About)
            MenuId.AutoDistribution -> openWebview(R.string.webview_auto_distribution, PATH_AUTO_DISTRIBUTION)
            MenuId.Statements -> currentNavController.navigate(Profile.Statements)
            MenuId.BonusAccount -> currentNavController.navigate(Profile.BonusAccount)
            // This is the same page and title as the BonusDetails branch of navigateToWallet, but
            // this lambda opens it directly, without passing through a code-password graph.
            MenuId.BonusDetails -> openWebview(R.string.webview_bonus_details_title, PATH_BONUS_DETAILS)
            MenuId.BonusDiscountCalculation -> openWebview(
                R.string.webview_bonus_discount_calculation_title,
                PATH_BONUS_DISCOUNT_CALCULATION
            )
            // WalletPayout opens the bonus payment page, the same target as WalletId.BonusPayment.
            MenuId.WalletPayout -> openWebview(R.string.webview_bonus_payment, PATH_BONUS_PAYMENT)
            MenuId.BonusTransfer -> currentNavController.navigate(Profile.BonusTransfer)
            MenuId.Contacts -> currentNavController.navigate(Profile.Contacts)
            MenuId.ContactsStructure -> openWebview(R.string.webview_contacts_structure, PATH_CONTACTS_STRUCTURE)
            MenuId.CoralSafe -> openWebview(R.string.webview_coral_safe_title, PATH_WALLET_CORAL_SAFE)
            // The delivery calculator is a destination of the parent controller, so it covers the
            // tab instead of stacking inside it.
            MenuId.DeliveryCalculation -> parentNavController.navigate(Calculator)
            MenuId.FileStorage -> currentNavController.navigate(Profile.FileStorage)
            MenuId.GroupReceivers -> currentNavController.navigate(Profile.GroupReceivers)
            MenuId.Indicators -> openWebview(R.string.webview_indicators, PATH_INDICATORS)
            MenuId.Information -> currentNavController.navigate(Profile.Information)
            MenuId.Marking -> openWebview(R.string.webview_markup_title, PATH_MARKUP)
            MenuId.MyConsultants -> currentNavController.navigate(Profile.MyConsultants)
            MenuId.MyPromo -> openWebview(R.string.webview_my_promo_title, PATH_MY_PROMO)
            MenuId.NeedHelp -> openWebview(R.string.webview_need_help, PATH_HEED_HELP)
            MenuId.News -> openWebview(R.string.webview_news_title, PATH_NEWS)
            MenuId.NewRanksReport -> openWebview(R.string.webview_new_ranks_report, PATH_NEW_RANKS_REPORT)
            MenuId.Offices -> currentNavController.navigate(Profile.Offices)
            MenuId.Orders -> openWebview(R.string.webview_orders_title, PATH_ORDERS)
            MenuId.Partnership -> openWebview(R.string.webview_possibilities, PATH_POSSIBILITIES)
            MenuId.ParticipantsEvents -> openWebview(R.string.webview_participants_events, PATH_PARTICIPANTS_EVENTS)
            MenuId.PrivacySecurity -> currentNavController.navigate(Profile.PrivacySecurity)
            // The menu opens RegistrationExistingUser, while the details screen's
            // navigateToRegistration opens RegistrationNewUser.
            MenuId.Registration -> parentNavController.navigate(RegistrationExistingUser)
            MenuId.MoveToUsa -> currentNavController.navigate(Profile.MoveToUsa)
            MenuId.MoveToCanada -> currentNavController.navigate(Profile.MoveToCanada)
            MenuId.Researches -> openWebview(R.string.webview_researches, PATH_RESEARCHES)
            MenuId.StructureReports -> openWebview(R.string.webview_structure_reports_title, PATH_STRUCTURE_REPORTS)
            MenuId.SubscriptionEmail -> currentNavController.navigate(Profile.SubscriptionEmail)
            // Support sits on the parent controller; the About screen and the code-password reset
            // step open the same destination.
            MenuId.Support -> parentNavController.navigate(Support)
            MenuId.TransferDetails -> currentNavController.navigate(Profile.TransferDetails)
            MenuId.TransferManage -> currentNavController.navigate(Profile.TransferManage)
            MenuId.ActionHelp -> openWebview(R.string.webview_action_help, PATH_ACTION_HELP)
            MenuId.WorkshopHolidays -> openWebview(R.string.webview_workshop_holidays, PATH_WORKSHOP_HOLIDAYS)
            MenuId.CoralBusinessAcademy, MenuId.WithdrawConsent -> Unit
        }
    }

    // Profile.Details is the start destination, so entering Profile lands there. The statements
    // flow later pops back to it by type.
    navigation<Profile>(startDestination = Profile.Details::class) {
        composable<Profile.Details> {
            // Login opens with canBack = true. Both code-password graphs receive it.name as their
            // route argument; their confirm steps later read this back as walletId from the
            // graph's own entry.
            ProfileDetailsScreen(
                navigateToLogin = { parentNavController.navigate(Login(canBack = true)) },
                navigateToEdit = { currentNavController.navigate(Profile.Edit) },
                navigateToRegistration = { parentNavController.navigate(RegistrationNewUser) },
                navigateToSetupCode = { currentNavController.navigate(Profile.CodePasswordSetting(it.name)) },
                navigateToAuthCode = { currentNavController.navigate(Profile.CodePasswordAccess(it.name)) },
                navigateFromMenu = navigateFromMenu,
                restartApp = restartApp,
            )
        }

        // Edit: the pickers send their values back to ProfileEditScreen, at most one per
        // composition; the phone number comes from the full-screen phone editor.
        navigation<Profile.Edit>(startDestination = Profile.Edit.Details::class) {
            composable<Profile.Edit.Details> {
                val address: String? = currentNavController.receiveResult(Profile.Edit.Address.RESULT_KEY_ADDRESS)
                val reason: String? = currentNavController.receiveResult(Profile.Edit.Address.RESULT_KEY_REASON)
                val communicationLanguage: String? = currentNavController.receiveResult(
                    Profile.Edit.CommunicationLanguages.RESULT_KEY_COMMUNICATION_LANGUAGE
                )
                val consultationLanguages: List<String>? = currentNavController.receiveResult(
                    Profile.Edit.ConsultationLanguages.RESULT_KEY_CONSULTATION_LANGUAGES
                )
                val email: String? = currentNavController.receiveResult(Profile.Edit.Email.RESULT_KEY_EMAIL)
                val phoneNumber: String? = parentNavController.receiveResult(PhoneNumber.Edit.RESULT_KEY_PHONE_NUMBER)
                // Only one result is passed on, checked in this order: address, communication
                // language, consultation languages, email, phone. For example, if an email and a
                // phone number both came back, ProfileEditScreen sees only the email in this
                // composition.
                val result: ProfileEditViewModel.InputResult? = when {
                    // AddressScreen sends the reason alongside the address; if the reason key
                    // holds nothing, an empty reason is passed instead of null.
                    address != null -> ProfileEditViewModel.InputResult.Address(address, reason.orEmpty())
                    communicationLanguage != null -> ProfileEditViewModel.InputResult.CommunicationLanguage(
                        communicationLanguage
                    )
                    consultationLanguages != null -> ProfileEditViewModel.InputResult.ConsultationLanguages(
                        consultationLanguages
                    )
                    email != null -> ProfileEditViewModel.InputResult.Email(email)
                    phoneNumber != null -> ProfileEditViewModel.InputResult.PhoneNumber(phoneNumber)
                    else -> null
                }
                // Each picker is opened with the screen's argument as its route argument. The
                // phone editor goes to the parent controller, and every other picker goes to the
                // tab.
                ProfileEditScreen(
                    result = result,
                    navigateBack = navigateBack,
                    navigateToPhoneNumber = { parentNavController.navigate(PhoneNumber.Edit(it)) },
                    navigateToAddress = { currentNavController.navigate(Profile.Edit.Address(it)) },
                    navigateToCommunicationLanguage = {
                        currentNavController.navigate(Profile.Edit.CommunicationLanguages(it))
                    },
                    navigateToConsultationLanguages = {
                        currentNavController.navigate(Profile.Edit.ConsultationLanguages(it))
                    },
                    navigateToEmail = { currentNavController.navigate(Profile.Edit.Email(it)) },
                    restartApp = restartApp,
                )
            }
            composable<Profile.Edit.Address> {
                // The address and the reason are sent under two keys, in this order. The edit
                // screen acts on them only when the address key is non-null.
                AddressScreen(
                    navigateBack = navigateBack,
                    sendResult = { address, reason ->
                        currentNavController.sendResult(Profile.Edit.Address.RESULT_KEY_ADDRESS, address)
                        currentNavController.sendResult(Profile.Edit.Address.RESULT_KEY_REASON, reason)
                    },
                )
            }
            composable<Profile.Edit.CommunicationLanguages> {
                // The result is sent first and the screen popped second, in that order, through
                // the shared navigateBack.
                CommunicationLanguagesScreen(
                    navigateBack = navigateBack,
                    sendResult = {
                        currentNavController.sendResult(
                            Profile.Edit.CommunicationLanguages.RESULT_KEY_COMMUNICATION_LANGUAGE,
                            it
                        )
                        // The view model closes the screen itself only when the language is kept.
                        navigateBack()
                    },
                    restartApp = restartApp,
                )
            }
            composable<Profile.Edit.ConsultationLanguages> {
                // Unlike the communication language picker, no navigateBack follows the send here.
                ConsultationLanguagesScreen(
                    navigateBack = navigateBack,
                    sendResult = {
                        currentNavController.sendResult(
                            Profile.Edit.ConsultationLanguages.RESULT_KEY_CONSULTATION_LANGUAGES,
                            it
                        )
                    },
                    restartApp = restartApp,
                )
            }
            // The email picker only sends its value; leaving the screen goes through its own
            // navigateBack.
            composable<Profile.Edit.Email> {
                EmailScreen(
                    navigateBack = navigateBack,
                    sendResult = { currentNavController.sendResult(Profile.Edit.Email.RESULT_KEY_EMAIL, it) },
                )
            }
        }

        // PIN setup starts and ends on the privacy screen.
        navigation<Profile.PrivacySecurity>(startDestination = Profile.PrivacySecurity.Privacy::class) {
            // Pops to Privacy without removing it, so every PIN step above it is dropped in one
            // call, whether the flow started from Setup or from Settings. For example, Privacy,
            // Setup, CreatePin, ConfirmPin, Success becomes Privacy.
            val navigateToPrivacySecurity: () -> Unit = {
                currentNavController.popBackStack<Profile.PrivacySecurity.Privacy>(inclusive = false)
            }
            // A new attempt replaces the failed one, so back from it does not return to the error.
            val navigateToCreatePin: () -> Unit = {
                currentNavController.navigate(Profile.PrivacySecurity.CreatePin) {
                    // The existing CreatePin and everything above it are removed before the new
                    // CreatePin is pushed. For example, Privacy, Setup, CreatePin, ConfirmPin,
                    // Error becomes Privacy, Setup, CreatePin.
                    popUpTo<Profile.PrivacySecurity.CreatePin> {
                        inclusive = true
                    }
                }
            }
            // Privacy is the flow's only entry; both of its buttons eventually lead to CreatePin.
            composable<Profile.PrivacySecurity.Privacy> {
                PrivacyScreen(
                    navigateBack = navigateBack,
                    navigateToPinCodeSetup = { currentNavController.navigate(Profile.PrivacySecurity.Setup) },
                    navigateToPinCodeSettings = { currentNavController.navigate(Profile.PrivacySecurity.Settings) },
                )
            }
            // Setup pushes CreatePin plainly; only the error path uses popUpTo.
            composable<Profile.PrivacySecurity.Setup> {
                PinCodeSetupScreen(
                    navigateBack = navigateBack,
                    navigateToCreate = { currentNavController.navigate(Profile.PrivacySecurity.CreatePin) },
                )
            }
            // Leaving CreatePin returns to Privacy, not to Setup or Settings. The value it
            // produces travels to the confirm step as the ConfirmPin route argument, not through a
            // result key.
            composable<Profile.PrivacySecurity.CreatePin> {
                PinCodeCreateScreen(
                    navigateToPrivacySecurity = navigateToPrivacySecurity,
                    navigateToConfirm = { currentNavController.navigate(Profile.PrivacySecurity.ConfirmPin(it)) },
                )
            }
            composable<Profile.PrivacySecurity.ConfirmPin> {
                // ConfirmPin has three forward exits. Error can restart at CreatePin through
                // navigateToCreatePin, while Success and Biometric lead only back to Privacy.
                PinCodeConfirmScreen(
                    navigateToPrivacySecurity = navigateToPrivacySecurity,
                    navigateToError = { currentNavController.navigate(Profile.PrivacySecurity.Error) },
                    navigateToSuccess = { currentNavController.navigate(Profile.PrivacySecurity.Success) },
                    navigateToBiometric = { currentNavController.navigate(Profile.PrivacySecurity.Biometric) },
                )
            }
            composable<Profile.PrivacySecurity.Error> {
                PinCodeErrorScreen(
                    navigateToCreateCode = navigateToCreatePin,
                    navigateToPrivacySecurity = navigateToPrivacySecurity,
                )
            }
            composable<Profile.PrivacySecurity.Success> {
                PinCodeSuccessScreen(navigateToPrivacySecurity = navigateToPrivacySecurity)
            }
            composable<Profile.PrivacySecurity.Biometric> {
                PinCodeBiometricScreen(navigateToPrivacySecurity = navigateToPrivacySecurity)
            }
            // From Settings, the new PIN flow stacks above Settings, and the later pop to Privacy
            // removes Settings too. For example, Privacy, Settings, CreatePin, ConfirmPin, Success
            // becomes Privacy.
            composable<Profile.PrivacySecurity.Settings> {
                PinCodeSettingsScreen(
                    navigateBack = navigateBack,
                    navigateToCreateCode = { currentNavController.navigate(Profile.PrivacySecurity.CreatePin) },
                )
            }
        }

        // Setting the wallet code-password. The graph's wallet_id reaches its start screen; leaving
        // any step leaves the whole flow.
        navigation<Profile.CodePasswordSetting>(startDestination = Profile.CodePasswordSetting.Setup::class) {
            // The pop includes the graph entry itself, so all steps and the graph's walletId
            // argument leave together. The stack returns to whatever lies below; in the code
            // shown, that is Profile.Details.
            val navigateOutOfFlow: () -> Unit = {
                currentNavController.popBackStack<Profile.CodePasswordSetting>(inclusive = true)
            }
            composable<Profile.CodePasswordSetting.Setup> {
                CodePasswordSetupScreen(
                    navigateOutOfSetup = navigateOutOfFlow,
                    navigateToCreate = { currentNavController.navigate(Profile.CodePasswordSetting.CreateCode) },
                )
            }
            // The created value goes to ConfirmCode as its route argument, the same way as in the
            // PIN flow.
            composable<Profile.CodePasswordSetting.CreateCode> {
                CodePasswordCreateScreen(
                    navigateOutOfCreate = navigateOutOfFlow,
                    navigateToConfirm = { currentNavController.navigate(Profile.CodePasswordSetting.ConfirmCode(it)) },
                )
            }
            composable<Profile.CodePasswordSetting.ConfirmCode> {
                // On success, walletId is read from the CodePasswordSetting graph entry, where the
                // details screen placed it, and is passed to Success in its route. The create and
                // confirm steps never carry it themselves.
                CodePasswordConfirmScreen(
                    navigateOutOfConfirm = navigateOutOfFlow,
                    navigateToError = { currentNavController.navigate(Profile.CodePasswordSetting.Error) },
                    navigateToSuccess = {
                        val walletId = currentNavController.getBackStackEntry<Profile.CodePasswordSetting>()
                            .toRoute<Profile.CodePasswordSetting>().walletId
                        currentNavController.navigate(Profile.CodePasswordSetting.Success(walletId))
                    },
                    restartApp = restartApp,
                )
            }
            // A retry replaces the failed attempt. Under the graph entry, Setup, CreateCode,
            // ConfirmCode, Error becomes Setup, CreateCode.
            composable<Profile.CodePasswordSetting.Error> {
                CodePasswordErrorScreen(
                    navigateToCreateCode = {
                        currentNavController.navigate(Profile.CodePasswordSetting.CreateCode) {
                            popUpTo<Profile.CodePasswordSetting.CreateCode> {
                                inclusive = true
                            }
                        }
                    },
                    navigateOutOfError = navigateOutOfFlow,
                )
            }
            // The flow is popped before navigateToWallet runs. A native wallet screen therefore
            // lands directly above Profile.Details, and back from it skips the finished flow. For
            // web page targets, the pop only clears the tab beneath the parent-level page.
            composable<Profile.CodePasswordSetting.Success> {
                CodePasswordSuccessScreen(
                    navigateFromSuccess = { walletId ->
                        navigateOutOfFlow()
                        navigateToWallet(walletId)
                    },
                    navigateOutOfSuccess = navigateOutOfFlow,
                )
            }
        }

        // Entering, resetting or recovering the wallet code-password.
        navigation<Profile.CodePasswordAccess>(startDestination = Profile.CodePasswordAccess.Auth::class) {
            // This is the same inclusive pop as in the setting flow, applied to the
            // CodePasswordAccess graph.
            val navigateOutOfFlow: () -> Unit = {
                currentNavController.popBackStack<Profile.CodePasswordAccess>(inclusive = true)
            }
            // A correct code skips every other step: the flow is popped and the wallet opened with
            // the walletId the screen reports, in the same order as on the success screens.
            composable<Profile.CodePasswordAccess.Auth> {
                CodePasswordAuthScreen(
                    navigateFromAuth = { walletId ->
                        navigateOutOfFlow()
                        navigateToWallet(walletId)
                    },
                    navigateToReset = { currentNavController.navigate(Profile.CodePasswordAccess.Reset) },
                    navigateOutOfAuth = navigateOutOfFlow,
                    restartApp = restartApp,
                )
            }
            composable<Profile.CodePasswordAccess.Reset> {
                // Support opens on the parent controller above the whole tab, and this flow's
                // steps stay in place beneath it.
                CodePasswordResetScreen(
                    navigateOutOfReset = navigateOutOfFlow,
                    navigateToRecovery = { currentNavController.navigate(Profile.CodePasswordAccess.Recovery) },
                    navigateToSupport = { parentNavController.navigate(Support) },
                )
            }
            // Recovery leads to a new code inside this same graph, so the CodePasswordAccess entry
            // and its walletId remain on the stack for the success step.
            composable<Profile.CodePasswordAccess.Recovery> {
                CodePasswordRecoveryScreen(
                    navigateOutOfRecovery = navigateOutOfFlow,
                    navigateToCreate = { currentNavController.navigate(Profile.CodePasswordAccess.CreateCode) },
                    restartApp = restartApp,
                )
            }
            // These are the same create and confirm screens as in the setting flow, wired to this
            // graph's routes and its own exit.
            composable<Profile.CodePasswordAccess.CreateCode> {
                CodePasswordCreateScreen(
                    navigateOutOfCreate = navigateOutOfFlow,
                    navigateToConfirm = { currentNavController.navigate(Profile.CodePasswordAccess.ConfirmCode(it)) },
                )
            }
            composable<Profile.CodePasswordAccess.ConfirmCode> {
                // walletId comes from the CodePasswordAccess graph entry, the same way as in the
                // setting flow.
                CodePasswordConfirmScreen(
                    navigateOutOfConfirm = navigateOutOfFlow,
                    navigateToError = { currentNavController.navigate(Profile.CodePasswordAccess.Error) },
                    navigateToSuccess = {
                        val walletId = currentNavController.getBackStackEntry<Profile.CodePasswordAccess>()
                            .toRoute<Profile.CodePasswordAccess>().walletId
                        currentNavController.navigate(Profile.CodePasswordAccess.Success(walletId))
                    },
                    restartApp = restartApp,
                )
            }
            composable<Profile.CodePasswordAccess.Error> {
                // For example, Auth, Reset, Recovery, CreateCode, ConfirmCode, Error becomes Auth,
                // Reset, Recovery, CreateCode.
                CodePasswordErrorScreen(
                    navigateToCreateCode = {
                        currentNavController.navigate(Profile.CodePasswordAccess.CreateCode) {
                            popUpTo<Profile.CodePasswordAccess.CreateCode> {
                                inclusive = true
                            }
                        }
                    },
                    navigateOutOfError = navigateOutOfFlow,
                )
            }
            composable<Profile.CodePasswordAccess.Success> {
                // The flow is popped before the wallet opens, as after a successful auth.
                CodePasswordSuccessScreen(
                    navigateFromSuccess = { walletId ->
                        navigateOutOfFlow()
                        navigateToWallet(walletId)
                    },
                    navigateOutOfSuccess = navigateOutOfFlow,
                )
            }
        }

        // Contacts: each child screen reports a change with UPDATE_RESULT_KEY, so the screen below
        // reloads.
        navigation<Profile.Contacts>(startDestination = Profile.Contacts.List::class) {
            composable<Profile.Contacts.List> {
                // The list opens the editor with Edit() and its default arguments, while the
                // details screen passes its own argument to Edit(it).
                ContactListScreen(
                    result = currentNavController.receiveResult(UPDATE_RESULT_KEY) ?: false,
                    navigateBack = navigateBack,
                    navigateToEditContact = { currentNavController.navigate(Profile.Contacts.Edit()) },
                    navigateToDeviceContacts = { currentNavController.navigate(Profile.Contacts.DeviceContacts) },
                    navigateToContact = { currentNavController.navigate(Profile.Contacts.Details(it)) },
                    restartApp = restartApp,
                )
            }
            composable<Profile.Contacts.Details> {
                // Details reads updates from its children (edit, labels, add note) and also sends
                // its own through sendUpdate, so a change can reach the list beneath it.
                ContactDetailsScreen(
                    result = currentNavController.receiveResult(UPDATE_RESULT_KEY) ?: false,
                    navigateBack = navigateBack,
                    navigateToContactEdit = { currentNavController.navigate(Profile.Contacts.Edit(it)) },
                    navigateToContactLabels = { currentNavController.navigate(Profile.Contacts.Labels(it)) },
                    navigateToContactAddNote = { currentNavController.navigate(Profile.Contacts.AddNote(it)) },
                    navigateToContactNotes = { currentNavController.navigate(Profile.Contacts.Notes(it)) },
                    sendResult = sendUpdate,
                    restartApp = restartApp,
                )
            }
            composable<Profile.Contacts.Edit> {
                // The phone editor and the mask picker are full-screen, so their results are read
                // from the parent controller. A number wins over a mask.
                val phoneNumber: String? = parentNavController.receiveResult(PhoneNumber.Edit.RESULT_KEY_PHONE_NUMBER)
                val countryId: String? = parentNavController.receiveResult(
                    PhoneNumber.Masks.RESULT_KEY_PHONE_MASK_COUNTRY_ID
                )
                // If both a number and a country id are present, only PhoneNumber reaches the
                // editor in this composition.
                val result: ContactEditViewModel.InputResult? = when {
                    phoneNumber != null -> ContactEditViewModel.InputResult.PhoneNumber(phoneNumber)
                    countryId != null -> ContactEditViewModel.InputResult.CountryId(countryId)
                    else -> null
                }
                // it.orEmpty() turns a missing number into an empty argument for PhoneNumber.Edit;
                // the mask picker takes no argument. Both open on the parent controller.
                ContactEditScreen(
                    result = result,
                    navigateBack = navigateBack,
                    navigateToPhoneEdit = { parentNavController.navigate(PhoneNumber.Edit(it.orEmpty())) },
                    navigateToMasks = { parentNavController.navigate(PhoneNumber.Masks) },
                    sendResult = sendUpdate,
                    restartApp = restartApp,
                )
            }
            composable<Profile.Contacts.DeviceContacts> {
                // Device contacts report through sendUpdate like the other children, so the list
                // below can reload.
                ContactDeviceContactsScreen(
                    navigateBack = navigateBack,
                    sendResult = sendUpdate,
                )
            }
            composable<Profile.Contacts.AddNote> {
                ContactAddNoteScreen(
                    navigateBack = navigateBack,
                    sendResult = sendUpdate,
                    restartApp = restartApp,
                )
            }
            composable<Profile.Contacts.Labels> {
                ContactLabelsScreen(
                    navigateBack = navigateBack,
                    sendResult = sendUpdate,
                    restartApp = restartApp,
                )
            }
            composable<Profile.Contacts.Notes> {
                // Notes also reads updates, because AddNote can be opened from here as well as
                // from Details.
                ContactNotesScreen(
                    result = currentNavController.receiveResult(UPDATE_RESULT_KEY) ?: false,
                    navigateBack = navigateBack,
                    navigateToContactAddNote = { currentNavController.navigate(Profile.Contacts.AddNote(it)) },
                    sendResult = sendUpdate,
                    restartApp = restartApp,
                )
            }
        }

        navigation<Profile.GroupReceivers>(startDestination = Profile.GroupReceivers.List::class) {
            composable<Profile.GroupReceivers.List> {
                // This follows the same update pattern as contacts: the edit screen sends true,
                // and the list reads it with ?: false.
                GroupReceiversScreen(
                    result = currentNavController.receiveResult(UPDATE_RESULT_KEY) ?: false,
                    navigateBack = navigateBack,
                    navigateEditList = { currentNavController.navigate(Profile.GroupReceivers.Edit) },
                    restartApp = restartApp,
                )
            }
            composable<Profile.GroupReceivers.Edit> {
                GroupReceiversEditScreen(
                    navigateBack = navigateBack,
                    sendResult = sendUpdate,
                    restartApp = restartApp,
                )
            }
        }

        navigation<Profile.FileStorage>(startDestination = Profile.FileStorage.Catalog::class) {
            composable<Profile.FileStorage.Catalog> {
                // When no file id was sent back, 0L is passed as the result.
                FileStorageCatalogScreen(
                    result = currentNavController.receiveResult(Profile.FileStorage.Viewer.RESULT_FILE_ID) ?: 0L,
                    navigateBack = navigateBack,
                    navigateToFileViewer = { fileId, name, link ->
                        currentNavController.navigate(Profile.FileStorage.Viewer(fileId, name, link))
                    },
                    restartApp = restartApp,
                )
            }
            composable<Profile.FileStorage.Viewer> {
                // The viewer is opened with the id, name and link in its route, and it sends a
                // file id back under RESULT_FILE_ID for the catalog.
                FileStorageViewerScreen(
                    navigateBack = navigateBack,
                    restartApp = restartApp,
                    sendResult = {
                        currentNavController.sendResult(Profile.FileStorage.Viewer.RESULT_FILE_ID, it)
                    },
                )
            }
        }

        navigation<Profile.Statements>(startDestination = Profile.Statements.History::class) {
            // Pops to Profile.Details without removing it, so the whole statements graph is
            // dropped in one call. For example, Details, History, ToDistributor becomes Details.
            val navigateToProfile: () -> Unit = {
                currentNavController.popBackStack<Profile.Details>(inclusive = false)
            }
            composable<Profile.Statements.History> {
                StatementsHistoryScreen(
                    navigateBack = navigateBack,
                    navigateToStatementToConsumer = { currentNavController.navigate(Profile.Statements.ToConsumer) },
                    navigateToStatementToDistributor = {
                        currentNavController.navigate(Profile.Statements.ToDistributor)
                    },
                    restartApp = restartApp,
                )
            }
            composable<Profile.Statements.ToConsumer> {
                StatementToConsumerScreen(
                    navigateBack = navigateBack,
                    navigateToProfile = navigateToProfile,
                    navigateToSuccess = { currentNavController.navigate(Profile.Statements.Success()) },
                    restartApp = restartApp,
                )
            }
            composable<Profile.Statements.ToDistributor> {
                // The city comes from the full-screen CitySearch on the parent controller. When no
                // name was picked, ?: "" passes an empty name; the company rules link opens as a
                // web page.
                StatementToDistributorScreen(
                    result = parentNavController.receiveResult(CitySearch.RESULT_KEY_CITY_NAME) ?: "",
                    navigateBack = navigateBack,
                    navigateToProfile = navigateToProfile,
                    navigateToCitySearch = { parentNavController.navigate(CitySearch(it)) },
                    navigateToRules = { openWebview(R.string.webview_company_rules, PATH_RULES) },
                    navigateToSuccess = { month, year ->
                        currentNavController.navigate(Profile.Statements.Success(month, year))
                    },
                    restartApp = restartApp,
                )
            }
            composable<Profile.Statements.Success> {
                // navigateToHistory pops back to History and keeps it, so Success and the form
                // beneath it leave together. ToConsumer opens Success() with default arguments,
                // while ToDistributor passes the month and year it reports.
                StatementsSuccessScreen(
                    navigateToHistory = {
                        currentNavController.popBackStack<Profile.Statements.History>(inclusive = false)
                    },
                    navigateBack = navigateBack,
                )
            }
        }

        composable<Profile.TransferManage> {
            // The chosen recipient arrives as an OutputResult and is copied field by field into
            // the account screen's InputResult. When nothing was sent, result is null.
            val recipient: TransferAddRecipientViewModel.OutputResult? = currentNavController.receiveResult(
                Profile.TransferAddRecipient.RESULT_KEY_RECIPIENT
            )
            // availablePoints and date from the account screen become the recipient route's points
            // and month.
            TransferAccountScreen(
                result = recipient?.let {
                    TransferAccountViewModel.InputResult(it.id, it.name, it.avatar, it.points)
                },
                navigateBack = navigateBack,
                navigateToTransferAddRecipient = { availablePoints, date ->
                    currentNavController.navigate(Profile.TransferAddRecipient(points = availablePoints, month = date))
                },
                restartApp = restartApp,
            )
        }
        composable<Profile.TransferAddRecipient> {
            // The whole recipient object is sent back under RESULT_KEY_RECIPIENT for
            // TransferManage to read.
            TransferAddRecipientScreen(
                navigateBack = navigateBack,
                sendResult = {
                    currentNavController.sendResult(Profile.TransferAddRecipient.RESULT_KEY_RECIPIENT, it)
                },
                restartApp = restartApp,
            )
        }
        composable<Profile.OrderDetails> {
            // Cart goes through switchNavigationBar instead of navigate, and product details stack
            // inside this tab. Payment opens a web page whose path is PATH_ORDER_PAYMENT formatted
            // with the screen's argument.
            OrderDetailsScreen(
                navigateBack = navigateBack,
                navigateToCart = { currentNavController.switchNavigationBar(Cart()) },
                navigateToProductDetails = { currentNavController.navigate(Catalog.ProductDetails(it)) },
                navigateToPayment = {
                    openWebview(R.string.webview_order_checkout_title, PATH_ORDER_PAYMENT.format(it))
                },
                restartApp = restartApp,
            )
        }
        // The single screens from here down take only back and, for most of them, the shared
        // restart. They pass no results and have no nested steps.
        composable<Profile.TransferDetails> {
            TransferDetailsScreen(navigateBack = navigateBack, restartApp = restartApp)
        }
        composable<Profile.BonusAccount> {
            BonusAccountScreen(navigateBack = navigateBack, restartApp = restartApp)
        }
        composable<Profile.BonusTransfer> {
            BonusTransferScreen(navigateBack = navigateBack, restartApp = restartApp)
        }
        composable<Profile.About> {
            // Both support contacts and the dev menu open on the parent controller.
            AboutScreen(
                navigateBack = navigateBack,
                navigateToSupportContacts = { parentNavController.navigate(Support) },
                navigateToDevMenu = { parentNavController.navigate(DevMenu) },
            )
        }
        composable<Profile.Information> {
            InformationScreen(
                navigateBack = navigateBack,
                navigateFromMenu = { type ->
                    when (type) {
                        InformationType.ABOUT_COMPANY -> openWebview(R.string.webview_about_company, PATH_ABOUT_COMPANY)
                        InformationType.COMPANY_RULES -> openWebview(R.string.webview_company_rules, PATH_COMPANY_RULES)
                        InformationType.POSSIBILITIES -> openWebview(R.string.webview_possibilities, PATH_POSSIBILITIES)
                        InformationType.ONLINE_ACCREDITATION -> openWebview(
                            R.string.webview_online_accreditation,
                            PATH_ONLINE_ACCREDITATION
                        )
                        InformationType.TERMS_OF_SALE -> openWebview(R.string.webview_terms_of_sale, PATH_TERMS_OF_SALE)
                    }
                },
            )
        }
        composable<Profile.MoveToUsa> {
            MoveToUsaScreen(navigateBack = navigateBack)
        }
        composable<Profile.MoveToCanada> {
            MoveToCanadaScreen(navigateBack = navigateBack)
        }
        composable<Profile.MyConsultants> {
            MyConsultantsScreen(navigateBack = navigateBack, restartApp = restartApp)
        }
        composable<Profile.Notifications> {
            NotificationsScreen(navigateBack = navigateBack, restartApp = restartApp)
        }
        composable<Profile.Offices> {
            OfficesScreen(navigateBack = navigateBack, restartApp = restartApp)
        }
        composable<Profile.SubscriptionEmail> {
            SubscriptionEmailScreen(navigateBack = navigateBack, restartApp = restartApp)
        }
    }
}
