/*
 * Decides what happens when the user toggles balance masking. It reads the profile, then either
 * asks for a code first or saves the flipped flag through the masking use case and reports the new
 * state. Because of flatMapConcat, each profile emission is handled in turn.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.common.CodeRequirement
import ru.garrorel.cc3.domain.base.entities.profile.Profile

@Factory
class CheckBalanceVisibilityToggleUseCase(
    private val fetchProfileUseCase: FetchProfileUseCase,
    private val setBalanceMaskedUseCase: SetBalanceMaskedUseCase,
) {
    sealed interface BalanceCheckResult {
        data object NeedAuthCode : BalanceCheckResult
        data object NeedSetupCode : BalanceCheckResult
        data class Success(val newMaskedState: Boolean) : BalanceCheckResult
    }

    /**
     * Masking is never gated. When currentIsBalanceMasked is false, both code checks fail and the
     * flag is saved as true.
     */
    fun invoke(currentIsBalanceMasked: Boolean): Flow<BalanceCheckResult> =
        fetchProfileUseCase(false).flatMapConcat { profile ->
            when {
                // When unmasking, SETUP asks for a code to be created first. A null profile
                // matches neither case and flips directly.
                currentIsBalanceMasked && profile?.codeRequirement == CodeRequirement.SETUP ->
                    flowOf(BalanceCheckResult.NeedSetupCode)

                currentIsBalanceMasked && profile?.codeRequirement == CodeRequirement.AUTH ->
                    flowOf(BalanceCheckResult.NeedAuthCode)

                else -> setBalanceMaskedUseCase(!currentIsBalanceMasked).map { BalanceCheckResult.Success(!currentIsBalanceMasked) }
            }
        }
}
