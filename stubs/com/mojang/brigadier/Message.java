// Stand-in for Brigadier's Message: text for the user.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
