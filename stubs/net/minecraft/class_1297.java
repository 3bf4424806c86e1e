// Stand-in for Minecraft's Entity (intermediary class_1297): a level, a position and an id.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private class_1937 method_37908;
    private double x, y, z;
    private final UUID uuid;

    public class_1297(class_1937 method_37908, UUID uuid) {
        this.method_37908 = method_37908;
        this.uuid = uuid;
    }

    public class_1937 method_37908() {
        return method_37908;
    }

    public void setLevel(class_1937 method_37908) {
        this.method_37908 = method_37908;
    }

    /**
     * Only the three coordinates are stored here; Minecraft's setPos also moves the entity's
     * bounding box.
     */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public UUID method_5667() {
        return uuid;
    }

    private class_5529 removalReason;

    public class_5529 method_35049() {
        return removalReason;
    }

    public void method_31745(class_5529 reason) {
        // Only the reason is recorded; Minecraft's setRemoved also notifies the level's entity
        // callback.
        this.removalReason = reason;
    }

    public enum class_5529 {
        field_26998, field_26999, field_27000, field_27001, field_27002
    }

    public boolean method_5805() {
        return method_35049() == null;
    }

    public double method_5649(double x, double y, double z) {
        double dx = method_23317() - x, dy = method_23318() - y, dz = method_23321() - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
