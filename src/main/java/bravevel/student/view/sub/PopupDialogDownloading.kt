package bravevel.student.view.sub

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import bravevel.student.R
import bravevel.student.databinding.PopupDialogDownloadingBinding
import bravevel.student.observer.OnAskUserAction
import bravevel.student.services.DownloadService
import java.util.Locale

/**
 * Downloads one mushaf PDF through DownloadService and shows its progress. The popup closes when
 * the download reaches 100% or when the user cancels it; either way the observer's positive action
 * runs, and the caller re-checks the file on disk.
 */
class PopupDialogDownloading : DialogFragment() {
    lateinit var binding: PopupDialogDownloadingBinding
    lateinit var onAskUserAction: OnAskUserAction
    var isClosed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The service keeps reporting to this instance's receiver, so the same instance, with its
        // observer, stays when the screen is made again (a rotation) and shows the progress on the new views.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_dialog_downloading, container, false)
        return binding.root
    }

    fun setOnAskUserActionObserver(onAskUserAction: OnAskUserAction) {
        this.onAskUserAction = onAskUserAction
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = requireArguments()
        binding.tvNamePopupDialogDownloading.text = bundle.getString("moshafName")
        // file_size is in bytes; it is shown in megabytes.
        binding.tvSizePopupDialogDownloading.text = getString(R.string.file_size_mb,
            String.format(Locale.ENGLISH, "%.1f", bundle.getLong("file_size") / (1024.0 * 1024.0)))
        binding.btnCancelPopupDialogDownloading.text = bundle.getString("positiveButtonText")
        binding.progressPopupDialogDownloading.max = 100
        binding.tvProgressPopupDialogDownloading.text = "0%"

        // The service reports on the main looper, so the views can be touched directly.
        val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                if (resultCode == DownloadService.UPDATE_PROGRESS && !isClosed) {
                    val progress = resultData!!.getInt("progress")
                    binding.progressPopupDialogDownloading.progress = progress
                    binding.tvProgressPopupDialogDownloading.text = "$progress%"
                    if (progress >= 100) close()
                }
            }
        }
        if (savedInstanceState == null) {
            val intent = Intent(requireActivity(), DownloadService::class.java)
            intent.putExtra("url", bundle.getString("url"))
            intent.putExtra("moshafName", bundle.getString("moshafName"))
            intent.putExtra("receiver", receiver)
            requireActivity().startService(intent)
        }

        // Cancel stops the service (it deletes the partial file) and closes at once, since a
        // download that already failed would never report back.
        binding.btnCancelPopupDialogDownloading.setOnClickListener {
            requireActivity().startService(Intent(requireActivity(), DownloadService::class.java).putExtra("stopService", true))
            close()
        }
    }

    fun close() {
        isClosed = true
        dismissAllowingStateLoss()
        onAskUserAction.onPositiveAction()
    }
}
