/*
 * Fetches the bonus account for a number of months and pairs it with the current locale, so
 * callers can format the account data for that locale. The session token is read first, then both
 * flows are combined.
 */
package ru.garrorel.cc3.domain.profile.bonus_account

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.BonusAccount
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase

@Factory
class GetBonusAccountUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val getLocaleUseCase: GetLocaleUseCase
) {

    /**
     * months is forwarded unchanged to the network call; each emitted token starts one combined
     * request, handled sequentially by flatMapConcat.
     */
    operator fun invoke(months: Int): Flow<Pair<BonusAccount, Locale>> = dataStoreSource.getSessionToken()
        .flatMapConcat { token ->
            zip(
                networkSource.getBonusAccount(token, months),
                getLocaleUseCase()
            )
        }

}
