/*
 * Shows a paged, selectable list of notifications whose data, page counter and selection flag live
 * in NotificationViewModel, and receives that view model's results through the
 * NotificationsObserver callbacks it implements. doOnCreate builds the binding, registers this
 * activity as the observer, sets up the list, clears its own system notifications, attaches
 * listeners and only then requests data. The view model then calls back into showProgress,
 * pagingLoader, updateItems and the error methods, which switch between the list container and the
 * shared error layout. Selection mode is entered from the action bar text, left by Back or a
 * successful result, and redrawn with a full adapter refresh.
 */
package bravevel.student

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import bravevel.student.adapter.RecyclerNotificationsAdapter
import bravevel.student.databinding.ActivityNotificationsBinding
import bravevel.student.network_connection.Connection
import bravevel.student.observer.NotificationsObserver
import bravevel.student.util.Constants
import bravevel.student.viewmodels.NotificationViewModel

class NotificationsActivity : BaseActivity(R.string.notification,true,true,false,true,true),
    NotificationsObserver{
    lateinit var  binding: ActivityNotificationsBinding
    lateinit var viewModel : NotificationViewModel
    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_notifications) as ActivityNotificationsBinding
        setAppBarlightAndStatusBarDark(R.color.isabelline)
        setTitleGravity(Gravity.CENTER)
        setAnyText(R.string.empty_text , R.color.isabelline, R.drawable.delete_black_icon)
        viewModel = ViewModelProvider(this)[NotificationViewModel::class.java]
        // Registered before getData so the callbacks from the first load already have a receiver.
        viewModel.setNotificationsObserve(this)
        binding.viewModel = viewModel
        // Lets LiveData used by the layout's binding expressions follow this activity's lifecycle.
        binding.lifecycleOwner = this
        // Must run before setListener and getData: the scroll listener casts the layout manager
        // set here, and the callbacks from getData use the adapter with the non-null assertion.
        initializeViews()
        cancelPushNotification()
        setListener()
      viewModel.getData()
    }

    /**
     * Clears status bar notifications when the list opens. On API 23 and up it cancels, by tag and
     * id, only those tagged PublicNotificationTag and leaves others. Below 23
     * getActiveNotifications is unavailable, so it cancels all of them. Any exception while
     * reading or cancelling also falls back to cancelAll.
     */
    fun cancelPushNotification(){
        val notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        try{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                for (activeNotification in notificationManager.activeNotifications)
                {
                    if (activeNotification != null && activeNotification.tag != null &&
                        activeNotification.tag.compareTo(Constants().PublicNotificationTag)==0) {
                        notificationManager.cancel(
                            Constants().PublicNotificationTag,
                            activeNotification.id
                        )
                    }
                }
            }
            else
            {
                notificationManager.cancelAll()
            }
        }catch (e: Exception) {
            notificationManager.cancelAll()
        }

    }

    override fun initializeViews() {
        // The delete button is shown only in selection mode.
        binding.btnDeleteNotificationsActivity.visibility = View.GONE
        binding.rvNotificationsNotificationsActivity.layoutManager= LinearLayoutManager(this,RecyclerView.VERTICAL,false)

        binding.rvNotificationsNotificationsActivity.adapter=RecyclerNotificationsAdapter(viewModel)

    }
    override fun setListener() {
    // Enters selection mode: sets the flag, hides the trigger text, rebinds every row so each sees
    // the new flag, then shows the delete button.
    baseBinding.actionBarBaseActivity.tvAnyTextCustomActionBar.setOnClickListener(object : View.OnClickListener{
        override fun onClick(p0: View?) {
            viewModel.isSelectable = true
            baseBinding.actionBarBaseActivity.tvAnyTextCustomActionBar.visibility = View.INVISIBLE
            binding.rvNotificationsNotificationsActivity.adapter!!.notifyDataSetChanged()
            binding.btnDeleteNotificationsActivity.visibility = View.VISIBLE

        }
    })
        binding.rvNotificationsNotificationsActivity.addOnScrollListener(

            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager?
                    val firstCompletelyVisibleItemPosition =
                        layoutManager!!.findFirstCompletelyVisibleItemPosition()
                    // Load the next page once the end of the list is reached
                    if (firstCompletelyVisibleItemPosition + recyclerView.layoutManager!!.childCount >= recyclerView.layoutManager!!.itemCount) {
                        if (!viewModel.loading) {
                            // Requests are skipped while a load runs or while page is 1. The first
                            // request comes from doOnCreate or the retry button.
                            if (viewModel.page != 1) {
                                viewModel.getData()
                            }
                        }
                    }
                }
            })
    }

    internal fun showError(
        isNoConnection: Boolean, isShowMessage: Boolean, title: String,
        description: String?
    ) {
        binding.apply {
             containerLayoutNotificationsActivity.visibility = View.GONE
            baseBinding.actionBarBaseActivity.tvAnyTextCustomActionBar.visibility = View.INVISIBLE
            layoutError.layoutErrorCase.visibility = View.VISIBLE
            layoutError.ivError.visibility = View.GONE
            layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
            layoutError.tvRetry.visibility = View.VISIBLE
            layoutError.tvRetry.text = getString(R.string.try_again)
            layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
            layoutError.ivErrorAnimation.playAnimation()

           // Retry resets paging to the first page before reloading. Each call replaces the
           // previous listener.
           layoutError.tvRetry.setOnClickListener(object : View.OnClickListener{
               override fun onClick(p0: View?) {
                  // The explicit label is needed: inside binding.apply a bare viewModel would
                  // resolve to the binding's own viewModel property.
                  this@NotificationsActivity.viewModel.page=1
                   this@NotificationsActivity.viewModel.getData()
               }
           })

            // When isShowMessage is false, both remaining branches show the same no-connection
            // text.
            if (isShowMessage) {
                layoutError.tvErrorTitleConnection.text = title
            } else if (isNoConnection) {
                layoutError.tvErrorTitleConnection.text = getString(R.string.no_connection)
            } else {
                layoutError.tvErrorTitleConnection.text = getString(R.string.no_connection)
            }
        }
    }

    /**
     * Uses the same error layout as showError but hides retry and shows the given message as is.
     */
    override fun showEmptyMessage(errorMessage: String) {
        binding.apply {
            containerLayoutNotificationsActivity.visibility = View.GONE
            baseBinding.actionBarBaseActivity.tvAnyTextCustomActionBar.visibility = View.INVISIBLE
            layoutError.layoutErrorCase.visibility = View.VISIBLE
            layoutError.ivError.visibility = View.GONE
            layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
            layoutError.tvRetry.visibility = View.GONE
            layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
            layoutError.ivErrorAnimation.playAnimation()
            layoutError.tvErrorTitleConnection.text = errorMessage
        }
    }
    override fun showErrorMessage(status: Boolean, error: String?) {
        if(status){
            // isShowMessage is always true here, so the title is the error text, or the server
            // failure string when it is null. The connectivity result never changes the text shown
            // from this path.
            showError(!Connection.isInternetAvailable(this),true, error?:getString(R.string.server_connection_failed),error)
        }
        else {
            // On success it restores the list, leaves selection mode and refreshes all rows,
            // undoing any earlier error or empty state.
            binding.apply {
                layoutError.layoutErrorCase.visibility = View.GONE
                containerLayoutNotificationsActivity.visibility = View.VISIBLE
                this@NotificationsActivity.viewModel.isSelectable = false
                updateItems()
                baseBinding.actionBarBaseActivity.tvAnyTextCustomActionBar.visibility = View.VISIBLE
                binding.btnDeleteNotificationsActivity.visibility = View.GONE
            }
        }
    }

    override fun showProgress(status: Boolean) {
        binding.swipeRefreshNotificationsActivity.isRefreshing = status
    }

    override fun updateItems() {
        binding.rvNotificationsNotificationsActivity.adapter!!.notifyDataSetChanged()
    }

    /**
     * Back first leaves selection mode; only a Back press outside selection mode closes the
     * screen.
     */
    override fun onBackPressed() {
        if(viewModel.isSelectable == true){
            baseBinding.actionBarBaseActivity.tvAnyTextCustomActionBar.visibility = View.VISIBLE
            viewModel.isSelectable = false
            binding.rvNotificationsNotificationsActivity.adapter!!.notifyDataSetChanged()
            binding.btnDeleteNotificationsActivity.visibility = View.GONE
        }else{
            super.onBackPressed()
        }

    }
    override fun showPreogressDialog(status: Boolean) {
        if(status)
        showProgressDialog()
        else
            dismissProgressDialog()
    }
    /**
     * The viewer gets a one-element list and starts at its only index.
     */
    override fun openImageViewer(image: String) {
        val intent = Intent(this, ImagesViewerActivity::class.java)
        val images = arrayListOf<String>()
        images.add(image)
        intent.putStringArrayListExtra("Images", images)
        intent.putExtra("Start_Position", 0)
        startActivity(intent)
    }

    override fun loadImage(image: String, holder: ImageView) {
        Glide.with(this).load(image).into(holder)
    }

    override fun openLink(link: String) {
        openLink(link,binding.root)
    }

    override fun showErrorDialoge(message: String) {
        showMessage(binding.root,message)
    }

    /**
     * Adds or removes a null footer row while a page loads. Example: with 20 items, true appends
     * null at index 20 and notifies index 20. False removes index 20, and the new size, 20, is
     * that removed index. A false call must follow a true one, or it drops a real item, or throws
     * on an empty list.
     */
    override fun pagingLoader(status: Boolean) {
        if(status){
            viewModel.items.add(null)
            binding.rvNotificationsNotificationsActivity.adapter!!.notifyItemInserted(viewModel.items.size-1)
        }
        else  {
            viewModel.items.removeAt(viewModel.items.size-1)
            binding.rvNotificationsNotificationsActivity.adapter!!.notifyItemRemoved(viewModel.items.size)
        }
    }

    /**
     * Delegates the re-login flow to BaseActivity.
     */
    override fun startLoginAgain() {
        onLoginAgain()
    }

}
