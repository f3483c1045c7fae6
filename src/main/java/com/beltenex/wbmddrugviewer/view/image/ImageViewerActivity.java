/*
 * Shows the image slides passed in the launching intent in a full-screen viewer, starting at the
 * given position. Exactly one slide goes into a zoomable image view: Picasso first loads it from
 * an environment override URL, then from the slide's own graphic URL if that fails. Zero or
 * several slides go into a view pager with a zoom-out page transformer. Taps on the background or
 * on the single image, the up arrow and the done item all go through onBackPressed. In pager mode,
 * onBackPressed returns the current page index to the caller. On resume, a page view is reported,
 * built from the single image's tag and the last sent page name; rotation resizes the single image
 * or rebuilds the pager.
 */
package com.beltenex.wbmddrugviewer.view.image;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.adobe.mobile.Config;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddrugscommons.model.Slide;
import com.beltenex.wbmddrugviewer.R;
import com.beltenex.wbmddrugviewer.interfaces.IImageLoadedEvent;
import com.beltenex.wbmddrugviewer.util.OmnitureUtil;
import com.beltenex.wbmddrugviewer.util.StringUtil;
import com.beltenex.wbmddrugviewer.util.Util;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import java.util.ArrayList;

import beltenex.com.environmentswitcher.EnvironmentManager;

public class ImageViewerActivity extends AppCompatActivity
{
	/**
	 * Assigned only when exactly one non-null slide is shown; it stays null in pager mode, and the
	 * analytics and rotation code check for that.
	 */
	private ZoomableImageView mSingleImageView;
	/**
	 * setUpViews and finishWithResult call size() on this list without a null check, so the
	 * launching intent must carry the slide list.
	 */
	private ArrayList< Slide > mSlides;

	private ScreenSlidePagerAdapter mSlidesPagerAdapter;
	private ViewPager mImageViewPager;

	/**
	 * The pager page to open on: read from the intent (default 0), and after rotation recovered
	 * from the adapter before the pager is rebuilt.
	 */
	private int mCurrentPosition;

	private Context mContext;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_image_viewer );

		setUpActionBar();

		mContext = this;

		Intent intent = getIntent();
		mSlides = intent.getParcelableArrayListExtra( "bundle_key_image_slides" );
		mCurrentPosition = intent.getIntExtra( "bundle_key_image_slide_position", 0 );

		// Runs after mContext and the intent extras are set, because both the single-image path
		// and the pager path read them.
		setUpViews();
		RelativeLayout rootLayout = findViewById( R.id.root_layout );
		rootLayout.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View view )
			{
				ImageViewerActivity.this.onBackPressed();
			}
		} );
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Starts Adobe lifecycle collection; onPause pauses it again.
		Config.collectLifecycleData( this );
		sendOmniturePageView();
	}

	/**
	 * Sends a page view only when both parts are found: the file name from the single image's URL
	 * tag and the drug-view segment of the last sent page.
	 */
	private void sendOmniturePageView()
	{
		// The single image view only exists when exactly one slide is shown
		if ( mSingleImageView == null || mSingleImageView.getTag() == null )
		{
			return;
		}

		String imagePageName = mSingleImageView.getTag().toString();

		if ( !TextUtils.isEmpty( imagePageName ) )
		{
			int start = imagePageName.lastIndexOf( "/" );
			int end = imagePageName.lastIndexOf( "." );

			imagePageName = imagePageName.substring( start, end );

			String previousPage = WBMDOmnitureManager.shared.getLastSentPage();
			if ( !TextUtils.isEmpty( previousPage ) )
			{
				// For a previous page such as drugs/drug-view/image/x, the segment is
				// "drug-view/image/", so the value becomes appendDrugs() + "drug-view/image/" +
				// "/pill".
				int drugViewStart = previousPage.lastIndexOf( "drug-view" );
				// End just past "image" plus its trailing separator
				int drugViewEnd = previousPage.lastIndexOf( "image" ) + 6;

				// Skips sending if "drug-view" is missing, if the end falls before it (no "image"
				// gives -1 + 6 = 5), or if the end reaches the string's length.
				if ( drugViewStart > -1 && drugViewEnd >= drugViewStart && drugViewEnd < previousPage.length() )
				{
					String drugViewTag = previousPage.substring( drugViewStart, drugViewEnd );

					String value = OmnitureUtil.appendDrugs() + drugViewTag + imagePageName;

					// The module receives the last sent page as read before this new page view is
					// sent.
					WBMDOmnitureModule omnitureModule =
							new WBMDOmnitureModule( null, null, WBMDOmnitureManager.shared.getLastSentPage() );

					WBMDOmnitureManager.sendPageView( value, null, omnitureModule );
				}
			}
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		Config.pauseCollectingLifecycleData();
	}

	/**
	 * Back always goes through finishWithResult, so in pager mode the current page is handed back.
	 */
	@Override
	public void onBackPressed()
	{
		finishWithResult();
	}

	@Override
	public boolean onCreateOptionsMenu( Menu menu )
	{
		// No menu is inflated here; the done item handled below is not added by this method.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		int itemId = item.getItemId();
		if ( itemId == android.R.id.home || itemId == R.id.done )
		{
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected( item );
	}

	@Override
	public void onConfigurationChanged( Configuration newConfig )
	{
		super.onConfigurationChanged( newConfig );
		// The single image is 250dp high in landscape and 400dp in any other orientation.
		if ( newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE )
		{
			if ( mSingleImageView != null )
			{
				mSingleImageView.getLayoutParams().height = (int) Util.dpToPixel( mContext, 250 );
			}
		}
		else
		{
			if ( mSingleImageView != null )
			{
				mSingleImageView.getLayoutParams().height = (int) Util.dpToPixel( mContext, 400 );
			}
		}

		// In pager mode the adapter is rebuilt for the new orientation after the current position
		// is saved.
		if ( mSlides != null && mSlides.size() > 1 )
		{
			if ( mSlidesPagerAdapter != null )
			{
				// The adapter's value is reduced by one before setUpSlidesView passes it to
				// setCurrentItem; for example, 3 reopens page 2.
				mCurrentPosition = mSlidesPagerAdapter.getCurrentPosition() - 1;
			}
			setUpSlidesView();
		}
	}

	/**
	 * One slide finishes without setting a result. Otherwise the launching intent is returned with
	 * the pager's current page, under the same key the caller used for the start position.
	 */
	private void finishWithResult()
	{
		// Matches the size check in setUpViews: mImageViewPager is set only when the list has
		// other than one slide.
		if ( mSlides.size() == 1 )
		{
			finish();
		}
		else
		{
			Intent data = getIntent();
			data.putExtra( "bundle_key_image_slide_position", mImageViewPager.getCurrentItem() );
			setResult( RESULT_OK, data );
			finish();
		}
	}

	private void setUpViews()
	{
		// Exactly one slide uses the zoomable view; zero or several slides go to the pager.
		if ( mSlides.size() == 1 )
		{
			setupSingleImageView( mSlides.get( 0 ) );
		}
		else
		{
			setUpSlidesView();
		}
	}

	private void setupSingleImageView( Slide slide )
	{
		// A null slide leaves the views untouched and mSingleImageView null, which
		// sendOmniturePageView and onConfigurationChanged then skip.
		if ( slide != null )
		{
			mSingleImageView = findViewById( R.id.single_image );

			// A tap on the image closes the viewer whether or not it is zoomed.
			mSingleImageView.setOnZoomableImageViewTappedCallback( new ZoomableImageView.OnZoomableImageViewTapped()
			{
				@Override
				public void onTap( float x, float y, boolean isZoomed )
				{
					ImageViewerActivity.this.onBackPressed();
				}
			} );


			TextView caption = findViewById( R.id.caption );
			TextView label = findViewById( R.id.label );
			ImageView emptyImage = findViewById( R.id.image_empty );

			int resId = R.drawable.empty_set;
			final Bitmap bitmap = BitmapFactory.decodeResource( mContext.getResources(), resId );

			mSingleImageView.setScaleType( ImageView.ScaleType.FIT_CENTER );
			mSingleImageView.setVisibility( View.VISIBLE );

			if ( slide.graphicUrl != null )
			{
				// The tag keeps the graphic URL before the https upgrade below;
				// sendOmniturePageView later parses the file name out of it.
				mSingleImageView.setTag( mSlides.get( 0 ).graphicUrl );
				// Picasso loads into this off-screen ImageView, and each success callback copies
				// its bitmap into the zoomable view.
				final ImageView mImageView = new ImageView( getApplicationContext() );
				String graphicUrl = mSlides.get( 0 ).graphicUrl;
				String uri = mSlides.get( 0 ).name;

				if ( !StringExtensions.isNullOrEmpty( graphicUrl ) && graphicUrl.startsWith( "http://" ) )
				{
					graphicUrl = graphicUrl.replace( "http://", "https://" );
				}

				// If the slide has no name, the graphic URL is formatted into the override pattern
				// instead.
				if ( !StringUtil.isNotEmpty( uri ) )
				{
					uri = graphicUrl;
				}

				final String secureUri = graphicUrl;

				// First attempt uses the override URL; error() puts empty_set into the off-screen
				// view, while onError below starts the second load.
				Picasso.get().load( imageOverrideURL( uri ) ).error( R.drawable.empty_set )
						.into( mImageView, new Callback()
						{
							@Override
							public void onSuccess()
							{
								// The drawable is cast to BitmapDrawable to copy its bitmap; with
								// no drawable, the empty-state image is shown instead.
								if ( mImageView.getDrawable() != null )
								{
									mSingleImageView.setVisibility( View.VISIBLE );
									mSingleImageView
											.setImageBitmap( ( (BitmapDrawable) mImageView.getDrawable() )
													.getBitmap() );
									emptyImage.setVisibility( View.GONE );
								}
								else
								{
									mSingleImageView.setVisibility( View.GONE );
									emptyImage.setVisibility( View.VISIBLE );
								}
							}

							@Override
							public void onError( Exception e )
							{
								// Fall back to the original image URL when the override image fails
								Picasso.get().load(secureUri)
										.error( R.drawable.empty_set )
										.into( mImageView, new Callback()
										{
											@Override
											public void onSuccess()
											{
												if ( mImageView.getDrawable() != null )
												{
													mSingleImageView.setVisibility( View.VISIBLE );
													mSingleImageView
															.setImageBitmap( ( (BitmapDrawable) mImageView
																	.getDrawable() ).getBitmap() );
													emptyImage.setVisibility( View.GONE );
												}
												else
												{
													mSingleImageView.setVisibility( View.GONE );
													emptyImage.setVisibility( View.VISIBLE );
												}
											}

											@Override
											public void onError( Exception e )
											{
												// When both loads fail, the placeholder depends on
												// connectivity: empty_set when online, network_error
												// when offline.
												if ( Util.checkInternet( getApplicationContext() ) )
												{
													mSingleImageView.setImageBitmap( ( (BitmapDrawable) getApplicationContext()
															.getResources()
															.getDrawable( R.drawable.empty_set ) ).getBitmap() );
												}
												else
												{
													mSingleImageView.setImageBitmap( ( (BitmapDrawable) getApplicationContext()
															.getResources().getDrawable( R.drawable.network_error ) )
															.getBitmap() );
												}
											}
										} );
							}
						} );
			}

			// Caption and label are set only when non-empty, otherwise the layout's text stays; a
			// long caption scrolls inside its TextView.
			if ( StringUtil.isNotEmpty( slide.caption ) )
			{
				caption.setText( slide.caption );
				caption.setMovementMethod( new ScrollingMovementMethod() );
			}

			if ( StringUtil.isNotEmpty( slide.label ) )
			{
				label.setText( slide.label );
			}
		}
	}

	/**
	 * Each call creates a new adapter and sets it on the same pager, which is how rotation
	 * rebuilds the pages.
	 */
	private void setUpSlidesView()
	{
		mImageViewPager = findViewById( R.id.slides_pager );
		mImageViewPager.setVisibility( View.VISIBLE );
		mSlidesPagerAdapter = new ScreenSlidePagerAdapter( getSupportFragmentManager(), mSlides, mContext, true, null, new IImageLoadedEvent()
		{
			@Override
			public void onImageLoaded( final ImageView imageView, final Bitmap bitmap )
			{
				// Posting through the pager, the image view and then the pager again defers
				// setting the bitmap and the relayout to later UI-thread passes, so the pager lays
				// out again after the new bitmap is in place.
				mImageViewPager.post( new Runnable()
				{
					@Override
					public void run()
					{
						imageView.post( new Runnable()
						{
							@Override
							public void run()
							{
								imageView.setImageBitmap( bitmap );
								mImageViewPager.post( new Runnable()
								{
									@Override
									public void run()
									{
										mImageViewPager.requestLayout();
									}
								} );
							}
						} );
					}
				} );
			}

			@Override
			public void loadImage( String imageURL, ImageView imageView )
			{
			}
		} );
		mImageViewPager.setPageTransformer( true, new ZoomOutPageTransformer() );
		mImageViewPager.setAdapter( mSlidesPagerAdapter );
		// Called after setAdapter, so the pager has pages when it selects one.
		mImageViewPager.setCurrentItem( mCurrentPosition );
	}

	private void setUpActionBar()
	{
		Toolbar toolbar = findViewById( R.id.toolbar );
		setSupportActionBar( toolbar );
		ActionBar actionBar = getSupportActionBar();
		if ( actionBar != null )
		{
			actionBar.setDisplayHomeAsUpEnabled( true );
			actionBar.setDisplayShowTitleEnabled( false );
		}

		// The up arrow is the vector back icon tinted toolbar_icon_gray with SRC_ATOP.
		Drawable upArrow = AppCompatDrawableManager.get().getDrawable( this, R.drawable.back_button_vector );
		upArrow.setColorFilter( getResources().getColor( R.color.toolbar_icon_gray ), PorterDuff.Mode.SRC_ATOP );
		getSupportActionBar().setHomeAsUpIndicator( upArrow );
	}

	/**
	 * The environment setting is used as a String.format pattern with image as its only argument,
	 * so the pattern's format specifier decides where the name goes.
	 */
	private String imageOverrideURL( String image )
	{
		String environmentName = EnvironmentManager.getInstance( getApplicationContext() ).getDrugImageOverrideURL();
		return String
				.format( environmentName, image );
	}
}
