/*
 * Names one file of a model and tags it with its kind.
 */
package io.elbetix.reactive.webclient.api;

public record ModelFile(String name, ModelFileType type) {}
