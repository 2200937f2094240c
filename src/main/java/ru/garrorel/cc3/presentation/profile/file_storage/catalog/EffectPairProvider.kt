package ru.garrorel.cc3.presentation.profile.file_storage.catalog

// Supplies the view model's effect pair for the fixed effect lambda.
class EffectPairProvider(private val model: FileStorageCatalogViewModel) :
    (() -> kotlin.Pair<(State) -> State, List<(State) -> Effect>>) {
    /**
     * Builds a new pair on every call, always passing NoOpStateChange to the model.
     */
    override fun invoke(): kotlin.Pair<(State) -> State, List<(State) -> Effect>> =
        model.effect(RestartAppEffectSelector)
}
