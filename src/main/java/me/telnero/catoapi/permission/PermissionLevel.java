package me.telnero.catoapi.permission;

/**
 * The vanilla op levels 1-4; level 0 (everyone) has no constant.
 */
public enum PermissionLevel {
    /**
     * Declared in ascending order, so ordinal() is always the level minus one.
     */
    MODERATOR(1),
    GAMEMASTER(2),
    ADMIN(3),
    OWNER(4);

    private final int level;

    PermissionLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
