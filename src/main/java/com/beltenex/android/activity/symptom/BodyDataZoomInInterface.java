/*
 * Interface constants used as tables: for each image, the path, label and id arrays are read at
 * the same index. Entry i of each array describes one area, so the three arrays must stay the same
 * length.
 */
package com.beltenex.android.activity.symptom;

/**
 * The tappable areas of the body images while zoomed in: one polygon of x,y pairs per area in the
 * image's pixels, with its label and body-part id (res/xml/body_parts_list_short).
 */
public interface BodyDataZoomInInterface {

	/**
	 * Each row lists four corners, x then y, from top left clockwise, so every area is a
	 * rectangle; the head spans x 60 to 100 and y 0 to 50.
	 */
	float[][] male_front_zoom_in_path = {
			{ 60f, 0f, 100f, 0f, 100f, 50f, 60f, 50f },
			{ 45f, 50f, 115f, 50f, 115f, 110f, 45f, 110f },
			{ 45f, 110f, 115f, 110f, 115f, 170f, 45f, 170f },
			{ 15f, 50f, 45f, 50f, 45f, 170f, 15f, 170f },
			{ 115f, 50f, 145f, 50f, 145f, 170f, 115f, 170f },
			{ 45f, 170f, 115f, 170f, 115f, 320f, 45f, 320f } };
	/**
	 * Both arm rectangles share a label and the id 4, so a tap on either arm picks the same body
	 * part.
	 */
	String[] male_front_zoom_in_label = { "Head", "Chest", "Abdomen", "Arms", "Arms", "Legs" };
	int[] male_front_zoom_in_id = { 1, 2, 3, 4, 4, 5 };

	// The other three images share the front male image's areas.
	float[][] male_back_zoom_in_path = male_front_zoom_in_path;
	/**
	 * These assignments share the array objects rather than copying them, so writing into an
	 * element changes the areas of all four images.
	 */
	String[] male_back_zoom_in_label = male_front_zoom_in_label;
	int[] male_back_zoom_in_id = male_front_zoom_in_id;

	float[][] female_front_zoom_in_path = male_front_zoom_in_path;
	String[] female_front_zoom_in_label = male_front_zoom_in_label;
	int[] female_front_zoom_in_id = male_front_zoom_in_id;

	float[][] female_back_zoom_in_path = male_front_zoom_in_path;
	String[] female_back_zoom_in_label = male_front_zoom_in_label;
	int[] female_back_zoom_in_id = male_front_zoom_in_id;
}
