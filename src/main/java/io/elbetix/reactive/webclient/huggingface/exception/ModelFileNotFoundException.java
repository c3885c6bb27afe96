/*
 * Unchecked exception for a model file that cannot be found; carries only a message.
 */
package io.elbetix.reactive.webclient.huggingface.exception;

public class ModelFileNotFoundException extends RuntimeException {

    public ModelFileNotFoundException(String message) {
        super(message);
    }
}
