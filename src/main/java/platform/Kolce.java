/*
 * Places a transformed sprite at a map cell; pixel-precise contact with the player sets the
 * player's death flag.
 */
package platform;

class Kolce extends Obiekt{
	static final int MAP_CODE=8;
	
	Kolce(int tx,int ty, int kierunek){
		name = "Kolce";
		W.kolce_id++;
		Load_har("Bkolec.png");
		SPR.setTransform(kierunek);
		x=tx*W.map.getCellWidth(); y=ty*W.map.getCellHeight();
		xy(x,y);
	}
	
	
	String status(){return "KOL:"+Integer.toString(x)+";"+Integer.toString(y)+";";}

	
	void update(){
		if(collised(W.player.SPR,true)){
			W.player.death=true;
		}
	}
}
