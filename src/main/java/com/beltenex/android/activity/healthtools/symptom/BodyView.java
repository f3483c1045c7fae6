/*
 * Hit-tests touches against polygon outlines of body parts and builds Android Paths from the same
 * outlines for drawing. Three flags (side, gender, zoom) pick one of eight sets of parallel
 * tables: outlines, labels and ids. contains() reads those flags to find the touched part, and on
 * a hit stores its label and id in Settings for the next screen. The static draw methods each read
 * one fixed outline table and map its points into view coordinates by scaling, shifting and, in
 * one case, mirroring them.
 */
package com.beltenex.android.activity.healthtools.symptom;

import android.content.Context;
import android.graphics.Path;

import com.beltenex.android.settings.Settings;

public class BodyView implements BodyDataZoomOutInterface, BodyDataZoomInInterface {

    private static final String TAG = BodyView.class.getSimpleName();

    /**
     * Scratch vertex arrays rebuilt for each polygon during contains(); their values after a call
     * belong to the last polygon tested.
     */
    private float[] mPolyX, mPolyY;
    private int polySides;
    private boolean mIsFront = true;
    private boolean mIsMale = true;
    private boolean mIsZoomIn = false;

    /**
     * Point-in-polygon test (ray casting) against the body part outlines for the current
     * side, gender and zoom state. Saves the touched part's label and id and returns its
     * index, or -1 if no part was touched.
     */
    public int contains(Context context, int x, int y, float zoom) {
        // The path, label and id tables are chosen by the same three flags, so index i in each
        // refers to the same body part; a label or id table shorter than its path table would
        // throw on a hit.
        float[][] BodyViewPath;

        if (mIsFront) {

            if (mIsZoomIn) {
                if (mIsMale) {
                    BodyViewPath = male_front_zoom_in_path;
                } else {
                    BodyViewPath = female_front_zoom_in_path;
                }
            } else {
                if (mIsMale) {
                    BodyViewPath = male_front_zoom_out_path;
                } else {
                    BodyViewPath = female_front_zoom_out_path;
                }
            }

        } else {

            if (mIsZoomIn) {
                if (mIsMale) {
                    BodyViewPath = male_back_zoom_in_path;
                } else {
                    BodyViewPath = female_back_zoom_in_path;
                }
            } else {
                if (mIsMale) {
                    BodyViewPath = male_back_zoom_out_path;
                } else {
                    BodyViewPath = female_back_zoom_out_path;
                }
            }

        }

        String[] BodyPartLabel;

        if (mIsFront) {

            if (mIsZoomIn) {
                if (mIsMale) {
                    BodyPartLabel = male_front_zoom_in_label;
                } else {
                    BodyPartLabel = female_front_zoom_in_label;
                }
            } else {
                if (mIsMale) {
                    BodyPartLabel = male_front_zoom_out_label;
                } else {
                    BodyPartLabel = female_front_zoom_out_label;
                }
            }
        } else {

            if (mIsZoomIn) {
                if (mIsMale) {
                    BodyPartLabel = male_back_zoom_in_label;
                } else {
                    BodyPartLabel = female_back_zoom_in_label;
                }
            } else {
                if (mIsMale) {
                    BodyPartLabel = male_back_zoom_out_label;
                } else {
                    BodyPartLabel = female_back_zoom_out_label;
                }
            }

        }

        int[] bodyPartID;

        if (mIsFront) {

            if (mIsZoomIn) {
                if (mIsMale) {
                    bodyPartID = male_front_zoom_in_id;
                } else {
                    bodyPartID = female_front_zoom_in_id;
                }
            } else {
                if (mIsMale) {
                    bodyPartID = male_front_zoom_out_id;
                } else {
                    bodyPartID = female_front_zoom_out_id;
                }
            }

        } else {

            if (mIsZoomIn) {
                if (mIsMale) {
                    bodyPartID = male_back_zoom_in_id;
                } else {
                    bodyPartID = female_back_zoom_in_id;
                }
            } else {
                if (mIsMale) {
                    bodyPartID = male_back_zoom_out_id;
                } else {
                    bodyPartID = female_back_zoom_out_id;
                }
            }

        }

        boolean isIntersection = false;
        int hitIndex = -1;

        // isIntersection is still false at the start of each polygon, because the loop breaks as
        // soon as one polygon reports a hit.
        for (int i = 0; i < BodyViewPath.length; i++) {

            float[] pairs = BodyViewPath[i];
            int index = 0;
            int xIndex = 0;
            int yIndex = 0;
            // Outlines are flat x,y pairs, so a 10-value array gives 5 vertices.
            mPolyX = new float[pairs.length / 2];
            mPolyY = new float[pairs.length / 2];
            polySides = pairs.length / 2;

            while (index < pairs.length) {

                if (index % 2 == 0) {
                    if (mIsZoomIn) {
                        mPolyX[xIndex++] = pairs[index];
                    } else {
                        // Zoomed-out outlines are scaled by zoom/2; with the zoom of 1 the body
                        // fragment passes, a stored 400 becomes 200.
                        mPolyX[xIndex++] = (pairs[index] * ((float) zoom / (float) 2));
                    }
                } else {
                    if (mIsZoomIn) {
                        mPolyY[yIndex++] = pairs[index];
                    } else {
                        mPolyY[yIndex++] = (pairs[index] * ((float) zoom / (float) 2));
                    }
                }
                ++index;
            }

            // j starts at the last vertex so the first edge tested closes the polygon back to
            // vertex 0.
            int j = polySides - 1;
            for (int k = 0; k < polySides; k++) {
                // The edge must straddle the touch row; the half-open test counts a vertex lying
                // exactly on the row only once, and it guarantees the two y values differ, so the
                // division below never divides by zero.
                if (((mPolyY[k] < y && mPolyY[j] >= y) || (mPolyY[j] < y && mPolyY[k] >= y))) {

                    // x where the edge crosses row y; each crossing left of the touch flips the
                    // inside flag, so an odd count means the point is inside.
                    if (mPolyX[k] +
                            (y - mPolyY[k]) / (mPolyY[j] - mPolyY[k]) * (mPolyX[j] - mPolyX[k]) < x) {

                        if (!isIntersection) {
                            isIntersection = true;
                        } else {
                            isIntersection = false;
                        }
                        hitIndex = i;
                    }
                }
                j = k;
            }

            if (isIntersection) {
                break;
            }

        }

        if (isIntersection) {

            Settings.singleton(context).saveSetting("currentBodyPartLabel", BodyPartLabel[hitIndex]);

            Settings.singleton(context).saveSetting("currentBodyPartID",
                    Integer.toString(bodyPartID[hitIndex]));
        } else {
            // hitIndex can be set by a crossing even when the final count is even, so it is
            // cleared here.
            hitIndex = -1;
        }

        return hitIndex;
    }

    public static Path drawPath(int hitIndex, BodyView view) {

        Path path = new Path();
        float[] pairs = female_front_zoom_out_path[hitIndex];
        // Uses the female front zoom-out outline whatever the view's state, shifts x right by 15
        // and mirrors y about 800: (100, 300) becomes (115, 500).
        path.moveTo(pairs[0] + 15, 800 - pairs[1]);

        int x = 2;
        // Java evaluates the arguments left to right, so each lineTo takes x then y; the bound
        // skips a trailing value that has no partner.
        while (x < pairs.length - 1) {
            path.lineTo(pairs[x++] + 15, 800 - pairs[x++]);
        }

        // Returning to the first vertex closes the outline.
        path.lineTo(pairs[0] + 15, 800 - pairs[1]);

        return path;
    }

    /**
     * for drawing back zoom out
     */
    public static Path draw800Path(int hitIndex, BodyView view) {
        Path path = new Path();
        float[] pairs = female_back_zoom_out_path[hitIndex];
        // Halves both coordinates, then shifts x by 15: (100, 300) becomes (65, 150).
        path.moveTo(pairs[0] / 2 + 15, pairs[1] / 2);

        int x = 2;
        while (x < pairs.length - 1) {
            path.lineTo(pairs[x++] / 2 + 15, pairs[x++] / 2);
        }

        path.lineTo(pairs[0] / 2 + 15, pairs[1] / 2);

        return path;
    }

    /**
     * for drawing front zoom in, scaled by zoom
     */
    public static Path draw800Path(int hitIndex, BodyView view, float zoom) {
        Path path = new Path();
        float[] pairs = male_front_zoom_in_path[hitIndex];
        // Scales by zoom/2 as contains() does for zoomed-out outlines, then shifts x by 15; with
        // zoom 2, points keep their stored size.
        path.moveTo((pairs[0] * ((float) zoom / (float) 2)) + 15, (pairs[1] * ((float) zoom / (float) 2)));

        int x = 2;
        while (x < pairs.length - 1) {
            path.lineTo((pairs[x++] * ((float) zoom / (float) 2)) + 15, (pairs[x++] * ((float) zoom / (float) 2)));
        }

        path.lineTo((pairs[0] * ((float) zoom / (float) 2)) + 15, (pairs[1] * ((float) zoom / (float) 2)));

        return path;
    }

    public static Path drawZoomINPath(int hitIndex, BodyView view) {

        Path path = new Path();
        float[] pairs = female_front_zoom_in_path[hitIndex];
        // Zoomed-in outlines are used at their stored size; only the 15-pixel x shift is applied.
        path.moveTo(pairs[0] + 15, pairs[1]);

        int x = 2;
        while (x < pairs.length - 1) {
            path.lineTo(pairs[x++] + 15, pairs[x++]);
        }

        path.lineTo(pairs[0] + 15, pairs[1]);

        return path;
    }

    public BodyView() {
        super();
    }

    public void setFront(boolean isFront) {
        this.mIsFront = isFront;
    }

    public boolean isFront() {
        return mIsFront;
    }

    public void setMale(boolean isMale) {
        this.mIsMale = isMale;
    }

    public boolean isMale() {
        return mIsMale;
    }

    /**
     * Decides whether contains() scales outline points by zoom/2 or uses them unscaled.
     */
    public void setZoomIn(boolean isZoomIN) {
        this.mIsZoomIn = isZoomIN;
    }

    public boolean isZoomIn() {
        return mIsZoomIn;
    }

}
