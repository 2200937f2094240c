/*
 * Builds the statements screen data as a flow, combining locale, profile position and statement
 * history into one Result. The history and a possible link come from network calls keyed by the
 * stored session token. When the history is empty, the distributor agreement is fetched and
 * becomes the link.
 */
package ru.garrorel.cc3.domain.profile.statements

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.entities.common.Position
import ru.garrorel.cc3.domain.base.entities.profile.statements.Statement
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase

@Factory
class GetStatementsInfoUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val fetchProfileUseCase: FetchProfileUseCase,
    private val getLocaleUseCase: GetLocaleUseCase,
) {

    data class Result(
        val locale: Locale,
        val position: Position,
        val statements: List<Statement>,
        val link: String,
    )

    /**
     * A missing profile is reported as CANDIDATE, so position is never null.
     */
    operator fun invoke(): Flow<Result> {
        return zip(
            getLocaleUseCase(),
            fetchProfileUseCase(false),
            getStatementsWithLink(),
        ) { locale, profile, (statements, link) ->
            Result(
                locale = locale,
                position = profile?.position ?: Position.CANDIDATE,
                statements = statements,
                link = link,
            )
        }
    }

    /**
     * flatMapConcat handles each emitted token in turn, finishing its network requests before
     * starting on the next token.
     */
    private fun getStatementsWithLink(): Flow<Pair<List<Statement>, String>> {
        return dataStoreSource.getSessionToken().flatMapConcat { token ->
            networkSource.getStatementsHistory(token)
                .map { it to "" } // statements come without a link
                .flatMapConcat { (statements) ->
                    if (statements.isEmpty()) {
                        // Reached only for an empty history; a null agreement becomes an empty
                        // link, so both parts of the pair may be empty.
                        networkSource.getDistributorAgreement(token)
                            .map { emptyList<Statement>() to it.orEmpty() }
                    } else flowOf(statements to "")
                }
        }
    }
}
