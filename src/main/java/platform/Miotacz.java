/*
 * Places a transformed sprite at a map cell, keeps that transform value in kierunek, and does
 * nothing per update.
 */
package platform;

class Miotacz extends Obiekt {
static final int MAP_CODE=10;
	int kierunek;
	Miotacz(int tx,int ty, int kies){
		name = "Miotacz";
		W.miotacz_id++;
		Load_har("Bdzialo.png");
		SPR.setTransform(kies);
		kierunek=kies;
		x=tx*W.map.getCellWidth(); y=ty*W.map.getCellHeight();
		xy(x,y);
	}
	String status(){return "MIO:"+Integer.toString(x)+";"+Integer.toString(y)+";";}

	
	
	void update(){
		
	}
}
