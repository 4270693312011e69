/*
 * Places a sprite at a map cell and sets platform_2.game.level_status once the player touches it
 * pixel-precisely.
 */
package platform;

class Escape extends Obiekt{
	static final int MAP_CODE=11;
	Escape(int tx,int ty, int kierunek){
		name = "Escape";
		W.escape_id++;
		Load_har("escape.png");
		x=tx*W.map.getCellWidth(); y=ty*W.map.getCellHeight();
		xy(x,y);
	}
	String status(){return "not supported yet";}

	
	
	void update(){
		if(collised(W.player.SPR,true)){
			platform_2.game.level_status = true;
		}
	}
}
