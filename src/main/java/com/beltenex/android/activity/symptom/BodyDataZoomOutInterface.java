/*
 * Same table layout as the zoomed-in areas: path, label and id arrays read at one index per area,
 * so they must stay the same length. Every rectangle is exactly the zoomed-in one doubled.
 */
package com.beltenex.android.activity.symptom;

/**
 * The tappable areas of the whole-body images (front and back, male and female): one polygon of
 * x,y pairs per area with its label and its body-part id (res/xml/body_parts_list_short). The
 * points are twice the image's pixels, as BodyView.contains scales them by half its zoom level.
 */
public interface BodyDataZoomOutInterface {

	/**
	 * The head's 60 to 100 by 0 to 50 there becomes 120 to 200 by 0 to 100 here, and the chest's
	 * 45 to 115 by 50 to 110 becomes 90 to 230 by 100 to 220.
	 */
	float[][] male_front_zoom_out_path = {
			{ 120f, 0f, 200f, 0f, 200f, 100f, 120f, 100f },
			{ 90f, 100f, 230f, 100f, 230f, 220f, 90f, 220f },
			{ 90f, 220f, 230f, 220f, 230f, 340f, 90f, 340f },
			{ 30f, 100f, 90f, 100f, 90f, 340f, 30f, 340f },
			{ 230f, 100f, 290f, 100f, 290f, 340f, 230f, 340f },
			{ 90f, 340f, 230f, 340f, 230f, 640f, 90f, 640f } };
	String[] male_front_zoom_out_label = { "Head", "Chest", "Abdomen", "Arms", "Arms", "Legs" };
	/**
	 * Entries 3 and 4 are the two outer columns of the body, both id 4.
	 */
	int[] male_front_zoom_out_id = { 1, 2, 3, 4, 4, 5 };

	// The other three images share the front male image's areas.
	float[][] male_back_zoom_out_path = male_front_zoom_out_path;
	/**
	 * These are the same array objects, not copies, so changing an element through any image's
	 * field changes it for all four.
	 */
	String[] male_back_zoom_out_label = male_front_zoom_out_label;
	int[] male_back_zoom_out_id = male_front_zoom_out_id;

	float[][] female_front_zoom_out_path = male_front_zoom_out_path;
	String[] female_front_zoom_out_label = male_front_zoom_out_label;
	int[] female_front_zoom_out_id = male_front_zoom_out_id;

	float[][] female_back_zoom_out_path = male_front_zoom_out_path;
	String[] female_back_zoom_out_label = male_front_zoom_out_label;
	int[] female_back_zoom_out_id = male_front_zoom_out_id;
}
