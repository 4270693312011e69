package platform;

import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.Test;

/** "Exit" ends the MIDlet, and with it the emulator's loop, so it runs in a JVM of its own. */
public class ExitTest {
	@BeforeClass public static void start() { GameTest.start(); }

	@Test public void exitEndsTheMidlet() throws Exception {
		platform_2.Menu m = platform_2.menu;
		m.where = "menu";
		m.index = 2;
		platform_2.camera.set_Can(m);
		GameTest.press(4);
		java.lang.reflect.Field destroyed = MIDlet.class.getDeclaredField("destroyed");
		destroyed.setAccessible(true);
		GameTest.waitFor("the MIDlet to end", () -> { try { return destroyed.getBoolean(GameTest.midlet); } catch(Exception e) { return false; } });
	}
}
