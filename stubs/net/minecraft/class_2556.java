// Stand-in for Minecraft's ChatType (intermediary class_2556): a bound chat type carries the sender's name.
package net.minecraft;

public class class_2556 {
    public record class_7602(class_2561 comp_920) {
    }
}
