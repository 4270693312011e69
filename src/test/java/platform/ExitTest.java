package platform;

import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.Test;

/** "Exit" ends the MIDlet; the game's loop then waits for a screen that is gone, so this runs in a JVM of its own. */
public class ExitTest {
	@BeforeClass public static void start() { GameTest.start(); }

	@Test public void exitEndsTheMidlet() throws Exception {
		// Entry 2 of the main menu is "Exit".
		GameTest.menu("menu", 2);
		platform_2.key[4] = 1; // held until the end: the loop stops at the frame that handles it
		// No public getter exists, so the private flag is read by reflection; a failed read counts
		// as still running.
		java.lang.reflect.Field destroyed = MIDlet.class.getDeclaredField("destroyed");
		destroyed.setAccessible(true);
		GameTest.waitFor("the MIDlet to end", () -> { try { return destroyed.getBoolean(GameTest.midlet); } catch(Exception e) { return false; } });
	}
}
