/*
 * Runs the MIDlet headless once for the whole class and checks it by writing entries of
 * platform_2.key and polling the game's shared static state (W, platform_2.game, the camera) from
 * the test thread. The game keeps running between tests, so each test sets up its own start: menu
 * shows the shared Menu at a chosen entry, level picks a level through that menu and waits for it
 * to load, and put moves the player while the game is paused. waitFor is the common poll that
 * every helper and test uses, with an 8-second limit.
 */
package platform;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet once in MicroEmulator without a window and drives it with its keys:
 * key[1] is the digit 2 (jump, up), key[3] 4 (left), key[4] 5 (choose), key[5] 6 (right), key[0] 1, key[7] 8.
 */
public class GameTest {
	/**
	 * The screen shown right after launch, read before any test changes it.
	 */
	static platform_2.Plotno first;
	static MIDlet midlet;
	/**
	 * Cells here are 16 pixels high, so row 19 starts at 19*16 = 304 and a 12-pixel player stands
	 * at 304-12 = 292.
	 */
	static final int FLOOR = 292; // a 12-pixel player standing on row 19 of beta1.level

	@BeforeClass public static void start() {
		Headless.main(new String[]{"--usesystemclassloader", "platform.platform_2"});
		first = platform_2.camera.get_C();
		midlet = MIDletBridge.getCurrentMIDlet();
	}

	/**
	 * The condition reads state written by the game's own thread, so it is polled about once per
	 * millisecond until it holds or the limit fails the test.
	 */
	static void waitFor(String what, BooleanSupplier c) {
		long end = System.currentTimeMillis() + 8000;
		while(!c.getAsBoolean()) {
			if(System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			sleep(1);
		}
	}
	static void sleep(long ms) { try { Thread.sleep(ms); } catch(InterruptedException e) { throw new RuntimeException(e); } }
	/** Holds a digit key from the frame that first sees it for ms more, then lets it go. */
	static void hold(int k, long ms) {
		// 1 marks a fresh press; the game turns it into 2 once a frame has handled it, so the hold
		// time is counted only from that frame.
		platform_2.key[k] = 1;
		waitFor("key " + k + " held", () -> platform_2.key[k] == 2);
		sleep(ms);
		// Releasing and then waiting 60 ms lets a frame see the release before the next key or
		// assertion.
		platform_2.key[k] = 0;
		sleep(60);
	}
	static void press(int k) { hold(k, 0); }

	/** Shows the menu's list where at its entry index. */
	static platform_2.Menu menu(String where, int index) {
		platform_2.Menu m = platform_2.menu;
		m.where = where;
		m.index = index;
		platform_2.camera.set_Can(m);
		return m;
	}
	/** Chooses the level on the menu's level list with 5, as a player does. */
	static void level(int n) {
		platform_2.Game old = platform_2.game;
		menu("level", n - 1);
		press(4);
		// Level n sits at list index n-1. The wait needs a new Game object, a finished load and a
		// player already standing, so an old, half-loaded or falling state is never checked.
		waitFor("level " + n, () -> platform_2.game != old && platform_2.game.load.is_Loaded && W.player.attached);
	}
	/** Puts the player at x,y between two frames and lets it land. */
	static void put(int x, int y) {
		// Pausing and then sleeping 60 ms lets a running frame end before the position is written.
		// Direction 0 and attached=false make the player fall from x,y until it lands.
		platform_2.game.pause = true;
		sleep(60);
		W.player.xy(x, y);
		W.player.s_kier(0);
		W.player.attached = false;
		platform_2.game.pause = false;
		waitFor("landing", () -> W.player.attached);
	}
	static boolean inF(Obiekt o) {
		// Only the first aNoS slots count as live; slots past that are ignored.
		for(int i = 0; i < W.aNoS; i++) if(W.f[i] == o) return true;
		return false;
	}

	@Test public void startShowsTheMenu() {
		assertTrue(first instanceof platform_2.Menu);
		assertEquals(platform_2.menu, first);
	}

	@Test public void menuLoadsLevel2WithEveryPiece() {
		level(2);
		assertEquals(2, platform_2.game.level);
		assertEquals(20, W.map.getColumns());
		assertEquals(1, W.map.getCell(0, 0));
		assertEquals(0, W.map.getCell(3, 18)); // a point stands there, not a tile
		assertEquals(2, W.kolce_id);
		assertEquals(2, W.batuta_id);
		assertEquals(2, W.point_id);
		assertEquals(1, W.miotacz_id);
		assertEquals(1, W.escape_id);
		assertEquals(2, W.bomb_id);
		// Player plus 2 spikes, 2 batuta, 2 points, 1 miotacz, 1 escape and 2 bombs gives 11.
		assertEquals(11, W.aNoS);
		Obiekt[] all = {W.player, W.kolce[0], W.kolce[1], W.batuta[0], W.batuta[1], W.point[0], W.point[1],
				W.miotacz[0], W.escape[0], W.bomb[0], W.bomb[1]};
		for(Obiekt o : all) {
			assertTrue(o.name, inF(o));
			// Each object's id must be its index in W.f.
			assertEquals(o.name, o, W.f[o.id]);
		}
		// Column 3, row 18 times 16-pixel cells gives 48, 288, as Point's constructor multiplies
		// tile coordinates by the cell size.
		assertEquals(48, W.point[0].SPR.getX());
		assertEquals(288, W.point[0].SPR.getY());
	}

	@Test public void menuLoadsLevel1() {
		level(1);
		assertEquals(1, platform_2.game.level);
		assertEquals(12, W.map.getColumns());
		assertEquals(1, W.escape_id);
		assertEquals(0, W.kolce_id);
	}

	@Test public void menuNavigation() {
		platform_2.Menu m = menu("menu", 0);
		hold(4, 300); // a long press of 5 on "Nowa Gra" opens the list and stays there
		assertEquals("level", m.where);
		assertSame(m, platform_2.camera.get_C());
		m.index = 2;
		press(4); // "Wstecz"
		assertEquals("menu", m.where);
		// Going back resets the index to 0. Up (2) on the first entry wraps to the last, index 2,
		// and 8 on the last wraps back to 0.
		assertEquals(0, m.index);
		press(1); // up on the first entry
		assertEquals(2, m.index);
		press(7);
		assertEquals(0, m.index);
	}

	@Test public void pomocShowsTheControlsAndFiveReturns() {
		platform_2.Menu m = menu("menu", 1);
		press(4);
		assertEquals("help", m.where);
		Image img = Image.createImage(Camera.szer, Camera.wys);
		m.render(img.getGraphics());
		int[] rgb = new int[Camera.szer * 100];
		// Reads rows 50 to 149 of the rendered help screen.
		img.getRGB(rgb, 0, Camera.szer, 0, 50, Camera.szer, 100); // below the menu image
		int lit = 0;
		// A pixel is lit when any colour bit is set; alpha is masked off.
		for(int p : rgb) if((p & 0xFFFFFF) != 0) lit++;
		assertTrue("no text below the title", lit > 100);
		press(4);
		assertEquals("menu", m.where);
	}

	@Test public void walkingMovesAlongTheFloorAndTurnsUpAWall() {
		level(2);
		put(120, 280);
		hold(5, 100);
		assertTrue(W.player.SPR.getX() > 125);
		assertEquals(FLOOR, W.player.SPR.getY());
		assertEquals(0, W.player.kierunek);
		put(20, 280);
		// Walking left from x 20 reaches the wall, where the direction becomes 2 and the player
		// climbs above the floor.
		hold(3, 200);
		assertEquals(2, W.player.kierunek);
		assertTrue(W.player.SPR.getY() < FLOOR);
	}

	@Test public void aJumpRisesOnceAndLandsWhileTwoIsHeld() {
		level(2);
		put(130, 280);
		// 2 stays held for the whole 1.2 s; the player must rise exactly 45 pixels once and be
		// back on the floor, not jump again.
		platform_2.key[1] = 1;
		int top = FLOOR;
		long end = System.currentTimeMillis() + 1200;
		while(System.currentTimeMillis() < end) { top = Math.min(top, W.player.SPR.getY()); sleep(1); }
		int landed = W.player.SPR.getY();
		platform_2.key[1] = 0;
		assertEquals(45, FLOOR - top);
		assertEquals(FLOOR, landed);
	}

	@Test public void clingingDrainsPowerAndAtZeroLetsGo() {
		level(2);
		put(20, 280);
		hold(3, 200);
		assertEquals(2, W.player.kierunek);
		int before = W.player.power;
		sleep(200);
		assertTrue(W.player.power < before);
		waitFor("power 0", () -> W.player.power == 0);
		waitFor("the fall", () -> W.player.kierunek == 0);
		assertEquals(FLOOR, W.player.SPR.getY());
	}

	@Test public void spikesKillAndOnePlaysAgain() {
		level(2);
		put(150, 280);
		hold(5, 300);
		assertTrue(W.player.death);
		CPlayer dead = W.player;
		// Key[0], the digit 1, restarts the level with a new CPlayer back at the start, x 20.
		press(0);
		waitFor("the level again", () -> W.player != dead && platform_2.game.load.is_Loaded);
		assertFalse(W.player.death);
		assertEquals(20, W.player.SPR.getX());
	}

	@Test public void batutaBounces() {
		level(2);
		put(70, 280);
		hold(5, 150);
		waitFor("a bounce", () -> W.player.SPR.getY() < FLOOR - 30);
	}

	@Test public void aPointIsTakenOnce() {
		level(2);
		Point p = W.point[0];
		put(30, 280);
		hold(5, 200);
		waitFor("the point", () -> W.player.point == 1);
		// Taking the point removes it from W.f, shrinks aNoS from 11 to 10 and leaves the ids
		// renumbered to match their slots.
		assertFalse(inF(p));
		assertEquals(10, W.aNoS);
		for(int i = 0; i < W.aNoS; i++) assertEquals(i, W.f[i].id);
		for(int i = 0; i < Camera.Carea.getSize(); i++) assertNotSame(p.SPR, Camera.Carea.getLayerAt(i));
		// Crossing the same place again must not add a second point.
		hold(3, 200); // back over the same place
		assertEquals(1, W.player.point);
	}

	@Test public void escapeEndsTheLevelAndOnePlaysAgain() {
		level(2);
		put(244, 200); // on the block under the escape
		hold(5, 300);
		waitFor("the end of the level", () -> platform_2.game.level_status);
		CPlayer done = W.player;
		press(0);
		waitFor("the level again", () -> W.player != done && platform_2.game.load.is_Loaded);
		assertFalse(platform_2.game.level_status);
	}

	@Test public void loaderReadsAWideMapAndRejectsAFileWithoutStart() {
		level(2);
		platform_2.camera.set_Can(platform_2.menu);
		sleep(60);
		// Loading is called straight from the test thread, with the menu on screen instead of the
		// game.
		platform_2.game.load.Loading("wide.level"); // 3 columns, 2 rows
		assertTrue(platform_2.game.load.is_Loaded);
		assertEquals(3, W.map.getColumns());
		assertEquals(2, W.map.getRows());
		assertEquals(1, W.map.getCell(2, 1));
		assertEquals(0, W.map.getCell(2, 0));
		platform_2.camera.set_Can(platform_2.menu);
		sleep(60);
		PrintStream out = System.out;
		ByteArrayOutputStream seen = new ByteArrayOutputStream();
		// The loader reports a bad file only by printing, so System.out is captured with autoflush
		// and restored even if loading throws.
		System.setOut(new PrintStream(seen, true));
		try {
			platform_2.game.load.Loading("bad.level");
		} finally {
			System.setOut(out);
		}
		assertFalse(platform_2.game.load.is_Loaded);
		assertTrue(seen.toString().contains("Nie rozpoznano formatu pliku"));
	}

	@Test public void aResumedGameGoesOnWithOneLoop() throws Exception {
		level(2);
		platform_2.Game g = platform_2.game;
		// After a pause and resume, the same Game must still be on screen and exactly one thread
		// may be running main_loop.run.
		MIDletBridge.getMIDletAccess(midlet).pauseApp(); // as MicroEmulator does when its window is minimised
		MIDletBridge.getMIDletAccess(midlet).startApp(); // and restored
		sleep(100);
		assertSame(g, platform_2.camera.get_C());
		int loops = 0;
		for(StackTraceElement[] s : Thread.getAllStackTraces().values())
			for(StackTraceElement e : s) if(e.getClassName().endsWith("main_loop") && e.getMethodName().equals("run")) loops++;
		assertEquals(1, loops);
	}

	@Test public void aBombFallsWalksAndTurnsAtAWall() {
		level(2);
		Bomb b = W.bomb[1];
		// The bomb falls to the shelf at y 132, walks until its right side meets the wall at x 304
		// (304-19 = 285) and then turns back, staying at 132.
		waitFor("the shelf", () -> b.SPR.getY() == 132);
		int x0 = b.SPR.getX();
		waitFor("the wall", () -> b.SPR.getX() == 304 - 19);
		assertTrue(x0 < 285);
		waitFor("the way back", () -> b.SPR.getX() < 275);
		assertEquals(132, b.SPR.getY());
	}

	@Test public void aBombStandsStillWhileItTouchesThePlayer() {
		level(2);
		Bomb b = W.bomb[0];
		waitFor("the shelf", () -> b.SPR.getY() == 132);
		// The player is dropped 8 pixels right of the bomb from y 120 so it lands touching it; the
		// bomb's x must not change for 300 ms, then moving the player away lets it walk again.
		put(b.SPR.getX() + 8, 120);
		int x = b.SPR.getX();
		sleep(300);
		assertEquals(x, b.SPR.getX());
		put(130, 280);
		waitFor("the bomb walking again", () -> b.SPR.getX() != x);
	}
}
