/*
 * Hit-tests a touch point against the polygon outlines of a body diagram and builds Android Path
 * outlines from the same coordinate tables. The three flags, set through the setters, pick which
 * table of paths, labels and ids contains searches; the class declares none of these tables, so
 * they come from the two interfaces it implements. Each polygon is a flat float array of
 * alternating x and y values, and the label and id arrays line up with the path array by index. A
 * hit writes the part's label and id into Settings, while the static draw methods each read one
 * fixed table and apply their own offset and scaling.
 */
package com.beltenex.android.activity.symptom;

import android.content.Context;
import android.graphics.Path;

import com.beltenex.android.settings.Settings;

public class BodyView implements BodyDataZoomOutInterface,
		BodyDataZoomInInterface {

	private static final String TAG = "BodyView";

	/**
	 * By default the male front zoomed-out tables are selected.
	 */
	private boolean isFront = true;
	private boolean isMale = true;
	private boolean isZoomIN = false;

	/**
	 * Checks whether the <i>x,y</i> coordinates of the selected point lie
	 * inside any of the polygons of the paths array that corresponds to the
	 * current body image (front/back, male/female, zoomed in/out) and returns
	 * the index of that polygon, or -1 otherwise. On a hit it also stores the
	 * current body part label and id in the settings.
	 * 
	 * @param context
	 * @param x
	 * @param y
	 * @param zoomLevel scale applied to the zoomed-out coordinates (halved)
	 * @return index of the matching path or -1
	 */
	public int contains(Context context, int x, int y, float zoomLevel) {

		// The three selections below share the same flag nesting, so paths, labels and ids always
		// come from the same view and are addressed by the same index.
		float[][] paths;

		if (isFront) {
			if (isZoomIN) {
				if (isMale) {
					paths = male_front_zoom_in_path;
				} else {
					paths = female_front_zoom_in_path;
				}
			} else {
				if (isMale) {
					paths = male_front_zoom_out_path;
				} else {
					paths = female_front_zoom_out_path;
				}
			}

		} else {
			if (isZoomIN) {
				if (isMale) {
					paths = male_back_zoom_in_path;
				} else {
					paths = female_back_zoom_in_path;
				}
			} else {
				if (isMale) {
					paths = male_back_zoom_out_path;
				} else {
					paths = female_back_zoom_out_path;
				}
			}

		}

		String[] labels;

		if (isFront) {
			if (isZoomIN) {
				if (isMale) {
					labels = male_front_zoom_in_label;
				} else {
					labels = female_front_zoom_in_label;
				}
			} else {
				if (isMale) {
					labels = male_front_zoom_out_label;
				} else {
					labels = female_front_zoom_out_label;
				}
			}

		} else {
			if (isZoomIN) {
				if (isMale) {
					labels = male_back_zoom_in_label;
				} else {
					labels = female_back_zoom_in_label;
				}
			} else {
				if (isMale) {
					labels = male_back_zoom_out_label;
				} else {
					labels = female_back_zoom_out_label;
				}
			}

		}

		int[] ids;
		if (isFront) {
			if (isZoomIN) {
				if (isMale) {
					ids = male_front_zoom_in_id;
				} else {
					ids = female_front_zoom_in_id;
				}
			} else {
				if (isMale) {
					ids = male_front_zoom_out_id;
				} else {
					ids = female_front_zoom_out_id;
				}
			}

		} else {
			if (isZoomIN) {
				if (isMale) {
					ids = male_back_zoom_in_id;
				} else {
					ids = female_back_zoom_in_id;
				}
			} else {
				if (isMale) {
					ids = male_back_zoom_out_id;
				} else {
					ids = female_back_zoom_out_id;
				}
			}

		}

		// c is the even-odd inside state for the current polygon and k its index; c is false
		// whenever a new polygon starts, because the loop breaks as soon as one ends true.
		boolean c = false;
		int k = -1;
		for (int p = 0; p < paths.length; p++) {
			float pp[] = paths[p];
			int values = pp.length;
			int it_i = 0;
			int it_j = 0;

			// The scratch fields are rebuilt per polygon, and the table must hold an even count of
			// values: 8 values give 4 vertices.
			polyX = new float[values / 2]; // coordinates are x,y pairs
			polyY = new float[values / 2];
			polySides = values / 2; // size of xarray = size of yarray

			for (int i = 0; i < values; i++) {
				if (i % 2 == 0) {
					if (isZoomIN) {
						polyX[it_i] = pp[i];
						it_i++;
					} else {
						// Zoomed-out coordinates are scaled by half the zoom level, so zoomLevel 3
						// tests a stored x of 100 as 150 and zoomLevel 2 leaves it unchanged;
						// zoomed-in coordinates are used as stored.
						polyX[it_i] = pp[i] * (zoomLevel / 2);
						it_i++;
					}
				} else {
					if (isZoomIN) {
						polyY[it_j] = pp[i];
						it_j++;
					} else {
						polyY[it_j] = pp[i] * (zoomLevel / 2);
						it_j++;
					}

				}
			}

			// even-odd ray casting test
			int j = polySides - 1;
			// Each edge runs from vertex j to vertex i, beginning with the closing edge from last
			// to first; it counts when it straddles the line through y and crosses it left of x.
			// For the square (0,0),(10,0),(10,10),(0,10) and point (5,5), the closing edge crosses
			// at x 0, so c turns true, and the right edge crosses at x 10, which is not left of 5.
			for (int i = 0; i < polySides; i++) {
				if ((polyY[i] < y && polyY[j] >= y)
						|| (polyY[j] < y && polyY[i] >= y)) {
					if (polyX[i]
							+ (y - polyY[i]) / (polyY[j] - polyY[i])
							* (polyX[j] - polyX[i]) < x) {
						if (!c) {
							c = true;
						} else {
							c = false;
						}

						// k is set on every crossing, even one that flips c back to false, so it
						// only matters when c ends true; otherwise it is reset to -1 below.
						k = p;
					}
				}
				j = i;
			}
			if (c) {
				break;
			}

		}
		if (c) {
			// Set selected body label preference
			Settings.singleton(context)
					.saveSetting("currentBodyPartLabel", labels[k]);
			// Set selected body id preference
			Settings.singleton(context).saveSetting("currentBodyPartID",
					"" + ids[k]);
		} else {
			k = -1;
		}
		return k;
	}

	/**
	 * Reads the female front zoomed-out table, shifts x right by 15 and flips y as 800 minus y, so
	 * a stored point (10, 100) is drawn at (25, 700).
	 */
	public static Path drawPath(int index, BodyView bodyView) {
		Path path = new Path();
		float[] pp = female_front_zoom_out_path[index];
		int len = pp.length;

		float tx = pp[0] + 15;
		float ty = pp[1];

		path.moveTo(tx, (800 - ty));
		// Each pass consumes one x,y pair, since i also advances in the body; stopping before len
		// - 1 keeps pp[i] in bounds, so 6 values give pairs at 2 and 4, and the final lineTo
		// closes the outline.
		for (int i = 2; i < len - 1; i++) {
			float px = pp[i++] + 15;
			float py = pp[i];
			path.lineTo(px, (800 - py));
		}

		path.lineTo(tx, (800 - ty));
		return path;
	}

	/**
	 * Reads the female back zoomed-out table and halves both coordinates before the x shift,
	 * without a y flip: (100, 60) becomes (65, 30).
	 */
	public static Path draw800Path(int index, BodyView bodyView) {
		Path path = new Path();
		float[] pp = female_back_zoom_out_path[index];
		int len = pp.length;

		float tx = pp[0] / 2 + 15;
		float ty = pp[1] / 2;

		path.moveTo(tx, ty);
		for (int i = 2; i < len - 1; i++) {
			float px = pp[i++] / 2 + 15;
			float py = pp[i] / 2;
			path.lineTo(px, py);
		}

		path.lineTo(tx, ty);
		return path;
	}

	/**
	 * Applies to the male front zoomed-in table the same zoomLevel / 2 factor that contains uses
	 * for zoomed-out tables.
	 */
	public static Path draw800Path(int index, BodyView bodyView, float zoomLevel) {
		Path path = new Path();
		float[] pp = male_front_zoom_in_path[index];
		int len = pp.length;

		float tx = pp[0] * (zoomLevel / 2) + 15;
		float ty = pp[1] * (zoomLevel / 2);

		path.moveTo(tx, ty);
		for (int i = 2; i < len - 1; i++) {
			float px = pp[i++] * (zoomLevel / 2) + 15;
			float py = pp[i] * (zoomLevel / 2);
			path.lineTo(px, py);
		}

		path.lineTo(tx, ty);
		return path;
	}

	public static Path drawZoomINPath(int index, BodyView bodyView) {
		Path path = new Path();
		float[] pp = female_front_zoom_in_path[index];
		int len = pp.length;

		float tx = pp[0] + 15;
		float ty = pp[1];

		path.moveTo(tx, ty);
		for (int i = 2; i < len - 1; i++) {
			float px = pp[i++] + 15;
			float py = pp[i];
			path.lineTo(px, py);
		}

		path.lineTo(tx, ty);
		return path;
	}

	public void setFront(boolean isFront) {
		this.isFront = isFront;
	}

	public boolean isFront() {
		return isFront;
	}

	public void setMale(boolean isMale) {
		this.isMale = isMale;
	}

	public boolean isMale() {
		return isMale;
	}

	public void setZoomIN(boolean isZoomIN) {
		this.isZoomIN = isZoomIN;
	}

	public boolean isZoomIN() {
		return isZoomIN;
	}

	/**
	 * Scratch buffers that contains refills for each polygon it tests.
	 */
	private float polyX[];
	private float polyY[];
	private int polySides;

}
