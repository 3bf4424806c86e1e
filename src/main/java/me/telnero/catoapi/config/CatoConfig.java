package me.telnero.catoapi.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.RecordComponent;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.telnero.catoapi.command.CatoClientCommands;
import me.telnero.catoapi.command.CatoCommands;
import me.telnero.catoapi.command.builder.ClientCommandBuilder;
import me.telnero.catoapi.command.builder.CommandBuilder;
import me.telnero.catoapi.config.annotation.ConfigCategory;
import me.telnero.catoapi.config.annotation.ConfigField;
import me.telnero.catoapi.config.annotation.ConfigSync;
import me.telnero.catoapi.config.packet.ConfigSyncPacket;
import me.telnero.catoapi.env.CatoEnv;
import me.telnero.catoapi.event.types.client.ClientPlayerEvent;
import me.telnero.catoapi.event.types.common.LifecycleEvent;
import me.telnero.catoapi.event.types.common.PlayerEvent;
import me.telnero.catoapi.network.CatoNetwork;
import me.telnero.catoapi.utils.CatoMessageUtils;

import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sun.misc.Unsafe;

/**
 * Base for a config kept in one JSON file. Only fields marked ConfigField and declared on the
 * concrete subclass itself are read and written, so inherited fields are never seen.
 * ConfigCategory nests a field under a named JSON object, and ConfigSync also sends it from server
 * to clients. init captures the current field values as defaults, so it must run after the
 * subclass's field initializers, not from a constructor of this class.
 */
public abstract class CatoConfig {

    // --- Static Caches ---
    private static final Map<String, CatoConfig> SYNC_CONFIGS = new ConcurrentHashMap<>();
    /**
     * Null whenever no server is running in this process; syncToAll and unsyncToAll then send
     * nothing.
     */
    private static MinecraftServer CURRENT_SERVER;
    /**
     * Shared by all configs so ConfigSyncPacket is registered at most once. It stays false after a
     * failed attempt, so the next init tries again.
     */
    private static boolean NETWORK_INITIALIZED = false;

    private final File file;
    protected JsonObject mainJson;
    /**
     * File timestamp seen at the last load; the watcher reloads whenever the file's timestamp
     * differs from it.
     */
    private long lastModified;
    /**
     * Both start true and are overwritten in init before the watcher thread starts.
     */
    private boolean lastCanSyncState = true;
    private boolean lastCanLoadState = true;
    /**
     * Filled by init with each ConfigField's value at that moment; resetToDefaults restores
     * exactly these values.
     */
    private final Map<Field, Object> defaultFieldValues = new HashMap<>();

    static {
        // Registered once per class load. Every sync config pushes its values to each player who
        // joins.
        PlayerEvent.PLAYER_JOIN.register(player -> {
            for (CatoConfig cfg : SYNC_CONFIGS.values()) {
                // Each config decides for itself. Configs without syncable fields, or whose
                // canSync is false, send nothing.
                cfg.sendSyncToPlayer(player);
            }
        });

        // Only on the client, leaving a server drops the values received from it and rereads local
        // files.
        if (CatoEnv.isClient()) registerClientEvents();

        // Lets syncToAll and unsyncToAll reach the player list of the running server; it is
        // cleared again when the server stops.
        LifecycleEvent.SERVER_STARTED.register(server -> CURRENT_SERVER = server);
        LifecycleEvent.SERVER_STOPPED.register(server -> CURRENT_SERVER = null);
    }

    /**
     * Each registered sync config drops its server values when the local player quits. Configs
     * that never received any values do nothing.
     */
    @SuppressWarnings("CallToPrintStackTrace")
    private static void registerClientEvents() {
        ClientPlayerEvent.CLIENT_PLAYER_QUIT.register(player -> {
            for (CatoConfig cfg : SYNC_CONFIGS.values()) cfg.resetServerSync();
        });
    }

    /**
     * Only records the path; nothing is read until init. A relative path resolves against the
     * working directory.
     */
    public CatoConfig(@NotNull String path) {
        this.file = new File(path);
        this.mainJson = new JsonObject();
    }

    /**
     * Returns the live map, so changes made through it change which configs send and receive sync
     * packets.
     */
    public static @NotNull Map<String, CatoConfig> getSyncConfigs() {
        return SYNC_CONFIGS;
    }

    /**
     * Sends the synced fields of every registered sync config to all connected players.
     */
    public static void syncAll() {
        for (CatoConfig cfg : SYNC_CONFIGS.values()) {
            cfg.syncToAll();
        }
    }

    /**
     * Returns the syncId used for this config's sync packets.
     * Defaults to the filename without the .json extension.
     * <p>
     * Override to provide a custom sync ID if needed.
     *
     * @return the sync ID for this config
     */
    public @NotNull String getSyncId() {
        // Example: "client.json" gives "client", while "settings.cfg" stays "settings.cfg".
        // Configs with the same file name in different folders share one ID.
        String name = file.getName();
        if (name.endsWith(".json")) {
            return name.substring(0, name.length() - 5);
        }
        return name;
    }

    /**
     * Returns whether this config has any fields eligible for server sync.
     * Only fields annotated with both {@link ConfigField} and {@link ConfigSync} are considered.
     * Result is not cached.
     *
     * @return true if at least one syncable field exists
     */
    public boolean hasSyncableFields() {
        // Only fields declared on the subclass count; a ConfigSync field in a superclass is not
        // found.
        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class) && field.isAnnotationPresent(ConfigSync.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Serializes only the sync-eligible fields to a JsonObject.
     *
     * @return a JsonObject containing only fields annotated with both {@link ConfigField} and {@link ConfigSync}
     */
    public @NotNull JsonObject getSyncedFieldsAsJson() {
        JsonObject json = new JsonObject();
        // Keys are raw field names with no category nesting or prefix stripping, which is the form
        // applySyncedValues reads back.
        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class) && field.isAnnotationPresent(ConfigSync.class)) {
                field.setAccessible(true);
                try {
                    addJsonValueStatic(json, field.getName(), field.get(this));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return json;
    }

    /**
     * Sends the synced fields of this config to a specific player.
     * Only called on the server side.
     *
     * @param player the target player
     */
    public void sendSyncToPlayer(@NotNull class_3222 player) {
        // The check runs on every call and scans fields by reflection each time.
        if (!hasSyncableFields() || !canSync()) return;
        JsonObject json = getSyncedFieldsAsJson();
        // The payload is sent as JSON text under this config's sync ID, which applyServerSync uses
        // to find the matching config on the client.
        CatoNetwork.sendToPlayer(player, new ConfigSyncPacket(getSyncId(), json.toString()));
    }

    /**
     * Sends the synced fields of this config to all connected players.
     * Only called on the server side. Skips if canSync() returns false, no syncable fields exist
     * or no server is running.
     */
    public void syncToAll() {
        // Without a running server there is no player list, so nothing is sent. CURRENT_SERVER is
        // set only by the lifecycle listeners in the static block.
        if (!hasSyncableFields() || !canSync() || CURRENT_SERVER == null) return;
        JsonObject json = getSyncedFieldsAsJson();
        // One packet is built and sent to every player in the server's list at this moment.
        // Players who join later get it from the join listener.
        CatoNetwork.sendToAllPlayers(CURRENT_SERVER.method_3760().method_14571(), new ConfigSyncPacket(getSyncId(), json.toString()));
    }

    /**
     * Sends an empty sync packet to a specific player, resetting their config to their local values.
     * Only called on the server side.
     *
     * @param player the target player
     */
    public void unsyncToPlayer(@NotNull class_3222 player) {
        if (!hasSyncableFields()) return;
        // A null payload signals the client to drop server values. This is sent even when canSync
        // is false.
        CatoNetwork.sendToPlayer(player, new ConfigSyncPacket(getSyncId(), null));
    }

    /**
     * Sends an empty sync packet to all connected players, resetting everyone to their local values.
     * Only called on the server side.
     */
    public void unsyncToAll() {
        // Unlike syncToAll, this skips the canSync check, because the watcher calls it exactly
        // when canSync has turned false.
        if (!hasSyncableFields() || CURRENT_SERVER == null) return;
        CatoNetwork.sendToAllPlayers(CURRENT_SERVER.method_3760().method_14571(), new ConfigSyncPacket(getSyncId(), null));
    }

    /**
     * Override this to control whether the config is synced to players.
     * When false, sync packets are not sent.
     * Default: true (always syncs).
     * <p>
     * The result is polled by the file watcher; a change triggers {@link #syncToAll()} or {@link #unsyncToAll()}.
     *
     * @return true if this config should be synced to players
     */
    protected boolean canSync() {
        return true;
    }

    /**
     * Override this to control whether values loaded from disk are applied.
     * <p>
     * Default delegates to {@link #canSync()}. Override independently
     * to have a config that always loads locally but only syncs on certain servers.
     * <p>
     * When false: file values are not applied; fields are reset to code defaults
     * and any server-synced values are reapplied.
     *
     * @return true if this config should apply values loaded from disk
     */
    protected boolean canLoad() {
        // Tied to canSync unless overridden, so turning sync off also stops file values from being
        // applied.
        return canSync();
    }

    /**
     * Resets all {@link ConfigField} values to their code defaults in memory only (no file write).
     * Useful for pure in-memory cache configs that should only accept server values.
     */
    public void resetToDefaults() {
        // Restores the values captured in init; before init the map is empty and only onReload
        // runs. mainJson is left untouched, so it still holds the file values and a later save
        // writes them.
        for (Map.Entry<Field, Object> entry : defaultFieldValues.entrySet()) {
            Field field = entry.getKey();
            Object defaultValue = entry.getValue();
            field.setAccessible(true);
            try {
                field.set(this, defaultValue);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        onReload();
    }

    /**
     * Returns true if this config was synced by the server.
     *
     * @return true if client has received a sync from server
     */
    public boolean isSyncedByServer() {
        // The stored payload marks the sync. An empty object from the server still counts as
        // synced, and a null payload passed to applyServerSync clears it.
        return lastServerSyncedData != null;
    }

    /**
     * Clears the server sync state and reloads local config from disk.
     */
    public void resetServerSync() {
        // Does nothing if no sync was ever received, so an unsync does not force a needless
        // reload.
        if (lastServerSyncedData == null) return;
        // Cleared before load, so load keeps the file values instead of putting the server's
        // values back on top.
        lastServerSyncedData = null;
        load();
    }

    /**
     * Null means no server values are active. Non-null means the client must keep reapplying them
     * over local loads.
     */
    private JsonObject lastServerSyncedData;

    /**
     * Called when a sync packet is received from the server.
     * Looks up the config by syncId, stores the data, applies the synced values and calls onReload().
     *
     * @param syncId the syncId of the config to update
     * @param data   the synced field values as JsonObject
     */
    public static void applyServerSync(String syncId, JsonObject data) {
        // An unknown sync ID is ignored, for example one sent for a config this side never
        // registered.
        CatoConfig cfg = SYNC_CONFIGS.get(syncId);
        if (cfg == null) return;
        // Stored before applying, so a later load or a canLoad change can apply it again over
        // local values.
        cfg.lastServerSyncedData = data;
        cfg.applySyncedValues(data);
        // onReload runs even when the payload matched no field.
        cfg.onReload();
    }

    /**
     * Called when an unsync packet is received from the server.
     * Resets the server sync state and reloads the local config from disk.
     *
     * @param syncId the syncId of the config to reset
     */
    public static void applyServerUnsync(String syncId) {
        CatoConfig cfg = SYNC_CONFIGS.get(syncId);
        if (cfg == null) return;
        cfg.resetServerSync();
    }

    /**
     * Applies synced field values from a JsonObject, setting them in memory only.
     * Does NOT save to file. Used on the client to apply server-enforced values.
     * Only applies fields annotated with both {@link ConfigField} and {@link ConfigSync}.
     *
     * @param data the JsonObject containing synced field values
     */
    public void applySyncedValues(@Nullable JsonObject data) {
        // Only keys present in the payload are touched. Fields the server omitted keep their local
        // values.
        if (data == null) return;
        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class) && field.isAnnotationPresent(ConfigSync.class)) {
                // Keys are matched by raw field name, as written by getSyncedFieldsAsJson, not by
                // the category-stripped file keys.
                if (!data.has(field.getName())) continue;
                field.setAccessible(true);
                try {
                    JsonElement value = data.get(field.getName());
                    if (field.getType() == String.class) {
                        // Only String fields take a JSON null; for the other scalar types, Gson's
                        // getAs calls throw on it.
                        field.set(this, value.isJsonNull() ? null : value.getAsString());
                    } else if (field.getType() == int.class || field.getType() == Integer.class) {
                        field.set(this, value.getAsInt());
                    } else if (field.getType() == long.class || field.getType() == Long.class) {
                        field.set(this, value.getAsLong());
                    } else if (field.getType() == double.class || field.getType() == Double.class) {
                        field.set(this, value.getAsDouble());
                    } else if (field.getType() == float.class || field.getType() == Float.class) {
                        field.set(this, value.getAsFloat());
                    } else if (field.getType() == boolean.class || field.getType() == Boolean.class) {
                        field.set(this, value.getAsBoolean());
                    } else if (field.getType().isEnum()) {
                        // Enums go through parseValue, which matches the constant name exactly,
                        // case included.
                        field.set(this, parseValue(value, field.getGenericType()));
                    } else if (List.class.isAssignableFrom(field.getType())) {
                        // Lists and maps are replaced by new instances built from the payload,
                        // never merged with the local ones.
                        field.set(this, readList(field, value));
                    } else if (Map.class.isAssignableFrom(field.getType())) {
                        field.set(this, readMap(field, value));
                    } else if (isConfigObject(field.getType())) {
                        // Custom types go through deserializeObject, which gives null for a
                        // non-object value, so the field can become null.
                        field.set(this, deserializeObject(value, field.getType()));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Initializes the configuration.
     * Loads or saves default values as necessary.
     */
    public void init() {
        // Cache default values
        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class)) {
                field.setAccessible(true);
                try {
                    // Captured before load, so the defaults are the values set in code, not the
                    // ones in the file.
                    defaultFieldValues.put(field, field.get(this));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        // Register the sync packet once
        if (!NETWORK_INITIALIZED) {
            try {
                CatoNetwork.register(ConfigSyncPacket.class);
                // Set only after register returns normally; a thrown exception leaves it false.
                NETWORK_INITIALIZED = true;
            } catch (Exception ignored) {
                // Registration failure is ignored
            }
        }

        // Register in sync map (keyed by syncId)
        if (hasSyncableFields()) {
            // A later config with the same sync ID replaces this one in the map.
            SYNC_CONFIGS.put(getSyncId(), this);
        }

        // A new file is first created empty, then filled with the current field values before load
        // reads it.
        if (!file.exists()) {
            try {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    // If the folder cannot be created, createNewFile throws and no defaults are
                    // written. load then fails on the missing file, leaving fields at their code
                    // values.
                    parent.mkdirs();
                }
                file.createNewFile();
                saveDefaults();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        load();
        // Seeds the watcher's last-known state so the first poll does not count the initial state
        // as a change.
        lastCanSyncState = canSync();
        lastCanLoadState = canLoad();
        // Started last, after load has set lastModified, so the first poll does not treat the
        // existing file as changed.
        startWatcher();

        String cmdName = getCommandName();
        // A null or blank name registers no command; surrounding spaces are trimmed from the name.
        if (cmdName != null && !cmdName.trim().isEmpty()) {
            registerConfigCommand(cmdName.trim());
        }
    }

    /**
     * Saves the current configuration to the file.
     */
    public void save() {
        // Writes mainJson, not the fields. A field changed directly is saved only if set,
        // applyValues or saveDefaults also wrote it into mainJson.
        try (FileWriter writer = new FileWriter(file)) {
            // Pretty printed, and HTML escaping is off, so characters such as < and = stay literal
            // in the file.
            Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
            writer.write(gson.toJson(mainJson));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Sync to all players after local save
        if (!isSyncedByServer()) {
            syncToAll();
        }
    }

    /**
     * Loads configuration from the file and updates fields.
     * Missing values will be added with their default values.
     * If the file was modified manually (e.g., in a text editor),
     * the fields will be updated.
     */
    public void load() {
        // Everything runs inside one catch. A missing file, invalid JSON or a top-level value that
        // is not an object prints the error and leaves fields and mainJson unchanged.
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            StringBuilder jsonBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators. JSON does not need them, but a newline
                // inside a string literal is lost.
                jsonBuilder.append(line);
            }

            String content = jsonBuilder.toString().trim();
            // An empty or whitespace-only file loads as an empty object, so every field is written
            // back with its current value by updateFieldsFromJson.
            if (content.isEmpty()) {
                mainJson = new JsonObject();
            } else {
                mainJson = JsonParser.parseString(content).getAsJsonObject();
            }
            lastModified = file.lastModified();

            // When loading is off, the file is still parsed and the timestamp recorded, so the
            // watcher does not reload it again. Only the field values are discarded.
            if (!canLoad()) {
                resetToDefaults();
                if (isSyncedByServer()) {
                    applySyncedValues(lastServerSyncedData);
                }
                return;
            }

            // Missing keys are added to mainJson only; the file gains them at the next save.
            updateFieldsFromJson();
            // Sync locally loaded values to all connected players
            if (isSyncedByServer()) {
                // Server values go back on top of the file values, so a local edit never overrides
                // them while synced.
                applySyncedValues(lastServerSyncedData);
            } else {
                syncToAll();
            }
            // Runs after server values are reapplied, so listeners see the final values.
            onReload();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used only for a new file. It copies every field into mainJson, then writes it, which also
     * syncs.
     */
    private void saveDefaults() {
        updateJsonFromFields();
        save();
    }

    @SuppressWarnings("CallToPrintStackTrace")
    private void updateFieldsFromJson() {
        // Reads each ConfigField from mainJson, creating category objects as needed. A category
        // key that holds something other than an object makes getParentObject throw, and only that
        // field is skipped.
        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class)) {
                field.setAccessible(true);
                try {
                    String fieldName = field.getName();
                    JsonObject parent = getParentObject(field);
                    String jsonKey = resolveJsonKey(field, fieldName);

                    // A key missing from the file is filled with the field's current value. It is
                    // then read back, so the field keeps its value and mainJson gains the key.
                    if (!parent.has(jsonKey)) {
                        addJsonValue(parent, jsonKey, field.get(this));
                    }

                    JsonElement value = parent.get(jsonKey);
                    if (field.getType() == String.class) {
                        field.set(this, value.isJsonNull() ? null : value.getAsString());
                    } else if (field.getType() == int.class || field.getType() == Integer.class) {
                        field.set(this, value.getAsInt());
                    } else if (field.getType() == long.class || field.getType() == Long.class) {
                        field.set(this, value.getAsLong());
                    } else if (field.getType() == double.class || field.getType() == Double.class) {
                        field.set(this, value.getAsDouble());
                    } else if (field.getType() == float.class || field.getType() == Float.class) {
                        field.set(this, value.getAsFloat());
                    } else if (field.getType() == boolean.class || field.getType() == Boolean.class) {
                        field.set(this, value.getAsBoolean());
                    } else if (field.getType().isEnum()) {
                        field.set(this, parseValue(value, field.getGenericType()));
                    } else if (List.class.isAssignableFrom(field.getType())) {
                        field.set(this, readList(field, value));
                    } else if (Map.class.isAssignableFrom(field.getType())) {
                        field.set(this, readMap(field, value));
                    } else if (isConfigObject(field.getType())) {
                        field.set(this, deserializeObject(value, field.getType()));
                    }
                } catch (IllegalAccessException | RuntimeException e) {
                    // A value of the wrong type keeps the field as it was; the other fields still load.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Strips the category name from the front of the field name, along with one following '_' or
     * '-'. Example: category "gui" and field "gui_scale" give key "scale" under the "gui" object.
     * A field without that prefix keeps its full name.
     */
    private static String resolveJsonKey(@NotNull Field field, @NotNull String fieldName) {
        ConfigCategory cat = field.getAnnotation(ConfigCategory.class);
        if (cat == null) return fieldName;
        String categoryName = cat.value();
        // The prefix check is case-sensitive.
        if (!fieldName.startsWith(categoryName)) return fieldName;
        String key = fieldName.substring(categoryName.length());
        // Only one separator is removed: "gui__scale" gives "_scale", and a field named exactly
        // "gui" gives the empty key.
        if (key.startsWith("_") || key.startsWith("-")) key = key.substring(1);
        return key;
    }

    /**
     * Assumes the field is declared with a type argument such as List<String>. A raw List fails
     * the cast. A non-array value gives an empty list rather than null.
     */
    @SuppressWarnings("unchecked")
    private static @NotNull List<Object> readList(@NotNull Field field, @NotNull JsonElement value) {
        Type elementType = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        List<Object> list = new ArrayList<>();
        if (value.isJsonArray()) {
            for (JsonElement elem : value.getAsJsonArray()) {
                // Element types that parsePrimitive does not handle, such as Character, become
                // null entries.
                list.add(parseValue(elem, elementType));
            }
        }
        return list;
    }

    /**
     * Reads a JSON object into a map. When the value is an object, a raw Map field fails the cast,
     * as a raw List does in readList.
     */
    @SuppressWarnings("unchecked")
    private static @NotNull Map<Object, Object> readMap(@NotNull Field field, @NotNull JsonElement value) {
        // Keeps the JSON key order. Keys arrive as strings and are parsed to the declared key
        // type, for example "5" to 5 for Integer keys.
        Map<Object, Object> map = new LinkedHashMap<>();
        // A value that is not an object gives an empty map, never null.
        if (!value.isJsonObject()) return map;
        ParameterizedType pType = (ParameterizedType) field.getGenericType();
        Type keyType = pType.getActualTypeArguments()[0];
        Type valueType = pType.getActualTypeArguments()[1];
        for (String keyStr : value.getAsJsonObject().keySet()) {
            // Keys of a type parsePrimitive does not handle all parse to null, so several of them
            // collapse into one null entry.
            Object key = parsePrimitive(new JsonPrimitive(keyStr), keyType);
            Object val = parseValue(value.getAsJsonObject().get(keyStr), valueType);
            map.put(key, val);
        }
        return map;
    }

    /**
     * Returns null for types it does not know. An enum name that does not match throws
     * IllegalArgumentException.
     */
    private static @Nullable Object parsePrimitive(@NotNull JsonElement elem, @NotNull Type type) {
        // A JSON number read as a String gives its text, with no error.
        if (type == String.class) return elem.getAsString();
        // Gson accepts numbers stored as strings, so "5" reads as 5. Text that is not a number
        // throws NumberFormatException.
        if (type == Integer.class || type == int.class) return elem.getAsInt();
        if (type == Long.class || type == long.class) return elem.getAsLong();
        if (type == Double.class || type == double.class) return elem.getAsDouble();
        if (type == Float.class || type == float.class) return elem.getAsFloat();
        // A string reads as true only when it equals "true" ignoring case; anything else is false.
        if (type == Boolean.class || type == boolean.class) return elem.getAsBoolean();
        Class<?> raw = getRawClass(type);
        if (raw.isEnum()) {
            //noinspection unchecked
            return Enum.valueOf((Class<? extends Enum>) raw, elem.getAsString());
        }
        return null;
    }

    /**
     * Custom types are tried first, then scalars and enums. A List or Map type is neither, so
     * nested collections read as null.
     */
    private static Object parseValue(@NotNull JsonElement elem, @NotNull Type type) {
        Class<?> raw = getRawClass(type);
        if (isConfigObject(raw)) return deserializeObject(elem, raw);
        return parsePrimitive(elem, type);
    }

    /**
     * Wildcards and type variables fall back to Object, which isConfigObject counts as a custom
     * object.
     */
    private static @NotNull Class<?> getRawClass(Type type) {
        if (type instanceof Class<?> c) return c;
        if (type instanceof ParameterizedType pt) return (Class<?>) pt.getRawType();
        return Object.class;
    }

    /**
     * Anything that is not a scalar, enum, List or Map counts as a nested object to be serialized
     * field by field.
     */
    private static boolean isConfigObject(Class<?> type) {
        if (type == null || type.isPrimitive()) return false;
        if (type == String.class) return false;
        // Covers Byte, Short, BigDecimal and every other Number subclass, so none of them is
        // treated as an object.
        if (Number.class.isAssignableFrom(type)) return false;
        if (type == Boolean.class || type == Character.class) return false;
        if (type.isEnum()) return false;
        return !List.class.isAssignableFrom(type) && !Map.class.isAssignableFrom(type);
    }

    /**
     * Builds an object from a JSON object: records through their canonical constructor, other
     * classes field by field. Any non-object value, JSON null included, gives null, and any
     * failure prints and gives null.
     */
    @SuppressWarnings({"CallToPrintStackTrace", "unchecked"})
    private static Object deserializeObject(@Nullable JsonElement elem, @NotNull Class<?> type) {
        if (elem == null || !elem.isJsonObject()) return null;
        JsonObject jsonObj = elem.getAsJsonObject();
        try {
            if (type.isRecord()) {
                RecordComponent[] components = type.getRecordComponents();
                Class<?>[] paramTypes = new Class<?>[components.length];
                Object[] args = new Object[components.length];
                for (int i = 0; i < components.length; i++) {
                    RecordComponent rc = components[i];
                    paramTypes[i] = rc.getType();
                    // Absent components get primitiveDefault, which is 0, false, "" or null
                    // depending on the type.
                    args[i] = jsonObj.has(rc.getName())
                            ? parseValue(jsonObj.get(rc.getName()), rc.getGenericType())
                            : primitiveDefault(rc.getType());
                }
                Constructor<?> ctor = type.getDeclaredConstructor(paramTypes);
                ctor.setAccessible(true);
                return ctor.newInstance(args);
            }

            // Only declared fields of the class itself are filled, not inherited ones. Keys that
            // are absent keep whatever the constructor set.
            Object instance = createInstance(type);
            for (Field f : type.getDeclaredFields()) {
                f.setAccessible(true);
                if (jsonObj.has(f.getName())) {
                    f.set(instance, parseValue(jsonObj.get(f.getName()), f.getGenericType()));
                }
            }
            return instance;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses an object of the given type from a string.
     * Attempts JSON parsing first; if that fails, uses record text parsing (e.g. [name=value, ...]).
     * Returns null if the type cannot be constructed (e.g. non-record without default constructor).
     *
     * @param text the string representation
     * @param type the target type
     * @return the parsed object, or null
     */
    public static @Nullable Object parseObjectFromString(@Nullable String text, @NotNull Type type) {
        // Blank input and the literal "null" give null. Numbers that do not parse fall back to
        // zero instead of failing, and booleans are false unless the text is "true".
        if (text == null || text.trim().isEmpty() || text.equals("null")) return null;
        Class<?> raw = getRawClass(type);
        // String text comes back untrimmed; the numeric cases trim first.
        if (raw == String.class) return text;
        if (raw == int.class || raw == Integer.class) {
            // Example: " 42 " gives 42, but "4.2" gives 0.
            try { return Integer.parseInt(text.trim()); } catch (Exception e) { return 0; }
        }
        if (raw == long.class || raw == Long.class) {
            try { return Long.parseLong(text.trim()); } catch (Exception e) { return 0L; }
        }
        if (raw == float.class || raw == Float.class) {
            try { return Float.parseFloat(text.trim()); } catch (Exception e) { return 0f; }
        }
        if (raw == double.class || raw == Double.class) {
            try { return Double.parseDouble(text.trim()); } catch (Exception e) { return 0.0; }
        }
        if (raw == boolean.class || raw == Boolean.class) return Boolean.parseBoolean(text.trim());
        // Try JSON parsing first
        try {
            JsonElement elem = JsonParser.parseString(text);
            if (elem.isJsonObject()) {
                Object obj = deserializeObject(elem, raw);
                // A JSON object that fails to deserialize falls through to record text parsing.
                if (obj != null) return obj;
            }
        } catch (Exception ignored) { }
        if (raw.isRecord()) {
            return parseRecordText(text, raw);
        }
        return null;
    }

    /**
     * Example: "Point[x=1, y=2]" becomes x=1, y=2, and "1, 2" fills components in order. Values
     * are split on every comma, so a value that contains a comma breaks the parse. Any failure
     * returns null.
     */
    private static @Nullable Object parseRecordText(@NotNull String text, @NotNull Class<?> raw) {
        // Supports both [k=v, ...] and ordered comma-separated formats
        try {
            RecordComponent[] components = raw.getRecordComponents();
            Object[] args = new Object[components.length];
            Class<?>[] pTypes = new Class<?>[components.length];
            for (int i = 0; i < components.length; i++) pTypes[i] = components[i].getType();

            // Clean strings like "[key=value, key2=value2]"
            String inner = text;
            int bStart = text.indexOf('[');
            int bEnd = text.lastIndexOf(']');
            // Without a '[' before a later ']', the whole text is used.
            if (bStart >= 0 && bEnd > bStart) {
                inner = text.substring(bStart + 1, bEnd);
            }

            // Any '=' anywhere switches to the named form, so an ordered value containing '=' is
            // read as a pair.
            if (inner.contains("=")) {
                Map<String, String> map = new HashMap<>();
                String[] parts = inner.split(",");
                for (String p : parts) {
                    // The limit of 2 keeps any further '=' inside the value; pieces with no '='
                    // are dropped.
                    String[] kv = p.split("=", 2);
                    if (kv.length == 2) {
                        // A repeated name keeps its last value.
                        map.put(kv[0].trim(), kv[1].trim());
                    }
                }
                for (int i = 0; i < components.length; i++) {
                    RecordComponent rc = components[i];
                    String valStr = map.get(rc.getName());
                    if (valStr != null) {
                        args[i] = parseObjectFromString(valStr, rc.getGenericType());
                    } else {
                        args[i] = primitiveDefault(rc.getType());
                    }
                }
            } else {
                String[] parts = inner.split(",");
                for (int i = 0; i < components.length; i++) {
                    // Pieces beyond the component count are ignored; missing ones get
                    // primitiveDefault.
                    if (i < parts.length) {
                        args[i] = parseObjectFromString(parts[i].trim(), components[i].getGenericType());
                    } else {
                        args[i] = primitiveDefault(components[i].getType());
                    }
                }
            }

            Constructor<?> ctor = raw.getDeclaredConstructor(pTypes);
            ctor.setAccessible(true);
            // A null argument for a primitive parameter, such as one from the text "null", makes
            // newInstance throw, and the method returns null.
            return ctor.newInstance(args);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Without a no-arg constructor, the object is allocated with no constructor run, so every
     * field starts at zero or null.
     */
    private static @NotNull Object createInstance(@NotNull Class<?> type) throws Exception {
        try {
            // getDeclaredConstructor also finds a private no-arg constructor, and setAccessible
            // lets it be called.
            Constructor<?> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (NoSuchMethodException e) {
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            return ((Unsafe) f.get(null)).allocateInstance(type);
        }
    }

    /**
     * Writes an object field by field with addJsonValueStatic, so nested custom objects recurse.
     */
    @SuppressWarnings("CallToPrintStackTrace")
    private static @NotNull JsonObject serializeObject(@NotNull Object obj) {
        JsonObject jsonObj = new JsonObject();
        Class<?> clazz = obj.getClass();
        // Record fields are looked up by component name, so the JSON keys match what
        // deserializeObject passes to the canonical constructor.
        Field[] fields = clazz.isRecord() ? recordFields(clazz) : clazz.getDeclaredFields();
        for (Field f : fields) {
            f.setAccessible(true);
            try {
                addJsonValueStatic(jsonObj, f.getName(), f.get(obj));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return jsonObj;
    }

    /**
     * Returns the backing fields in component order, the same order as the canonical constructor's
     * parameters.
     */
    private static @NotNull Field[] recordFields(@NotNull Class<?> recordClass) {
        RecordComponent[] components = recordClass.getRecordComponents();
        Field[] fields = new Field[components.length];
        for (int i = 0; i < components.length; i++) {
            try {
                fields[i] = recordClass.getDeclaredField(components[i].getName());
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return fields;
    }

    /**
     * Used for absent record components so constructors with primitive parameters get a legal
     * argument.
     */
    private static Object primitiveDefault(@NotNull Class<?> type) {
        if (type == int.class || type == Integer.class) return 0;
        if (type == long.class || type == Long.class) return 0L;
        if (type == double.class || type == Double.class) return 0.0;
        if (type == float.class || type == Float.class) return 0f;
        if (type == boolean.class || type == Boolean.class) return false;
        // String components get "" rather than null.
        if (type == String.class) return "";
        return null;
    }

    /**
     * Same mapping as addJsonValue, but static so it works with no instance. Byte, Short,
     * Character and unknown types become JSON null.
     */
    private static void addJsonValueStatic(@NotNull JsonObject parent, @NotNull String key, Object value) {
        if (value == null) {
            parent.add(key, JsonNull.INSTANCE);
        } else if (value instanceof String s) {
            parent.addProperty(key, s);
        } else if (value instanceof Integer i) {
            parent.addProperty(key, i);
        } else if (value instanceof Long l) {
            parent.addProperty(key, l);
        } else if (value instanceof Double d) {
            parent.addProperty(key, d);
        } else if (value instanceof Float f) {
            parent.addProperty(key, f);
        } else if (value instanceof Boolean b) {
            parent.addProperty(key, b);
        } else if (value instanceof Enum<?> e) {
            parent.addProperty(key, e.name());
        } else if (value instanceof List<?> list) {
            JsonArray array = new JsonArray();
            for (Object item : list) array.add(toJsonElement(item));
            parent.add(key, array);
        } else if (value instanceof Map<?, ?> map) {
            JsonObject obj = new JsonObject();
            for (Object k : map.keySet()) {
                // Keys are written with String.valueOf. Enum keys become their toString, which
                // readMap parses back by name.
                obj.add(String.valueOf(k), toJsonElement(map.get(k)));
            }
            parent.add(key, obj);
        } else if (isConfigObject(value.getClass())) {
            parent.add(key, serializeObject(value));
        } else {
            parent.add(key, JsonNull.INSTANCE);
        }
    }

    /**
     * Only flat values are converted. A nested List or Map inside a list or map becomes null.
     */
    private static @NotNull JsonElement toJsonElement(@Nullable Object val) {
        if (val instanceof String s) return new JsonPrimitive(s);
        if (val instanceof Integer i) return new JsonPrimitive(i);
        if (val instanceof Long l) return new JsonPrimitive(l);
        if (val instanceof Double d) return new JsonPrimitive(d);
        if (val instanceof Float f) return new JsonPrimitive(f);
        if (val instanceof Boolean b) return new JsonPrimitive(b);
        if (val instanceof Enum<?> e) return new JsonPrimitive(e.name());
        // Custom objects inside a list or map are still serialized field by field.
        if (val != null && isConfigObject(val.getClass())) return serializeObject(val);
        return JsonNull.INSTANCE;
    }

    /**
     * Copies every ConfigField into mainJson under its file key, overwriting any existing entry.
     * Keys the class does not declare are kept.
     */
    @SuppressWarnings("CallToPrintStackTrace")
    private void updateJsonFromFields() {
        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class)) {
                field.setAccessible(true);
                try {
                    String fieldName = field.getName();
                    Object value = field.get(this);

                    ConfigCategory cat = field.getAnnotation(ConfigCategory.class);
                    JsonObject parent;
                    String jsonKey = fieldName;

                    if (cat != null) {
                        String categoryName = cat.value();
                        if (!mainJson.has(categoryName)) {
                            mainJson.add(categoryName, new JsonObject());
                        }
                        parent = mainJson.getAsJsonObject(categoryName);

                        // Same key rule as resolveJsonKey: "gui_scale" under category "gui" is
                        // stored as "scale".
                        if (fieldName.startsWith(categoryName)) {
                            jsonKey = fieldName.substring(categoryName.length());
                            if (jsonKey.startsWith("_") || jsonKey.startsWith("-")) {
                                jsonKey = jsonKey.substring(1);
                            }
                        }
                    } else {
                        parent = mainJson;
                    }

                    addJsonValue(parent, jsonKey, value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates the category object if it is missing, so callers can always add to the result. A
     * category key holding a non-object makes getAsJsonObject throw ClassCastException.
     */
    private JsonObject getParentObject(@NotNull Field field) {
        ConfigCategory cat = field.getAnnotation(ConfigCategory.class);
        if (cat != null) {
            String categoryName = cat.value();
            if (!mainJson.has(categoryName)) {
                mainJson.add(categoryName, new JsonObject());
            }
            return mainJson.getAsJsonObject(categoryName);
        }
        return mainJson;
    }

    /**
     * Same mapping as addJsonValueStatic; a null value is written as JSON null, not left out.
     */
    private void addJsonValue(@NotNull JsonObject parent, @NotNull String key, Object value) {
        if (value == null) {
            parent.add(key, JsonNull.INSTANCE);
        } else if (value instanceof String s) {
            parent.addProperty(key, s);
        } else if (value instanceof Integer i) {
            parent.addProperty(key, i);
        } else if (value instanceof Long l) {
            parent.addProperty(key, l);
        } else if (value instanceof Double d) {
            parent.addProperty(key, d);
        } else if (value instanceof Float f) {
            parent.addProperty(key, f);
        } else if (value instanceof Boolean b) {
            parent.addProperty(key, b);
        } else if (value instanceof Enum<?> e) {
            parent.addProperty(key, e.name());
        } else if (value instanceof List<?> list) {
            JsonArray array = new JsonArray();
            for (Object item : list) array.add(toJsonElement(item));
            parent.add(key, array);
        } else if (value instanceof Map<?, ?> map) {
            JsonObject obj = new JsonObject();
            for (Object k : map.keySet()) {
                obj.add(String.valueOf(k), toJsonElement(map.get(k)));
            }
            parent.add(key, obj);
        } else if (isConfigObject(value.getClass())) {
            parent.add(key, serializeObject(value));
        } else {
            parent.add(key, JsonNull.INSTANCE);
        }
    }

    /**
     * Polls once a second on a daemon thread, so it never keeps the JVM alive. Each config gets
     * its own thread, and the loop ends only on interrupt. Any other exception is printed and
     * polling goes on.
     */
    @SuppressWarnings("BusyWait")
    private void startWatcher() {
        // All checks run on this thread, so load, onReload and sync calls started by the watcher
        // happen off the game thread.
        Thread watcherThread = new Thread(() -> {
            while (true) {
                try {
                    // The sleep comes first, so the first checks run about a second after init.
                    Thread.sleep(1000);

                    // Check canLoad state transition
                    boolean currentCanLoad = canLoad();
                    if (currentCanLoad != lastCanLoadState) {
                        // The new state is recorded before acting, so a load that fails is not
                        // retried for the same transition.
                        lastCanLoadState = currentCanLoad;
                        if (currentCanLoad) {
                            // Turning loading back on rereads the file, which also reapplies
                            // server values or resyncs players.
                            load();
                        } else {
                            // Turning loading off drops file values for code defaults, but values
                            // from the server still win.
                            resetToDefaults();
                            if (isSyncedByServer()) applySyncedValues(lastServerSyncedData);
                        }
                    }

                    // Check canSync state transition
                    boolean currentCanSync = canSync();
                    if (currentCanSync != lastCanSyncState) {
                        lastCanSyncState = currentCanSync;
                        if (currentCanSync) {
                            syncToAll();
                        } else {
                            unsyncToAll();
                        }
                    }

                    // Reload when the file was modified on disk
                    if (file.exists() && file.lastModified() != lastModified) {
                        // Stored before load, so a failing load is not repeated every second. A
                        // deleted file is skipped rather than reset.
                        lastModified = file.lastModified();
                        load();
                    }
                } catch (InterruptedException e) {
                    // Terminate gracefully if interrupted
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "CatoConfig-Watcher-" + file.getName());
        watcherThread.setDaemon(true);
        watcherThread.start();
    }

    /**
     * Called when the configuration is reloaded (either from file or from manual set).
     * Override this to perform actions when config changes.
     */
    protected void onReload() {
    }

    /**
     * Generates the translation key for this config based on its file name.
     * e.g. file 'example.json' -> 'config.example'
     */
    public @NotNull String getTranslationKey() {
        // Example: "MyMod.json" gives "config.mymod".
        String name = file.getName();
        if (name.endsWith(".json")) {
            name = name.substring(0, name.length() - 5);
        }
        return "config." + name.toLowerCase();
    }

    /**
     * Override this to return true if this config has a custom settings GUI implemented.
     *
     * @return true if createConfigScreen should be used, false to provide a fallback.
     */
    protected boolean hasConfigScreen() {
        return false;
    }

    /**
     * Registers this config's GUI screen under the given mod ID.
     * Call this in your mod initializer.
     */
    public final void registerScreen(String modId) {
        if (hasConfigScreen()) {
            CatoConfigScreens.register(modId, this);
        }
    }

    /**
     * Creates and returns the config GUI screen.
     * <p>
     * {@link #hasConfigScreen()} controls whether a GUI is available.
     * If {@code false}, returns {@code parent} unchanged.
     * If {@code true}, subclasses that override this should return a custom screen.
     * If they do not override, a default screen is returned when {@code hasConfigScreen()} is also true.
     *
     * @param parent the parent screen to return to when closing
     * @return the config screen, or parent if no GUI is available
     */
    public class_437 createConfigScreen(class_437 parent) {
        if (!hasConfigScreen()) return parent;
        return new CatoConfigScreen(this, parent);
    }

    /**
     * Called by the config screen to apply new values.
     */
    @SuppressWarnings({"unchecked", "CallToPrintStackTrace"})
    void applyValues(@NotNull Map<String, Object> values) {
        // Values are set by reflection as given, with no type conversion. A mismatched type throws
        // IllegalArgumentException, which is not caught here. The single save comes after all
        // fields are set.
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            try {
                // Keys are raw field names looked up on the subclass only; an unknown name prints
                // and is skipped.
                Field field = this.getClass().getDeclaredField(entry.getKey());
                if (!field.isAnnotationPresent(ConfigField.class)) continue;
                field.setAccessible(true);
                field.set(this, entry.getValue());
                // Only the edited values reach the file, so values the server enforces stay out.
                addJsonValue(getParentObject(field), resolveJsonKey(field, entry.getKey()), entry.getValue());
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        save();
        onReload();
    }

    /**
     * Sets the value of a field by its name and immediately saves the configuration.
     * The field must be annotated with {@link ConfigField}.
     *
     * @param fieldName The name of the field.
     * @param value     The new value to set.
     */
    @SuppressWarnings("CallToPrintStackTrace")
    public void set(String fieldName, Object value) {
        try {
            // Looks only at fields declared on the runtime class itself, so fields inherited from
            // a superclass are not found.
            Field field = this.getClass().getDeclaredField(fieldName);
            // Fields without ConfigField are skipped silently, with no save.
            if (!field.isAnnotationPresent(ConfigField.class)) return;

            field.setAccessible(true);
            // The field and the JSON are both updated before save, so the file and memory agree.
            field.set(this, value);

            ConfigCategory cat = field.getAnnotation(ConfigCategory.class);
            JsonObject parent;
            String jsonKey = fieldName;
            if (cat != null) {
                String categoryName = cat.value();
                if (!mainJson.has(categoryName)) {
                    mainJson.add(categoryName, new JsonObject());
                }
                parent = mainJson.getAsJsonObject(categoryName);
                if (fieldName.startsWith(categoryName)) {
                    jsonKey = fieldName.substring(categoryName.length());
                    if (jsonKey.startsWith("_") || jsonKey.startsWith("-")) {
                        jsonKey = jsonKey.substring(1);
                    }
                }
            } else {
                parent = mainJson;
            }

            addJsonValue(parent, jsonKey, value);
            save(); // save() call syncToAll() automatically
            onReload();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the value of a field by its name.
     * The field must be annotated with {@link ConfigField}.
     *
     * @param fieldName The name of the field.
     * @return The value of the field, or null if not found or not a config field.
     */
    public Object get(String fieldName) {
        try {
            Field field = this.getClass().getDeclaredField(fieldName);
            // Returns null both for a missing field and for a field whose value is null.
            if (!field.isAnnotationPresent(ConfigField.class)) return null;

            field.setAccessible(true);
            return field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }

    /**
     * Returns the names of all {@link ConfigField} fields in this config.
     * Only fields annotated with {@link ConfigField} are included.
     *
     * @return a list of field names
     */
    public List<String> getElements() {
        return getElements(null);
    }

    /**
     * Returns the names of all {@link ConfigField} fields in this config that are assignable to the given type.
     * If type is null, all config fields are returned.
     *
     * @param type the class type to filter by, or null for all fields
     * @return a list of field names matching the type
     */
    public List<String> getElements(@Nullable Class<?> type) {
        List<String> elements = new ArrayList<>();
        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class)) {
                field.setAccessible(true);
                // Primitive fields match only when their primitive class is passed, for example
                // int.class, not Integer.class.
                if (type == null || type.isAssignableFrom(field.getType())) {
                    elements.add(field.getName());
                }
            }
        }
        return elements;
    }

    /**
     * Returns the command name to register for this config.
     * Override to provide a command. Returns null by default (no command).
     *
     * @return the command name without slash, or null
     */
    protected @Nullable String getCommandName() {
        return null;
    }

    /**
     * Override to make the command a client-side command.
     * Client commands only change the local client config.
     *
     * @return true for client commands, false for server commands
     */
    protected boolean isClientCommand() {
        return false;
    }

    /**
     * Returns the required permission level for the command.
     * Default: 2 (op). Only used if {@link #getCommandName()} returns non-null.
     *
     * @return permission level
     */
    protected int getCommandPermissionLevel() {
        return 2; // default: op only
    }

    /**
     * Automatically registers the config command using the resolved command name.
     */
    @SuppressWarnings("unchecked")
    private void registerConfigCommand(String cmdName) {
        // Decided once during init; a later change to isClientCommand has no effect on the
        // registered command.
        if (isClientCommand()) {
            registerClientCommand(cmdName);
        } else {
            registerServerCommand(cmdName);
        }
    }

    /**
     * One subcommand per supported field, named by the raw field name, each with one optional
     * string argument.
     */
    @SuppressWarnings("unchecked")
    private void registerServerCommand(String cmdName) {
        CommandBuilder builder = CatoCommands.create(cmdName)
                .permissionLevel(getCommandPermissionLevel());

        for (Field field : getCommandSupportedFields()) {
            builder.subCommand(field.getName(), sub -> {
                sub.stringArg("value", c -> {
                    // An empty value means read the field, and anything else means set it. A
                    // String field therefore cannot be set to blank.
                    c.optional(); // Optional value for get vs set
                    if (field.getType() == boolean.class || field.getType() == Boolean.class) {
                        // Suggestions only; other text is still accepted here and is rejected by
                        // parsePrimitiveValue.
                        c.suggests("true", "false");
                    } else if (field.getType().isEnum()) {
                        c.suggests(Arrays.stream(field.getType().getEnumConstants())
                                .map(Object::toString).toArray(String[]::new));
                    }
                }).executes((source, rawValue) -> {
                    if (rawValue == null || rawValue.trim().isEmpty()) {
                        // GET operation
                        Object val = get(field.getName());
                        // Values are shown with String.valueOf, so a null value prints as "null".
                        source.method_9226(() -> formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)), false);
                    } else {
                        // SET operation
                        try {
                            // A value that fails to parse returns null and is reported as invalid
                            // rather than throwing.
                            Object parsed = parsePrimitiveValue(rawValue, field.getType());
                            if (parsed != null) {
                                set(field.getName(), parsed);
                                // Shows the parsed value, so input " 5 " for an int field is
                                // reported as 5.
                                source.method_9226(() -> formatLang("catoapi.command.config.set", field.getName(), String.valueOf(parsed)), false);
                            } else {
                                // Reports the simple type name, for example "int" or "Boolean".
                                source.method_9213(formatLang("catoapi.command.config.error.invalid", field.getType().getSimpleName()));
                            }
                        } catch (Exception e) {
                            // A null exception message is formatted as "null".
                            source.method_9213(formatLang("catoapi.command.config.error.parse", e.getMessage()));
                        }
                    }
                });
            });
        }

        builder.register();
    }

    /**
     * Same subcommands as the server form, but with no permission level, so any local player can
     * run them.
     */
    @SuppressWarnings("unchecked")
    private void registerClientCommand(String cmdName) {
        ClientCommandBuilder builder = CatoClientCommands.create(cmdName);

        for (Field field : getCommandSupportedFields()) {
            builder.subCommand(field.getName(), sub -> {
                sub.stringArg("value", c -> {
                    c.optional();
                    if (field.getType() == boolean.class || field.getType() == Boolean.class) {
                        c.suggests("true", "false");
                    } else if (field.getType().isEnum()) {
                        c.suggests(Arrays.stream(field.getType().getEnumConstants())
                                .map(Object::toString).toArray(String[]::new));
                    }
                }).executes((source, rawValue) -> {
                    // Client commands report only to the local player, so they do nothing without
                    // one.
                    if (source.getPlayer() == null) return;

                    if (rawValue == null || rawValue.trim().isEmpty()) {
                        // GET operation
                        Object val = get(field.getName());
                        source.getPlayer().method_7353(
                                formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)),
                                false
                        );
                    } else {
                        // SET operation
                        try {
                            Object parsed = parsePrimitiveValue(rawValue, field.getType());
                            if (parsed != null) {
                                set(field.getName(), parsed);
                                source.getPlayer().method_7353(
                                        formatLang("catoapi.command.config.set", field.getName(), String.valueOf(parsed)),
                                        false
                                );
                            } else {
                                source.getPlayer().method_7353(
                                        formatLang("catoapi.command.config.error.invalid", field.getType().getSimpleName()),
                                        false
                                );
                            }
                        } catch (Exception e) {
                            source.getPlayer().method_7353(
                                    formatLang("catoapi.command.config.error.parse", e.getMessage()),
                                    false
                            );
                        }
                    }
                });
            });
        }

        builder.register();
    }

    /**
     * Returns all {@link ConfigField} fields that can be represented as a simple string argument.
     */
    private @NotNull List<Field> getCommandSupportedFields() {
        List<Field> fields = new ArrayList<>();
        for (Field f : this.getClass().getDeclaredFields()) {
            if (isSupportedCommandField(f)) {
                fields.add(f);
            }
        }
        return fields;
    }

    private static boolean isSupportedCommandField(@NotNull Field f) {
        if (!f.isAnnotationPresent(ConfigField.class)) return false;
        Class<?> type = f.getType();
        // Also admits byte, short, char and other Number subclasses. set() then stores them, but
        // load reads byte, short, char, their boxed forms and other Number types back only through
        // their existing values.
        return type == String.class || type.isPrimitive() || Number.class.isAssignableFrom(type)
                || type == Boolean.class || type == Character.class || type.isEnum();
    }

    /**
     * Parses a string value into the target primitive, boxed, String or enum type.
     * Returns null if the value is not valid for the type.
     */
    private static @Nullable Object parsePrimitiveValue(@Nullable String text, @NotNull Class<?> type) {
        if (text == null) return null;
        // Input is trimmed first, so a String value loses its surrounding spaces.
        text = text.trim();
        if (type == String.class) return text;
        if (type == int.class || type == Integer.class) {
            // Unlike parseObjectFromString, a bad number gives null instead of 0, so the command
            // reports it as invalid.
            try { return Integer.parseInt(text); } catch (Exception e) { return null; }
        }
        if (type == long.class || type == Long.class) {
            try { return Long.parseLong(text); } catch (Exception e) { return null; }
        }
        if (type == float.class || type == Float.class) {
            try { return Float.parseFloat(text); } catch (Exception e) { return null; }
        }
        if (type == double.class || type == Double.class) {
            try { return Double.parseDouble(text); } catch (Exception e) { return null; }
        }
        if (type == boolean.class || type == Boolean.class) {
            // Only true or false, in any case, are accepted, so a typo is not silently turned into
            // false.
            if (!"true".equalsIgnoreCase(text) && !"false".equalsIgnoreCase(text)) return null;
            return Boolean.parseBoolean(text);
        }
        if (type == byte.class || type == Byte.class) {
            try { return Byte.parseByte(text); } catch (Exception e) { return null; }
        }
        if (type == short.class || type == Short.class) {
            try { return Short.parseShort(text); } catch (Exception e) { return null; }
        }
        if (type == char.class || type == Character.class) {
            // Only the first character is kept: "abc" gives 'a'.
            return text.isEmpty() ? null : Character.valueOf(text.charAt(0));
        }
        if (type.isEnum()) {
            try {
                // Case-insensitive match on the constant name
                for (Object constant : type.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equalsIgnoreCase(text)) return constant;
                }
                //noinspection unchecked
                return Enum.valueOf((Class<? extends Enum>) type, text);
            } catch (Exception e) {
                return null;
            }
        }
        // Any other type cannot be set from a command.
        return null;
    }

    /**
     * Retrieves a language key and optionally formats it with arguments.
     */
    private static class_2561 formatLang(String key, Object... args) {
        // getOrDefault gives back the key when no translation exists, which triggers the built-in
        // templates below.
        String pattern = class_2477.method_10517().method_48307(key); // Fallback to key if missing
        // A null from the language lookup is handled the same as a missing key.
        if (pattern == null || pattern.equals(key)) { // Default placeholders if missing
            pattern = switch (key) {
                case "catoapi.command.config.get" -> "&#94A3B8The current value of &#FFFFFE%s &#94A3B8is &#FFFFFE%s&#94A3B8.";
                case "catoapi.command.config.set" -> "&#2CB67DSuccessfully updated &#FFFFFE%s &#2CB67Dto &#FFFFFE%s&#2CB67D.";
                case "catoapi.command.config.error.not_found" -> "&#EF4565Could not find the configuration option '&#FFFFFE%s&#EF4565'.";
                case "catoapi.command.config.error.invalid" -> "&#EF4565The entered value is not valid for type &#FFFFFE%s&#EF4565.";
                case "catoapi.command.config.error.parse" -> "&#EF4565An error occurred while attempting to parse the value: &#FFFFFE%s";
                // Unknown keys show the key itself as the message.
                default -> key;
            };
        }
        // With no arguments the pattern is not formatted, so a literal % stays as written.
        if (args != null && args.length > 0) {
            try {
                // A pattern whose placeholders do not match the arguments is used unformatted
                // rather than failing.
                pattern = String.format(pattern, args);
            } catch (Exception ignored) {
            }
        }
        return CatoMessageUtils.parseColoredText(pattern);
    }
}
