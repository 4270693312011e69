/*
 * A MIDlet platform game. One thread runs a frame loop that polls the keys, then calls calc and
 * render on whichever screen the camera holds, either the menu or a level, drawing into an
 * off-screen image that is then copied to the display. Screens share input through the static key
 * array. Each entry there is 0 while the key is up, 1 on the first frame a press is seen and 2
 * while it stays held, so a screen can react once per press or for as long as the key is held. The
 * menu creates a Game, hands it to the camera and calls start. start parses a level text resource
 * into a TiledLayer and objects kept in the static w. Each frame the game updates every object in
 * w.f and offers a restart or an exit after death or completion.
 */
package platform;

import java.io.IOException;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;
import javax.microedition.midlet.MIDlet;

public class platform_2 extends MIDlet {
	Display display;
	/**
	 * Set by the menu when a level is chosen; Load resets its level_status through this reference.
	 */
	static Game game;
	static Menu menu;
	static W w = new W();
	static Camera camera = new Camera(128,160);
	main_loop loop = new main_loop(this);
	static Thread t;
	/**
	 * Each frame is rendered here and then drawn onto the canvas in one drawImage before
	 * flushGraphics.
	 */
	Image buffer = Image.createImage(Camera.szer,Camera.wys);
	static boolean level_status;
	/**
	 * Sixteen slots, of which indices 0-14 are used as listed below; values follow the 0/1/2 press
	 * rule, so a test for == 1 fires once per press and != 0 fires while held.
	 */
	static int key[] = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
		
		/*
		 *  0 - 1
		 *  1 - 2
		 *  2 - 3
		 *  3 - 4
		 *  4 - 5
		 *  5 - 6
		 *  6 - 7
		 *  7 - 8
		 *  8 - 9
		 *  9 - *
		 * 10 - #
		 * 11 - 5key_UP
		 * 12 - 5key_RIGHT
		 * 13 - 5key_DOWN
		 * 14 - 5key_LEFT
		 * 
		 */
	abstract class Plotno {
		/**
		 * The loop calls calc and then render on the current screen once per frame; render draws
		 * into the shared buffer, not to the display.
		 */
		abstract void render(Graphics g);
		abstract void calc();
		}
	
	public void startApp() {
	display = Display.getDisplay(this);
	display.setCurrent(loop);
	// Resuming after pauseApp runs this again; the menu and the loop thread are made only once.
	if(t != null) return;
	// The title menu comes first; it starts the level chosen.
	menu = new Menu();
	camera.set_Can(menu);
	t = new Thread(loop);
	t.start();
	}

	public void pauseApp() { }

	public void destroyApp(boolean unconditional) { }
	
	static class main_loop extends GameCanvas implements Runnable{
		int FPS,j,seen; private final platform_2 owner;
		/**
		 * super(false) keeps keyPressed and keyReleased events flowing; the digit, star and pound
		 * entries depend on them, while the arrow entries come from getKeyStates polling.
		 */
		main_loop(platform_2 p){ super(false); owner = p; FPS=0;j=0;
		setFullScreenMode(true);
		}
		/**
		 * Any key code not listed is ignored; holding a key does not call this again, so the entry
		 * stays 1 until input promotes it.
		 */
		protected void keyPressed(int keyCode) {
			switch (keyCode) {
				case Canvas.KEY_NUM1: key[0] = 1;break;
				case Canvas.KEY_NUM2: key[1] = 1;break;
				case Canvas.KEY_NUM3: key[2] = 1;break;
				case Canvas.KEY_NUM4: key[3] = 1;break;
				case Canvas.KEY_NUM5: key[4] = 1;break;
				case Canvas.KEY_NUM6: key[5] = 1;break;
				case Canvas.KEY_NUM7: key[6] = 1;break;
				case Canvas.KEY_NUM8: key[7] = 1;break;
				case Canvas.KEY_NUM9: key[8] = 1;break;
				case Canvas.KEY_STAR: key[9] = 1;break;
				case Canvas.KEY_POUND: key[10] = 1;break;
				}
			}
		protected void keyReleased(int keyCode) {
			switch (keyCode) {
				case Canvas.KEY_NUM1: key[0] = 0;break;
				case Canvas.KEY_NUM2: key[1] = 0;break;
				case Canvas.KEY_NUM3: key[2] = 0;break;
				case Canvas.KEY_NUM4: key[3] = 0;break;
				case Canvas.KEY_NUM5: key[4] = 0;break;
				case Canvas.KEY_NUM6: key[5] = 0;break;
				case Canvas.KEY_NUM7: key[6] = 0;break;
				case Canvas.KEY_NUM8: key[7] = 0;break;
				case Canvas.KEY_NUM9: key[8] = 0;break;
				case Canvas.KEY_STAR: key[9] = 0;break;
				case Canvas.KEY_POUND: key[10] = 0;break;
				}
			}
		/**
		 * Runs first in every frame, so calc sees one fixed key state for the whole frame.
		 */
		void input(){
			/*
			 * 11 - 5key_UP
			 * 12 - 5key_RIGHT
			 * 13 - 5key_DOWN
			 * 14 - 5key_LEFT
			 * 
			 */
		int key = getKeyStates();
		// Example: LEFT held for three frames gives key[14] = 1, 2, 2, and the first frame after
		// release sets it back to 0.
		if((key & GameCanvas.LEFT_PRESSED) != 0) { if(platform_2.key[14] == 0) platform_2.key[14] = 1; else if(platform_2.key[14] == 1) platform_2.key[14] = 2; }
				else platform_2.key[14] = 0;
		if((key & GameCanvas.UP_PRESSED) != 0) { if(platform_2.key[11] == 0) platform_2.key[11] = 1; else if(platform_2.key[11] == 1) platform_2.key[11] = 2; }
				else platform_2.key[11] = 0;
		if((key & GameCanvas.RIGHT_PRESSED) != 0) { if(platform_2.key[12] == 0) platform_2.key[12] = 1; else if(platform_2.key[12] == 1) platform_2.key[12] = 2; }
				else platform_2.key[12] = 0;
		if((key & GameCanvas.DOWN_PRESSED) != 0) { if(platform_2.key[13] == 0) platform_2.key[13] = 1; else if(platform_2.key[13] == 1) platform_2.key[13] = 2; }
				else platform_2.key[13] = 0;
		// A digit key stays 1 for the first frame that sees it pressed and is 2 from the next one on.
		for(int i=0;i<11;i++) if(platform_2.key[i] == 0) seen &= ~(1<<i); else if((seen & 1<<i) == 0) seen |= 1<<i; else platform_2.key[i] = 2;
				}
		/**
		 * Returns a copy of ori with every packed ARGB int lowered by a per-call amount, or ori
		 * itself when getRGB rejects the arguments.
		 */
		Image g_filter(Image ori){
			int rgb[] = new int[((ori.getHeight())*(ori.getWidth()))]; //tworzymy tymczasowy obrazek w @int
			try {
				ori.getRGB(rgb,0, ori.getWidth() ,0,0,ori.getWidth(),ori.getHeight());
				// j cycles 1 to 201: at 200 it becomes 201, and the next call resets it to 0 and
				// then increments it to 1.
				if(j>200) j=0; j++;
                	System.out.println("ARGB: "+rgb[30]);
    				
					for(int i=0;i<(rgb.length);i++){
						// For j = 2 each pixel int drops by 20202; borrows can carry across colour
						// channels because the whole packed int is reduced.
						rgb[i] -= ((j*10000)+(j*100)+(j*1)) ;
						}
					}
				catch(IllegalArgumentException ie){
					rgb = null;
					System.out.println("Error");
					}
			if(rgb != null) return ori.createRGBImage(rgb,ori.getWidth(),ori.getHeight(), true);
			else return ori;
			}
		public void run() {
			Graphics g = getGraphics();
			Graphics b = owner.buffer.getGraphics();
			// StartTime anchors the FPS count; TargetTime first holds the frame's start and is
			// then reused for its duration.
			long TargetTime=0, ActualTime=0, StartTime = System.currentTimeMillis(), FPSTimeCounter = 0, FPScount=0, TimeToSleep=0;
			/*Limit FPS*/
			int limit_fps = 50;
            	while(true){
            		TargetTime = System.currentTimeMillis();
            		
            		input();
            		// get_C is called again for render, so a screen that calc swaps in (Menu
            		// starting a Game) is drawn in the same frame.
            		camera.get_C().calc();
            		camera.get_C().render(b);
            		g.drawImage(owner.buffer,0,0,0);
					flushGraphics();
                	
                	TargetTime = System.currentTimeMillis() - TargetTime;
                	ActualTime = System.currentTimeMillis() - StartTime;
                	FPScount++;
                	// FPS holds the number of frames finished during the last whole second of
                	// elapsed time, counted from StartTime.
                	if(FPSTimeCounter+1000 <= ActualTime) { FPS = (int)FPScount; FPScount = 0; FPSTimeCounter += 1000; }
                	// With limit_fps 50 the frame budget is 20 ms; a frame that took 7 ms sleeps
                	// 13 ms, and one taking 20 ms or more does not sleep.
                	TimeToSleep = 1000/limit_fps - TargetTime;
                	if(TimeToSleep > 0){
                		try{ Thread.sleep(TimeToSleep); }
                		catch(InterruptedException inte){}
                		}
                	}
			}
		}
	class Menu extends Plotno{
			int index = 0;
			Image menu;
			/**
			 * One of "menu", "level" or "help"; it selects which list render draws and how input
			 * treats index.
			 */
			String where="menu";
			Menu(){
				try {
			        menu = Image.createImage("/menu.PNG");
			     }
				catch (IOException IOE){ }
			     where = "menu";
				}
			String m1[]= {"Nowa Gra","Pomoc","Exit"};
			String m2[]= {"Level 1 (n/w)","Level 2 (B)","Wstecz"};
		void render(Graphics b){
			b.setColor(0,0,0);
			b.fillRect(0, 0, Camera.szer , Camera.wys);
			b.drawImage(menu,Camera.szer/2 - menu.getWidth()/2,0,0);
			/*********Opisanie Menu*********/
			b.setColor(252,252,252);
			// Items are spaced 20 pixels apart from y=50, and the one at index gets a "> " prefix.
			if(where.startsWith("menu")) for(int i=0; i<m1.length; i++) {
				if(i == index) b.drawString("> "+m1[i], 10, 50+i*20, 0);
				else b.drawString(m1[i], 10, 50 + i*20, 0);
				}
			else if(where.startsWith("level")) for(int i=0; i<m2.length; i++){
				if(i == index) b.drawString("> "+m2[i], 10, 50+i*20, 0);
				else b.drawString(m2[i], 10, 50 + i*20, 0);
				}
			else if(where.startsWith("help")) {
				b.drawString("4/6 - chodzenie", 10, 50, 0);
				b.drawString("2 - skok", 10, 70, 0);
				b.drawString("2/8, 5 - wybor", 10, 90, 0);
				b.drawString("> Wstecz", 10, 110, 0);
				}
			}
		/**
		 * Up uses keys 2 or UP, down uses 8 or DOWN and select uses 5; each acts only on the first
		 * frame of a press. Up is tested first, so it wins when both directions start on the same
		 * frame.
		 */
		void input(){
			/*
			 * 0 - 1
			 * 1 - 2
			 * 2 - 3
			 * 3 - 4
			 * 4 - 5
			 * 5 - 6
			 * 6 - 7
			 * 7 - 8
			 * 8 - 9
			 * 9 - *
			 * 10 - #
			 * 11 - 5key_UP
			 * 12 - 5key_RIGHT
			 * 13 - 5key_DOWN
			 * 14 - 5key_LEFT
			 * 
			 */
			if(key[1] == 1 || key[11] == 1) { 
				index--; 
				// Wraps to the last item: pressing up at index 0 of the three-item main list gives
				// index 2.
				if(index < 0)
					if(where.startsWith("menu")) index = m1.length - 1;
					else if(where.startsWith("level")) index = m2.length - 1;
				}
			else if(key[7] == 1 || key[13] == 1) { 
				index++;
				if(where.startsWith("menu")) { if(index > m1.length-1) index=0; }
				else if(where.startsWith("level")) { if(index > m2.length-1) index=0; }
				}
			else if(key[4] == 1) { 
				// Index 0 opens the level list at its first entry, 1 shows the help text, and 2
				// ends the MIDlet.
				if(where.startsWith("menu")) switch(index){
					case 0: index = 0; where="level";break;
					case 1: where="help";break;
					case 2: destroyApp(false); notifyDestroyed();break;
					}
				else if(where.startsWith("level")){
					if(index == m2.length-1) { where = "menu";  index=0; }
					else { game = new Game(); camera.set_Can(game); game.start(index+1); }
					}
				else if(where.startsWith("help")) { where = "menu";  index=0; }
			}
		}
		void calc(){ input(); }
 }
	/**
	 * The level screen. It loads a map through Load, then each frame moves the player and updates
	 * every object until the player dies or level_status is set.
	 */
	class Game extends Plotno{
		boolean pause = false,level_status=false;
		Load load = new Load();
		int level = 0;
		Image background = null;
		
		/**
		 * Also used to restart a level. Loading clears w and rebuilds the layer manager, so each
		 * call starts from a fresh state.
		 */
		void start(int i){
			try {
				background = Image.createImage("/background.PNG");
			     } catch (IOException IOE){ }
			level = i;
			switch(i){
				case 1:	load.Loading("in.level");break;
				case 2:	load.Loading("beta1.level");break;
				case 3:	load.Loading("beta2.level");break;
				}
			// Must follow Loading, since w.player only exists once the PLA: section has been
			// parsed.
			camera.set_S(w.player.SPR);
			}
		
		/**
		 * Draws a grey 40-pixel band at y=50 with the text at y=60.
		 */
		void alert(String s,Graphics g){
			g.setColor(200,200,200);
			g.fillRect(0,50,Camera.szer,40);
			g.setColor(0,0,0);
			g.drawRect(0,50,Camera.szer,40);
			g.drawString(s,0,60,0);
			}
	
	
		void input(){
			// Movement uses != 0 so it repeats every frame while 4/6 or LEFT/RIGHT is held; a jump
			// uses == 1 so it fires once per press of 2 or UP.
			if(key[3] != 0 || key[14] != 0) w.player.left(3);
			if(key[5] != 0 || key[12] != 0) w.player.right(3);
			if(key[1] == 1 || key[11] == 1) w.player.Jump();
			}
	class Load{
		Image title=null;
		boolean is_Loaded = false;
		int progress;
		/**
		 * Runs on the loop thread inside calc and returns only when parsing ends. progress counts
		 * parsed cells and sections and is used as the loading bar width in pixels.
		 */
		void Loading(String mapfile) {
			is_Loaded=false;
			game.level_status = false;
			progress = 0;
			w.clean();
			camera.set_Can(game);
			Camera.Carea = new LayerManager();
			// The whole resource is read into all one char at a time; SWitch and get_int then
			// consume it from the front.
			InputStreamReader MREAD = new InputStreamReader(getClass().getResourceAsStream("/"+mapfile));
			all = "";
	    	int c;
	    	try {
				while((c = MREAD.read()) != -1)
					all += (char)c;
	    		}
	    	catch(IOException IOE){ }
			// Expected layout is START, then MAP:, PLA: and BOM: sections placed directly one
			// after another, then END. SWitch only matches at the very start of all, so no
			// separators such as newlines may sit between tokens.
			if(SWitch("START")){
				while(!SWitch("END")){
					/*MAP*/
					if(SWitch("MAP:")){
						Image image=null, th=null;
						// The tileset file name runs up to the first ';' and is loaded from the
						// resource root.
						try { image = Image.createImage("/"+all.substring(0,all.indexOf(";"))); }
				    	catch(IOException ioe) { System.out.println("Error loading image"); }
				    	// Four ';'-terminated integers follow: map columns, map rows, tile height
				    	// and tile width.
				    	all = all.substring(all.indexOf(";")+1);
				    	/*
						 *Wymiary  
						 */
				      	int wymiar_x = get_int(';');
				      	int wymiar_y = get_int(';');
				      	int tile_wysokosc = get_int(';');
				      	int tile_szerokosc = get_int(';');			      	
				      	// For a 64x32 tileset with 16x16 tiles: 4 tiles per row times 2 rows gives
				      	// dl = 8.
				      	int dl = (image.getHeight()/tile_wysokosc)*(image.getWidth()/tile_szerokosc);
			      		// Row i of th holds source tile i drawn in 8 transforms side by side, so
			      		// th is 8 tiles wide and dl tiles high; the 64x32 example gives 128x128.
			      		th = Image.createImage(tile_szerokosc*8,dl*tile_wysokosc);
			      		/*
			      		 * Renderer
			      		 */
				      	int image_offset_pomnoz = (image.getWidth()/tile_szerokosc);
				      	Graphics g = th.getGraphics();
			      		for(int i=0;i<dl;i++) {
			      			// Tile i is cut from column i % perRow and row i / perRow; for
			      			// example, with 4 per row, tile 5 comes from x=16, y=16.
			      			Sprite spi = new Sprite(Image.createImage(image, (i%image_offset_pomnoz)*tile_szerokosc, (i/image_offset_pomnoz)*tile_wysokosc, tile_szerokosc, tile_wysokosc, Sprite.TRANS_NONE));
				      		spi.defineReferencePixel(spi.getWidth()/2,spi.getHeight()/2); //Ustalamy srodek
							for(int n=0;n<8;n++) {
								// n runs through the eight Sprite transform constants 0 to 7, so
								// the column in th equals the transform.
								spi.setTransform(n);
								spi.setPosition(spi.getWidth()*n,spi.getHeight()*i);
								spi.paint(g);
							    }
			      			}
			      		// TiledLayer takes the cell width before the height.
			      		w.map = new TiledLayer(wymiar_x,wymiar_y,th,tile_szerokosc,tile_wysokosc);
				      	/*Parsowanie mapy*/
				      	for(int i=0;i<wymiar_y;i++) for(int j=0;j<wymiar_x;j++){
				      		// Cells are read row by row. A cell is "tile;" and, when tile is
				      		// non-zero, is followed by "variant|", as in "3;2|".
				      		int tile = get_int(';'),variant=0;
				      		
				      			if(tile!=0) variant = get_int('|');
				      			switch(tile){
				      				case Kolce.MAP_CODE: w.kolce[w.kolce_id] =  new Kolce(j,i,variant);
				      					// Each constructor advances its own counter (here kolce_id)
				      					// and aNoS, so the object just built is at index id-1 and
				      					// in slot aNoS-1.
				      					w.f[w.aNoS-1] = w.kolce[w.kolce_id-1];
				      				break;
				      				case Batuta.MAP_CODE: w.batuta[w.batuta_id] =  new Batuta(j,i,variant);
				      					w.f[w.aNoS-1] = w.batuta[w.batuta_id-1];
				      				break;
				      				case Miotacz.MAP_CODE: w.miotacz[w.miotacz_id] =  new Miotacz(j,i,variant);
				      					w.f[w.aNoS-1] = w.miotacz[w.miotacz_id-1];
				      				break;
				      				case Escape.MAP_CODE: w.escape[w.escape_id] =  new Escape(j,i,variant);
				      					w.f[w.aNoS-1] = w.escape[w.escape_id-1];
				      				break;
				      				case Point.MAP_CODE: w.point[w.point_id] =  new Point(j,i,variant);
				      	      			w.f[w.aNoS-1] = w.point[w.point_id-1];
				      				break;
				      				default:
				      				// Tile images hold 8 transformed copies per source tile, so
				      				// source tile number tile with variant maps to cell
				      				// (tile-1)*8+variant+1; for example tile=3, variant=2 gives 19.
				      				if(tile>0)w.map.setCell(j, i, (tile-1)*8+variant+1); 
				      				else w.map.setCell(j, i, tile); 
				      				break;
				      			}
				      	// Counts once per cell, so a 20x10 map adds 200 to progress.
				      	progress++;/*Inkrementacja Loading'a*/
				      	}Camera.Carea.append(w.map);/*Dodanie mapy do Menedzera Warstw*/}
				    /*PLAYER*/
				    else if(SWitch("PLA:")){
				    	// Two ';'-terminated integers are passed to CPlayer; the constructor is
				    	// expected to advance aNoS, because the player goes into slot aNoS-1.
				    	w.player = new CPlayer(get_int(';'),get_int(';'));
				      	w.f[w.aNoS-1] = w.player; /*Dodanie gracza do tablicy*/
				    	}
				    /*BOMBA*/
				    else if(SWitch("BOM:")){
				    	w.bomb[w.bomb_id] = new Bomb(get_int(';'),get_int(';'));
				      	w.f[w.aNoS-1] = w.bomb[w.bomb_id-1];
				    	}
				    progress++;/*Inkrementacja Loading'a*/
				  	}
				try{MREAD.close();}
				catch(IOException ioe){}
				// Set only after END is reached; render and calc do nothing with the level until
				// then.
				is_Loaded=true;
		    	}				    	
			 else {
			 	is_Loaded=false;
			 	System.out.println("Nie rozpoznano formatu pliku");
			 	}
			 
			 }
		
		String all = "";
				/*SWitch*/
				boolean SWitch(String co){
					// Consumes the token only on a match, so a failed test leaves all unchanged
					// for the next check.
					if(all.startsWith(co)) {
						all = all.substring(co.length());
						return true;
					} else return false;
					}
				
				/*getint*/
				int get_int(char t){
					// Reads up to the first t and also consumes t. A missing t makes
					// substring(0,-1) throw, and non-numeric text makes parseInt throw
					// NumberFormatException.
					String Swynik = all.substring(0,all.indexOf(t));
					all = all.substring(all.indexOf(t)+1);
					System.out.println("'"+Swynik+"'");
					return Integer.parseInt(Swynik);
					}
				/*KONIEC*/
			}
		/**
		 * A death screen takes priority over the completion screen; the level itself is drawn only
		 * while neither applies.
		 */
		void render(Graphics b){
			if(load.is_Loaded) { 
				if(w.player.death) {
					b.setColor(0,0,0);
					b.fillRect(0,0, Camera.szer, Camera.wys);
					b.setColor(200,0,0);
					b.drawString("DEATH!\nJeszcze raz?", 0,10,0);
					b.drawString("Tak - 1 Nie - 3",0,50,0);
					} 
				else if(level_status) {
					b.setColor(0,0,0);
					b.fillRect(0,0, Camera.szer , Camera.wys);
					b.setColor(252,252,252);
					b.drawString("Level ukonczony", 0,10,0);
					b.drawString("Punkty: "+Integer.toString(w.player.point), 0,30,0);
					b.drawString("Jeszcze raz?", 0,50,0);
					b.drawString(" 1 - tak 3 - nie", 0,70,0);
					}
				else {
					// The background is drawn at (Camera.x-100, Camera.y-100) before the camera
					// draws its layers on top.
					b.drawImage(background, Camera.x-100,Camera.y-100,0);
					camera.render(b);
					/*Wyswietlanie Pauzy*/
					if(pause == true) alert("PAUZA",b);
					/*PASEK PODPOWIEDZI*/
					b.setColor(100,100,100);
					// The frame is 101 pixels wide with 100 inside, so power is a width in pixels;
					// if Camera.szer is 128 the frame starts at x=13 and the fill at x=14.
					b.drawRect(Camera.szer/2 -51,9,(100+1),15+1); /*obramowanie*/
					b.setColor(172,200,214);
					
					b.fillRect(Camera.szer/2 -50,10,w.player.power,15); /*moc*/
					
					
					/*Punkty pod paskiem*/
					b.setColor(181,203,80);
					// Each point widens the green bar by 16 pixels, so 3 points give 48.
					b.fillRect(Camera.szer/2 -51,26,w.player.point*16,5);
					b.setColor(0,0,0);
					b.drawString("POWER", 40, 10, 0);
					
					b.setColor(252,252,252);
					b.drawString("FPS: "+Integer.toString(loop.FPS), 0,140,0);
					}
				}
			else {
				b.setColor(0,0,0);
				b.fillRect(0,0, Camera.szer, Camera.wys);
				if(load.title == null) 
					try { load.title = Image.createImage("/title.png");	}
					catch (IOException IOE){ }
				b.drawImage(load.title,0,0,0);
				b.setColor(252,252,252);
				b.drawString("Loading...",0,70,0);
				b.fillRect(0,90,load.progress,20);
				}	
			}
		/**
		 *  0 - 1
		 *  1 - 2
		 *  2 - 3
		 *  3 - 4
		 *  4 - 5
		 *  5 - 6
		 *  6 - 7
		 *  7 - 8
		 *  8 - 9
		 *  9 - *
		 * 10 - #
		 * 
		 * 11 - 5key_UP
		 * 12 - 5key_RIGHT
		 * 13 - 5key_DOWN
		 * 14 - 5key_LEFT**/
		void calc(){
			// Nothing happens while paused or before loading finishes.
			if(pause == false && load.is_Loaded == true) {
				if(w.player.death) {					
					// Key 1 reloads the current level from its file and key 3 ends the MIDlet;
					// both act on the first frame of a press.
					if(key[0] == 1) start(level);
					if(key[2] == 1) { destroyApp(false); notifyDestroyed(); }
				}
				else if(level_status == false){ input();
					camera.update();  
					// Covers every object in slots 0 to aNoS-1 of w.f, the player included.
					for(int i=0;i<w.aNoS;i++) w.f[i].update(); 
					}
				else {
					if(key[0] == 1) start(level);
					if(key[2] == 1) { destroyApp(false); notifyDestroyed(); }
					}
				}
			}
		}
	
	}
