/*
 * Stand-in for CarouselView (library not served here): the app only places it in a layout and
 * gives it no pages, so it is an empty frame that shows whatever children the layout puts in it.
 */
package you.thiago.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CarouselView extends FrameLayout {

    public CarouselView(Context context) {
        super(context);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
