/*
 * Drives a settings screen where quick actions are switched on or off across two fixed sections
 * and then saved. On first bind it loads the active types from the fetch use case and rebuilds the
 * sections from the companion defaults, checking the matching switches. Toggle intents only flip a
 * switch in the current state, and nothing is written until the accept intent. Accept gathers the
 * checked types, passes them to the save use case and navigates back for each value it emits. The
 * back intent navigates without saving, so toggles made since the last load are not written.
 */
package ru.garrorel.cc3.presentation.main.quick_actions

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.main.QuickActionType
import ru.garrorel.cc3.domain.main.FetchQuickActionsSettingsUseCase
import ru.garrorel.cc3.domain.main.SetQuickActionsSettingsUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class QuickActionsViewModel(
    fetchQuickActionsSettingsUseCase: FetchQuickActionsSettingsUseCase,
    setQuickActionsSettingsUseCase: SetQuickActionsSettingsUseCase,
) : MviViewModel<Intent, Effect, State>() {
    init {
        setup {
            initialState = State()

            // The loaded settings replace the whole sections list, so any toggles made before this
            // emission arrives are overwritten by the fetched values.
            firstBindIntent {
                // With flatMapConcat, each inner fetch flow is collected to completion before the
                // next upstream value is handled, so results never interleave.
                flatMapConcat {
                    fetchQuickActionsSettingsUseCase.invoke(false).map { activeSwitchTypes ->
                        state {
                            copy(sections = createSectionsWithSwitches(activeSwitchTypes))
                        }
                    }
                }
            }

            // Toggles change only the in-memory state; the settings are written only when accept
            // is clicked.
            intent<Intent.ChangeCheckedSwitchIntent> {
                // currentState is read when the intent is handled, so rapid toggles each build on
                // the previous result.
                map { intent ->
                    val updateSections = currentState.sections.map { section ->
                        section.copy(
                            switches = section.switches.map { switchObject ->
                                if (switchObject.type == intent.type) {
                                    switchObject.copy(isChecked = !switchObject.isChecked)
                                } else {
                                    switchObject
                                }
                            }
                        )
                    }
                    // Sections are rebuilt as new copies rather than mutated, so the state update
                    // sees a new list.
                    state { copy(sections = updateSections) }
                }
            }

            // Leaves the screen without calling the save use case.
            intent<Intent.ClickBackAppBarIntent> {
                map {
                    effect { Effect.NavigateBackEffect }
                }
            }

            intent<Intent.ClickButtonAcceptIntent> {
                // flatMapConcat queues repeated accept clicks, so each save flow finishes before
                // the next one starts.
                flatMapConcat {
                    // Types are collected in section and switch order. For example, with
                    // CORAL_WALLET and MARKUP checked, the result is [CORAL_WALLET, MARKUP]. With
                    // nothing checked, an empty list is passed on.
                    val selectedTypes =
                        currentState.sections.flatMap { section -> section.switches }
                            .filter { switchObject -> switchObject.isChecked }
                            .map { switchObject -> switchObject.type }
                    // Navigation happens once for each value the save flow emits. If it completes
                    // without emitting, the screen stays open.
                    setQuickActionsSettingsUseCase.invoke(selectedTypes).map {
                        effect { Effect.NavigateBackEffect }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A getter with no backing field builds a fresh list on every access. It always starts
         * with every switch unchecked: two in the indicators section and eleven in the services
         * section, thirteen in all.
         */
        private val sections: List<State.SectionViewObject>
            get() = listOf(
                State.SectionViewObject(
                    titleId = R.string.quick_actions_indicators_title,
                    subtitleId = R.string.quick_actions_indicators_subtitle,
                    switches = listOf(
                        State.SwitchViewObject(
                            nameId = R.string.quick_actions_coral_wallet,
                            type = QuickActionType.CORAL_WALLET,
                            isChecked = false
                        ),
                        State.SwitchViewObject(
                            nameId = R.string.quick_actions_transfer_account,
                            type = QuickActionType.TRANSFER_ACCOUNT,
                            isChecked = false
                        ),
                    )
                ),
                State.SectionViewObject(
                    titleId = R.string.quick_actions_services_title,
                    subtitleId = R.string.quick_actions_services_subtitle,
                    switches = listOf(
                        State.SwitchViewObject(
                            nameId = R.string.quick_actions_markup,
                            type = QuickActionType.MARKUP,
                            isChecked = false
                        ),
                        State.SwitchViewObject(
                            nameId = R.string.quick_actions_contacts,
                            type = QuickActionType.CONTACTS,
                            isChecked = false
                        ),
                        State.SwitchViewObject(
                            nameId = R.string.quick_actions_order_history,
                            type = QuickActionType.ORDER_HISTORY,
                            isChecked = false
                        ),
                        State.SwitchViewObject(
                            nameId = R.string.quick_actions_group_receivers,
                            type = QuickActionType.GROUP_RECEIVERS,
                            isChecked = false
                        ),
                        State.SwitchViewObject(
                            nameId = R.string.quick_actions_bonus_movement,
                            type = QuickActionType.BONUS_MOVEMENT,
                            isChecked = false
                        ),
                        State.SwitchViewObject(
                            nameId = R.string.quick_actions_transfer_bonuses,
                            type = QuickActionType.TRANSFER_BONUSES,
                            isChecked = false
                        ),
                        State.SwitchViewObject(
                            nameId = R.string.quick_actions_transfer_account_manager,
                            type = QuickActionType.TRANSFER_ACCOUNT_MANAGER,
                            isChecked = false
                        ),
                        State.SwitchViewObject(
                            nameId = R.string.quick_actions_transfer_account_details,
                            type = QuickActionType.TRANSFER_ACCOUNT_DETAILS,
                            isChecked = false
                        ),
                        State.SwitchViewObject(
                            nameId = R.string.quick_actions_file_storage,
                            type = QuickActionType.FILE_STORAGE,
                            isChecked = false
                        ),
                        State.SwitchViewObject(
                            nameId = R.string.quick_actions_offices,
                            type = QuickActionType.SALES_OFFICES,
                            isChecked = false
                        ),
                        State.SwitchViewObject(
                            nameId = R.string.quick_actions_registration,
                            type = QuickActionType.REGISTRATION,
                            isChecked = false
                        ),
                    )
                )
            )
    }

    // Builds the default sections, checking the switches whose types are active.
    fun createSectionsWithSwitches(activeQuickActionTypes: List<QuickActionType>): List<State.SectionViewObject> {
        // Each switch's checked flag comes only from membership in the given list. For example,
        // [MARKUP] checks just the MARKUP switch. Types that no switch has are ignored, and an
        // empty list leaves every switch unchecked.
        return sections.map { section ->
            section.copy(
                switches = section.switches.map { switchObject ->
                    switchObject.copy(
                        isChecked = activeQuickActionTypes.contains(switchObject.type)
                    )
                }
            )
        }
    }
}
