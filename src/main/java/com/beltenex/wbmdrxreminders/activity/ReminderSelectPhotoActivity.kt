/*
 * Shows the first drug photo that has a usable URL, along with library and camera options. It
 * finishes with a result code that tells the caller which kind of image came back. Library and
 * camera both go through startActivityForResult and meet again in onActivityResult, which turns
 * the returned picture into a uri string. cameraUri is the state kept between the camera request
 * and its result, so it is saved and restored across recreation.
 */
package com.beltenex.wbmdrxreminders.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.welrafen.wbmddrugscommons.model.Slide
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.constants.ReqResConstants
import com.beltenex.wbmdrxreminders.databinding.ActivityReminderSelectPhotoBinding
import com.beltenex.wbmdrxreminders.util.ImageManager
import com.beltenex.wbmdrxreminders.util.PermissionsHelper
import com.beltenex.wbmdrxreminders.util.Util
import java.io.File

/**
 * Picks the reminder's photo: one of the drug's own photos (result DRUG_IMAGE_RESULT with "image"
 * and "imageName"), a picture from the library or a new one from the camera (result
 * IMAGE_PICKER_RESULT with "image", the picture's uri).
 */
class ReminderSelectPhotoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityReminderSelectPhotoBinding
    /**
     * Slides with a null or empty graphicUrl are dropped on load, and only the first remaining one
     * is shown or returned.
     */
    private var photos: List<Slide> = emptyList()
    private var cameraUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        cameraUri = savedInstanceState?.getParcelable("cameraUri")
        binding = ActivityReminderSelectPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.title_activity_select_a_photo)

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        photos = (intent.getSerializableExtra("photos") as? List<Slide>).orEmpty().filter { !it.graphicUrl.isNullOrEmpty() }
        if (photos.isNotEmpty()) {
            val photoView = ImageView(this)
            binding.carouselView.addView(photoView)
            ImageManager.loadImage(this, photos[0].graphicUrl, photoView)
            binding.selectThisPhotoButton.setOnClickListener {
                setResult(ReqResConstants.DRUG_IMAGE_RESULT, Intent()
                    .putExtra(ReqResConstants.IMAGE, photos[0].graphicUrl)
                    .putExtra("imageName", photos[0].name))
                finish()
            }
        } else {
            // With no photo, the carousel and its button are hidden, leaving only the library and
            // camera choices.
            binding.carouselViewLayout.visibility = View.GONE
            binding.selectThisPhotoButton.visibility = View.GONE
        }
        binding.chooseFromLibraryText.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), ReqResConstants.PICK_IMAGE_REQUEST)
        }
        binding.defaultDrugImageContainer.setOnClickListener { takePhoto() }
    }

    private fun takePhoto() {
        // Without permission it only asks; the user has to tap again after granting it.
        if (!PermissionsHelper.checkPermissions(this)) {
            PermissionsHelper.requestPermissions(this)
            return
        }
        // The file is created under filesDir/reminder_photos, with the folder made on demand and a
        // time-stamped name so photos don't overwrite each other.
        val file = File(File(filesDir, "reminder_photos").apply { mkdirs() }, "photo_${System.currentTimeMillis()}.jpg")
        cameraUri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority_reminders), file)
        // The camera app writes into this FileProvider uri, so it needs the write grant.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // When no camera app can handle the intent, a toast is shown instead of starting the
        // activity.
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, ReqResConstants.CAMERA_IMAGE_REQUEST)
        } else {
            Util.showToast(this, getString(R.string.empty_drug_photo_uri))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or capture leaves this activity open for another choice.
        if (resultCode != RESULT_OK) return
        // Given EXTRA_OUTPUT, the camera returns no uri in data, so its uri comes from cameraUri;
        // a library pick returns its uri in data.
        val uri = if (requestCode == ReqResConstants.CAMERA_IMAGE_REQUEST) cameraUri else data?.data
        if (uri == null) {
            Util.showToast(this, getString(R.string.empty_drug_photo_uri))
            return
        }
        setResult(ReqResConstants.IMAGE_PICKER_RESULT, Intent().putExtra(ReqResConstants.IMAGE, uri.toString()))
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("cameraUri", cameraUri)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Leaving by Up sets no result, so the caller receives RESULT_CANCELED.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
