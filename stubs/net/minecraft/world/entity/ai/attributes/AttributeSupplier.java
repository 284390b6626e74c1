// Stand-in for Minecraft's AttributeSupplier; not the game.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

/**
 * Keys attributes by name strings, not the game's attribute objects, and builds fresh instances
 * per call.
 */
public final class AttributeSupplier {
    private final Map<String, Double> values;

    private AttributeSupplier(Map<String, Double> values) {
        this.values = values;
    }

    /**
     * A new instance of each attribute, for one entity.
     */
    public Map<String, AttributeInstance> instances() {
        Map<String, AttributeInstance> made = new HashMap<>();
        values.forEach((attribute, value) -> made.put(attribute, new AttributeInstance(value)));
        return made;
    }

    public static final class Builder {
        private final Map<String, Double> values = new HashMap<>();

        public Builder add(String attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier build() {
            return new AttributeSupplier(new HashMap<>(values));
        }
    }
}
