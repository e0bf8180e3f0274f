/* Stand-in for the game's I18n: English texts from every assets/<namespace>/lang/en_us.json on the class path; not the game itself. */
package net.minecraft;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

public class class_1074 {
    private static Map<String, String> translations;

    /**
     * A missing key is formatted as the text itself, as in the game. Unlike the game, the texts
     * are always English.
     */
    public static String method_4662(String key, Object... args) {
        return String.format(translations().getOrDefault(key, key), args);
    }

    /**
     * Texts load once, on the first call, from en_us.json under each assets folder found as a
     * directory on the class path. The game reads the chosen language from its resource packs.
     */
    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            translations = new HashMap<>();
            try {
                for (URL root : Collections.list(class_1074.class.getClassLoader().getResources("assets"))) {
                    List<Path> langs;
                    try (Stream<Path> namespaces = Files.list(Path.of(root.toURI()))) {
                        langs = namespaces.map(namespace -> namespace.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList();
                    }
                    for (Path lang : langs) {
                        try (Reader reader = Files.newBufferedReader(lang)) {
                            JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                                    .forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException("Cannot read the language files", e);
            }
        }
        return translations;
    }
}
