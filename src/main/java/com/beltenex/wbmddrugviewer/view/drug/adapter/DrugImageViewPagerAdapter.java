/*
 * Shows a swipeable gallery of drug slide images, one inflated page per Slide, for a ViewPager.
 * setItems supplies the list and refreshes the pager, which then asks instantiateItem for each
 * visible page; each page view is also the key returned to the pager, so destroyItem and
 * isViewFromObject work on that same view. Every image load first tries the environment's override
 * URL built around the slide's resized URL, then retries the https version of the original URL,
 * and finally shows a placeholder that depends on network availability. Tapping a page reports its
 * position to the selection listener.
 */
package com.beltenex.wbmddrugviewer.view.drug.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.welrafen.wbmddrugscommons.model.Slide;
import com.beltenex.wbmddrugviewer.R;
import com.beltenex.wbmddrugviewer.interfaces.IImageSelectedListener;
import com.beltenex.wbmddrugviewer.util.StringUtil;
import com.beltenex.wbmddrugviewer.util.Util;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import beltenex.com.environmentswitcher.EnvironmentManager;

public class DrugImageViewPagerAdapter extends PagerAdapter {

    private static final String TAG = "DrugImageViewPagerAdapter";

    /**
     * These three page-indicator views are never assigned in the methods here.
     */
    TextView currentPage;
    LinearLayout pageNumbersLayout;
    TextView totalNumOfPages;
    private List<Slide> pagerItems;
    private LayoutInflater inflater;
    private Context context;
    private IImageSelectedListener mImageSelectedListener;

    public DrugImageViewPagerAdapter(Context context, IImageSelectedListener imageSelectedListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mImageSelectedListener = imageSelectedListener;
    }


    /**
     * @param items List of items to be inflated to the ViewPager
     */
    public void setItems(List<Slide> items) {
        // Held by reference; getCount returns 0 while this is null, so the pager creates no pages
        // before the first call.
        this.pagerItems = items;
        notifyDataSetChanged();
    }

    /**
     * @param container ViewPager instance requesting view
     * @param position  Position of page in ViewPager
     * @return View to be displayed in viewpager at given position
     */
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view = null;
        RelativeLayout layout = null;

        // Inflated with a null parent so the page is attached only once, by container.addView
        // below.
        view = inflater.inflate(R.layout.item_viewpager, null);
        layout = (RelativeLayout) view;

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// The captured position is reported, so the listener learns which slide was
            	// tapped, not which view.
            	if(mImageSelectedListener != null) {
            		mImageSelectedListener.onImageSelected(position);
            	}
            }
		});

        final ImageView image = view.findViewById(R.id.image);
        // Clears any previous drawable so a page whose URL is empty shows nothing instead of a
        // stale image.
        image.setImageDrawable(null);

        // Original URL Graphic Url
        String assetUrl = pagerItems.get(position).graphicUrl;
        // Small graphic Url
        String imageSizeUrl = pagerItems.get(position).name;

        // The container's tag always holds the first slide's URL, whichever page is being built.
        container.setTag(pagerItems.get(0).graphicUrl);

        getSizeOfAsset(assetUrl);

        if(assetUrl != null && !assetUrl.isEmpty()) {
            if(assetUrl.startsWith("http://")){
                assetUrl = assetUrl.replace("http://", "https://");
            }
        }

        // The image tag stores the upgraded URL, not the resized one that is shown.
        image.setTag(assetUrl);

        if(StringUtil.isNotEmpty(assetUrl)) {
            // A slide without a resized URL falls back to the original, so imageUrlToShow is never
            // empty inside this block.
            if (!StringUtil.isNotEmpty(imageSizeUrl)) {
                imageSizeUrl = assetUrl;
            }

            // Captured as final so the fallback callback below can reload the original URL.
            final String secureUri = assetUrl;

            // Use the resized image url if it exists, else the original URL
            final String imageUrlToShow = StringUtil.isNotEmpty(imageSizeUrl) ? imageSizeUrl : assetUrl;

            // Try the override URL first, then fall back to the original secure URL
            Picasso
                .get()
                .load(imageOverrideURL(imageUrlToShow))
                .error(R.drawable.empty_set)
                .into(image, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                        // Second attempt, made only after the override load fails, using the https
                        // form of the original URL.
                        Picasso
                            .get()
                            .load(secureUri)
                            .error(R.drawable.empty_set)
                            .into(image, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(Exception e) {

                                    // Both attempts failed: a connected device gets the empty-set
                                    // image, an offline one gets the network-error image.
                                    if (Util.checkInternet(context)) {
                                        image.setImageBitmap(((BitmapDrawable) context.getResources().getDrawable(R.drawable.empty_set)).getBitmap());
                                    } else {
                                        image.setImageBitmap(((BitmapDrawable) context.getResources().getDrawable(R.drawable.network_error)).getBitmap());
                                    }
                                }
                            });

                    }
                });
        }

        container.addView(view);

        container.invalidate();

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pagerItems != null ? pagerItems.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so identity of view and key decides ownership.
        return view.equals(object);
    }

    /**
     * Resize imageview according to given width & height
     *
     * @param imageView
     * @param imageSize
     */
    private void scaleImageView(ImageView imageView, double[] imageSize) {
        // Fits the image to the screen width: the cap is the display width in dp minus 10, and
        // sizes are multiplied by density to get pixels. For example, with density 2 on a 1080 px
        // wide display the cap is 530; a 1000x800 image exceeds it, so height becomes 1060 px and
        // width 1000 × 530/800 × 2 = 1325 px, while a 700x475 image stays in proportion as
        // 1400x950 px.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        double density = metrics.density;
        double calculateHeight = imageSize[1];
        double calculateWidth = imageSize[0];
        double maxHeight = (display.getWidth() / density) - 10;
        if (imageSize[1] > maxHeight) {
            calculateHeight = maxHeight * density;
            calculateWidth *= maxHeight / imageSize[1];
        } else {
            calculateHeight *= density;
        }

        calculateWidth *= density;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) calculateHeight, (int) calculateWidth);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(params);
    }

    /**
     * Returns the size of the image from the url. <br>
     * Assumes the width and length are strictly digits with "x" between them,
     * in a path segment such as "size700x475x0".
     *
     * @param url The image url
     * @return The size of the image. This is never NULL. It holds zeros where no size could be read.
     */
    private double[] getSizeOfAsset(String url) {
        // For "size700x475x0" the match is "size700x475x": the text between index 4 and the first
        // "x" gives 700, and the text between the first and last "x" gives 475. Only digits can
        // match, so parsing fails only on numbers beyond the int range; then the caught exception
        // leaves a zero in any slot not yet set.
        double[] size = new double[2];
        if(StringUtil.isNotEmpty(url)) {
	        Pattern pattern = Pattern.compile("size(\\d+)x(\\d+)x");
	        Matcher match = pattern.matcher(url);
	        if(match.find()) {
	            String sizeSegment = match.group(0);
	            if(StringUtil.isNotEmpty(sizeSegment) && sizeSegment.contains("size")) {
	                try {
	                    size[0] = Integer.parseInt(sizeSegment.substring(4, sizeSegment.indexOf("x")));
	                    size[1] = Integer.parseInt(sizeSegment.substring(sizeSegment.indexOf("x") + 1, sizeSegment.lastIndexOf("x")));
	                } catch (Exception e) {
	                    e.printStackTrace();
	                }
	            }
	        }
        }
        return size;
    }

    /**
     * This will attach an override URL path to the image.
     *
     * @param originalURL
     * @return
     */
    private String imageOverrideURL(String originalURL) {
        // The environment supplies a format template, and the image URL is substituted into it.
        return String.format(EnvironmentManager.getInstance(this.context).getDrugImageOverrideURL(), originalURL);
    }
}
