/*
 * Places a transformed sprite at a map cell and calls the player's Jump on each update in which
 * the two sprites touch pixel-precisely.
 */
package platform;

class Batuta extends Obiekt {
	static final int MAP_CODE=9;
	Batuta(int tx,int ty, int kierunek){
		name = "Batuta";
		W.batuta_id++;
		Load_har("Bbatuty.png");
		SPR.setTransform(kierunek);
		x=tx*W.map.getCellWidth(); y=ty*W.map.getCellHeight();
		xy(x,y);
	}
	String status(){return "gowno!";}
	
	
	void update(){
		if(collised(W.player.SPR,true)){
			W.player.Jump();}
	}
}
