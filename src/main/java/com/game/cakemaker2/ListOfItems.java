/*
 * Holds twenty public static arrays of item names, each followed by its own objListNNumReq count.
 * Every count is at most the length of its array. All fields are mutable statics shared across the
 * process, so a change made anywhere is seen everywhere.
 */
package com.game.cakemaker2;

import java.util.ArrayList;
import java.util.List;

public final class ListOfItems {

	
	/**
	 * Starts empty, and nothing in this class fills it.
	 */
	public static List<String> allObjects = new ArrayList<String>();
	
	public static String[] objList1 = {"icecream3", "icecream4", "icecream5", 
		"icecream15", "icecream16", "icecream17", "icecream33", "icecream34", "icecream35"};

	public static int objList1NumReq = 1; 


	public static String[] objList2 = {"icecream81", "icecream82", "icecream83"};

	public static int objList2NumReq = 1; 


	public static String[] objList3 = {"icecream42", "icecream43", "icecream44"};

	public static int objList3NumReq = 1; 			


	public static String[] objList4 = {"icecream18", "icecream19", "icecream20"};

	public static int objList4NumReq = 1; 

	public static String[] objList5 = {"icecream12", "icecream13", "icecream14"};

	public static int objList5NumReq = 1; 


	public static String[] objList6 = {"icecream84", "icecream85", "icecream86"};

	public static int objList6NumReq = 1; 

	public static String[] objList7 = {"extras27", "extras28"};

	public static int objList7NumReq = 1; 

	public static String[] objList8 ={"extras5", "goodies59"};

	public static int objList8NumReq = 1; 

	/**
	 * objList9 pairs four names with 3, and objList10 pairs six names with 4.
	 */
	public static String[] objList9 = {"goodies1", "extras29", "can82", "can81"};

	public static int objList9NumReq = 3; 

	public static String[] objList10 = {"icecream24", "icecream25", "icecream26", "extras6", "extras16", "extras18"};

	public static int objList10NumReq = 4;


	public static String[] objList11 = { "extras26","extras30", "extras32",
		"extras50", "extras51", "goodies2", "goodies3", "goodies31", "goodies26",
		"goodies32", "goodies33", "goodies34", "goodies35", "goodies36", "goodies37",
		"goodies38"};

	public static int objList11NumReq = 10; 

	/**
	 * goodies31 and goodies32 appear in both objList11 and objList12, so one name can belong to
	 * several lists; goodies88 and goodies11 also appear in two lists each.
	 */
	public static String[] objList12 = {"goodies27", "goodies28","goodies29", "goodies30",
		"goodies31", "goodies32", "toppings30", "toppings31", "toppings32", "toppings33", "toppings34", "toppings35",
		"toppings36", "toppings37", "toppings38", "toppings39", "toppings40"};

	public static int objList12NumReq = 12;

	public static String[] objList13 = {"goodies11", "goodies12", "goodies13", "goodies14"};

	public static int objList13NumReq = 3; 

	/**
	 * Fifty names, can0 through can49, paired with a count of 20.
	 */
	public static String[] objList14 = {"can0", "can1", "can2", "can3", "can4", "can5", 
		"can6", "can7", "can8", "can9", "can10", "can11", "can12", "can13", "can14", "can15", "can16", 
		"can17", "can18", "can19", "can20", "can21", "can22", "can23", "can24", "can25", "can26", 
		"can27", "can28", "can29", "can30", "can31", "can32", "can33", "can34", "can35", "can36", 
		"can37", "can38", "can39", "can40", "can41", "can42", "can43", "can44", "can45", "can46", 
		"can47", "can48", "can49"};

	public static int objList14NumReq = 20; 

	public static String[] objList15 = {"goodies88", "goodies89", "extras2", "extras25", "extras57"};

	public static int objList15NumReq = 2;


	/**
	 * Twenty-four names paired with a count of 16.
	 */
	public static String[] objList16 = {"grossout2", "grossout3", "grossout4", "grossout5",
		"grossout22", "grossout23", "grossout24", "grossout25", "grossout26", "grossout27",
		"grossout8",  "grossout9", "grossout10", "grossout11", "grossout12", "grossout13",
		"extras4", "grossout30", "extras33", "extras34", "extras35",
		"extras36", "extras37", "extras38"};

	public static int objList16NumReq = 16; 

	public static String[] objList17 = {"grossout6", "grossout28", "grossout31", "grossout32",
		"grossout40", "grossout44", "grossout45", "grossout52",	"extras41", "extras42"};

	public static int objList17NumReq = 1;
	
	public static String[] objList18 = {"grossout65", "grossout66", "grossout67", "grossout68", 
		"grossout69", "grossout70", "goodies88",
		"extras58", "extras21"};

	public static int objList18NumReq = 1;

	/**
	 * The last two lists hold one name each with a count of 1; goodies11 here also appears in
	 * objList13.
	 */
	public static String[] objList19 = {"extras31"};

	public static int objList19NumReq = 1; 

	public static String[] objList20 = {"goodies11"};

	public static int objList20NumReq = 1;		
}
