package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for the game's advancement loader: reads data/NAMESPACE/advancement/PATH.json from the mod's resources. */
public class class_2989 {
    private static final Pattern BASLIK = Pattern.compile("\"title\"\\s*:\\s*(?:\\{[^}]*\"(?:text|translate)\"\\s*:\\s*)?\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern EBEVEYN = Pattern.compile("\"parent\"\\s*:\\s*\"([^\"]+)\"");
    private static final Pattern KRITERLER = Pattern.compile("\"criteria\"\\s*:\\s*\\{(.*)\\}", Pattern.DOTALL);
    private static final Pattern KRITER = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\\{\\s*\"trigger\"");
    private final Map<class_2960, class_8779> yuklu = new HashMap<>();

    /**
     * Loads each id lazily from resources; the game loads all advancements with the data.
     */
    public class_8779 method_12896(class_2960 id) {
        return yuklu.computeIfAbsent(id, this::oku);
    }

    private class_8779 oku(class_2960 id) {
        String yol = "/data/" + id.method_12836() + "/advancement/" + id.method_12832() + ".json";
        try (InputStream in = class_2989.class.getResourceAsStream(yol)) {
            if (in == null) return null;
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Matcher b = BASLIK.matcher(json), e = EBEVEYN.matcher(json), k = KRITERLER.matcher(json);
            Set<String> kriterler = new LinkedHashSet<>();
            // Only criteria whose object starts with trigger are found; the game parses full JSON.
            if (k.find()) for (Matcher m = KRITER.matcher(k.group(1)); m.find(); ) kriterler.add(m.group(1));
            return new class_8779(id, e.find() ? class_2960.method_60656(e.group(1)) : null, kriterler,
                    b.find() ? b.group(1).replace("\\\"", "\"") : null);
        } catch (IOException ex) {
            return null;
        }
    }
}
