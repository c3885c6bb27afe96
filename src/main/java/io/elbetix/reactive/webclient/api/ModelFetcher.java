package io.elbetix.reactive.webclient.api;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

/**
 * Fetches a model's files. Keys are file types, so the result holds at most one file per type.
 */
public interface ModelFetcher {
    /**
     * Fetch a model.
     *
     * @param fetchModelConfig The configuration for fetching the model
     * @return A map of file types to the fetched files
     */
    Single<Map<ModelFileType, String>> fetchModel(FetchModelConfig fetchModelConfig);
}
