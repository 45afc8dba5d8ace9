/*
 * Lets the user pick images, videos or both from the device MediaStore, narrow the grid to one
 * album, or capture new media, and hands the picks back to the caller as the activity result.
 * Startup reads the preselected list, selection limit and show type from the intent, builds the
 * adapter, wires the camera buttons, then either asks for permissions or runs the MediaStore
 * query. The query rebuilds folderModels, the album list that the bottom sheet later offers, and
 * fills the adapter newest first. Camera results are scanned into MediaStore, read back as a
 * selected model and put at the top of the grid. The OK button sorts the adapter's selection and
 * returns it as RESULT_OK.
 */
package com.zaldeRex.gallerylib.view

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.zaldeRex.gallerylib.R
import com.zaldeRex.gallerylib.adapter.RecyclerGalleryAdapter
import com.zaldeRex.gallerylib.databinding.ActivityGalleryBinding
import com.zaldeRex.gallerylib.model.ComparableGalleryModel
import com.zaldeRex.gallerylib.model.GalleryModel
import com.zaldeRex.gallerylib.observer.OnBottomSheetItemClickListener
import com.zaldeRex.gallerylib.observer.OnItemSelectedListener
import com.zaldeRex.gallerylib.util.DataProvider
import com.zaldeRex.gallerylib.util.GalleryConstants
import com.zaldeRex.gallerylib.view.sub.BottomSheetAlbumsFragment

import java.io.File
import java.util.Collections

class GalleryActivity : GalleryBaseActivity(R.string.gallery, false, true, true, false, false, true, false) {
    /**
     * Set from the launching intent and compared with the three GalleryConstants type values in
     * getGalleryPhotosAndVideos; a value matching none of them yields an empty grid and leaves
     * both camera buttons as laid out.
     */
    internal var showType:String = ""
    lateinit var binding: ActivityGalleryBinding
    /**
     * Starts as the list the caller passed in and is replaced by the adapter's selection when the
     * user leaves through OK or the back arrow.
     */
    lateinit var selectedPhotos: ArrayList<GalleryModel>
    /**
     * Album names for the bottom sheet; index 0 always holds the localized "all" label, so
     * position 0 means no filter, and each query appends every bucket name it has not seen yet.
     */
    lateinit var folderModels : ArrayList<String>
    lateinit var recyclerGalleryAdapter: RecyclerGalleryAdapter
    /**
     * Overwritten in initializeViews, where a missing extra gives 50, so this initial 10 is only
     * seen before that call.
     */
    internal var maxSelectionCount = 10
    /**
     * Request codes that let onActivityResult tell the photo capture result from the video capture
     * result.
     */
    private val PICK_PHOTO_FROM_CAMERA = 1
    private val PICK_VIDEO_FROM_CAMERA = 2

    /**
     * Assigned only when the video button is pressed, and read again when the video capture result
     * is handled.
     */
    lateinit var tempCaptueredFile: File

    /**
     * The binding must exist before initializeViews and setListener, since every view access below
     * goes through it.
     */
    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_gallery) as ActivityGalleryBinding

        initializeViews()
        setListener()
    }
    /**
     * The order matters: initGalleryAdapter reads selectedPhotos and maxSelectionCount, and
     * fetchData reads showType and fills the adapter, so the extras must be read first and the
     * adapter built before fetchData.
     */
    override fun initializeViews() {
        // The intent must carry this list and the show type extra; otherwise the !! or the cast
        // throws while the activity is starting.
        selectedPhotos = intent!!.extras!!.get(GalleryConstants.selected) as ArrayList<GalleryModel>

        maxSelectionCount = intent!!.getIntExtra(GalleryConstants.maxSelectionCount, 50)
        showType = intent!!.getStringExtra(GalleryConstants.showType)!!

        initGalleryAdapter()
        initializeCameraButtons()
        fetchData()


    }
    /**
     * OK and the back arrow both take the adapter's selection, but only OK builds a result intent
     * before finishing.
     */
    override fun setListener() {
        binding.btnGalleryOk.setOnClickListener {
            selectedPhotos = recyclerGalleryAdapter.selected
            getIntentForSelectedItems(selectedPhotos)
            finish_activity()
        }
        binding.imgviewBackGalleryActivity.setOnClickListener {
            selectedPhotos = recyclerGalleryAdapter.selected
            finish_activity()
        }
        // Opens a fresh album sheet each time, passing the folderModels list built by the latest
        // query.
        binding.tvFoldersDropDown.setOnClickListener {
            val fragment: BottomSheetAlbumsFragment = BottomSheetAlbumsFragment()
            val bundle:Bundle= Bundle()
            bundle.putSerializable("AlbumModels",folderModels)
            bundle.putSerializable("title",getString(R.string.choose_album))
            fragment.arguments=bundle
            fragment.setOnBottomSheetItemClickObserver(object : OnBottomSheetItemClickListener {
                override fun onBottomSheetItemClickListener(position: Int) {
                    binding.tvFoldersDropDown.text = folderModels[position]

                    // Position 0 maps to an empty filter, which shows every album; for
                    // folderModels ["All", "Camera", "Downloads"], tapping position 2 filters on
                    // "Downloads".
                    recyclerGalleryAdapter.filter(if (position==0) "" else folderModels[position])

                    // Jumps back to the first row so the filtered grid is not shown from a stale
                    // scroll offset.
                    binding.rcGallery.scrollToPosition(0)
                }
            })
            fragment.show(supportFragmentManager,
                    fragment.tag)
        }
    }

    /**
     * Exactly one of the Done button and the camera button row is visible: Done when something is
     * preselected, the camera row otherwise.
     */
    private fun initButtonDone() {
        if (selectedPhotos.size>0){
            showButtonDone()
        }
        else{
            hideButtonDone()
        }
    }
    fun showButtonDone(){
        binding.btnGalleryOk.visibility=View.VISIBLE
        binding.layoutBtnsFromcameraPostContainer.visibility=View.GONE
    }
    fun hideButtonDone(){
        binding.btnGalleryOk.visibility=View.GONE
        binding.layoutBtnsFromcameraPostContainer.visibility=View.VISIBLE
    }

    /**
     * Falls back to 0 when reading the display size throws, which makes galleryColumnWidth 0 as
     * well.
     */
    fun getScreenWidth(activity: AppCompatActivity): Int {
        var result = 0
        try {
            val size = Point()
            activity.windowManager.defaultDisplay.getSize(size)
            result = size.x
        } catch (ex: Exception) {
        }

        return result
    }

    /**
     * Scales the screen width by 115/360; a 1080 px wide screen gives 1080 * 115 / 360 = 345.0,
     * and 720 px gives 230.0.
     */
    fun galleryColumnWidth(): Double {
        val screenWidth = getScreenWidth(this).toDouble()
        return screenWidth * 115 / 360
    }

    /**
     * The type of the first preselected item goes to the adapter; with nothing preselected it gets
     * "" and selectedPhotos becomes a new empty list. The adapter starts empty, and fetchData
     * supplies the items later.
     */
    private fun initGalleryAdapter() {
        var tempImgtype = ""
        if (selectedPhotos.size>0){
            tempImgtype =selectedPhotos[0].type
        }
        else{
            selectedPhotos = ArrayList()
        }
        recyclerGalleryAdapter = RecyclerGalleryAdapter(
            this@GalleryActivity,
            galleryColumnWidth(),
            tempImgtype,
            maxSelectionCount,ArrayList(),object : OnItemSelectedListener{
            // Each selection change checks the adapter's own selection count, so Done appears on
            // the first pick and the camera row returns when the last pick is cleared.
            override fun onItemSelectedListener(position: Int) {
                if (recyclerGalleryAdapter.selected.size>0){
                    showButtonDone()
                }
                else{
                    hideButtonDone()
                }
            }

        })
        binding.rcGallery.adapter = recyclerGalleryAdapter
    }

    private fun fetchData() {
        // Permission is requested whenever storage read permission is not granted. Otherwise the
        // query runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            // All four permissions are requested together, but onRequestPermissionsResult only
            // looks at the first grant, storage read, before calling fetchData again.
            requestPermissions(
                arrayOf(
                    READ_EXTERNAL_STORAGE,
                    WRITE_EXTERNAL_STORAGE,
                    CAMERA,
                    RECORD_AUDIO
                ), GalleryConstants.REQUEST_Permission_Gallery
            )
        } else {
            // Posting to the main looper defers the query until the current main-thread work, such
            // as onCreate, has finished; the query itself still runs on the main thread.
            Handler(Looper.getMainLooper()).post {
                recyclerGalleryAdapter.addAll(

                    getGalleryPhotosAndVideos()

                )

                // Must run after addAll, because it decides between the grid and the empty-media
                // image from the adapter's item count.
                checkImageStatus()


            }
        }
    }


    /**
     * With items present and exactly one preselected item, the grid opens filtered to that item's
     * album, for example "Camera", with that album name in the dropdown; with zero or several
     * preselected items it shows the "all" label.
     */
    private fun checkImageStatus() {
        if (recyclerGalleryAdapter.itemCount == 0) {
            binding.imgNoMedia.visibility = View.VISIBLE
            binding.tvFoldersDropDown.visibility=View.GONE
            binding.rcGallery.visibility = View.GONE
        } else {
            binding.imgNoMedia.visibility = View.GONE
            binding.tvFoldersDropDown.visibility=View.VISIBLE
            binding.rcGallery.visibility = View.VISIBLE
            if (selectedPhotos.size==1){
                recyclerGalleryAdapter.filter(selectedPhotos[0].albumName)
                binding.tvFoldersDropDown.text=selectedPhotos[0].albumName
            }
            else
            {
                binding.tvFoldersDropDown.text=getString(R.string.all)
            }
        }
    }

    /**
     * Only the first result is checked. If it is granted, fetchData runs again, finds the
     * permission in place and queries; if it is denied, nothing more happens and the grid stays
     * empty.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == GalleryConstants.REQUEST_Permission_Gallery) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchData()
            } 
        }
    }

    /**
     * The video button goes straight to the system capture intent, while the photo button goes
     * through CustomCameraActivity, and each uses its own request code.
     */
    private fun initializeCameraButtons() {
        binding.btnCameravideopost.setOnClickListener {
            val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            // The target file comes from DataProvider and is kept in a field so the result handler
            // can scan that same file afterwards.
            tempCaptueredFile = DataProvider().getFile(GalleryConstants.TYPE_VIDEO_INTERNAL,applicationContext)
            // MediaStore reads EXTRA_DURATION_LIMIT in seconds, so recordings stop at one minute.
            takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
            // From Android 7 the camera app is handed a content URI of this app's FileProvider, with
            // leave to write to it.
            takeVideoIntent.putExtra(
                MediaStore.EXTRA_OUTPUT, if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Uri.fromFile(
                    tempCaptueredFile
                ) else FileProvider.getUriForFile(this, "$packageName.provider", tempCaptueredFile)
            )
            // This lets the capturing app write into the FileProvider URI passed in EXTRA_OUTPUT.
            takeVideoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // For MediaStore EXTRA_VIDEO_QUALITY, 1 requests high quality and 0 requests low
            // quality.
            takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)

            startActivityForResult(takeVideoIntent, PICK_VIDEO_FROM_CAMERA);
        }

        binding.btnCameraphotoapost.setOnClickListener {
            // The photo path gets its result back through the "ImageFile" extra that
            // onActivityResult reads.
            val start = Intent(this, CustomCameraActivity::class.java)
            startActivityForResult(start,PICK_PHOTO_FROM_CAMERA)

        }
    }

    /**
     * Queries the given URI sorted by DATE_MODIFIED descending and turns only the first row into a
     * model that is already flagged selected with selection index 1. It returns null when the
     * cursor is null or empty, or when any step throws.
     */
    internal fun getLastCapturedGalleryImage(uri:Uri): GalleryModel?{
        try {
            //define the columns I want the query to return
            val projection = arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media._ID
            )

            //now the cursor
            val curCursor = contentResolver.query(
                uri, projection, null, null, "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
            )
            if (curCursor != null){
                if (curCursor.count > 0){
                    curCursor.moveToFirst()

                    val galleryModel = GalleryModel()
                    galleryModel.index_when_selected =1
                    galleryModel.setSeleted(true)

                    galleryModel.setSdcardPath(curCursor.getString(curCursor.getColumnIndex(
                        MediaStore.Images.Media.DATA)))
                    val dateModified = curCursor.getString(
                        curCursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED))
                    // The date falls back from DATE_MODIFIED to DATE_ADDED, and then to
                    // elapsedRealtime cut to Int; if DATE_MODIFIED is null and DATE_ADDED is
                    // "1500", the stored value is 1500. A non-numeric string makes toInt throw,
                    // which ends the call with null.
                    if (dateModified!=null) {
                        galleryModel.item_date_modified = dateModified.toInt()
                    }
                    else{
                        val dateAdded = curCursor.getString(
                            curCursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                        )
                        if (dateAdded!=null) {
                            galleryModel.item_date_modified =
                                dateAdded.toInt()
                        }
                        else{
                            galleryModel.item_date_modified =
                                SystemClock.elapsedRealtime()
                                    .toInt()

                        }
                    }

                    val imageUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, curCursor.getInt(
                            curCursor.getColumnIndex(MediaStore.Images.Media._ID)
                        ).toLong()
                    )
                    galleryModel.setItemUrI(imageUri.toString())
                    galleryModel.setType(GalleryConstants.galleryTypeImages)
                    galleryModel.albumName=curCursor.getString(
                        curCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                    // Adds the album of the captured item to the sheet's list if it is not already
                    // there, so the item's album can be chosen as a filter.
                    if (!folderModels.contains(galleryModel.albumName)){
                        folderModels.add(galleryModel.albumName!!)
                    }
                    return galleryModel
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
    /**
     * Follows the same steps as getLastCapturedGalleryImage, but queries the Video columns and
     * builds a video-typed model whose URI sits under the external video content URI.
     */
    internal fun getLastCapturedGalleryVideo(uri:Uri):GalleryModel?{
        try {
            //define the columns I want the query to return
            val projection = arrayOf(
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media._ID
            )

            //now the cursor
            val curCursor = contentResolver.query(
               uri, projection, null, null, "${MediaStore.Video.Media.DATE_MODIFIED} DESC"
            )
            if (curCursor != null){
                if (curCursor.count > 0){
                    curCursor.moveToFirst()

                    val galleryModel = GalleryModel()
                    galleryModel.index_when_selected =1
                    galleryModel.setSeleted(true)

                    galleryModel.setSdcardPath(curCursor.getString(curCursor.getColumnIndex(
                        MediaStore.Video.Media.DATA)))
                    val dateModified = curCursor.getString(
                        curCursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED))
                    if (dateModified!=null) {
                        galleryModel.item_date_modified = dateModified.toInt()
                    }
                    else{
                        val dateAdded = curCursor.getString(
                            curCursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)
                        )
                        if (dateAdded!=null) {
                            galleryModel.item_date_modified =
                                dateAdded.toInt()
                        }
                        else{
                            galleryModel.item_date_modified =
                                SystemClock.elapsedRealtime()
                                    .toInt()

                        }
                    }

                    val imageUri = ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, curCursor.getInt(
                            curCursor.getColumnIndex(MediaStore.Images.Media._ID)
                        ).toLong()
                    )
                    galleryModel.setItemUrI(imageUri.toString())
                    galleryModel.setType(GalleryConstants.galleryTypeVideos)
                    galleryModel.albumName=curCursor.getString(
                        curCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                    if (!folderModels.contains(galleryModel.albumName)){
                        folderModels.add(galleryModel.albumName!!)
                    }
                    return galleryModel;
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
    /**
     * Walks every row of the external images table, newest modification first; moveToNext starts
     * from before the first row, so the first row is included. An exception stops the walk and
     * returns the items gathered so far.
     */
    private fun getGalleryPhotos(): ArrayList<GalleryModel>{

        val items = ArrayList<GalleryModel>()
        try {
            //define the columns I want the query to return
            val projection = arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media._ID
            )

            //now the cursor
            val curCursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
            )
            if (curCursor != null){
                if (curCursor.count > 0){
                    while (curCursor.moveToNext()) {
                        val galleryModel = GalleryModel()
                        galleryModel.setSdcardPath(curCursor.getString(curCursor.getColumnIndex(
                            MediaStore.Video.Media.DATA)))
                        val dateModified = curCursor.getString(
                            curCursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED))
                        // The same fallback applies here: DATE_MODIFIED, then DATE_ADDED, then
                        // elapsedRealtime as an Int.
                        if (dateModified!=null) {
                            galleryModel.item_date_modified = dateModified.toInt()
                        }
                        else{
                            val dateAdded = curCursor.getString(
                                curCursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)
                            )
                            if (dateAdded!=null) {
                                galleryModel.item_date_modified =
                                    dateAdded.toInt()
                            }
                            else{
                                galleryModel.item_date_modified =
                                    SystemClock.elapsedRealtime()
                                        .toInt()

                            }
                        }

                        val imageUri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, curCursor.getInt(
                                curCursor.getColumnIndex(MediaStore.Images.Media._ID)
                            ).toLong()
                        )
                        galleryModel.setItemUrI(imageUri.toString())
                        galleryModel.setType(GalleryConstants.galleryTypeImages)
                        galleryModel.albumName=curCursor.getString(
                            curCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))

                        // contains keeps each bucket name once, in order of first appearance, so
                        // album order follows the newest item of each album.
                        if (!folderModels.contains(galleryModel.albumName)){
                            folderModels.add(galleryModel.albumName!!)
                        }
                        items.add(galleryModel)
                    }

                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return items
    }
    /**
     * Mirrors getGalleryPhotos for the external video table, producing video-typed models and
     * adding unseen album names to folderModels.
     */
    private fun getGalleryVideos(): ArrayList<GalleryModel>{
        var items = ArrayList<GalleryModel>()
        try {
            //define the columns I want the query to return
            val projection = arrayOf(
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media._ID
            )

            //now the cursor
            val curCursor = contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "${MediaStore.Video.Media.DATE_MODIFIED} DESC"
            )
            if (curCursor != null){
                if (curCursor.count > 0){
                    while (curCursor.moveToNext()) {
                        val galleryModel = GalleryModel()
                        galleryModel.setSdcardPath(curCursor.getString(curCursor.getColumnIndex(
                            MediaStore.Video.Media.DATA)))
                        val dateModified = curCursor.getString(
                            curCursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED))
                        if (dateModified!=null) {
                            galleryModel.item_date_modified = dateModified.toInt()
                        }
                        else{
                            val dateAdded = curCursor.getString(
                                curCursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)
                            )
                            if (dateAdded!=null) {
                                galleryModel.item_date_modified =
                                    dateAdded.toInt()
                            }
                            else{
                                galleryModel.item_date_modified =
                                    SystemClock.elapsedRealtime()
                                        .toInt()

                            }
                        }

                        val imageUri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, curCursor.getInt(
                                curCursor.getColumnIndex(MediaStore.Images.Media._ID)
                            ).toLong()
                        )
                        galleryModel.setItemUrI(imageUri.toString())
                        galleryModel.setType(GalleryConstants.galleryTypeVideos)
                        galleryModel.albumName=curCursor.getString(
                            curCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                        if (!folderModels.contains(galleryModel.albumName!!)){
                            folderModels.add(galleryModel.albumName!!)
                        }
                        items.add(galleryModel)
                    }

                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return items
    }
    /**
     * Every call rebuilds folderModels from scratch with the "all" label first, then queries
     * according to showType. It then orders the items newest first and swaps in the caller's
     * preselected instances.
     */
    private fun getGalleryPhotosAndVideos():ArrayList<GalleryModel>{
        var items = ArrayList<GalleryModel>()
        try {
            // Resetting here keeps album names from stacking up when fetchData runs again after
            // the permission grant.
            folderModels = ArrayList()
            folderModels.add(getString(R.string.all))
            binding.tvFoldersDropDown.text=folderModels[0]
            binding.layoutBtnsFromcameraPostContainer.visibility=View.VISIBLE

            if (showType.compareTo(GalleryConstants.galleryTypeImages) == 0){
                items.addAll(getGalleryPhotos())
                binding.btnCameraphotoapost.visibility=View.VISIBLE
                binding.btnCameravideopost.visibility=View.GONE
            }
            else if (showType.compareTo(GalleryConstants.galleryTypeVideos) == 0){
                items.addAll(getGalleryVideos())
                binding.btnCameraphotoapost.visibility=View.GONE
                binding.btnCameravideopost.visibility=View.VISIBLE

            }
            else if (showType.compareTo(GalleryConstants.galleryTypeImagesAndVideos)==0){
                items.addAll(getGalleryPhotos())
                items.addAll(getGalleryVideos())
                binding.btnCameraphotoapost.visibility=View.VISIBLE
                binding.btnCameravideopost.visibility=View.VISIBLE
            }
            // Runs after the camera row was made visible, so a non-empty preselection hides that
            // row again and shows Done instead.
            initButtonDone()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // newest first
        val sortedItems = items.sortedWith(compareBy({ it.item_date_modified }))
        items= ArrayList(sortedItems)
        items.reverse()
        // swap in the already selected instances so their selection state is kept
        for (i in 0 until items.size) {
            for (k in 0 until selectedPhotos.size) {
                if (items[i].sdcardPath.compareTo(selectedPhotos[k].sdcardPath) == 0) {
                    items[i] = selectedPhotos[k]
                }
            }
        }

        return items
    }



    /**
     * Sorts the passed list in place with ComparableGalleryModel's comparator, so selectedPhotos
     * is reordered too. The result is stored under the same GalleryConstants.selected key that
     * initializeViews reads, so a caller can pass it straight back in.
     */
    private fun getIntentForSelectedItems(selected: java.util.ArrayList<GalleryModel>) {
        Collections.sort(selected, ComparableGalleryModel.getInstance().compareIndex_when_selected)

        val intent = Intent()
        intent.putExtra(GalleryConstants.selected, selected)

        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Both capture paths scan the new file so MediaStore indexes it, then read it back in the
     * scanner callback. That callback does not arrive on the UI thread, which is why the view work
     * is wrapped in runOnUiThread.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == PICK_PHOTO_FROM_CAMERA && resultCode == Activity.RESULT_OK && data != null){
            val extras = data.extras
            // The photo result needs non-null data with a File under "ImageFile"; a missing extra
            // makes the cast throw here, outside any try.
            val fileImage = (extras?.get("ImageFile")) as File
            MediaScannerConnection.scanFile(this, Array(1) { fileImage.toString() }, null) { path, uri ->
                runOnUiThread {
                    try {
                        val index_when_selected =1
                        GalleryModel().index_when_selected = index_when_selected

                        // DataProvider turns the file path into a content URI string, and the
                        // newest row under that URI becomes the captured item.
                        val imageUri= Uri.parse(DataProvider().getImageURI(applicationContext,fileImage.path))
                        val galleryModel= getLastCapturedGalleryImage(imageUri)

                        if (galleryModel!=null) {


                            // The dropdown label and the empty filter both go back to "all", so
                            // the captured item is visible whatever album was chosen before.
                            binding.tvFoldersDropDown.text = getString(R.string.all)

                            recyclerGalleryAdapter.filter("",)

                            binding.rcGallery.scrollToPosition(0)
                            // Clearing earlier picks before adding leaves the new capture, already
                            // flagged selected with index 1, as the single selection, which is why
                            // Done is shown right after.
                            recyclerGalleryAdapter.deselectAll()

                            recyclerGalleryAdapter.addItemToTop(galleryModel)

                            showButtonDone()
                        }
                        else{
                            Toast.makeText(applicationContext,R.string.error_while_capture_the_photo_or_video_empty_file,Toast.LENGTH_LONG).show()
                        }
                    }
                    catch (ex:Exception){
                        Toast.makeText(applicationContext,R.string.error_while_capture_the_photo_or_video_empty_file,Toast.LENGTH_LONG).show()
                    }


                }

            }
        }
        else if (requestCode == PICK_VIDEO_FROM_CAMERA && resultCode == Activity.RESULT_OK) {

            try {
                // The try only covers errors thrown while starting the scan; errors inside the
                // callback happen later, on another call, and are not caught here.
                MediaScannerConnection.scanFile(
                    this, Array(1) { tempCaptueredFile.toString() }, null
                ) { path, uri ->
                    runOnUiThread {
                        var newUri: Uri = Uri.parse("")
                        // The URI is taken in this order: the one the scanner reports, then the
                        // one in the result intent, then one built from tempCaptueredFile, which
                        // is a file URI below Android 7 and the raw path parsed as a URI from
                        // Android 7 on.
                        if (uri!=null){
                            newUri = uri!!
                        }
                        else if (data!=null && data.data!=null) {
                            newUri = data.data!!
                        }
                        else{
                            newUri= if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Uri.fromFile(
                                tempCaptueredFile
                            ) else Uri.parse(tempCaptueredFile.path)
                        }

                        // Only the first row under the chosen URI, sorted by DATE_MODIFIED
                        // descending, becomes the captured model; with no row the user gets the
                        // error toast.
                        val galleryModel= getLastCapturedGalleryVideo(newUri)

                        if (galleryModel!=null) {


                            binding.tvFoldersDropDown.text = getString(R.string.all)



                            recyclerGalleryAdapter.filter("",)



                            binding.rcGallery.scrollToPosition(0)
                            recyclerGalleryAdapter.deselectAll()

                            recyclerGalleryAdapter.addItemToTop(galleryModel)

                            showButtonDone()
                        }
                        else{
                            Toast.makeText(applicationContext,R.string.error_while_capture_the_photo_or_video_empty_file,Toast.LENGTH_LONG).show()
                        }

                    }

                }
            } catch (e: Exception) {
                // Logs the message under the "videoError" tag and shows the same error toast as
                // the photo path.
                val mes = e.message
                Log.e("videoError", mes!!)
                e.printStackTrace()
                Toast.makeText(this,R.string.error_while_capture_the_photo_or_video_empty_file,Toast.LENGTH_LONG).show()
            }
        }

        // super runs after both capture branches, whether or not either of them matched.
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Kept across activity recreation through the "cameraImageUri" key in the two state methods
     * below.
     */
    lateinit var mImageUri: Uri


    /**
     * The value is written only when mImageUri has been assigned, because reading an unassigned
     * lateinit would throw.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::mImageUri.isInitialized) {
            outState.putString("cameraImageUri", mImageUri.toString())
        }
    }

    /**
     * Restores mImageUri only if onSaveInstanceState stored it, so the field stays unassigned
     * otherwise.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState.containsKey("cameraImageUri")) {
            mImageUri = Uri.parse(savedInstanceState.getString("cameraImageUri"))
        }
    }

    
    /**
     * System back takes the same exit as the back arrow, and no result is set in this class on the
     * way out.
     */
    override fun onBackPressed() {
        finish_activity()


        super.onBackPressed()
    }


}
