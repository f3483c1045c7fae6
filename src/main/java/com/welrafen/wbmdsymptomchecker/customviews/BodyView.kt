/*
 * Shows a tappable, zoomable body figure drawn from raw SVG resources, chosen by gender (from
 * saved settings, the logged-in user or a female default), by front or back side, and by level,
 * where level 2 is picked at higher zoom. renderSvg parses the chosen resource as XML and turns
 * each path element into a Path keyed by its id, shifted by the same offsets that onDraw uses when
 * it renders the SVG. It then sets the starting scale and calls setRegions, which pairs body items
 * from the sc_body_list resource with those paths. onTouchEvent turns one-finger drags into
 * translation and pinches into scale, and a tap is mapped back into SVG coordinates and tested
 * against the regions. The first region hit goes to the click callback, and
 * loadImageForSelectedBodyType must run first so that the paths and regions exist for the chosen
 * body.
 */
package com.welrafen.wbmdsymptomchecker.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.PathParser
import androidx.lifecycle.MutableLiveData
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import com.welrafen.wbmdsymptomchecker.R
import com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerActivity
import com.welrafen.wbmdsymptomchecker.callbacks.IBodyClickedCallback
import com.welrafen.wbmdsymptomchecker.models.BodyAreaLayers
import com.welrafen.wbmdsymptomchecker.models.BodyDataItem
import com.welrafen.wbmdsymptomchecker.models.LayerSvgData
import com.welrafen.wbmdsymptomchecker.parsers.BodyPartsParser
import com.welrafen.wbmdsymptomchecker.settings.SharedPreferencesManager
import com.welrafen.wbmdsymptomchecker.utils.AppUtil
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import org.w3c.dom.Element

/**
 * This is a custom component used to display & manage the model of the body
 */
class BodyView : View {

    companion object {

        /**
         * These names only choose which of the four per-view fields of BodyAreaLayers to read or
         * fill; they are not resource ids.
         */
        const val FEMALE_FRONT_SVG = "female-front_s"
        const val FEMALE_BACK_SVG = "female-back_s"
        const val MALE_FRONT_SVG = "male-front_s"
        const val MALE_BACK_SVG = "male-back_s"
        /**
         * Touch modes; only DRAG is checked, and it enables translation on ACTION_MOVE.
         */
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2

    }

    private val mContext: Context
    /**
     * Full display size from the constructor; renderSvg centres the body against screenWidth, not
     * against the view's own width.
     */
    private val screenWidth: Float
    private val screenHeight: Float
    private val paint: Paint
    /**
     * Bounding box of all parsed paths in raw SVG units, before the offsets are added.
     */
    private var totalRect: RectF? = null
    /**
     * Canvas scale used by onDraw and by tap conversion; pinch clamps it to 1..3.5, and renderSvg
     * sets its starting value.
     */
    private var scale: Float = 1f

    /**
     * Maps each SVG path id to its Path, already shifted by leftOffset and topOffset so it lines
     * up with the rendered image; renderSvg overwrites entries by id and does not clear the map.
     */
    private var idPathHashMap: HashMap<String, Path>
    /**
     * True selects the back view, false the front.
     */
    private var mFlipBody = false
    /**
     * Only the exact value "male" selects male assets; null or any other value gives the female
     * ones.
     */
    private var mBodyImageType: String? = null

    private val TAG = "BodyView"
    private val regions = ArrayList<Region>()

    /**
     * Drag anchor; it is reset after each applied move, so translation builds up in steps.
     */
    private var startPoint = PointF()
    private var midPoint = PointF()

    //just record how much we move when not zoom
    private var translateX = 0f
    private var translateY = 0f
    /**
     * Distance between the first two pointers when a second finger lands; above 10 px it switches
     * mode to ZOOM.
     */
    private var oriDis = 1f
    var mode = NONE

    //if single clicking is performed.
    private var actionClick = true
    private val mScaleGestureDetector: ScaleGestureDetector


    // Debug mode is to be set to true to view body part svg layers meanwhile we run the app,
    // fill opacity for all the svg elements can be adjusted between 0 to 1 to view the hidden parts
    private var isDebugMode: Boolean = false

    /**
     * Id of the SVG group that the render CSS hides, or shows faintly in debug mode; renderSvg
     * takes it from the second g element.
     */
    private var groupId: String? = ""

    /**
     * The same offsets go to the SVG viewport and to every hit-test Path, so the drawing and the
     * touch areas stay aligned.
     */
    private var leftOffset = 0F
    private var topOffset = 16F
    private var mBodyClickedCallback: IBodyClickedCallback? = null
    private var bodyList: List<BodyDataItem> = ArrayList()

    /**
     * Emits the clamped scale on every pinch step; as a PublishSubject it gives late subscribers
     * no earlier values.
     */
    private val pinchZoomSubject = PublishSubject.create<Float>()
    /**
     * Order matters: renderSvg picks its resource from mBodyImageType, so the gender has to be set
     * first.
     */
    fun loadImageForSelectedBodyType() {
        // Read and set the last cached user settings from user settings _shared preference
        setBodyType()
        // Render view for body type
        renderSvg()
    }

    /**
     * A saved gender wins, then the logged-in user's gender from AppUtil, and otherwise "female".
     */
    private fun setBodyType() {
        val settings = SharedPreferencesManager.getUserSettings(context)
        if (settings.gender != null) {
            settings?.gender?.let {
                mBodyImageType = it
            }
        } else if (AppUtil.checkIfGenderAvailableForLoggedInUser(mContext)) {
            mBodyImageType = AppUtil.getGenderString(mContext)
        } else {
            mBodyImageType = "female"
        }


    }

    /**
     * The Paint is set up here; the body itself is drawn by the SVG renderer in drawSvgLayers.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        mContext = context
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        screenWidth = metrics.widthPixels.toFloat()
        screenHeight = metrics.heightPixels.toFloat()
        idPathHashMap = HashMap()
        mScaleGestureDetector = ScaleGestureDetector(context, ScaleListener())
        paint = Paint()
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true
        paint.color = Color.BLUE
        paint.strokeWidth = 10f
        paint.textSize = 30f
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context) : this(context, null)

    /**
     * Multiplies and clamps the scale, so 3.2 × 1.2 = 3.84 becomes 3.5. The level-2 flag is set at
     * 2.2 and changes which resource the next draw loads, but paths and regions are rebuilt only
     * when renderSvg runs, for example through changeLevel, which uses its own threshold of 2.
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale *= detector.getScaleFactor()
            scale = max(1f, min(scale, 3.5f))
            mDisplayLevel2Layers.value = scale >= 2.2f
            invalidate()
            pinchZoomSubject.onNext(scale)

            return true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvasChanges(canvas)
    }

    /**
     * Scale is applied before translate, so a point x in SVG units lands on screen at (x +
     * translateX) × scale, the inverse of the tap conversion in onTouchEvent; save and restore
     * keep these transforms from carrying over.
     */
    private fun canvasChanges(canvas: Canvas) {
        canvas.save()
        canvas?.let {
            it.scale(scale, scale)
            it.translate(translateX, translateY)
            drawSvgLayers(it)
        }
        canvas.restore()
    }

    /**
     * Returns the layer data for the current gender and side, or null when that body area has no
     * entry for this view.
     */
    fun getSvgData(bodyAreaLayer: BodyAreaLayers): LayerSvgData? {
        when (getSvgName()) {
            FEMALE_BACK_SVG -> {
                return bodyAreaLayer.femaleBackSVGData
            }
            MALE_FRONT_SVG -> {
                return bodyAreaLayer.maleFrontSVGData
            }
            FEMALE_FRONT_SVG -> {
                return bodyAreaLayer.femaleFrontSVGData
            }
            MALE_BACK_SVG -> {
                return bodyAreaLayer.maleBackSVGData
            }
        }
        return null
    }

    /**
     * Renders the body in canvas
     * @param bmcanvas: canvas on which body to be rendered
     */
    private fun drawSvgLayers(bmcanvas: Canvas?) {
        // Loads the SVG resource again on every draw. The viewport uses the same offsets as the
        // hit-test paths, and a parse error is printed and the frame is left undrawn.
        try {
            val svg = SVG.getFromResource(mContext, getBodyImageResource())
            var svgOptions: RenderOptions? = null

            groupId?.let { it ->
                // Apply CSS to the svg layers of body: semi-transparent
                // while in debug mode, hidden otherwise
                val svgCSS = "#$it" + (if (isDebugMode) " * { fill-opacity:0.3 , stroke-width:0.5 }" else " * { fill-opacity:0.0, stroke-width:0.0 }")
                svgOptions = RenderOptions.create().viewPort(leftOffset, topOffset, svg.documentWidth, svg.documentHeight).css(svgCSS)
            }
            // When groupId is null no options are made, so nothing is rendered.
            if (bmcanvas != null && svgOptions != null) {
                svg.renderToCanvas(bmcanvas, svgOptions)
            }
        } catch (e: SVGParseException) {
            e.printStackTrace()
        }
    }

    // To display level 2 body layers
    var mDisplayLevel2Layers = MutableLiveData<Boolean>(false)

    /**
     * This method is to create new body part list with layer data
     *
     * @param bodyPart
     * @param l
     */
    private fun addBodyPartToRegionList(bodyPart: BodyDataItem, l: Int, svgLayerData: LayerSvgData?): BodyDataItem {
        // Builds a copy of the body item whose svgData holds one BodyAreaLayers, named after entry
        // l of the source, with only the current view's field set, so the click callback receives
        // the item narrowed to the touched layer. The children list is shared with the source, not
        // copied.
        val newBodyPart = bodyPart
        var newBodyItem = BodyDataItem()
        (BodyAreaLayers.CREATOR)
        newBodyItem.id = newBodyPart.id
        newBodyItem.name = newBodyPart.name
        newBodyItem.descName = newBodyPart.descName
        newBodyItem.displayName = newBodyPart.displayName
        newBodyItem.displayOrder = newBodyPart.displayOrder
        newBodyItem.level = newBodyPart.level
        newBodyItem.parentId = newBodyPart.parentId
        newBodyItem.children = newBodyPart.children

        var listBody = ArrayList<BodyAreaLayers?>()
        // Assumes svgData is non-null and index l holds a non-null entry, which addBodySvgLayers
        // ensures before calling.
        var bodyAreaLayer = BodyAreaLayers(newBodyPart.svgData!![l]!!.name,
                null, null, null, null)
        when (getSvgName()) {
            FEMALE_BACK_SVG -> {
                bodyAreaLayer.femaleBackSVGData = svgLayerData
            }
            MALE_FRONT_SVG -> {
                bodyAreaLayer.maleFrontSVGData = svgLayerData
            }
            FEMALE_FRONT_SVG -> {
                bodyAreaLayer.femaleFrontSVGData = svgLayerData
            }
            MALE_BACK_SVG -> {
                bodyAreaLayer.maleBackSVGData = svgLayerData
            }
        }
        listBody.add(bodyAreaLayer)
        newBodyItem.svgData = listBody

        return newBodyItem
    }

    /**
     * Re-parses at once so that the paths and regions match the new side.
     */
    fun isBodyFlipped(flipBody: Boolean) {
        mFlipBody = flipBody
        renderSvg()
    }

    // Set true to view body part svg layers or false to view actual body svg,
    //this doesnot affects the touch points
    fun setIsDebugMode(isDebugMode: Boolean) {
        // renderSvg also posts the redraw.
        this.isDebugMode = isDebugMode;
        renderSvg()
    }

    /**
     * Set the body clicked callback
     */
    fun setOnBodyClickListener(bodyClickedCallback: IBodyClickedCallback?) {
        mBodyClickedCallback = bodyClickedCallback
    }

    /**
     * Set the bodyPart list
     */
    fun setBodyPartsList(browseSymptomDataItems: List<BodyDataItem>) {
        // Stores the list and redraws.
        bodyList = browseSymptomDataItems
        invalidate()
    }

    fun getPinchZoomEvent(): Observable<Float> {
        return pinchZoomSubject
    }


    /**
     * Any gender other than "male" maps to the female names, matching the resource fallback below.
     */
    private fun getSvgName(): String {
        return if ("male" == mBodyImageType) {
            if (mFlipBody) MALE_BACK_SVG else MALE_FRONT_SVG
        } else {
            if (mFlipBody) FEMALE_BACK_SVG else FEMALE_FRONT_SVG
        }
    }

    /**
     * To get current SVG Image resource for loading with respect to selected 'Gender'
     * Load different SVG based on whether body level 1 or body level 2 to be displayed
     */
    private fun getBodyImageResource(): Int {
        return when {
            // Loads body for Level 2 Layers
            mDisplayLevel2Layers.value!! -> {
                when (mBodyImageType) {
                    "female" -> {
                        if (mFlipBody) R.raw.female_back_svg_2 else R.raw.female_front_svg_2
                    }
                    "male" -> {
                        if (mFlipBody) R.raw.male_back_svg_2 else R.raw.male_front_svg_2
                    }
                    else -> {
                        if (mFlipBody) R.raw.female_back_svg_2 else R.raw.female_front_svg_2
                    }
                }
            }
            // Loads body for Level 1 Layers
            else -> {
                when (mBodyImageType) {
                    "female" -> {
                        if (mFlipBody) R.raw.female_back_1 else R.raw.female_front_1
                    }
                    "male" -> {
                        if (mFlipBody) R.raw.male_back_1 else R.raw.male_front_1
                    }
                    else -> {
                        if (mFlipBody) R.raw.female_back_1 else R.raw.female_front_1
                    }
                }
            }
        }
    }

    /**
     * Needs idPathHashMap filled first, since each region looks up its Path by name. At level 2
     * each top-level item with children adds those children, with the parent's name as parent, and
     * an item with no children adds itself with no parent; at level 1 only top-level items are
     * added. The list order here decides which region wins on overlapping taps.
     */
    private fun setRegions() {
        regions.clear()
        val scBodyListJsonParser = BodyPartsParser(mContext)
        val list: List<BodyDataItem>? = scBodyListJsonParser.parse(R.raw.sc_body_list)
        list?.let { data ->
            if (data.isNotEmpty()) {
                for (i in 0 until data.size) {
                    // While display Level 2
                    if (mDisplayLevel2Layers.value!!) {
                        if (list[i].children != null && list[i].children?.isNotEmpty()!!) {
                            // Get Level2 Items of a LEVEL1 Group
                            for (j in 0 until list[i].children?.size!!) {
                                addBodySvgLayers(list[i].children?.get(j), list[i].name)
                            }
                        } else {
                            addBodySvgLayers(list[i], null)
                        }
                    }
                    // While display Level 1
                    else {
                        addBodySvgLayers(list[i], null)
                    }
                }
            }
        }
    }

    /**
     * Adds one region per layer that has data for the current view. Items whose paths are not in
     * the map are skipped without notice.
     */
    private fun addBodySvgLayers(bodyItem: BodyDataItem?, parentName: String?) {
        if (bodyItem?.svgData != null && bodyItem.svgData!!.isNotEmpty()) {
            for (l in 0 until bodyItem.svgData!!.size) {
                var regionSvgName = ""
                var data: BodyAreaLayers? = bodyItem.svgData!!.get(l)
                // Throws if a layer entry is null.
                var svgLayerData: LayerSvgData? = getSvgData(data!!)
                if (svgLayerData != null) {
                    var newBodyItem = addBodyPartToRegionList(bodyItem, l, svgLayerData)
                    // With two or more layers, layer 0 uses the suffix "_left" and layer 1
                    // "_right", and any later layer none; so an item "arm" with two layers looks
                    // up "arm_left" and "arm_right", and a single-layer "head" looks up "head".
                    when (bodyItem.svgData?.size!! >= 2) {
                        true -> {
                            regionSvgName = when (l) {
                                0 -> {
                                    "_left"
                                }
                                1 -> {
                                    "_right"
                                }
                                else -> {
                                    ""
                                }
                            }
                        }
                        false -> {}
                    }


                    val path = getPathForBodyPart("${bodyItem.name}$regionSvgName".trim())
                    if (path != null) {
                        // The region id is the unsuffixed item name, so left and right regions of
                        // one item count as equal under Region.equals.
                        val region = Region(bodyItem.name, path, newBodyItem, parentName)
                        regions.add(region)
                    }

                }
            }
        }
    }

    /**
     * Returns null when no path has that id.
     */
    private fun getPathForBodyPart(name: String): Path? {
        return if (idPathHashMap.containsKey(name)) idPathHashMap[name] else null
    }

    /**
     * The scale detector sees every event first so that pinch scaling runs alongside the drag and
     * tap handling below; returning true keeps the rest of each gesture coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mScaleGestureDetector.onTouchEvent(event)

        val x = event.x
        val y = event.y

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                startPoint.set(event.x, event.y)
                mode = DRAG
                actionClick = true
            }
            MotionEvent.ACTION_MOVE -> {
                //move for translate
                if (mode == DRAG && (abs(x - startPoint.x) > 10 || abs(y - startPoint.y) > 10)) {
                    val tempX = translateX + x - startPoint.x
                    val tempY = translateY + y - startPoint.y

                    translateX = tempX
                    translateY = tempY

                    startPoint.set(x, y)
                    actionClick = false
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                mode = NONE
                if (actionClick) {
                    //user ACTION_UP means single tap
                    var realx = x / scale - translateX
                    var realy = y / scale - translateY

                    handleTouch(realx,realy)
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                oriDis = distance(event)
                if (oriDis > 10f) {
                    midPoint = midPoint(event)
                    mode = ZOOM
                }
                // A second finger always cancels the tap, even when the fingers are too close to
                // start ZOOM.
                actionClick = false

            }
            MotionEvent.ACTION_POINTER_UP -> mode = NONE

        }
        return true
    }

    /**
     * Collects every region under the point but reports only the first in setRegions order,
     * passing the narrowed item, the current level and the parent name, which is null at level 1
     * and for items with no children.
     */
    private fun handleTouch(x: Float, y: Float) {
        val containedRegions = ArrayList<Region>()
        for (region in regions) {
            if (isTouchInBodyPart(region.path, x, y)) {
                containedRegions.add(region)
            }
        }

        if (containedRegions.isNotEmpty()) {
            // Notify the Body Clicked Callback Listener
            if (mBodyClickedCallback != null && mBodyClickedCallback != null) {
                mBodyClickedCallback!!.onBodyPartClicked(containedRegions[0].bodyPart, mDisplayLevel2Layers.value!!, containedRegions[0].bodyPartParent)
            }
        }

    }

    /**
     * Straight-line distance between pointers 0 and 1, so points (0,0) and (30,40) give 50; it
     * needs at least two pointers and runs only on ACTION_POINTER_DOWN.
     */
    private fun distance(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt(Math.pow(x.toDouble(), 2.0) + Math.pow(y.toDouble(), 2.0)).toFloat()
    }

    private fun midPoint(event: MotionEvent): PointF {
        val x = event.getX(0) - event.getX(1) / 2
        val y = event.getY(0) - event.getY(1) / 2
        return PointF(x, y)
    }

    /**
     * Takes the offered width and height as the exact size whatever the spec mode; the figure fits
     * the space through scale, not through measurement.
     */
    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY))
    }

    /**
     * Turns the path into a pixel region clipped to its bounds and checks the point; both bounds
     * and point are truncated to int, so x = 40.7 is tested as 40.
     */
    private fun isTouchInBodyPart(p: Path, x: Float, y: Float): Boolean {
        val rectf = RectF()
        p.computeBounds(rectf, true);
        val region = android.graphics.Region()
        region.setPath(p, android.graphics.Region(rectf.left.toInt(), rectf.top.toInt(), rectf.right.toInt(), rectf.bottom.toInt()))
        return region.contains(x.toInt(), y.toInt());
    }

    /**
     * 0 while level 1 was last rendered and 1 for level 2; renderSvg recomputes the starting scale
     * only while it is 0.
     */
    private var count = 0
    /**
     * The steps run in a set order: centre the body, parse the XML paths into the map, set the
     * starting scale, post a relayout, then build regions from the new paths.
     */
    private fun renderSvg() {
        groupId = ""
        val resources = context.resources
        // The raw stream feeds the XML parse below, while the SVG object is used only for the
        // document size.
        val self = resources.openRawResource(getBodyImageResource())
        val svg = SVG.getFromResource(mContext, getBodyImageResource())
        // Centres the body's width as drawn: on a 1080 px screen with a 400 × 800 document and
        // heightOfBodyView 1600, the width becomes 400 × 2 = 800 and the offset 540 − 400 = 140;
        // with heightOfBodyView 0 it is 540 − 200 = 340.
        leftOffset = (screenWidth / 2.0f) - ((if ((SymptomCheckerActivity.heightOfBodyView != 0)) svg.documentWidth * (SymptomCheckerActivity.heightOfBodyView.toFloat() / svg.documentHeight) else svg.documentWidth)
                / 2.0f)
        if (leftOffset < 0) {
            leftOffset = 0F
        }
        // Bounds trackers with −1 meaning unset: lastLeft takes the smallest left, lastRight the
        // largest right, lastBottom the smallest top and lastRight1 the largest bottom.
        var lastBottom = -1f
        var lastLeft = -1f
        var lastRight = -1f
        var lastRight1 = -1f


        /*  Creating an instance of DocumentBuilderFactory  */
        val builderFactory = DocumentBuilderFactory.newInstance()
        try {
            val db = builderFactory.newDocumentBuilder()
            val xmlDoc = db.parse(self)
            val svgRoot = xmlDoc.documentElement
            val nodeList = svgRoot.getElementsByTagName("path")
            val gTagslist = svgRoot.getElementsByTagName("g")
            // Only the second g element in document order sets groupId; with fewer than two,
            // groupId keeps its reset value.
            for (i in 0 until gTagslist.length) {
                val node = gTagslist.item(i)
                val element = node as Element
                val id = element.getAttribute("id")
                if (i == 1) {
                    groupId = id
                }
            }

            for (i in 0 until nodeList.length) {
                val node = nodeList.item(i)
                val element = node as Element
                val pathData = element.getAttribute("d")
                val id = element.getAttribute("id")
                val mPath = PathParser.createPathFromPathData(pathData)
                var bound = RectF()
                // Bounds are taken before the offset is added, so totalRect stays in raw SVG units
                // while the stored path is shifted.
                mPath.computeBounds(bound, true)
                val finalPath = Path()
                finalPath.addPath(mPath, leftOffset, topOffset)
                idPathHashMap[id] = finalPath
                lastLeft = if (lastLeft == -1f) bound.left else min(lastLeft, bound.left)
                lastRight = if (lastRight == -1f) bound.right else Math.max(lastRight, bound.right)
                lastBottom = if (lastBottom == -1f) bound.top else min(lastBottom, bound.top)
                lastRight1 = if (lastRight1 == -1f) bound.bottom else Math.max(lastRight1, bound.bottom)
            }
            totalRect = RectF(lastLeft, lastBottom, lastRight, lastRight1)
            if (count == 0) {
                // Target height over content height: with heightOfBodyView 1600, top 20 and bottom
                // 780, the scale is 1600 / (780 + 20) = 2; when the smallest top is negative the
                // height is bottom − top instead.
                scale = (if ((SymptomCheckerActivity.heightOfBodyView != 0)) SymptomCheckerActivity.heightOfBodyView.toFloat() else svg.documentHeight) / (if (lastBottom < 0) totalRect!!.bottom - totalRect!!.top else totalRect!!.bottom + totalRect!!.top)
            }
            // Posted to the main looper so the relayout and redraw run on the UI thread.
            Handler(Looper.getMainLooper()).post {
                requestLayout()
                invalidate()
            }
        } catch (e: Exception) {
        }

        // Set the regions for the body View
        setRegions()
    }

    /**
     * One tappable area: a Path in offset SVG units plus the narrowed body item and its parent
     * name. Equality and hash use only the id, so two regions with the same name compare equal
     * whatever their paths.
     */
    inner class Region {
        var path: Path
        var bodyPart: BodyDataItem
        var id: String? = null
        var bodyPartParent: String? = null

        constructor(id: String?, path: Path, bodyPart: BodyDataItem, bodyPartParent: String?) {
            this.id = id
            this.path = path
            this.bodyPart = bodyPart
            this.bodyPartParent = bodyPartParent
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val region = other as Region
            return if (id != null) id == region.id else region.id == null
        }

        override fun hashCode(): Int {
            return id?.hashCode() ?: 0
        }
    }

    /**
     * Change the level of the body. If the zoom level is greater than 2 and
     * the layer 2 is not opened yet, it will render the level2 of the body
     * @param realZoom
     */
    fun changeLevel(realZoom: Float) {
        // A zoom above 2 selects level 2. count records which level was last rendered (1 = level
        // 2), so the SVG is re-parsed only when the level actually changes. It turns 1 before the
        // level 2 render, so that render keeps the user's zoom.
        mDisplayLevel2Layers.value = realZoom > 2
        if (mDisplayLevel2Layers.value!! && count == 0) {
            count++
            renderSvg()
        } else if(!mDisplayLevel2Layers.value!! && count==1){
            // renderSvg runs while count is still 1, so returning to level 1 also skips the
            // starting scale and keeps the user's zoom; count is reset afterwards.
            renderSvg()
            count = 0
        }


    }
}
