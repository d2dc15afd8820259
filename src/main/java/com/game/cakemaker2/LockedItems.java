/*
 * Keeps one static name list shared by all instances; each constructor call appends skrups0 again,
 * and removal drops only the first matching entry.
 */
package com.game.cakemaker2;

import java.util.ArrayList;
import java.util.List;

public class LockedItems {
	public static List<String> lockedList = new ArrayList<String>();

	public LockedItems(){
		lockedList.add("skrups0");		
	}

	public void AddLockedItems(String items)
	{
		lockedList.add(items);
	}

	public void RemoveLockedItems(String items)
	{
		lockedList.remove(items);
	}


}
