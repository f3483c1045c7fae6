/*
 * Captures a photo of a prescription label and sends it to the web view as a transfer.
 * onPhotoClick asks the preview to take a picture, and the preview calls onPictureTaken with the
 * image bytes. Those bytes are decoded, downsampled against the screen size and rotated 90
 * degrees, then shown with "Use Photo" and "Retake" controls. Use Photo compresses the held bitmap
 * to JPEG at quality 20 and hands the base64 text to the inherited loader. Retake restores the
 * live preview and drops the bitmap.
 */
package com.beltenex.android.activity.healthtools.walgreens;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.beltenex.android.R;
import com.beltenex.android.activity.views.CapturePreview;
import com.beltenex.android.task.OnUrlReceivedListener;
import com.beltenex.android.task.PictureTakenListener;
import com.beltenex.android.util.Trace;
import com.beltenex.android.walgreens.scanner.CaptureActivity;

import java.io.ByteArrayOutputStream;

@SuppressWarnings("deprecation")
public class WalgreensTransferRxActivity extends WalgreensBaseActivity implements OnUrlReceivedListener, PictureTakenListener {
	
	private static final int MAX_WIDTH = 1024;
	private static final int MAX_HEIGHT = 1024;
	
	private byte[] mImageBytes;
	private String mBase64EncodedImage;
	/**
	 * The bitmap that is displayed and later encoded; it is set to null by Retake.
	 */
	private Bitmap mImageCaptured;
	private LinearLayout lvSponsorBar;
	private ImageView ivCameraIcon, ivTransferCaptured;
	private TextView tvRetake, tvUsePhoto;
	
	private CapturePreview mCapturePreview;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView( R.layout.transfer_layout );

		mCapturePreview = findViewById(R.id.capture_preview);
		// Registers this activity so the captured bytes arrive in onPictureTaken.
		mCapturePreview.setPictureListener(this);
		
		mSection = "prescriptions";
    	mPageName = "rxtransfer";
    	
		View v = findViewById( R.id.progressBar );
		// The type check means that any other view under this id leaves mProgressBar unset.
		if ( v != null && v instanceof ProgressBar ) {
			mProgressBar = (ProgressBar)v;
			mProgressBar.getIndeterminateDrawable().setColorFilter(0xFF1877A9, PorterDuff.Mode.MULTIPLY);
		}

		ivTransferCaptured = (ImageView) findViewById(R.id.ivTransferCaptured);
		tvUsePhoto = (TextView) findViewById(R.id.tvUsePhoto);
		tvRetake = findViewById(R.id.tvRetake);
		lvSponsorBar = findViewById(R.id.sponsor_layout_help);
		ivCameraIcon = findViewById(R.id.ivCameraIcon);
		
		tvUsePhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Use Photo becomes visible only in initUsePhotoView, which runs after a
				// successful decode, so a bitmap is normally present here.
				mBase64EncodedImage = encodeTobase64(mImageCaptured);
				Trace.d("WalgreensTransferRxActivity","Image is " +mBase64EncodedImage);
				// A transfer carries no refill type, so null is passed.
				loadWalgreensWebviewWithData(WalgreensType.TRANSFER, mBase64EncodedImage, null);
			}
		});
		
		tvRetake.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The views are switched first, and then the bitmap reference is dropped so the
				// next capture replaces it.
				initRetakePhotoView();
				mImageCaptured = null;
			}
		});
	}

	public void onResume() {
		super.onResume();
		trackPage();
	}
	
	public void onPhotoClick(View v) {
		if (mCapturePreview != null) {
			// takeAPicture is static; the null check only confirms that the layout provided a
			// preview.
			CapturePreview.takeAPicture();
		}
	}
	
	@Override
	public void onPictureTaken(byte[] data) {
		// Null or empty data shows a toast and keeps the current view, so the user can try again.
		if(data != null && data.length > 0){
			mImageCaptured = decodeSampledBitmap(data);
			mImageBytes = data;
			initUsePhotoView();
			ivTransferCaptured.setImageBitmap(mImageCaptured);
		}else{
			Toast.makeText(this, "Unexpected error. Please try again", 500).show();
		}
		
	}
	
	/**
	 * Mirror of initRetakePhotoView: each method toggles the same six views, hiding the preview,
	 * sponsor bar and camera icon and showing the captured image and its two actions.
	 */
	private void initUsePhotoView(){
		mCapturePreview.setVisibility(View.GONE);
		lvSponsorBar.setVisibility(View.GONE);
		
		ivTransferCaptured.setVisibility(View.VISIBLE);
		tvRetake.setVisibility(View.VISIBLE);
		tvUsePhoto.setVisibility(View.VISIBLE);
		ivCameraIcon.setVisibility(View.GONE);
	}
	
	private void initRetakePhotoView(){
		mCapturePreview.setVisibility(View.VISIBLE);
		lvSponsorBar.setVisibility(View.VISIBLE);

		ivTransferCaptured.setVisibility(View.GONE);
		tvRetake.setVisibility(View.GONE);
		tvUsePhoto.setVisibility(View.GONE);
		ivCameraIcon.setVisibility(View.VISIBLE);
	}
	
	public String encodeTobase64(Bitmap image)
    {
		Bitmap src = image;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG quality is on a 0–100 scale; 20 favours a small payload over image detail.
        src.compress(Bitmap.CompressFormat.JPEG, 20, baos);

        // NO_WRAP keeps the encoded text on a single line with no newline characters.
        String imageEncoded = Base64.encodeToString(baos.toByteArray(),Base64.NO_WRAP);
        return imageEncoded;
    }
	
	public static Bitmap decodeBase64(String input) 
	{
	    // Flag 0 is Base64.DEFAULT; the decoded bytes are then turned into a bitmap.
	    byte[] decodedByte = Base64.decode(input, 0);
	    return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
	}
	
	private static Bitmap rotateImageIfRequired(Bitmap img) {
		Bitmap bRet = img;
		
		// The angle is fixed, so the rotation always runs. The input is recycled, and only the
		// returned bitmap may be used afterwards.
		int iRotationAngle = 90;
		
		if (iRotationAngle != 0) {
			Matrix matrix = new Matrix();
			matrix.postRotate(iRotationAngle);
			bRet = Bitmap.createBitmap(img, 0, 0, img.getWidth(),img.getHeight(), matrix, true);
			
			img.recycle();
		}
		
		return bRet;
	}
	
	private static Bitmap rotateImageBackToSend(Bitmap img) {
		Bitmap bRet = img;
		
		// Rotates by -90 degrees, the inverse of rotateImageIfRequired, and likewise recycles its
		// input.
		int iRotationAngle = -90;
		
		if (iRotationAngle != 0) {
			Matrix matrix = new Matrix();
			matrix.postRotate(iRotationAngle);
			bRet = Bitmap.createBitmap(img, 0, 0, img.getWidth(),img.getHeight(), matrix, true);
			
			img.recycle();
		}
		
		return bRet;
	}

	public Bitmap decodeSampledBitmap(byte[] data) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this pass only fills outWidth and outHeight and allocates
		// no pixels.
		BitmapFactory.decodeByteArray(data, 0, data.length, options);

		// The screen's pixel size is the target that the sample size is measured against.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int reqWidth = dm.widthPixels;
		int reqHeight = dm.heightPixels;

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqHeight, reqWidth);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;

		// The second pass decodes the pixels at 1/inSampleSize scale, and the result is rotated
		// before it is returned.
		Bitmap img = BitmapFactory.decodeByteArray(data, 0, data.length, options);
		return rotateImageIfRequired(img);
	}

	/**
	 * Returns a power of two. Halving continues only while both halves still exceed the requested
	 * size. For example, height 4000, width 3000, reqHeight 1000 and reqWidth 700 give halves 2000
	 * and 1500; 2000>1000 and 1500>700 raise the size to 2, then 1000>1000 fails, so the result is
	 * 2.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// The loop stops as soon as either halved dimension would no longer exceed its target,
			// so the decoded image stays at least as large as requested in both directions.
			while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}
	
	public void onTransferClick(View v) {
		Intent cameraIntent = new Intent(getApplicationContext(), CaptureActivity.class);
		// Opens the scanner activity for a result with request code 1000.
		startActivityForResult(cameraIntent, 1000);
	}

	/**
	 * Nothing is reset here when the web view starts.
	 */
	@Override
	public void onStartingWalgreensWebView() {
			
	}
}
