// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

// Translation table of the stand-in: the mod's en_us.json read from the classpath (empty if absent).
final class Language {
    private static Map<String, String> table;

    static synchronized String get(String key) {
        if (table == null) {
            table = new HashMap<>();
            try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/pollitogigante/lang/en_us.json")) {
                if (in != null) {
                    JsonObject obj = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : obj.entrySet()) table.put(e.getKey(), e.getValue().getAsString());
                }
            } catch (Exception ignored) {
                // a missing or broken file leaves keys untranslated
            }
        }
        return table.get(key);
    }
}
