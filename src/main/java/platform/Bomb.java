/*
 * A sprite that falls, paces sideways one pixel per update and animates, until touching the player
 * sets boom and stops the pacing.
 */
package platform;

class Bomb extends Mesh{
boolean boom = false;
boolean specif[] = {true,false,true};

int b[] = {0,1,2,3,4,5,6,7,8,8,8,8,6,3,1,0,0,0,0,0,0,0,0,0,0,0,};
int bom_id;
public Bomb(int tx,int ty){
	name = "Bomb";
	W.bomb_id++;
	Load_har("bomb_38.PNG",19,12);
	// Each frame appears twice, so the picture changes every second update.
	int z[] = {0,0,1,1,2,2,3,3,4,4};
	SPR.setFrameSequence(z);
	// Unlike the cell-placed objects, tx and ty are pixel coordinates.
	xy(tx,ty);
	x=tx; y=ty;
}
int fl = 0;
boolean l_r = false;
void update(){
	// Nothing moves while the bomb overlaps the map or any other registered sprite.
	if(!collised_all(false)){
	fall();
	if(!boom){
	if(l_r){
		if(!left(1)){
		l_r = !l_r;
		}
	}else{
		if(!right(1)){
		l_r = !l_r;
		}
	}
	
	
	SPR.nextFrame();
	
	if(collised(W.player.SPR,false)){
	
	specif[0]=false;
	
	boom = true;
	}
	}}
}
String status(){return "BOM "+Integer.toString(SPR.getX())+" "+Integer.toString(SPR.getY())+" ";}

}
