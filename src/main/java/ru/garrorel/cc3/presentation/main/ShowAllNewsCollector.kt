/*
 * Turns a show all news click into an effect that starts a browser intent. The intent opens the
 * link of the news block whose id the click names.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.extensions.toBrowserIntent
import ru.garrorel.cc3.domain.base.entities.main.News

class ShowAllNewsCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: MainViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val intent = value as Intent.ClickButtonNewsShowAllIntent
        // firstOrNull takes the first block with a matching id. The safe cast then gives null when
        // no block matches or the block is not News.
        val link = (model._blocks.firstOrNull {
            it.id == intent.blockId
        } as? News)?.link
        // Nothing is emitted unless the block is a news block with a link
        if (link != null) {
            collector.emit(
                model.effect {
                    Effect.StartActivityEffect(link.toBrowserIntent())
                }
            )
        }
    }
}
