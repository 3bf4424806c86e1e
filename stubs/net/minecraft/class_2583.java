// Stand-in for Minecraft's Style (intermediary class_2583): colour and format flags; unset values are null.
package net.minecraft;

/**
 * Unlike Minecraft's Style, this stub record has no click event, hover event, insertion or font.
 */
public record class_2583(class_5251 color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough,
                    Boolean obfuscated) {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null, null, null);

    public class_2583 method_27703(class_5251 color) {
        return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    public class_2583 method_36139(int rgb) {
        return new class_2583(class_5251.method_27717(rgb), bold, italic, underlined, strikethrough, obfuscated);
    }

    /**
     * A colour replaces the colour, a format sets its flag, field_1070 clears everything.
     */
    public class_2583 method_27706(class_124 format) {
        return switch (format) {
            case field_1070 -> field_24360;
            case field_1067 -> new class_2583(color, true, italic, underlined, strikethrough, obfuscated);
            case field_1056 -> new class_2583(color, bold, true, underlined, strikethrough, obfuscated);
            case field_1073 -> new class_2583(color, bold, italic, true, strikethrough, obfuscated);
            case field_1055 -> new class_2583(color, bold, italic, underlined, true, obfuscated);
            case field_1051 -> new class_2583(color, bold, italic, underlined, strikethrough, true);
            default -> method_36139(format.method_532());
        };
    }

    class_2583 applyTo(class_2583 parent) {
        return new class_2583(color != null ? color : parent.color, bold != null ? bold : parent.bold,
                italic != null ? italic : parent.italic, underlined != null ? underlined : parent.underlined,
                strikethrough != null ? strikethrough : parent.strikethrough,
                obfuscated != null ? obfuscated : parent.obfuscated);
    }

    public class_5251 method_10973() {
        return color;
    }

    public boolean method_10984() {
        return Boolean.TRUE.equals(bold);
    }
}
