package net.fabricmc.loader.api;

import java.nio.file.Path;

/** Stand-in for Fabric Loader: config files go to config/ under the working directory. */
public final class FabricLoader {
    private static final FabricLoader ORNEK = new FabricLoader();

    public static FabricLoader getInstance() {
        return ORNEK;
    }

    public Path getConfigDir() {
        Path yol = Path.of("config");
        try {
            java.nio.file.Files.createDirectories(yol);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return yol;
    }
}
