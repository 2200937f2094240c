/*
 * Identifies each entry that the profile menu can offer; MenuUtils puts one on every Item, and
 * ClickItemIntent reports only that id back. Ids can be shared by several labels: the status item
 * for Canada, the USA and other countries always uses Statements, so the label alone tells those
 * variants apart.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

enum class MenuId {
    AbandonedCarts,
    AboutApplication,
    AutoDistribution,
    Statements,
    BonusAccount,
    BonusDetails,
    BonusDiscountCalculation,
    WalletPayout,
    BonusTransfer,
    Contacts,
    ContactsStructure,
    CoralBusinessAcademy,
    CoralSafe,
    DeliveryCalculation,
    FileStorage,
    GroupReceivers,
    Indicators,
    Information,
    Marking,
    MyConsultants,
    MyPromo,
    NeedHelp,
    News,
    NewRanksReport,
    Offices,
    Orders,
    Partnership,
    ParticipantsEvents,
    PrivacySecurity,
    Registration,
    MoveToUsa,
    MoveToCanada,
    Researches,
    StructureReports,
    SubscriptionEmail,
    Support,
    TransferDetails,
    TransferManage,
    ActionHelp,
    WithdrawConsent,
    WorkshopHolidays
}
