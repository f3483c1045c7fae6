/*
 * Pulls text between start and end markers by plain substring search, without an XML parser, and
 * turns marked-up text into plain text.
 */
package com.beltenex.android.util;

import java.util.Vector;

public class SimpleParser
{
	public SimpleParser()
	{
	}

	public String parseTag(String Input, String tag_start, String tag_end) throws Exception
	{
		String output = "";
		int i = Input.indexOf(tag_start);
		if (i >= 0)
		{
			// y is measured from i, so the end tag is searched from the start tag on; e.g.
			// "<a>x</a>" gives i=0, y=4 and the result "x".
			int y = Input.substring(i).indexOf(tag_end);
			if (i >= 0 && y > 0) output = Input.substring(i + tag_start.length(), i + y).trim();
		}

		return output;
	}

	/**
	 * Returns every untrimmed segment in order, and stops at the first start tag that has no end
	 * tag after it.
	 */
	public Vector parseTagRows(String Input, String tag_start, String tag_end) throws Exception
	{
		Vector v = new Vector();
		int x = 0;
		int i = Input.indexOf(tag_start, x);
		while (i != -1)
		{
			x = i;
			int y = Input.indexOf(tag_end, x);
			if (y > -1)
			{
				String t = Input.substring(i + tag_start.length(), y);
				v.addElement(t);
				x = y + tag_end.length();
			}
			else
			{
				return v;
			}
			i = Input.indexOf(tag_start, x);
		}
		return v;
	}

	public String stripTags(String data) throws Exception
	{
		StringBuffer output = new StringBuffer();
		int found_start = 0;

		if (data.startsWith("<![CDATA["))
		{
			data = data.substring(9);
		}

		for (int i = 0; i < data.length(); i++)
		{
			if (data.charAt(i) == '<' && found_start == 0)
			{
				// Each whole tag becomes one space, e.g. "a<b>c" gives "a c".
				output.append(' ');
				found_start = 1;
			}
			else if (data.charAt(i) == '>')
			{
				found_start = 0;
			}
			else if (found_start == 0)
			{
				output.append(data.charAt(i));
			}
		}
		
		// Strips trailing ']' characters left over from a CDATA end, but always keeps the first
		// character.
		while(output.length()-1 > 0 && output.charAt(output.length()-1) == ']'){
			output.deleteCharAt(output.length()-1);
		}

		return output.toString();
	}
}
