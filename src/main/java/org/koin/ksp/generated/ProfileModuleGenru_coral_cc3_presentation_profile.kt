/*
 * Builds the Koin module for the profile area: about, bonus account and transfer, contacts, file
 * storage, information, relocation, consultants, notifications, offices, orders, privacy, profile
 * details and editing, statements, subscriptions and transfers. Each view model is registered
 * through viewModelOf and bound to MviViewModel. The define… calls that follow run while the same
 * module is being built. Reading the property runs module { } again, so every access yields a new
 * Module with the same definitions, and ProfileModule.module returns exactly that.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.garrorel.cc3.presentation.profile.ProfileModule
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.profile.about.AboutViewModel
import ru.garrorel.cc3.presentation.profile.bonus_account.BonusAccountViewModel
import ru.garrorel.cc3.presentation.profile.bonus_transfer.BonusTransferViewModel
import ru.garrorel.cc3.presentation.profile.contacts.details.ContactDetailsViewModel
import ru.garrorel.cc3.presentation.profile.contacts.device_contacts.ContactDeviceContactsViewModel
import ru.garrorel.cc3.presentation.profile.contacts.edit.ContactEditViewModel
import ru.garrorel.cc3.presentation.profile.contacts.labels.ContactLabelsViewModel
import ru.garrorel.cc3.presentation.profile.contacts.list.ContactListViewModel
import ru.garrorel.cc3.presentation.profile.contacts.note_add.ContactAddNoteViewModel
import ru.garrorel.cc3.presentation.profile.contacts.notes.ContactNotesViewModel
import ru.garrorel.cc3.presentation.profile.file_storage.catalog.FileStorageCatalogViewModel
import ru.garrorel.cc3.presentation.profile.file_storage.viewer.FileStorageViewerViewModel
import ru.garrorel.cc3.presentation.profile.information.InformationViewModel
import ru.garrorel.cc3.presentation.profile.move_to.canada.MoveToCanadaViewModel
import ru.garrorel.cc3.presentation.profile.move_to.usa.MoveToUsaViewModel
import ru.garrorel.cc3.presentation.profile.my_consultants.MyConsultantsViewModel
import ru.garrorel.cc3.presentation.profile.notifications.NotificationsViewModel
import ru.garrorel.cc3.presentation.profile.offices.OfficesViewModel
import ru.garrorel.cc3.presentation.profile.orders.details.OrderDetailsViewModel
import ru.garrorel.cc3.presentation.profile.orders.list.OrderListViewModel
import ru.garrorel.cc3.presentation.profile.privacy_security.PrivacyViewModel
import ru.garrorel.cc3.presentation.profile.profile_details.ProfileDetailsViewModel
import ru.garrorel.cc3.presentation.profile.profile_edit._main.ProfileEditViewModel
import ru.garrorel.cc3.presentation.profile.profile_edit.address.AddressViewModel
import ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages.CommunicationLanguagesViewModel
import ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages.ConsultationLanguagesViewModel
import ru.garrorel.cc3.presentation.profile.profile_edit.email.EmailViewModel
import ru.garrorel.cc3.presentation.profile.statements.history.StatementsHistoryViewModel
import ru.garrorel.cc3.presentation.profile.statements.success.StatementsSuccessViewModel
import ru.garrorel.cc3.presentation.profile.statements.to_consumer.StatementToConsumerViewModel
import ru.garrorel.cc3.presentation.profile.statements.to_distributor.StatementToDistributorViewModel
import ru.garrorel.cc3.presentation.profile.subscriptions.SubscriptionEmailViewModel
import ru.garrorel.cc3.presentation.profile.transfer.details.TransferDetailsViewModel
import ru.garrorel.cc3.presentation.profile.transfer.managing.account.TransferAccountViewModel
import ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient.TransferAddRecipientViewModel

/**
 * Written by hand in the form of the other generated modules (KSP output for this module was
 * missing): the view models of ru.garrorel.cc3.presentation.profile and the use cases of its domain package.
 */
public val ru_garrorel_cc3_presentation_profile_ProfileModule: Module
    get() = module {
        // viewModelOf keeps only the constructor reference. The view model is built when a screen
        // requests it, and each constructor parameter is resolved by type from the started
        // container. A parameter with no definition in any loaded module fails at that request,
        // not when this module is loaded, so a missing dependency shows up only when its screen
        // opens.
        viewModelOf(::AboutViewModel) bind MviViewModel::class
        viewModelOf(::BonusAccountViewModel) bind MviViewModel::class
        viewModelOf(::BonusTransferViewModel) bind MviViewModel::class
        // The seven contact screens are separate definitions with separate classes. A new contact
        // screen needs its own viewModelOf line with the same bind, or it cannot be resolved by
        // its class or as MviViewModel.
        viewModelOf(::ContactDetailsViewModel) bind MviViewModel::class
        viewModelOf(::ContactDeviceContactsViewModel) bind MviViewModel::class
        viewModelOf(::ContactEditViewModel) bind MviViewModel::class
        viewModelOf(::ContactLabelsViewModel) bind MviViewModel::class
        viewModelOf(::ContactListViewModel) bind MviViewModel::class
        viewModelOf(::ContactAddNoteViewModel) bind MviViewModel::class
        viewModelOf(::ContactNotesViewModel) bind MviViewModel::class
        viewModelOf(::FileStorageCatalogViewModel) bind MviViewModel::class
        viewModelOf(::FileStorageViewerViewModel) bind MviViewModel::class
        viewModelOf(::InformationViewModel) bind MviViewModel::class
        viewModelOf(::MoveToCanadaViewModel) bind MviViewModel::class
        viewModelOf(::MoveToUsaViewModel) bind MviViewModel::class
        viewModelOf(::MyConsultantsViewModel) bind MviViewModel::class
        viewModelOf(::NotificationsViewModel) bind MviViewModel::class
        viewModelOf(::OfficesViewModel) bind MviViewModel::class
        viewModelOf(::OrderDetailsViewModel) bind MviViewModel::class
        viewModelOf(::OrderListViewModel) bind MviViewModel::class
        viewModelOf(::PrivacyViewModel) bind MviViewModel::class
        viewModelOf(::ProfileDetailsViewModel) bind MviViewModel::class
        // Koin looks definitions up only when they are requested, so the order of lines inside
        // module { } has no effect. Moving these profile edit view models, or the edit calls
        // further down, changes nothing about how they resolve.
        viewModelOf(::ProfileEditViewModel) bind MviViewModel::class
        viewModelOf(::AddressViewModel) bind MviViewModel::class
        viewModelOf(::CommunicationLanguagesViewModel) bind MviViewModel::class
        viewModelOf(::ConsultationLanguagesViewModel) bind MviViewModel::class
        viewModelOf(::EmailViewModel) bind MviViewModel::class
        // The four statement screens (history, success, to consumer, to distributor) each need
        // their own definition, because Koin resolves every class by its own type.
        viewModelOf(::StatementsHistoryViewModel) bind MviViewModel::class
        viewModelOf(::StatementsSuccessViewModel) bind MviViewModel::class
        viewModelOf(::StatementToConsumerViewModel) bind MviViewModel::class
        viewModelOf(::StatementToDistributorViewModel) bind MviViewModel::class
        viewModelOf(::SubscriptionEmailViewModel) bind MviViewModel::class
        viewModelOf(::TransferDetailsViewModel) bind MviViewModel::class
        viewModelOf(::TransferAccountViewModel) bind MviViewModel::class
        viewModelOf(::TransferAddRecipientViewModel) bind MviViewModel::class
        // The define… calls start here. They are grouped by the domain package spelled in each
        // name: bonus account and transfer, contacts, profile details and edit, file storage,
        // consultants, notifications, orders, privacy, sales offices, statements, subscriptions
        // and transfer account. Each takes no arguments and is called while the module is being
        // built.
        defineRuCoralCc3DomainProfileBonus_accountGetBonusAccountUseCase()
        defineRuCoralCc3DomainProfileBonus_transferAddBonusTransferUseCase()
        defineRuCoralCc3DomainProfileBonus_transferGetBonusBalanceUseCase()
        defineRuCoralCc3DomainProfileBonus_transferGetBonusRecipientUseCase()
        // Nine contact calls. Removing any of them leaves that type undefined here, and a
        // constructor that asks for it then fails when its screen opens unless another loaded
        // module defines it.
        defineRuCoralCc3DomainProfileContactsAddContactDetailsUseCase()
        defineRuCoralCc3DomainProfileContactsAddContactLabelUseCase()
        defineRuCoralCc3DomainProfileContactsAddContactNoteUseCase()
        defineRuCoralCc3DomainProfileContactsEditContactDetailsUseCase()
        defineRuCoralCc3DomainProfileContactsGetContactDetailsUseCase()
        defineRuCoralCc3DomainProfileContactsGetContactLabelsUseCase()
        defineRuCoralCc3DomainProfileContactsGetContactNotesUseCase()
        defineRuCoralCc3DomainProfileContactsGetContactsUseCase()
        defineRuCoralCc3DomainProfileContactsGetDeviceContactsUseCase()
        defineRuCoralCc3DomainProfileDetailsSubscribeProfileDataUseCase()
        defineRuCoralCc3DomainProfileEditCheckAndUploadAvatarUseCase()
        defineRuCoralCc3DomainProfileEditGetCommunicationLanguagesUseCase()
        defineRuCoralCc3DomainProfileEditGetConsultationLanguagesUseCase()
        defineRuCoralCc3DomainProfileEditRemoveAvatarUseCase()
        defineRuCoralCc3DomainProfileEditUpdateProfileUseCase()
        defineRuCoralCc3DomainProfileFile_storageDownloadFileUseCase()
        defineRuCoralCc3DomainProfileFile_storageGetDirectoryUseCase()
        defineRuCoralCc3DomainProfileFile_storageGetFileTypeUseCase()
        defineRuCoralCc3DomainProfileFile_storageSearchFilesUseCase()
        defineRuCoralCc3DomainProfileMy_consultantsGetConsultantsUseCase()
        defineRuCoralCc3DomainProfileNotificationsGetNotificationsAndLocaleUseCase()
        defineRuCoralCc3DomainProfileNotificationsMarkAllNotificationsAsReadUseCase()
        defineRuCoralCc3DomainProfileOrdersCancelOrderUseCase()
        defineRuCoralCc3DomainProfileOrdersGetOrderDetailsUseCase()
        defineRuCoralCc3DomainProfileOrdersGetOrdersUseCase()
        defineRuCoralCc3DomainProfilePrivacyGetPrivacyUseCase()
        defineRuCoralCc3DomainProfilePrivacyUpdatePrivacyUseCase()
        defineRuCoralCc3DomainProfileSales_officesGetSalesOfficesUseCase()
        // Changing status to consumer and changing status to distributor are two separate
        // definitions, each resolvable only by its own type.
        defineRuCoralCc3DomainProfileStatementsChangeStatusToConsumerUseCase()
        defineRuCoralCc3DomainProfileStatementsChangeStatusToDistributorUseCase()
        defineRuCoralCc3DomainProfileStatementsGetStatementsInfoUseCase()
        defineRuCoralCc3DomainProfileSubscriptionsGetSubscriptionsUseCase()
        defineRuCoralCc3DomainProfileSubscriptionsUpdateSubscriptionsUseCase()
        // The last group is transfer account: add, balance, recipient and report. A new call can
        // go anywhere before the closing brace of module { }, since position does not matter.
        defineRuCoralCc3DomainProfileTransfer_accountAddTransferAccountUseCase()
        defineRuCoralCc3DomainProfileTransfer_accountGetTransferBalanceUseCase()
        defineRuCoralCc3DomainProfileTransfer_accountGetTransferRecipientUseCase()
        defineRuCoralCc3DomainProfileTransfer_accountGetTransferReportUseCase()
    }

/**
 * Extension on ProfileModule that never reads its receiver and returns the property above.
 * ProfileModule().module in the configuration list therefore builds a fresh Module each time it is
 * evaluated, and a second read gives a second, equal set of definitions.
 */
public val ProfileModule.module: Module
    get() = ru_garrorel_cc3_presentation_profile_ProfileModule
