package ru.garrorel.cc3.presentation.profile.transfer.details

import ru.garrorel.cc3.presentation.resources.R

class BranchSearchUpdate(
    private val model: TransferDetailsViewModel
) : (State) -> State {

    override fun invoke(state: State): State {
        // Tab 1 is branches. The orders flag is cleared here, unlike on the orders tab.
        return state.copy(
            branches = model.filterBranches(model.currentState.query),
            searchHintId = R.string.transfer_details_search_branch,
            ordersButtonIsActive = false,
            selectedTabIndex = 1
        )
    }
}
