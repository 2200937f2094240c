/*
 * Looks up the bonus recipient for the member id in an intent, for the current year and month. The
 * result goes through BonusTransferRecipientFlow, then unauthorized-error handling, then loading
 * indication.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.profile.bonus_transfer.GetBonusRecipientUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class BonusTransferRecipientLookup(
	private val getBonusRecipientUseCase: GetBonusRecipientUseCase,
	private val viewModel: BonusTransferViewModel,
) {
	suspend operator fun invoke(intent: Intent.ChangeTextMemberIdIntent): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
		// Current period in the form the recipient lookup expects
		val month: String = LocalDate.now().format(DateTimeFormatter.ofPattern("yyMM"))
		// The text must be digits that fit in an Int, or toInt throws NumberFormatException.
		// Leading zeros are lost, so "00123" becomes 123.
		val recipient = intent.text.toInt()
		val recipientFlow = getBonusRecipientUseCase(recipient, month)
		// The unauthorized-error wrapper is applied first, so the loading wrapper is the outermost
		// layer.
		return BonusTransferRecipientFlow(recipientFlow, viewModel)
			.handleUnauthorizedError(RecipientRestartHandler(viewModel))
			.indicateLoading(RecipientLoadingBuilder(viewModel))
	}
}
