/*
 * Keeps the static view offset centred on a target sprite and paints the shared LayerManager
 * through that window; set_S must precede update.
 */
package platform;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public class Camera{
static int x = 0;
static int y = 0;
static int szer;
static int wys;
Sprite target = null;
platform_2.Plotno active;
void set_Can(platform_2.Plotno plotno){
active = plotno;
}
platform_2.Plotno get_C(){
return active;
}
Camera(int sz, int wy){
szer = sz; wys = wy;
}
void set_S(Sprite S){target = S;}
void set_poz(int tx, int ty){
x = tx;
y = ty;
}
static LayerManager Carea = null;
void update(){
	
// x and y hold the negated window origin: a target at 200 with szer 176 gives x -112, a window
// starting at 112.
x = -(target.getX()-szer/2);
y = -(target.getY()-wys/2);
}
void render(Graphics g){
	Carea.setViewWindow(-x,-y,szer,wys);
	Carea.paint(g,0,0);
}
}
