/*
 * Kinds a model file can have; they key the fetched-files map.
 */
package io.elbetix.reactive.webclient.api;

public enum ModelFileType {
    MODEL,
    TOKENIZER,
    CONFIG;
}
