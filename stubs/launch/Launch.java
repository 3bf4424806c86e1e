// Part of the launchers (the host's stand-in): the command-line options they share.
package launch;

import java.util.ArrayList;
import java.util.List;

/**
 * --client, --name NAME (default Player), --op LEVEL (default 4); every other word names a mod or
 * plugin class.
 */
record Launch(boolean client, String name, int op, List<String> classes) {
    static Launch parse(String[] args) {
        boolean client = false;
        String name = "Player";
        int op = 4;
        List<String> classes = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--client" -> client = true;
                case "--name" -> name = args[++i];
                case "--op" -> op = Integer.parseInt(args[++i]);
                default -> classes.add(args[i]);
            }
        }
        return new Launch(client, name, op, classes);
    }

    static Object construct(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    /**
     * The command a line holds, without its leading slash.
     */
    static String command(String line) {
        return line.startsWith("/") ? line.substring(1).trim() : line.trim();
    }

    static String firstWord(String command) {
        int space = command.indexOf(' ');
        return space < 0 ? command : command.substring(0, space);
    }
}
