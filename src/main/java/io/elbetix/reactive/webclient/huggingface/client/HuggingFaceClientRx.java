package io.elbetix.reactive.webclient.huggingface.client;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.vertx.rxjava3.core.buffer.Buffer;
import io.vertx.rxjava3.core.streams.WriteStream;

/**
 * Client to interact with HuggingFace.
 *
 * <p>Provides methods to list model files and download a model file.
 */
public interface HuggingFaceClientRx {
    /**
     * List all files of a model.
     *
     * @param modelName Model name.
     * @return A flowable of model file paths.
     */
    Flowable<String> listModelFiles(String modelName);

    /**
     * Download a model file.
     *
     * @param modelName Model name.
     * @param modelFileName Model file name.
     * @param output Stream the downloaded file is written to.
     * @return A completable that completes when the download is done.
     */
    Completable downloadModelFile(String modelName, String modelFileName, WriteStream<Buffer> output);
}
