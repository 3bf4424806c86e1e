package me.telnero.catoapi.gui.form;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The values of a form by element id: text as String, number as Double, toggle as Boolean, the
 * selected option as its String.
 */
public class CatoFormValues {
    private final Map<String, Object> values;

    public CatoFormValues(Map<String, Object> values) {
        // Copied into a fresh ordered map and wrapped, so later changes to the caller's map do not
        // show here and callers cannot change the values.
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public boolean has(String id) {
        return values.containsKey(id);
    }

    public Object get(String id) {
        return values.get(id);
    }

    /**
     * Text and option values; null when the id is absent.
     */
    public String getString(String id) {
        Object value = values.get(id);
        // Any other value comes back as its text, so a number reads as "5.0".
        return value != null ? String.valueOf(value) : null;
    }

    /**
     * 0 when the id is absent or holds no number.
     */
    public double getNumber(String id) {
        return values.get(id) instanceof Number n ? n.doubleValue() : 0;
    }

    public boolean getBoolean(String id) {
        // False when the id is absent or holds no Boolean.
        return Boolean.TRUE.equals(values.get(id));
    }
}
