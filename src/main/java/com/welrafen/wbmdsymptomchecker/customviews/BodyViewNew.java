/*
 * Draws a body image on a gray background and paints SVG outlines of the selected body areas onto
 * that image. loadImageForSelectedBodyType must run first: it reads the gender from the saved user
 * settings and builds newBM, a mutable copy of the front or back drawable scaled to fit a 310x385
 * box. Until then onDraw paints only gray. Flipping the body or toggling debug mode rebuilds newBM
 * from the drawable, and setBodyPartsList supplies the areas and requests a redraw. On each draw
 * the current newBM is shown first. Each area's layer for the current gender and side is then
 * parsed from SVG text and placed through getTranslateValueForSVG. It is rendered into newBM only
 * in debug mode, so it shows from the following draw on.
 */
package com.welrafen.wbmdsymptomchecker.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.callbacks.IBodyClickedCallback;
import com.welrafen.wbmdsymptomchecker.models.BodyAreaLayers;
import com.welrafen.wbmdsymptomchecker.models.BodyDataItem;
import com.welrafen.wbmdsymptomchecker.models.LayerSvgData;
import com.welrafen.wbmdsymptomchecker.settings.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;

public class BodyViewNew extends View {

    public static final String FEMALE_FRONT_SVG = "female-front_s";
    public static final String FEMALE_BACK_SVG = "female-back_s";
    public static final String MALE_FRONT_SVG = "male-front_s";
    public static final String MALE_BACK_SVG = "male-back_s";

    private float screenHeight;
    private float screenWidth;
    private boolean mFlipBody = false;

    /**
     * Shown at the view's top-left corner and also used as the drawing surface for SVG layers, so
     * painted layers stay in it until setBodyImage replaces it.
     */
    private Bitmap newBM;

    /**
     * When false, drawSvgLayers still parses, places and logs each layer but renders nothing.
     */
    private boolean isDebugMode = false;

    private Context mContext;
    /**
     * Starts empty rather than null; setBodyPartsList may still store null, which drawBodyLayers
     * tolerates.
     */
    private List<BodyDataItem> mBodyPartsList = new ArrayList<>();

    private Paint p;
    private String TAG = "BodyView";


    public BodyViewNew(Context context, int defaultStyle) {
        this(context, null, 0, defaultStyle);
    }

    public BodyViewNew(Context context, AttributeSet attrs) {
        this(context,  attrs, 0, 0);
    }

    public BodyViewNew(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);

        // Reads the default display's size in pixels once, at construction.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        mContext = context;

        // A single paint is used for every bitmap draw, with filtering so the scaled bitmap is
        // smoothed.
        p = new Paint();
        p.setAntiAlias(true);
        p.setFilterBitmap(true);
        p.setDither(true);
        p.setColor(Color.BLUE);
        p.setStrokeWidth(10);
        p.setTextSize(30);
    }

    public void setOnBodyClickListener(IBodyClickedCallback bodyClickedCallBack) {
    }

    private String mBodyImageType;

    /**
     * Loads the drawable for the current gender and side and scales it to fit the level-1 view
     * box. Example: a 600x1200 drawable in the 310x385 box gets width 385/1200*600 = 192.5,
     * rounded to 193, so newBM is 193x385.
     */
    private void setBodyImage() {
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        BitmapFactory.decodeResource(mContext.getResources(), getBodyImageResource(), bmpFactoryOptions);

        Rect rectDestination = new Rect(0,0, (int)screenWidth,(int) screenHeight);

        Rect destBounds  = aspectFitFrame(((BitmapDrawable) getContext().getResources().getDrawable(getBodyImageResource())).getBitmap(), rectDestination);

        Rect destinationRect1 = aspectFitFrame(((BitmapDrawable) getContext().getResources().getDrawable(getBodyImageResource())).getBitmap(), getViewBoxForBodyPart(1));

        newBM = Bitmap.createScaledBitmap(((BitmapDrawable) getContext().getResources().getDrawable(getBodyImageResource())).getBitmap(), Math.round(destinationRect1.width()), Math.round(destinationRect1.height()), true);
        // The copy is mutable because drawBodyLayers wraps newBM in a Canvas, which needs a
        // mutable bitmap; replacing newBM also drops any layers painted into the previous one.
        newBM = newBM.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void loadImageForSelectedBodyType(){
        //Draw body type on screen.
        setBodyType();
        // Must follow setBodyType, because the drawable and the view box both depend on the gender
        // it reads.
        setBodyImage();
    }

    private float convertDpToPx(float dp)
    {
        return dp * getResources().getDisplayMetrics().density;
    }

    private void setBodyType() {
        // The stored gender may be null or empty; getBodyImageResource and getSvgName each handle
        // that case.
        mBodyImageType = SharedPreferencesManager.getUserSettings(getContext()).getGender();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvasChanges(canvas);
    }

    public void canvasChanges(Canvas canvas) {
        canvas.save();
        canvas.drawColor(Color.GRAY); //Draw the background.

        drawBodyLayers(canvas);
    }

    private void drawBodyLayers(Canvas canvas)
    {
        List<BodyDataItem> bodyDataItems = getBodyList();
        // The gray background is already drawn, so until loadImageForSelectedBodyType runs nothing
        // else appears.
        if (newBM == null) {
            return;
        }
        canvas.drawBitmap(newBM, 0, 0, p);
        // The bitmap is drawn before layers are painted into it, so layers painted in this pass
        // appear on the next onDraw.
        Canvas layersCanvas = new Canvas(newBM);
        if(bodyDataItems != null && !bodyDataItems.isEmpty()) {
            for (int i = 0; i < bodyDataItems.size(); i++) {
                drawSvgLayers(layersCanvas, bodyDataItems.get(i), null);
            }
        }
    }

    public LayerSvgData getSvgData(BodyAreaLayers bodyAreaLayer){
        // getSvgName always returns one of the four constants, so this returns null only when the
        // matching getter does.
        switch (getSvgName()){

            case FEMALE_FRONT_SVG:
                return bodyAreaLayer.getFemaleFrontSVGData();

            case FEMALE_BACK_SVG:
                return bodyAreaLayer.getFemaleBackSVGData();

            case MALE_FRONT_SVG:
                return bodyAreaLayer.getMaleFrontSVGData();

            case MALE_BACK_SVG:
                return bodyAreaLayer.getMaleBackSVGData();

        }
        return null;
    }

    private void drawSvgLayers(Canvas canvas, BodyDataItem bodyDataItem, String imageName) {

        if(bodyDataItem == null || bodyDataItem.getSvgData() == null || bodyDataItem.getSvgData().isEmpty())
            return;

        for (int i = 0; i < bodyDataItem.getSvgData().size(); i++) {
            // Each entry is cast to BodyAreaLayers; an entry of another type throws
            // ClassCastException.
            LayerSvgData layerSvgData = getSvgData((BodyAreaLayers) bodyDataItem.getSvgData().get(i));

            if(layerSvgData == null)
                continue;

            try {
                SVG mySVG = SVG.getFromString(layerSvgData.getPath());
                // Skips SVGs whose document width AndroidSVG reports as -1, meaning it could not
                // be determined.
                if(mySVG.getDocumentWidth() != -1f){
                    // Scale strings are parsed as floats and translate strings as integers; a
                    // malformed string throws NumberFormatException, which the catch below does
                    // not handle.
                    PointF point = getTranslateValueForSVG(canvas,newBM,bodyDataItem,Float.parseFloat(layerSvgData.getScaleX()),Float.parseFloat(layerSvgData.getScaleY()),Integer.parseInt(layerSvgData.getTranslateX()),Integer.parseInt(layerSvgData.getTranslateY()));
                    // The rect's left and top are the computed point, and its right and bottom are
                    // the document's width and height.
                    RectF rect = new RectF(point.x, point.y, mySVG.getDocumentWidth(), mySVG.getDocumentHeight());
                    Log.e(TAG, "drawSvgLayers: Name : "+ bodyDataItem.getName());
                    Log.e(TAG, "drawSvgLayers: Translate.x : "+ layerSvgData.getTranslateX());
                    Log.e(TAG, "drawSvgLayers: Translate.y : "+ layerSvgData.getTranslateY());

                    if (isDebugMode)
                        mySVG.renderToCanvas(canvas, rect);
                }
            } catch (SVGParseException e) {
                // A parse failure only prints the stack trace, and the loop goes on to the next
                // layer.
                e.printStackTrace();
            }
        }
    }

    public void isBodyFlipped(boolean isFlipped) {
        mFlipBody = isFlipped;

        // Rebuilds newBM for the other side but does not request a redraw itself.
        setBodyImage();
    }

    public void setIsDebugMode(boolean isDebugMode){
        this.isDebugMode = isDebugMode;
        //Draw body type on screen.
        setBodyImage();
    }

    public void setBodyPartsList(List<BodyDataItem> selectedBodyPartLayersList){
        // Keeps the given list reference, which is read again on every draw.
        mBodyPartsList = selectedBodyPartLayersList;
        invalidate();
    }

    private List<BodyDataItem> getBodyList() {
        return mBodyPartsList;
    }

    private String getSvgName(){
        // Any value other than "male", including null, selects the female SVG names.
        if ("male".equals(mBodyImageType)) {
            return mFlipBody ? MALE_BACK_SVG : MALE_FRONT_SVG;
        }
        return mFlipBody ? FEMALE_BACK_SVG : FEMALE_FRONT_SVG;
    }

    private int getBodyImageResource() {
        // With no gender stored, the male front drawable is used; any gender other than "male" or
        // "female" gets the female drawables.
        if (StringExtensions.isNullOrEmpty(mBodyImageType)) {
            return R.drawable.front_male;
        }

        switch (mBodyImageType) {
            case "female":
                return mFlipBody ? R.drawable.back_female : R.drawable.front_female;
            case "male":
                return mFlipBody ? R.drawable.back_male : R.drawable.front_male;

            default: {
                return mFlipBody ? R.drawable.back_female : R.drawable.front_female;
            }
        }
    }

    /**
     * Returns the largest rect with the bitmap's aspect ratio, centered in frame. Example: a
     * 600x1200 bitmap (ratio 0.5) in a 1080x1920 frame (ratio 0.5625) takes the first branch:
     * width 1920/1200*600 = 960, x = (1080-960)/2 = 60, giving (60,0,1020,1920). A bitmap with
     * zero width or height gets frame back unchanged.
     */
    private Rect aspectFitFrame(Bitmap bitmap, Rect frame) {

        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            float aspectRatio = (float)bitmap.getWidth() / (float)bitmap.getHeight();
            float boxRatio = (float) frame.width() / (float) frame.height();

            if (aspectRatio < boxRatio) {
                int width = Math.round(((float) frame.height() / (float) bitmap.getHeight()) * (float) bitmap.getWidth());
                // Integer division centers the rect and leaves any odd pixel on the right, for
                // example (310-193)/2 = 58.
                int x = Math.round((frame.width() - width)/2);
                return new Rect(x, 0 ,x + width, frame.height());
            } else {
                int height = Math.round(((float) frame.width() / (float) bitmap.getWidth()) * (float) bitmap.getHeight());
                int y = Math.round((frame.height() - height)/2);
                return new Rect(0, y, frame.width(), y + height);
            }

        }

        return frame;
    }

    /**
     * Maps a layer's translate from view-box units into newBM's pixel space, divided by the
     * layer's scale. destinationRect is always the whole bitmap, because a bitmap fitted to its
     * own size takes the else branch with unchanged height and y 0. The result therefore reduces
     * to (translate*scale - target.left)/scale on each axis. Example: a 193x385 newBM at level 1
     * fits the 310x385 box as (58,0,251,385), so translateX 100 with scaleX 1 gives
     * 193*(100-58)/193 = 42 and scalex 1, and x is 42.
     */
    private PointF getTranslateValueForSVG(Canvas canvas, Bitmap actualBitmap, BodyDataItem selectedBodyPart, float scaleX, float scaleY, float translateX, float translateY) {
        PointF translate = new PointF(0,0 );
        if (actualBitmap == null) {
            return translate;
        }
        Rect destinationRect = aspectFitFrame(actualBitmap, new Rect(0, 0, actualBitmap.getWidth(), actualBitmap.getHeight()));
        // selectedBodyPart is non-null here because drawSvgLayers returns early for null items;
        // its level picks the view box.
        Rect targetRect = aspectFitFrame(actualBitmap, getViewBoxForBodyPart(selectedBodyPart.getLevel()));

        float scalex = ((float) destinationRect.width() * scaleX) / (float)targetRect.width();
        float scaley = ((float)destinationRect.height() * scaleY) / (float) targetRect.height();

        float deltX = translateX * scaleX;
        float diffX = deltX - targetRect.left;
        float x = ( (float) destinationRect.width() *  diffX)/(float)targetRect.width();
        x = x + (float)destinationRect.left;

        float deltY = translateY * scaleY;
        float diffY = deltY - targetRect.top;
        float y = ( (float) destinationRect.height() *  diffY)/(float) targetRect.height();
        y = y + (float)destinationRect.top;
        translate.x = Math.round(x/scalex);
        translate.y = Math.round(y/scaley);
        return translate;
    }

    /**
     * setBodyImage always passes level 1, so newBM is sized from the 310x385 box whatever the
     * gender.
     */
    private Rect getViewBoxForBodyPart(int level) {
        // Level 1 or below uses the 310x385 box. Deeper levels use a narrower box per gender, and
        // any other gender, or none read yet, falls through to 310x385.
        if (level > 1 && mBodyImageType != null) {
            switch (mBodyImageType) {

                case "female":
                    return new Rect(0, 0, 190, 385);
                case "male":
                    return new Rect(0, 0, 190, 345);
            }
        }
        return new Rect(0, 0, 310, 385);
    }

}
