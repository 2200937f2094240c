/*
 * Registers a user in two stages: it first asks the network whether the email is free for the
 * given country, and only if that check yields Success does it send the registration. Registration
 * uses the stored session token and the platform zone id. Each stage turns a normal response into
 * Result.Success and turns specific HTTP codes into a typed Failure. Any other error is rethrown
 * to the collector. flatMapConcat keeps the stages in order, so the registration request never
 * starts before the check has emitted.
 */
package ru.garrorel.cc3.domain.authorization.registration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource
import ru.garrorel.cc3.domain.base.utils.HttpException

@Factory
class CheckEmailAndRegisterUseCase(
    private val networkSource: NetworkSource,
    private val dataStoreSource: DataStoreSource,
    private val platformSource: PlatformSource,
) {

    operator fun invoke(registrationData: RegistrationData): Flow<Result> {
        return checkEmailDuplicates(
            email = registrationData.email,
            countryId = registrationData.countryId,
        ).flatMapConcat { result ->
            if (result == Result.Success) {
                register(registrationData)
            } else {
                flowOf(result)
            }
        }
    }

    private fun checkEmailDuplicates(
        email: String,
        countryId: String
    ): Flow<Result> {
        return networkSource.checkEmailDuplicates(email, countryId)
            .map<Unit, Result> { Result.Success }
            .catch { throwable ->
                if (throwable is HttpException && EMAIL_ERRORS.contains(throwable.code)) {
                    emit(Result.Failure(Result.Failure.Error.NON_UNIQUE_EMAIL))
                } else {
                    throw throwable
                }
            }
    }

    /**
     * The Int returned by the register call is dropped, and only success or failure is reported.
     */
    private fun register(registrationData: RegistrationData): Flow<Result> {
        return zip(
            dataStoreSource.getSessionToken(),
            platformSource.getZoneId(),
        )
            .flatMapConcat { (sessionToken, zoneId) ->
                networkSource.register(
                    sessionToken = sessionToken,
                    timeZone = zoneId,
                    registrationData = registrationData,
                )
                    .map<Int, Result> { Result.Success }
                    .catch { throwable ->
                        if (
                            throwable is HttpException &&
                            throwable.code == DUPLICATE_PERSON_CODE
                        ) {
                            // Only 409 counts here, and it means DUPLICATE_PERSON. The same 409
                            // during the email check means NON_UNIQUE_EMAIL instead.
                            emit(Result.Failure(Result.Failure.Error.DUPLICATE_PERSON))
                        } else {
                            throw throwable
                        }
                    }
            }
    }

    /**
     * Success or a Failure carrying one of the two expected errors; unexpected errors arrive as
     * exceptions, not as a Result.
     */
    sealed class Result {
        data object Success : Result()
        data class Failure(val error: Error) : Result() {

            enum class Error {
                DUPLICATE_PERSON,
                NON_UNIQUE_EMAIL,
            }
        }

    }

    private companion object {

        private const val DUPLICATE_PERSON_CODE = 409

        // HTTP codes of the duplicate check that mean the email can't be used
        private val EMAIL_ERRORS = listOf(
            404,
            409,
            422
        )
    }

}
