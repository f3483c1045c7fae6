/*
 * Shows a dialog that lets the user either take a photo or pick an existing image, then hands the
 * chosen intent to the host through IMediaManagerImages. The camera path creates a temp JPEG in
 * the app's external pictures folder and passes the camera a FileProvider Uri for it.
 * currentPhotoPath is the shared state: createImageFile and saveBitmapToDeviceCache set it, and
 * getImageFilename and getBitmap read it, so getBitmap always loads the most recently created or
 * saved file. The host matches activity and permission results by the request codes below.
 */
package com.welrafen.wbmdcommons.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.welrafen.wbmdcommons.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min

object MediaManager {

	/**
	 * Request codes given to the host's startMediaActivity or requestCameraPermission so it can
	 * tell which result belongs to which action.
	 */
	const val REQUEST_IMAGE_CAPTURE = 775
	const val REQUEST_CAMERA_PERMISSION = 777
	const val REQUEST_IMAGE_PICK = 776

	/**
	 * Set only when a camera intent is started with a created file; this is a file Uri of that
	 * file, while the camera itself gets a FileProvider Uri.
	 */
	var photoURI: Uri? = null
	private var currentPhotoPath: String? = null

	fun showMediaOptionsDialog(iMediaItem: IMediaManagerImages) {
		val options = arrayOf<CharSequence>("Take a photo", "Choose from photos")

		val builder: AlertDialog.Builder =
			AlertDialog.Builder(iMediaItem.mediaContext, R.style.AlertDialog)

		// Branches compare the tapped label with the same literals as in options, so any change to
		// a label must be made in both places.
		builder.setItems(options) { dialog: DialogInterface?, item: Int ->
			when {
				options[item] == "Take a photo" -> {
					checkCameraPermission(iMediaItem)
				}
				options[item] == "Choose from photos" -> {
					openMedia(iMediaItem)
				}
			}
		}.setTitle(iMediaItem.title)

		val alert = builder.create()
		alert.show()
	}

	private fun openMedia(iMediaItem: IMediaManagerImages) {
		val intent = Intent()
		intent.type = "image/*"
		intent.action = Intent.ACTION_GET_CONTENT
		intent.addCategory(Intent.CATEGORY_OPENABLE)
		iMediaItem.startMediaActivity(Intent.createChooser(intent, "Select Picture"),
			REQUEST_IMAGE_PICK
		)
	}

	fun getDispatchTakePictureIntent(iMediaItem: IMediaManagerImages) {
		// Returns without doing anything on devices with no camera feature.
		if (!hasCamera(iMediaItem.mediaActivity)) return
		val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
		var photoFile: File? = null
		// If creating the file throws, photoFile stays null and neither the intent nor photoURI is
		// touched.
		try {
			photoFile = createImageFile(iMediaItem.mediaActivity)
		} catch (ex: IOException) {
		}
		if (photoFile != null) {
			takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
				FileProvider.getUriForFile(iMediaItem.mediaActivity,
					iMediaItem.mediaContext.getString(R.string.file_provider_authority_commons),
					photoFile)
			)

			iMediaItem.startMediaActivity(takePictureIntent, REQUEST_IMAGE_CAPTURE)
		}

		if (photoFile != null) {
			photoURI = Uri.fromFile(photoFile)
		}
	}

	private fun hasCamera(activity: Activity): Boolean {
		return activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
	}

	@Throws(IOException::class)
	private fun createImageFile(context: Context): File {
		// Create an image file name
		val timeStamp: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(
			Date())
		// If this is null, createTempFile falls back to the system temp directory.
		val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
		val image = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir)
		// Side effect: later getBitmap and getImageFilename calls use this file.
		currentPhotoPath = image.absolutePath
		return image
	}

	fun getImageFilename(): String {
		return currentPhotoPath ?: ""
	}

	@Throws(IOException::class)
	private fun checkRotation(imageBitmap: Bitmap, currentPhotoPath: String): Bitmap {
		// Orientation comes from the file's EXIF tags, not from the bitmap; with no tag the value
		// is UNDEFINED and the bitmap is returned unchanged.
		val exif = ExifInterface(currentPhotoPath)
		val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
			ExifInterface.ORIENTATION_UNDEFINED)
		val rotatedBitmap = when (orientation) {
			ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(imageBitmap, 90f)
			ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(imageBitmap, 180f)
			ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(imageBitmap, 270f)
			ExifInterface.ORIENTATION_NORMAL -> imageBitmap
			else -> imageBitmap
		}
		return rotatedBitmap
	}

	private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
		val matrix = Matrix()
		matrix.postRotate(angle)
		// For 90 and 270 degrees the result has width and height swapped.
		return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
	}

	@Throws(IOException::class)
	fun getBitmap(targetWidth: Float, targetHeight: Float): Bitmap? {

		val bmOptions = BitmapFactory.Options()
		val photoPath = currentPhotoPath ?: return null
		// This first full decode is used only to learn the photo's dimensions.
		val bitmap = BitmapFactory.decodeFile(photoPath, bmOptions)
		if (bitmap != null) {
			val sampleOptions = BitmapFactory.Options()
			sampleOptions.inJustDecodeBounds = true
			val (photoW, photoH) = Pair(bitmap.width, bitmap.height)
			// Integer division after truncating the targets, e.g. 4000x3000 to 500x500 gives
			// min(8, 6) = 6; BitmapFactory rounds the sample size down to a power of two, so 4,
			// giving 1000x750.
			val scaleFactor = min(
				photoW / targetWidth.toInt(),
				photoH / targetHeight.toInt()
			)
			sampleOptions.inJustDecodeBounds = false
			sampleOptions.inSampleSize = scaleFactor
			val bm = BitmapFactory.decodeFile(photoPath, sampleOptions)
			if (bm != null)
				// Rotation is applied after downsampling, on the smaller bitmap.
				return checkRotation(bm, photoPath)
		}
		return null
	}


	fun saveBitmapToDeviceCache(context: Context, toSave: Bitmap) {
		val root = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "").toString()

		val myDir =
			File(root, "wbmd-profile").apply {
				mkdirs()
			}

		val fname = "${System.currentTimeMillis()}.jpg"
		val file = File(myDir, fname)
		// Set before writing, so getBitmap next reads this saved image.
		currentPhotoPath = file.absolutePath
		if (file.exists()) file.delete()
		try {
			val out = FileOutputStream(file)
			// Quality 100; any exception is printed and not rethrown to the caller.
			toSave.compress(Bitmap.CompressFormat.JPEG, 100, out)
			out.flush()
			out.close()
		} catch (e: Exception) {
			e.printStackTrace()
		}

	}


	fun checkCameraPermission(iMediaItem: IMediaManagerImages) {
		// When permission is missing, the host must start the camera itself after the grant
		// arrives.
		if (ContextCompat.checkSelfPermission(
				iMediaItem.mediaContext,
				Manifest.permission.CAMERA
			) ==
			PackageManager.PERMISSION_GRANTED
		) {
			getDispatchTakePictureIntent(iMediaItem)
		} else {
			requestCameraPermission(iMediaItem)
		}
	}

	private fun requestCameraPermission(iMediaItem: IMediaManagerImages) {
		iMediaItem.requestCameraPermission(REQUEST_CAMERA_PERMISSION)
	}

}
