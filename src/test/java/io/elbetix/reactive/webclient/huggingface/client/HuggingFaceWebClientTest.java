/*
 * Runs a stub hub as a Python process serving test resources, then fetches two files of one model
 * into a temporary directory. It reads the files back through the returned type-to-path map and
 * checks their contents.
 */
package io.elbetix.reactive.webclient.huggingface.client;

import io.elbetix.reactive.webclient.api.*;
import io.vertx.rxjava3.core.Vertx;
import io.vertx.rxjava3.ext.web.client.WebClient;
import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;

public class HuggingFaceWebClientTest {

    @Test
    public void fetchesModelFiles() throws Exception {
        // The stub must print its base URL as the first line of its standard output, which the
        // client then uses.
        Process hub = new ProcessBuilder("python3", "stubs/hub.py", "src/test/resources").start();
        var vertx = Vertx.vertx();
        var files = new HuggingFaceWebClient(WebClient.create(vertx), vertx.fileSystem(), new Scanner(hub.getInputStream()).nextLine())
                .fetchModel(new FetchModelConfig("acme/tiny", List.of(new ModelFile("model.bin", ModelFileType.MODEL),
                        new ModelFile("config.json", ModelFileType.CONFIG)), Files.createTempDirectory("model"))).blockingGet();
        hub.destroy();
        // Map values are local paths, so the test reads the downloaded bytes from disk.
        assertEquals("weights", Files.readString(Path.of(files.get(ModelFileType.MODEL))));
        assertEquals("{}", Files.readString(Path.of(files.get(ModelFileType.CONFIG))));
    }
}
