/*
 * Unchecked exception for a failed model download, keeping the underlying cause attached.
 */
package io.elbetix.reactive.webclient.huggingface.exception;

public class ModelDownloadFailedException extends RuntimeException {

    public ModelDownloadFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
