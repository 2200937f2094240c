/*
 * Builds the ordered list of profile menu entries: one builder takes a Position and a country id
 * and shapes the list from them, and the other returns a fixed support-only list for guests. The
 * result mixes Header entries, which group Items under an icon and a title, with standalone Items
 * such as Researches. Every Item carries a MenuId, which is all a ClickItemIntent sends back when
 * the entry is tapped. Whole sections are left out, rather than shown empty, when the position
 * does not qualify.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import ru.garrorel.cc3.domain.base.entities.common.Position
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Sections are appended in a fixed order: personal account, purchases, structure, events, tools,
 * transfer, wallet, fund, Researches, then support. Sections are switched on or off by Position;
 * the country affects only the account section and the payout item in the wallet. The personal
 * account, purchases, structure, tools, Researches and support entries are added for every
 * position.
 */
fun createAuthorizedMenu(position: Position, countryId: String): List<State.MenuViewObject> = buildList {
    // The resolved country is compared only with CANADA, USA and RUSSIA below; any other result
    // takes the generic or else branch.
    val country = Country.fromId(countryId)

    // Личный кабинет
    add(
        State.MenuViewObject.Header(
            icon = R.drawable.ic_profile_user_id,
            text = UiText(R.string.profile_menu_header_personal_account),
            items = buildList {
                // Privacy and email subscription always come first in the account section, before
                // any country-specific entries.
                add(
                    State.MenuViewObject.Item(
                        icon = null,
                        text = UiText(R.string.profile_menu_item_privacy_security),
                        menuId = MenuId.PrivacySecurity
                    )
                )
                add(
                    State.MenuViewObject.Item(
                        icon = null,
                        text = UiText(R.string.profile_menu_item_email_subscription),
                        menuId = MenuId.SubscriptionEmail
                    )
                )
                // Canada and the USA get a relocation item plus a status item; every other country
                // gets at most the status item.
                when (country) {
                    Country.CANADA -> {
                        add(
                            State.MenuViewObject.Item(
                                icon = null,
                                text = UiText(R.string.profile_menu_item_relocation_to_canada),
                                menuId = MenuId.MoveToCanada
                            )
                        )
                        // The status item always uses MenuId.Statements, whatever its label, so
                        // the click reports the same id for both wordings.
                        add(
                            State.MenuViewObject.Item(
                                icon = null,
                                text = UiText(
                                    if (position == Position.DISTRIBUTOR) {
                                        R.string.profile_menu_item_change_status_canada
                                    } else {
                                        R.string.profile_menu_item_become_distributor_canada
                                    }
                                ),
                                menuId = MenuId.Statements
                            )
                        )
                    }

                    // Mirrors the Canada branch with the USA relocation item and USA-specific
                    // status labels; the ids are MoveToUsa and Statements.
                    Country.USA -> {
                        add(
                            State.MenuViewObject.Item(
                                icon = null,
                                text = UiText(R.string.profile_menu_item_relocation_to_usa),
                                menuId = MenuId.MoveToUsa
                            )
                        )
                        add(
                            State.MenuViewObject.Item(
                                icon = null,
                                text = UiText(
                                    if (position == Position.DISTRIBUTOR) {
                                        R.string.profile_menu_item_change_status_usa
                                    } else {
                                        R.string.profile_menu_item_become_distributor_usa
                                    }
                                ),
                                menuId = MenuId.Statements
                            )
                        )
                    }

                    else -> {
                        // Only CONSUMER and DISTRIBUTOR get a status item here. Any other position
                        // falls to else and leaves the account section with just its two fixed
                        // items.
                        when (position) {
                            Position.CONSUMER -> {
                                add(
                                    State.MenuViewObject.Item(
                                        icon = null,
                                        text = UiText(R.string.profile_menu_item_become_distributor),
                                        menuId = MenuId.Statements
                                    )
                                )
                            }

                            Position.DISTRIBUTOR -> {
                                add(
                                    State.MenuViewObject.Item(
                                        icon = null,
                                        text = UiText(R.string.profile_menu_item_change_status),
                                        menuId = MenuId.Statements
                                    )
                                )
                            }

                            else -> Unit
                        }
                    }
                }
            })
    )

    // Мои покупки
    add(
        State.MenuViewObject.Header(
            icon = R.drawable.ic_profile_delivery,
            text = UiText(R.string.profile_menu_header_purchases),
            items = listOf(
                State.MenuViewObject.Item(
                    icon = null,
                    text = UiText(R.string.profile_menu_item_delivery_calculation),
                    menuId = MenuId.DeliveryCalculation
                )
            )
        )
    )

    // Моя структура
    add(
        State.MenuViewObject.Header(
            icon = R.drawable.ic_main_markup,
            text = UiText(R.string.profile_menu_header_structure),
            items = buildList {
                // Marking, StructureReports, ContactsStructure and MyConsultants appear for every
                // position. For example, a CONSUMER gets those 4 items. A DISTRIBUTOR gets 7:
                // Marking, GroupReceivers, StructureReports, ContactsStructure, AbandonedCarts,
                // NewRanksReport, MyConsultants.
                add(
                    State.MenuViewObject.Item(
                        icon = null,
                        text = UiText(R.string.profile_menu_item_markup),
                        menuId = MenuId.Marking
                    )
                )
                // GroupReceivers is placed right after Marking, so its position in the list
                // depends on this check staying before StructureReports.
                if (position == Position.DISTRIBUTOR) {
                    add(
                        State.MenuViewObject.Item(
                            icon = null,
                            text = UiText(R.string.profile_menu_item_group_receivers),
                            menuId = MenuId.GroupReceivers
                        )
                    )
                }
                add(
                    State.MenuViewObject.Item(
                        icon = null,
                        text = UiText(R.string.profile_menu_item_structure_reports),
                        menuId = MenuId.StructureReports
                    )
                )
                add(
                    State.MenuViewObject.Item(
                        icon = null,
                        text = UiText(R.string.profile_menu_item_contacts_structure),
                        menuId = MenuId.ContactsStructure
                    )
                )
                // AbandonedCarts and NewRanksReport are added together, after ContactsStructure
                // and before MyConsultants.
                if (position == Position.DISTRIBUTOR) {
                    add(
                        State.MenuViewObject.Item(
                            icon = null,
                            text = UiText(R.string.profile_menu_item_abandoned_carts),
                            menuId = MenuId.AbandonedCarts
                        )
                    )
                    add(
                        State.MenuViewObject.Item(
                            icon = null,
                            text = UiText(R.string.profile_menu_item_new_ranks_report),
                            menuId = MenuId.NewRanksReport
                        )
                    )
                }
                // MyConsultants is unconditional and always closes the structure section.
                add(
                    State.MenuViewObject.Item(
                        icon = null,
                        text = UiText(R.string.profile_menu_item_my_consultants),
                        menuId = MenuId.MyConsultants
                    )
                )
            }
        )
    )

    // Мои мероприятия
    if (position == Position.DISTRIBUTOR) {
        // The events header is added only for distributors; other positions get no header here at
        // all.
        add(
            State.MenuViewObject.Header(
                icon = R.drawable.ic_profile_calendar,
                text = UiText(R.string.profile_menu_header_events),
                items = listOf(
                    State.MenuViewObject.Item(
                        icon = null,
                        text = UiText(R.string.profile_menu_item_participants),
                        menuId = MenuId.ParticipantsEvents
                    )
                )
            )
        )
    }

    // Мои инструменты
    add(
        State.MenuViewObject.Header(
            icon = R.drawable.ic_profile_tools,
            text = UiText(R.string.profile_menu_header_tools),
            items = buildList {
                // FileStorage is the only tools item every position gets. For example, a CANDIDATE
                // sees the tools header with just this one entry, a CONSUMER sees FileStorage and
                // MyPromo, and a DISTRIBUTOR sees all four.
                add(
                    State.MenuViewObject.Item(
                        icon = null,
                        text = UiText(R.string.profile_menu_item_file_storage),
                        menuId = MenuId.FileStorage
                    )
                )
                // MyPromo is shown to every position except CANDIDATE.
                if (position != Position.CANDIDATE) {
                    add(
                        State.MenuViewObject.Item(
                            icon = null,
                            text = UiText(R.string.profile_menu_item_my_promo_title),
                            menuId = MenuId.MyPromo
                        )
                    )
                }
                // The two distributor-only checks are kept apart but test the same condition;
                // together they append AutoDistribution and then Partnership.
                if (position == Position.DISTRIBUTOR) {
                    add(
                        State.MenuViewObject.Item(
                            icon = null,
                            text = UiText(R.string.profile_menu_item_auto_distribution),
                            menuId = MenuId.AutoDistribution
                        )
                    )
                }
                if (position == Position.DISTRIBUTOR) {
                    add(
                        State.MenuViewObject.Item(
                            icon = null,
                            text = UiText(R.string.profile_menu_item_partnership),
                            menuId = MenuId.Partnership
                        )
                    )
                }
            }
        )
    )

    // Перевод
    if (position == Position.DISTRIBUTOR) {
        // The transfer section holds two fixed items, TransferManage then TransferDetails, and
        // appears only for distributors.
        add(
            State.MenuViewObject.Header(
                icon = R.drawable.ic_app_transfer_bonus,
                text = UiText(R.string.profile_menu_header_transfer),
                items = listOf(
                    State.MenuViewObject.Item(
                        icon = null,
                        text = UiText(R.string.profile_menu_item_transfer_manage),
                        menuId = MenuId.TransferManage,
                    ),
                    State.MenuViewObject.Item(
                        icon = null,
                        text = UiText(R.string.profile_menu_item_transfer_details),
                        menuId = MenuId.TransferDetails,
                    )
                )
            )
        )
    }

    // Мой кошелек
    if (position != Position.CANDIDATE) {
        // The whole wallet header is skipped for CANDIDATE, so such a user sees no wallet entries
        // at all.
        add(
            State.MenuViewObject.Header(
                icon = R.drawable.ic_main_coral_wallet,
                text = UiText(R.string.profile_menu_header_wallet),
                items = buildList {
                    // For example, a CONSUMER gets 3 items: BonusAccount,
                    // BonusDiscountCalculation, BonusTransfer. A DISTRIBUTOR in Russia gets 5:
                    // BonusAccount, BonusDetails, BonusDiscountCalculation, BonusTransfer,
                    // WalletPayout.
                    add(
                        State.MenuViewObject.Item(
                            icon = null,
                            text = UiText(R.string.profile_menu_item_bonus_account),
                            menuId = MenuId.BonusAccount
                        )
                    )
                    // BonusDetails goes between BonusAccount and BonusDiscountCalculation and only
                    // for distributors.
                    if (position == Position.DISTRIBUTOR) {
                        add(
                            State.MenuViewObject.Item(
                                icon = null,
                                text = UiText(R.string.profile_menu_item_bonus_details_by_country),
                                menuId = MenuId.BonusDetails
                            )
                        )
                    }
                    // BonusDiscountCalculation and BonusTransfer are unconditional inside the
                    // wallet, so they reach every position that gets the wallet header.
                    add(
                        State.MenuViewObject.Item(
                            icon = null,
                            text = UiText(R.string.profile_menu_item_bonus_discount_calculation),
                            menuId = MenuId.BonusDiscountCalculation
                        )
                    )
                    add(
                        State.MenuViewObject.Item(
                            icon = null,
                            text = UiText(R.string.profile_menu_item_bonus_transfer),
                            menuId = MenuId.BonusTransfer
                        )
                    )
                    // Only distributors get a payout entry, and they always get exactly one. It is
                    // WalletPayout for RUSSIA and CoralSafe for any other country, including
                    // Canada, the USA and ids that resolve to something unmatched.
                    if (position == Position.DISTRIBUTOR) {
                        if (country == Country.RUSSIA) {
                            add(
                                State.MenuViewObject.Item(
                                    icon = null,
                                    text = UiText(R.string.profile_menu_item_wallet_payout),
                                    menuId = MenuId.WalletPayout
                                )
                            )
                        } else {
                            add(
                                State.MenuViewObject.Item(
                                    icon = null,
                                    text = UiText(R.string.profile_menu_item_coral_safe),
                                    menuId = MenuId.CoralSafe
                                )
                            )
                        }
                    }
                }
            )
        )
    }

    // Фонд
    if (position == Position.DISTRIBUTOR) {
        // The fund section has two fixed items, NeedHelp then ActionHelp, and is built only for
        // distributors.
        add(
            State.MenuViewObject.Header(
                icon = R.drawable.ic_profile_fund,
                text = UiText(R.string.profile_menu_header_fund),
                items = listOf(
                    State.MenuViewObject.Item(
                        icon = null,
                        text = UiText(R.string.profile_menu_item_need_help),
                        menuId = MenuId.NeedHelp
                    ),
                    State.MenuViewObject.Item(
                        icon = null,
                        text = UiText(R.string.profile_menu_item_action_help),
                        menuId = MenuId.ActionHelp
                    )
                )
            )
        )
    }

    // Исследования
    add(
        State.MenuViewObject.Item(
            icon = R.drawable.ic_profile_researches,
            text = UiText(R.string.profile_menu_item_researches),
            menuId = MenuId.Researches
        )
    )

    // Служба поддержки
    add(
        State.MenuViewObject.Header(
            icon = R.drawable.ic_app_info,
            text = UiText(R.string.profile_menu_header_support),
            items = listOf(
                State.MenuViewObject.Item(
                    icon = null,
                    text = UiText(R.string.profile_menu_item_support),
                    menuId = MenuId.Support
                ),
                State.MenuViewObject.Item(
                    icon = null,
                    text = UiText(R.string.profile_menu_item_information),
                    menuId = MenuId.Information
                ),
                State.MenuViewObject.Item(
                    icon = null,
                    text = UiText(R.string.profile_menu_item_about_application),
                    menuId = MenuId.AboutApplication
                )
            )
        )
    )
}

/**
 * Takes no arguments, so the result is the same for every guest: a single support header with the
 * same three items, in the same order, that close the authorized menu. The signed-in builder
 * repeats this header itself rather than calling this function, so a change to the support items
 * must be made in both places.
 */
fun createUnauthorizedMenu(): List<State.MenuViewObject> = listOf(
    // Служба поддержки
    State.MenuViewObject.Header(
        icon = R.drawable.ic_app_info,
        text = UiText(R.string.profile_menu_header_support),
        items = listOf(
            State.MenuViewObject.Item(
                icon = null,
                text = UiText(R.string.profile_menu_item_support),
                menuId = MenuId.Support
            ),
            State.MenuViewObject.Item(
                icon = null,
                text = UiText(R.string.profile_menu_item_information),
                menuId = MenuId.Information
            ),
            State.MenuViewObject.Item(
                icon = null,
                text = UiText(R.string.profile_menu_item_about_application),
                menuId = MenuId.AboutApplication
            )
        )
    )
)
