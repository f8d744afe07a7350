// Stand-in for the phone's launcher: starts pritevia.app.main under Robolectric with the loopback
// stand-in servers, then acts on it from actions read one per line (a file named as the argument, or standard input).
package launcher;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    public static void main(String[] args) throws Exception {
        // The test below runs in Robolectric's own class loader: the script's name goes over as a property.
        if (args.length > 0) System.setProperty("launcher.script", args[0]);
        Result r = new JUnitCore().run(Launcher.class);
        r.getFailures().forEach(f -> System.out.println("[phone] " + f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    private Phone phone;
    private BufferedReader in;

    @Test
    public void run() throws Exception {
        String script = System.getProperty("launcher.script");
        Servers servers = Servers.start();
        phone = new Phone();
        phone.echo = true;
        // A modal dialog waits for the person: the next action is read from inside its loop.
        phone.onModal = () -> { if (!step()) phone.back(); };
        System.out.println("[phone] actions: tap TEXT | type TEXT | press BUTTON | back | wait MS | screen | png FILE | quit");
        try (BufferedReader r = new BufferedReader(script == null ? new InputStreamReader(System.in) : new FileReader(script))) {
            in = r;
            phone.start(pritevia.app.main.class);
            while (step()) { }
            if (phone.top() == null) System.out.println("[phone] the app has closed");
        } finally {
            servers.stop();
        }
    }

    /** Reads and does the next action; false at the end of the input, on quit, or when the app has closed. */
    private boolean step() {
        String line;
        try {
            do {
                line = in.readLine();
                if (line == null || phone.top() == null && phone.dialogs().isEmpty()) return false;
                line = line.trim();
            } while (line.isEmpty() || line.startsWith("#"));
        } catch (java.io.IOException e) {
            return false;
        }
        String verb = line.split(" ", 2)[0], arg = line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "";
        System.out.println("> " + line);
        try {
            switch (verb) {
                case "tap": phone.tap(arg); break;
                case "type": phone.type(arg); break;
                case "press": phone.press(arg); break;
                case "back": phone.back(); break;
                case "wait": phone.pump(Long.parseLong(arg)); break;
                case "screen": phone.screen().forEach(t -> System.out.println("  | " + t.replace("\n", "\n  | "))); break;
                case "png": phone.png(arg); System.out.println("[phone] saved " + arg); break;
                case "quit": return false;
                default: System.out.println("[phone] unknown action: " + verb);
            }
        } catch (Exception e) {
            System.out.println("[phone] " + e);
        }
        phone.pump(200);
        return true;
    }
}
