/*
 * Converts text carrying '&' ChatFormatting codes and "&#RRGGBB" hex codes into a Component,
 * strips those codes for plain output, and broadcasts. parseColoredText scans left to right,
 * appending literal pieces styled with the current Style and folding each code it reads into that
 * Style. sendBroadcastMessage sends the stripped string to the server and a newly parsed Component
 * to each player in getPlayerList().
 */
package me.telnero.catoapi.utils;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public class CatoMessageUtils_neoforge {

    // ARGB colors
    public static int GREEN = 0xFF2CB67D;
    /**
     * Each int holds the RGB of the matching _HEX string behind a 0xFF alpha byte, e.g. GOLD
     * 0xFFFBBF24 and GOLD_HEX "&#FBBF24".
     */
    public static int RED = 0xFFEF4565;
    public static int WHITE = 0xFFFFFFFE;
    public static int AQUA = 0xFF38BDF8;
    public static int DARK_AQUA = 0xFF0284C7;
    public static int GOLD = 0xFFFBBF24;
    public static int YELLOW = 0xFFFDE047;
    public static int GRAY = 0xFF94A3B8;
    public static int DARK_GRAY = 0xFF475569;

    // Custom HEX colors as "&#RRGGBB" codes
    public static String GREEN_HEX = "&#2CB67D";
    /**
     * These strings are hex codes ready to prepend for parseColoredText, e.g. AQUA_HEX + "Info"
     * shows "Info" in 0x38BDF8.
     */
    public static String RED_HEX = "&#EF4565";
    public static String WHITE_HEX = "&#FFFFFE";
    public static String AQUA_HEX = "&#38BDF8";
    public static String DARK_AQUA_HEX = "&#0284C7";
    public static String GOLD_HEX = "&#FBBF24";
    public static String YELLOW_HEX = "&#FDE047";
    public static String GRAY_HEX = "&#94A3B8";
    public static String DARK_GRAY_HEX = "&#475569";

    public static Component parseColoredText(String text) {
        net.minecraft.network.chat.MutableComponent result = Component.empty();
        int index = 0;
        Integer currentColor = 0xFFFFFF;
        net.minecraft.network.chat.Style currentStyle = net.minecraft.network.chat.Style.EMPTY.withColor(currentColor);

        while (index < text.length()) {
            int hexIndex = text.indexOf("&#", index);
            // Since "&#" starts with '&', the nearest '&' never comes after the nearest "&#", so
            // nextIndex is always the next '&'.
            int ampIndex = text.indexOf('&', index);
            
            int nextIndex;
            if (hexIndex == -1) nextIndex = ampIndex;
            else if (ampIndex == -1) nextIndex = hexIndex;
            else nextIndex = Math.min(hexIndex, ampIndex);

            if (nextIndex == -1) {
                // With no '&' left, the remainder goes out in the current style and scanning
                // stops.
                result.append(Component.literal(text.substring(index)).withStyle(currentStyle));
                break;
            }

            if (nextIndex > index) {
                result.append(Component.literal(text.substring(index, nextIndex)).withStyle(currentStyle));
            }

            // A hex code needs all six digits: "&#2CB67D" spans 8 characters, so a shorter tail is
            // treated as a legacy code or literal text.
            if (text.startsWith("&#", nextIndex) && nextIndex + 8 <= text.length()) {
                String hex = text.substring(nextIndex + 2, nextIndex + 8);
                // A tail like "&#GG0000" fails the digit check and is tried as a one-character
                // ChatFormatting code instead.
                if (hex.matches("[a-fA-F0-9]{6}")) {
                    currentColor = Integer.parseInt(hex, 16);
                    // withColor swaps only the colour, so formats set earlier stay: "&l&#FF0000Hi"
                    // gives bold red "Hi".
                    currentStyle = currentStyle.withColor(currentColor);
                    index = nextIndex + 8;
                    continue;
                }
            }

            if (text.charAt(nextIndex) == '&' && nextIndex + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(nextIndex + 1));
                ChatFormatting format = ChatFormatting.getByCode(code);
                if (format != null) {
                    // RESET rebuilds from Style.EMPTY, dropping every format as well as the colour
                    // and going back to white.
                    if (format == ChatFormatting.RESET) {
                        currentColor = 0xFFFFFF;
                        currentStyle = net.minecraft.network.chat.Style.EMPTY.withColor(currentColor);
                    } else if (format.isColor()) {
                        // A colour code also keeps earlier formats, e.g. "&l&cX" gives bold red X.
                        currentColor = format.getColor();
                        currentStyle = currentStyle.withColor(currentColor);
                    } else {
                        currentStyle = currentStyle.applyFormat(format);
                    }
                    index = nextIndex + 2;
                    continue;
                }
            }

            // An unrecognised '&' or a trailing '&' is kept as a single literal character and
            // scanning resumes after it.
            result.append(Component.literal(String.valueOf(text.charAt(nextIndex))).withStyle(currentStyle));
            index = nextIndex + 1;
        }

        return result;
    }

    public static String stripColors(String text) {
        // Example: "&#FF0000Alert &lnow" becomes "Alert now"; legacy codes match
        // case-insensitively.
        text = text.replaceAll("&#[a-fA-F0-9]{6}", "");
        text = text.replaceAll("(?i)&[0-9a-fk-or]", "");
        return text;
    }

    public static void sendBroadcastMessage(net.minecraft.server.MinecraftServer server, String message) {
        // Logs into console with stripped colors
        server.sendSystemMessage(Component.literal(stripColors(message)));
        
        // Broadcasts to players with colors parsed
        for (net.minecraft.server.level.ServerPlayer serverPlayer : server.getPlayerList().getPlayers()) {
            // The false flag sends the message to chat rather than to the action-bar overlay.
            serverPlayer.sendSystemMessage(parseColoredText(message), false);
        }
    }

    public static void sendBroadcastMessage(net.minecraft.server.MinecraftServer server, String prefix, String message) {
        // Logs into console with stripped colors
        server.sendSystemMessage(Component.literal(stripColors(prefix + message)));
        
        // Broadcasts to players with colors parsed
        for (net.minecraft.server.level.ServerPlayer serverPlayer : server.getPlayerList().getPlayers()) {
            serverPlayer.sendSystemMessage(parseColoredText(prefix + message), false);
        }
    }

}
