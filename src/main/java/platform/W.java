/*
 * Static registries shared by all objects: f lists registered objects in id order, beside per-type
 * arrays with their counters.
 */
package platform;

import javax.microedition.lcdui.game.TiledLayer;

//zawiera tylko pola i metody statyczne
public class W{
static TiledLayer map = null;
static int aNoS = 0;
static Obiekt f[] = new Obiekt[300];
static int wal_id = 0;
static int moving_id = 0;
static int bomb_id = 0;
static int point_id = 0;
static int kolce_id = 0;
static int batuta_id = 0;
static int miotacz_id = 0;
static int escape_id = 0;
static CPlayer player = null;
static Bomb bomb[] = new Bomb[100];
static Batuta batuta[] = new Batuta[100];
static Point point[] = new Point[100];
static Kolce kolce[] = new Kolce[100];
static Miotacz miotacz[] = new Miotacz[100];
static Escape escape[] = new Escape[100];
//magazyny elementów indeksowane
static void delete_f(int a){
	// Shifts later entries down and lowers each one's id so id keeps matching index: with aNoS 3,
	// delete_f(0) moves ids 1 and 2 to 0 and 1.
	for(int b = a;b<aNoS-1;b++){
	f[b]=f[b+1];
	f[b].id--;
	}
	--aNoS;
}
static void clean(){//czyści całą warstwę
	while(aNoS>0)delete_f(0);
	wal_id = 0;
	moving_id = 0;
	bomb_id = 0;
	point_id = 0;
	kolce_id = 0;
	batuta_id = 0;
	miotacz_id = 0;
	escape_id = 0;
}
}
