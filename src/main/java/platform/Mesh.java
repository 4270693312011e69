/*
 * Adds map-blocked movement for moving objects: each move is undone when it puts the sprite into
 * the map.
 */
package platform;

abstract class Mesh extends Obiekt{
boolean fall = false;
boolean death = false;
boolean fall(){
	fall=true;
	y(SPR.getY()+3);
	if(collised(W.map,false)){
	// Lifts back at most 3 pixels, the height just dropped; false means landed, true still
	// falling.
	for(int a=0;a<3&collised(W.map,false);a++){
	y(SPR.getY()-1);
	}
	fall=false;
	return false;
	}else{return true;}
}

boolean left(int num){
	int s_x = SPR.getX();
	x(SPR.getX()-num);
	if(collised(W.map,false)){
		x(s_x);
		return false;
	}else{return true;}
}
boolean right(int num){
	int s_x = SPR.getX();
	x(SPR.getX()+num);
	if(collised(W.map,false)){
		x(s_x);
		return false;
	}else{return true;}
}
}
