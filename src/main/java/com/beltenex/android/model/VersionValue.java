/*
 * Parses a dotted version string into a list of non-negative integers and compares two versions
 * one part at a time. Parts missing from the shorter list read as zero through valueAtIndex, so
 * compareWith finds "1.2" and "1.2.0" the same.
 */
package com.beltenex.android.model;

import java.util.ArrayList;

public class VersionValue {
	
	public static final int ORDERED_DESCENDING			= 1;
	public static final int ORDERED_ASCENDING			= 2;
	public static final int ORDERED_SAME				= 3;
	
	private ArrayList<Integer>		mValueStore;
	
	public VersionValue(String verString)
	{
		mValueStore = new ArrayList<Integer>();
		
		if(verString == null)
			return;
			
		// "1.2.3" splits on the literal dot into "1", "2" and "3".
		String [] stringValues = verString.trim().split("\\.");
		
		for(String part : stringValues)
		{
			try
			{
				Integer tmp = Integer.parseInt(part);
				// A negative part is stored as zero, so "1.-3" gives 1 and 0.
				if(tmp.intValue() < 0)
					tmp = 0;
				mValueStore.add(tmp);
			}
			catch(Exception ex)
			{
				// A part that does not parse is dropped and later parts move down, so "1.x.3"
				// stores 1 and 3, and 3 becomes the minor version.
				ex.printStackTrace();
				continue;
			}
		}
	}
	
	/*
	 * Returns zero if index does not exist in stack.
	 */
	private Integer valueAtIndex(int index)
	{
		if(index < mValueStore.size() && mValueStore.get(index) instanceof Integer )
			return mValueStore.get(index);
		else
			return 0;
	}
	
	public Integer getMajorVersion()
	{
		return valueAtIndex(0);
	}
	
	public Integer getMinorVersion()
	{
		return valueAtIndex(1);
	}
	
	public Integer getBugFixVersion()
	{
		return valueAtIndex(2);
	}
	
	private int getVersionDepth()
	{
		return mValueStore.size();
	}
	
	private String getDescription()
	{
		String desc;
		if(mValueStore.size() == 0)
		{
			desc = "0";
		}	
		else
		{
			desc = "";
			for(Integer i : mValueStore)
			{
				if(desc.length() != 0)
					desc += ".";
				desc += i;
			}
		}
		
		return desc;
	}
	
	public int compareWith(VersionValue comparisonValue)
	{
		// "2.1" against "2.0.5": index 0 ties, index 1 gives 1 > 0, so ORDERED_DESCENDING, meaning
		// this version is the greater one.
		int maxLength = Math.max(getVersionDepth(), comparisonValue.getVersionDepth());
		
		for(int i = 0; i < maxLength; i++)
		{
			int val1 = valueAtIndex(i);
			int val2 = comparisonValue.valueAtIndex(i);
			
			if(val1 > val2)
			{
				return ORDERED_DESCENDING;
			}
			else if(val1 < val2)
			{
				return ORDERED_ASCENDING;
			}
		}
		
		return ORDERED_SAME;
	}

}
