/*
 * Fetches the transfer report and pairs it with a locale from GetLocaleUseCase, returning both
 * together as a Pair.
 */
package ru.garrorel.cc3.domain.profile.transfer_account

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.TransferReport
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase

@Factory
class GetTransferReportUseCase(
  private val dataStoreSource: DataStoreSource,
  private val networkSource: NetworkSource,
  private val getLocaleUseCase: GetLocaleUseCase,
) {
  /**
   * The token is read first and zip is applied inside flatMapConcat, so the report request and the
   * locale flow start anew for every emitted session token, and one token's results finish before
   * the next token's begin.
   */
  operator fun invoke(): Flow<Pair<TransferReport, Locale>> =
    dataStoreSource.getSessionToken().flatMapConcat { sessionToken ->
      zip(
        networkSource.getTransferReport(sessionToken),
        getLocaleUseCase(),
      )
    }
}
