/*
 * Fetches files of a hub model to local disk. listModelFiles reads the model's JSON description
 * and emits each sibling's file name, while downloadModelFile streams one file's body into a
 * caller's write stream. fetchModel joins them: it lists the names once, then downloads each
 * requested file in turn into the model directory. It yields a map from each file type to its
 * local path.
 */
package io.elbetix.reactive.webclient.huggingface.client;

import io.elbetix.reactive.webclient.api.*;
import io.elbetix.reactive.webclient.huggingface.exception.ModelDownloadFailedException;
import io.elbetix.reactive.webclient.huggingface.exception.ModelFileNotFoundException;
import io.reactivex.rxjava3.core.*;
import io.vertx.core.file.OpenOptions;
import io.vertx.core.json.JsonObject;
import io.vertx.rxjava3.core.buffer.Buffer;
import io.vertx.rxjava3.core.file.FileSystem;
import io.vertx.rxjava3.core.streams.WriteStream;
import io.vertx.rxjava3.ext.web.client.WebClient;
import io.vertx.rxjava3.ext.web.client.predicate.ResponsePredicate;
import io.vertx.rxjava3.ext.web.codec.BodyCodec;

import java.util.Map;

/** HuggingFace hub client at baseUrl. */
public record HuggingFaceWebClient(WebClient webClient, FileSystem fileSystem, String baseUrl) implements HuggingFaceClientRx, ModelFetcher {

    @Override
    public Flowable<String> listModelFiles(String modelName) {
        // Any status but 200 fails the stream, and each entry of the "siblings" array becomes one
        // emitted name.
        return webClient.getAbs(baseUrl + "/api/models/" + modelName)
                .expect(ResponsePredicate.SC_OK).rxSend()
                .flattenAsFlowable(response -> response.bodyAsJsonObject().getJsonArray("siblings"))
                .map(sibling -> ((JsonObject) sibling).getString("rfilename"));
    }

    @Override
    public Completable downloadModelFile(String modelName, String modelFileName, WriteStream<Buffer> output) {
        // The pipe codec streams the body straight into output instead of holding it in memory; a
        // non-200 status completes with an error.
        return webClient.getAbs(baseUrl + "/" + modelName + "/resolve/main/" + modelFileName)
                .as(BodyCodec.pipe(output))
                .expect(ResponsePredicate.SC_OK).rxSend()
                .ignoreElement();
    }

    @Override
    public Single<Map<ModelFileType, String>> fetchModel(FetchModelConfig config) {
        // toList waits for the full name list before any download starts.
        return listModelFiles(config.modelName()).toList().flatMap(names -> Flowable.fromIterable(config.modelFiles())
                .concatMapSingle(file -> {
                    // A missing name fails the whole result, but files already downloaded stay on
                    // disk.
                    if (!names.contains(file.name())) {
                        return Single.error(new ModelFileNotFoundException(file.name() + " not found in model " + config.modelName()));
                    }
                    String path = config.modelDirectory().resolve(file.name()).toString();
                    // Truncation keeps stale bytes from an older, longer file out of the new one.
                    return fileSystem.rxOpen(path, new OpenOptions().setTruncateExisting(true))
                            .flatMapCompletable(output -> downloadModelFile(config.modelName(), file.name(), output))
                            .onErrorResumeNext(e -> Completable.error(new ModelDownloadFailedException(file.name() + " download failed", e)))
                            .toSingleDefault(Map.entry(file.type(), path));
                })
                .toMap(Map.Entry::getKey, Map.Entry::getValue));
    }
}
