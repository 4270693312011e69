/*
 * Moves the player around map surfaces: kierunek names the surface clung to (0 floor, 1 wall on
 * the right, 2 wall on the left, 3 ceiling) and attached says whether it clings. Attached, right
 * and left crawl along that surface and wrap round corners; detached, they fly sideways until a
 * wall catches the player. update drains power while clinging off the floor, then continues a jump
 * or falls until landing.
 */
package platform;

import javax.microedition.lcdui.game.Sprite;

class CPlayer extends Mesh{
	int point = 0;
	static final int DEATH_ALERT = 1;
	static final int SMASH_ALERT = 2;
	boolean jump = false;
	boolean attached = false;
	int power = 100;
	
	CPlayer(int tx,int ty){
		name = "CPlayer";
		Load_har("pl.PNG");
		x=tx; y=ty;
		xy(x,y);
	}
	
	
	int jumpSteps;
	void jump(){
		
		// A jump lasts 15 updates of 3 pixels each, 45 pixels in all unless the map stops it.
		if(jumpSteps<15){jumpSteps++;y(SPR.getY()-3);}else{jump=false;}
		if(collised(W.map,false)){
			// Steps back down at most 3 pixels, the height last risen, then clings to the ceiling.
			for(int a=0;a<3&collised(W.map,false);a++){
			y(SPR.getY()+1);
			}
		attached = true;
		s_kier(3);
		jump = false;
		}
	}
	void Jump(){
		attached=false;
		if(kierunek == 0){jump=true;jumpSteps=0;}else{push_away();}
	}
	
	void push_away(){
		attached=false;
		// Moves one pixel away from the current surface; if the map is already there, the player
		// clings to that opposite surface instead.
		switch(kierunek){
		case 0:
			y(SPR.getY()-1);
			if(collised(W.map,false)){attached = true;y(SPR.getY()+1);s_kier(3);}
			break;
		case 1:
			x(SPR.getX()-1);
			if(collised(W.map,false)){attached = true;x(SPR.getX()+1);s_kier(2);}
			break;
		case 2:
			x(SPR.getX()+1);
			if(collised(W.map,false)){attached = true;x(SPR.getX()-1);s_kier(1);}
			break;
		case 3:
			y(SPR.getY()+1);
			if(collised(W.map,false)){attached = true;y(SPR.getY()-1);s_kier(0);}
			break;
		}
		
	}
	
	
	
	
	int kierunek = 0; //zmienia s_kier() - odczytać
	/**@para 0-3 **/
	void s_kier(int n_kier){
		kierunek = n_kier;
		switch(kierunek){
			case 0: SPR.setTransform(Sprite.TRANS_NONE); break;
			case 1: SPR.setTransform(Sprite.TRANS_ROT270); break;
			case 2: SPR.setTransform(Sprite.TRANS_ROT90); break;
			case 3: SPR.setTransform(Sprite.TRANS_MIRROR_ROT180); break;
		}
	}
	
	
	
	
	boolean right(int num){
		if(attached){
			for(int a=0;a<num;a++){
				move_right();
			}
		}else{
			// Airborne, only num-1 one-pixel steps are taken: right(3) moves at most 2 pixels, and
			// flying stops at the first wall.
			for(int a=0;a<num-1;a++){
				if(!fly_right()){break;}
			}
		}
		return true;
	}
	boolean left(int num){
		if(attached){
			for(int a=0;a<num;a++){
				move_left();
			}
		}else{
			for(int a=0;a<num-1;a++){
				if(!fly_left()){break;}
			}
		}
		return true;
	}
	
	//lecisz, zatrzymujesz się w różnych miejscach, dostosowywujesz kierunek
	
	boolean fly_right(){
		boolean att = false;
		x(SPR.getX()+1);
		if(collised(W.map,false)){x(SPR.getX()-1);attached = true;s_kier(1);att = true;}
		return !att;
	}
	boolean fly_left(){
		boolean att = false;
		x(SPR.getX()-1);
		if(collised(W.map,false)){x(SPR.getX()+1);attached = true;s_kier(2);att = true;}
		return !att;
	}
	
	//jedziesz
	void move_right(){
		
		// Right means +x on the floor, up on a right wall, down on a left wall and -x on the
		// ceiling.
		switch(kierunek){
		case 0:
			x(SPR.getX()+1);
			break;
		case 1:
			y(SPR.getY()-1);
			break;
		case 2:
			y(SPR.getY()+1);
			break;
		case 3:
			x(SPR.getX()-1);
			break;
		}
		// Blocked ahead means an inner corner: undo the step and cling to the blocking surface.
		if(collised(W.map,false)){
			switch(kierunek){
			case 0:
				s_kier(1);
				x(SPR.getX()-1);
				break;
			case 1:
				s_kier(3);
				y(SPR.getY()+1);
				break;
			case 2:
				s_kier(0);
				y(SPR.getY()-1);
				break;
			case 3:
				s_kier(2);
				x(SPR.getX()+1);
				break;
			}
		}else{
			// Otherwise probe one pixel toward the surface; if it is still there the probe is
			// undone, else the player keeps that pixel and wraps round the edge, e.g. walking
			// right off a floor ledge gives kierunek 2.
			switch(kierunek){
			case 0:
				y(SPR.getY()+1);
				if(collised(W.map,false)){
					y(SPR.getY()-1);
				}else{
					s_kier(2);
				}
				break;
			case 1:
				x(SPR.getX()+1);
				if(collised(W.map,false)){
					x(SPR.getX()-1);
				}else{
					s_kier(0);
				}
				break;
			case 2:
				x(SPR.getX()-1);
				if(collised(W.map,false)){
					x(SPR.getX()+1);
				}else{
					s_kier(3);
				}
				break;
			case 3:
				y(SPR.getY()-1);
				if(collised(W.map,false)){
					y(SPR.getY()+1);
				}else{
					s_kier(1);
				}
				break;
			}
		}
	}
	void move_left(){
		
		switch(kierunek){
		case 0:
			x(SPR.getX()-1);
			break;
		case 1:
			y(SPR.getY()+1);
			break;
		case 2:
			y(SPR.getY()-1);
			break;
		case 3:
			x(SPR.getX()+1);
			break;
		}
		if(collised(W.map,false)){
			switch(kierunek){
			case 0:
				s_kier(2);
				x(SPR.getX()+1);
				break;
			case 1:
				s_kier(0);
				y(SPR.getY()-1);
				break;
			case 2:
				s_kier(3);
				y(SPR.getY()+1);
				break;
			case 3:
				s_kier(1);
				x(SPR.getX()-1);
				break;
			}
		}else{
			switch(kierunek){
			case 0:
				y(SPR.getY()+1);
				if(collised(W.map,false)){
					y(SPR.getY()-1);
				}else{
					s_kier(1);
				}
				break;
			case 1:
				x(SPR.getX()+1);
				if(collised(W.map,false)){
					x(SPR.getX()-1);
				}else{
					s_kier(3);
				}
				break;
			case 2:
				x(SPR.getX()-1);
				if(collised(W.map,false)){
					x(SPR.getX()+1);
				}else{
					s_kier(0);
				}
				break;
			case 3:
				y(SPR.getY()-1);
				if(collised(W.map,false)){
					y(SPR.getY()+1);
				}else{
					s_kier(2);
				}
				break;
			}
		}
	}
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	void update(){
		// Clinging to a wall or ceiling costs 1 power per update, so a full 100 lasts 100 updates;
		// anywhere else power regains 5, refilling from 0 in 20 updates.
		if(kierunek!=0&&attached){power--;if(power<=0){power=0;attached=false;}}else{power+=5;if(power>100){power=100;}}
		if(jump){jump();}else if(!attached){if(!fall()){s_kier(0);attached=true;}}
	}
	
	String status(){return "PLA:"+Integer.toString(SPR.getX())+";"+Integer.toString(SPR.getY())+";";}
	
	
	
	
}
