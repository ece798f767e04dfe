// Stand-in for NeoForge.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();

    public void acceptConfig(Properties lines) {
        // Each value is looked up by its bare key in flat properties, not by a path into TOML
        // sections as in NeoForge.
        for (ConfigValue<?> value : values) value.set(lines.getProperty(value.key));
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        /**
         * The comment is discarded, unlike NeoForge, which writes it to the config file.
         */
        public Builder comment(String comment) { return this; }
        public IntValue defineInRange(String key, int value, int min, int max) { return add(new IntValue(), key, value, min, max, Integer::valueOf); }
        public DoubleValue defineInRange(String key, double value, double min, double max) { return add(new DoubleValue(), key, value, min, max, Double::valueOf); }
        public BooleanValue define(String key, boolean value) { return add(new BooleanValue(), key, value, false, true, text -> switch (text) {
            case "true", "false" -> Boolean.valueOf(text);
            default -> throw new IllegalArgumentException(text);
        }); }
        public ModConfigSpec build() { return spec; }
        private <T extends Comparable<T>, V extends ConfigValue<T>> V add(V value, String key, T defaultValue, T min, T max, Function<String, T> parser) {
            value.key = key;
            value.value = value.defaultValue = defaultValue;
            value.min = min;
            value.max = max;
            value.parser = parser;
            spec.values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T extends Comparable<T>> implements Supplier<T> {
        String key;
        T defaultValue, value, min, max;
        Function<String, T> parser;
        public T get() { return value; }
        // A missing key keeps the default; an unparsable or out-of-range value is corrected to it.
        void set(String text) {
            try {
                value = text == null ? defaultValue : parser.apply(text);
            } catch (IllegalArgumentException e) {
                value = defaultValue;
            }
            if (value.compareTo(min) < 0 || value.compareTo(max) > 0) value = defaultValue;
        }
    }
    public static class IntValue extends ConfigValue<Integer> {}
    public static class DoubleValue extends ConfigValue<Double> {}
    public static class BooleanValue extends ConfigValue<Boolean> {}
}
