package io.elbetix.reactive.webclient.api;

import java.nio.file.Path;
import java.util.List;

/**
 * Configuration for fetching a model.
 * 
 * @param modelName The name of the model to fetch
 * @param modelFiles The list of files to fetch
 * @param modelDirectory The directory where the model files will be stored
 */
public record FetchModelConfig(String modelName, List<ModelFile> modelFiles, Path modelDirectory) {}
