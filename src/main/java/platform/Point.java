package platform;

/**
 * Point tile: pixel-precise contact adds one to the player's points and takes the point out of the
 * game, off the layers and out of W.f, so it counts once.
 */
class Point extends Obiekt{
	/**
	 * Tile value for a point in a level file.
	 */
	static final int MAP_CODE=12;
	
	Point(int tx,int ty, int kierunek){
		name = "Point";
		W.point_id++;
		Load_har("Bpunkt.png");
		SPR.setTransform(kierunek);
		// Tile to pixels: column 3, row 18 with 16-pixel cells gives 48,288.
		x=tx*W.map.getCellWidth(); y=ty*W.map.getCellHeight();
		xy(x,y);
	}
	
	
	String status(){return "POI:"+Integer.toString(x)+";"+Integer.toString(y)+";";}

	
	void update(){
		if(collised(W.player.SPR,true)){
			W.player.point++;
			// Leaving the layers and W.f stops both drawing and update, so contact never counts
			// twice.
			Camera.Carea.remove(SPR);
			W.delete_f(id);
		}
	}
}
