/*
 * Base for every game object: it owns one Sprite, moves it, tests it against the map or other
 * sprites, and registers it when an image loads. Loading calls Sinit, which centres the reference
 * pixel, makes the whole frame collide, takes the next registry index as id and appends the sprite
 * to Camera.Carea, so Carea must exist first.
 */
package platform;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

abstract class Obiekt{
protected int id;
protected int x;
protected int y;
Sprite SPR;
String name;


/**
 * Moves only the sprite; the x and y fields keep their old values.
 */
void x(int n_x){
	SPR.setPosition(n_x,SPR.getY());
}
void y(int n_y){
	SPR.setPosition(SPR.getX(),n_y);
}
void xy(int n_x,int n_y){
	SPR.setPosition(n_x,n_y);
}
boolean collised(TiledLayer map, boolean PreciseM){
	// The cheap bounding-box test runs first; pixel-level testing happens only when asked for and
	// only after that passes.
	if(SPR.collidesWith(map, false)){
	if(!PreciseM){return true;}
	if(SPR.collidesWith(map, true)){
	return true;}
	}
	return false;
}
boolean collised(Sprite SP, boolean PreciseM){
	if(SPR.collidesWith(SP, false)){
	if(!PreciseM){return true;}
	if(SPR.collidesWith(SP, true)){
	return true;}
	}
	return false;
}

boolean collised_all(boolean Precise){
	if(collised(W.map,Precise)){return true;}
	// Checks every other registered object; the one that asks does not count itself.
	for(int a=0;a<W.aNoS;a++){
		if(W.f[a]!=this&&collised(W.f[a].SPR,Precise)){return true;}
	}
	return false;
}
void Sinit(){
	SPR.defineReferencePixel(SPR.getWidth()/2,SPR.getHeight()/2);
	SPR.defineCollisionRectangle(0,0,SPR.getWidth(),SPR.getHeight());
	id = W.aNoS;
	W.aNoS++;
	Camera.Carea.append(SPR);
}
void Load_har(String path){
	try{
	SPR = new Sprite(Image.createImage("/"+path));
	Sinit();}catch(IOException e){System.out.println("Error lodaing Image");}
}
void Load_har(String path,int width,int height){
	try{
	SPR = new Sprite(Image.createImage("/"+path),width,height);
	SPR.setFrame(0);}catch(IOException e){System.out.println("Error lodaing Image");}
	Sinit();
}
void Load_har(Image img){SPR = new Sprite(img);Sinit();}
abstract void update();
abstract String status();
}
