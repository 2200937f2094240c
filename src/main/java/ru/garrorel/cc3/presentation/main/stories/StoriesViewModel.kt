/*
 * Drives a stories viewer that steps through a fixed in-memory list of topics, each holding story
 * images. Inside setup, each intent type is filtered from the intent flow and mapped to a new
 * state or a navigation effect. The current topic is tracked in the private _topicIndex field,
 * while the story within that topic is tracked in State.storyIndex, so both must change together
 * when crossing a topic boundary. Moving past the last story of the last topic, or pressing close,
 * emits NavigateBackEffect.
 */
package ru.garrorel.cc3.presentation.main.stories

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@KoinViewModel
class StoriesViewModel : MviViewModel<Intent, Effect, State>() {

    /**
     * Sample data: topic1 holds five stories and topic2 holds one; the next and previous handlers
     * call first() and last() on a topic's stories, so each topic needs at least one story.
     */
    companion object {
        val topic1 = Topic(
            name = "User1",
            imageUrl = "https://dev.shop.example/upload/iblock/d23/99jdscjub38la00a8lb9sr8o3wwwdwal.webp",
            stories = listOf(
                Story(
                    imageUrl = "https://shop.example/upload/iblock/801/pbi7buxgdny6yohk2j37hh27wpkdicp0.webp",
                ),
                Story(
                    imageUrl = "https://shop.example//upload/iblock/f54/9o3e16i46fh5muf1s43ruakznbdqclke.webp",
                ),
                Story(
                    imageUrl = "https://events.shop.example/upload/resize_cache/iblock/c37/700_400_240cd750bba9870f18aada2478b24840a/Wave_BannerJPG.jpg",
                ),
                Story(
                    imageUrl = "https://shop.example/events/upload/iblock/81c/hrb9sw65zslniifjtqg1s2cy0o4xtz6k.jpg",
                ),
                Story(
                    imageUrl = "https://shop.example/events/upload/resize_cache/iblock/4ad/413_222_2/xvcoi65cex7p5nhp3z1szylbfkv14279.jpg",
                )
            )
        )

        private val topic2 = Topic(
            name = "User2",
            imageUrl = "https://dev.shop.example/upload/iblock/ca1/erilopsmhvx0r4qteb1rdciplf6u9849.webp",
            stories = listOf(
                Story(
                    imageUrl = "https://shop.example/upload/iblock/fe6/ce0v79m7jtsdh7kp41imo79ejk23qi3n.webp",
                ),
            )
        )
    }

    /**
     * Position in _topics of the topic on screen; it lives outside State, so state copies never
     * reset it and only the handlers below change it.
     */
    private var _topicIndex: Int = 0
    /**
     * List order sets navigation: Next goes from topic1 to topic2, Previous goes back.
     */
    private var _topics = listOf(topic1, topic2)

    init {
        setup {
            initialState = State()

            // Shows the current topic when the screen is first bound
            firstBindIntent {
                map {
                    // getOrNull returns null for an out-of-range index instead of throwing, and
                    // that case falls through to emptySnapshot; the story shown is whatever
                    // storyIndex the current state already holds.
                    val topic = _topics.getOrNull(_topicIndex)
                    if (topic != null) {
                        state {
                            copy(
                                topicName = topic.name,
                                topicImageUrl = topic.imageUrl,
                                storyCount = topic.stories.size,
                                storyImageUrl = topic.stories.getOrNull(storyIndex)?.imageUrl ?: "",
                            )
                        }
                    } else {
                        emptySnapshot()
                    }
                }
            }

            snapshots.add(
                intents.filterIsInstance<Intent.ClickButtonNextStoryIntent>().map {
                    // Example: in topic1 (lastIndex 4) at storyIndex 2, Next shows stories[3]; at
                    // storyIndex 4 with _topicIndex 0 it switches to topic2 at story 0; on
                    // topic2's only story (lastIndex 0) it navigates back.
                    val isLastStory = currentState.storyIndex >= _topics[_topicIndex].stories.lastIndex
                    val isLastTopic = _topicIndex >= _topics.lastIndex
                    if (!isLastStory) {
                        state {
                            copy(
                                storyIndex = storyIndex + 1,
                                storyImageUrl = _topics[_topicIndex].stories[storyIndex + 1].imageUrl
                            )
                        }
                    } else {
                        if (!isLastTopic) {
                            // Incremented before the lookup so the new topic's name, image and
                            // first story fill the state.
                            _topicIndex++
                            val topic = _topics[_topicIndex]
                            state {
                                copy(
                                    topicName = topic.name,
                                    topicImageUrl = topic.imageUrl,
                                    storyCount = topic.stories.size,
                                    storyImageUrl = topic.stories.first().imageUrl,
                                    storyIndex = 0,
                                )
                            }
                        } else {
                            effect { Effect.NavigateBackEffect }
                        }
                    }
                }
            )

            snapshots.add(
                intents.filterIsInstance<Intent.ClickButtonPreviousStoryIntent>().map {
                    // Example: in topic2 at storyIndex 0, Previous moves to topic1 and sets
                    // storyIndex to its lastIndex 4, so the user lands on that topic's last story
                    // rather than its first.
                    val isFirstStory = currentState.storyIndex == 0
                    val isFirstTopic = _topicIndex == 0
                    if (!isFirstStory) {
                        state {
                            copy(
                                storyIndex = storyIndex - 1,
                                storyImageUrl = _topics[_topicIndex].stories[storyIndex - 1].imageUrl
                            )
                        }
                    } else {
                        if (!isFirstTopic) {
                            _topicIndex--
                            val topic = _topics[_topicIndex]
                            state {
                                copy(
                                    topicName = topic.name,
                                    topicImageUrl = topic.imageUrl,
                                    storyCount = topic.stories.size,
                                    storyImageUrl = topic.stories.last().imageUrl,
                                    storyIndex = topic.stories.lastIndex,
                                )
                            }
                        } else {
                            // At the first story of the first topic, Previous produces no state
                            // change and no effect.
                            emptySnapshot()
                        }
                    }
                }
            )

            snapshots.add(
                intents.filterIsInstance<Intent.ClickBlockPauseIntent>().map {
                    state {
                        // The pause flag is taken as given by the intent, not toggled from the
                        // current state.
                        copy(isPaused = it.isPaused)
                    }
                }
            )

            snapshots.add(
                intents.filterIsInstance<Intent.ClickButtonCloseIntent>().map {
                    // Close navigates back from any position, without touching _topicIndex or the
                    // state.
                    effect { Effect.NavigateBackEffect }
                }
            )
        }
    }

    /**
     * Name and imageUrl fill the topic header fields of State, and stories.size becomes
     * storyCount.
     */
    data class Topic(
        val name: String,
        val imageUrl: String,
        val stories: List<Story>
    )

    data class Story(
        val imageUrl: String,
    )
}
