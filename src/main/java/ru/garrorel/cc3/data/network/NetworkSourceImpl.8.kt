package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single
import ru.garrorel.cc3.data.network.bodies.AddCodePasswordBody
import ru.garrorel.cc3.data.network.bodies.CheckCodePasswordBody
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.data.network.utils.downloadFile
import ru.garrorel.cc3.domain.base.entities.main.MainBlock
import ru.garrorel.cc3.domain.base.entities.profile.DeliveryOption
import ru.garrorel.cc3.domain.base.entities.profile.Subscription
import ru.garrorel.cc3.domain.base.sources.NetworkSource

/**
 * Every method returns a cold flow, so the request is sent only when the flow is collected, and
 * again on each new collection.
 */
@Single
class NetworkSourceImpl(
    private val apiService: ApiService
) : NetworkSource {

    override fun downloadFile(fileUrl: String, outputFilePath: String): Flow<Pair<Long, Long>> {
        return flow {
            // Re-emits every download progress value into this flow
            val collector = FlowCollector<Pair<Long, Long>> { emit(it) }
            // collect suspends until the download flow completes, so this flow finishes together
            // with it.
            apiService.downloadFile(fileUrl, outputFilePath).collect(collector)
        }
    }

    override fun getSubscriptions(sessionToken: String): Flow<Subscription> {
        return flow {
            val subscriptions = apiService.getSubscriptions(
                sessionToken.toAuthorization()
            ).data
            // Emits exactly one mapped value and then completes.
            emit(map(subscriptions))
        }
    }

    override fun updateSubscriptions(
        sessionToken: String,
        subscription: Subscription
    ): Flow<Unit> {
        return flow {
            apiService.updateSubscriptions(
                sessionToken.toAuthorization(),
                map(subscription)
            )
            // Unit is emitted only after the call returns; if it throws, the exception reaches the
            // collector and nothing is emitted.
            emit(Unit)
        }
    }

    override fun getDeliveryCalculation(
        sessionToken: String,
        placeId: String
    ): Flow<List<DeliveryOption>> {
        return flow {
            // An empty data list yields an empty list of options, not an error.
            val options = apiService.getDeliveryCalculation(
                sessionToken.toAuthorization(),
                placeId
            ).data.map { map(it) }
            emit(options)
        }
    }

    override fun getMain(sessionToken: String): Flow<List<MainBlock>> {
        return flow {
            val main = apiService.getMain(sessionToken.toAuthorization())
            emit(map(main.data))
        }
    }

    override fun addCodePassword(sessionToken: String, code: String): Flow<Unit> {
        return flow {
            apiService.addCodePassword(
                sessionToken.toAuthorization(),
                AddCodePasswordBody(code)
            )
            emit(Unit)
        }
    }

    override fun checkCodePassword(
        sessionToken: String,
        code: String,
        time: Long
    ): Flow<Unit> {
        return flow {
            apiService.checkCodePassword(
                sessionToken.toAuthorization(),
                CheckCodePasswordBody(code, time)
            )
            emit(Unit)
        }
    }

}
