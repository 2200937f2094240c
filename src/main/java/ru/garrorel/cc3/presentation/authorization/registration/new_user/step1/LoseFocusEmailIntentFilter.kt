package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Фильтр для [LoseFocusEmailIntent], который принимает Flow intent всего экрана
 * преобразует его к Flow только данного intent.
 * */
internal class LoseFocusEmailIntentFilter(
    private val upstream: Flow<Intent>
) : Flow<Intent> {
    /**
     * Each collect re-collects upstream with no buffering; elements remain typed as Intent, so
     * collectors must cast.
     */
    override suspend fun collect(
        collector: FlowCollector<Intent>
    ) {
        upstream.collect(
            LoseFocusEmailIntentFilterCollector(collector)
        )
    }
}
