/*
 * Bottom sheet listing album names as plain single-line rows. Tapping a row reports its position
 * to the listener set through setOnBottomSheetItemClickObserver and then dismisses the sheet. The
 * listener must be set before any row can be tapped, because reading the unset lateinit property
 * throws. The fragment must also be created with arguments holding both keys, since
 * requireArguments throws when there are none.
 */
package com.zaldeRex.gallerylib.view.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldeRex.gallerylib.R
import com.zaldeRex.gallerylib.observer.OnBottomSheetItemClickListener

/**
 * Single-choice sheet over the album names passed in "AlbumModels", under the label passed in
 * "title": a tapped position goes to the caller's listener and the sheet closes.
 */
class BottomSheetAlbumsFragment : BottomSheetDialogFragment() {
    lateinit var onBottomSheetItemClickListener: OnBottomSheetItemClickListener

    fun setOnBottomSheetItemClickObserver(listener: OnBottomSheetItemClickListener) {
        this.onBottomSheetItemClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.gallery_bottom_sheet_albums, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = requireArguments()
        view.findViewById<TextView>(R.id.tvTitleGalleryAlbums)!!.text = bundle.getString("title")
        @Suppress("UNCHECKED_CAST")
        val albums = bundle.getSerializable("AlbumModels") as ArrayList<String>
        val listView = view.findViewById<ListView>(R.id.lvGalleryAlbums)!!
        listView.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, albums)
        listView.setOnItemClickListener { _, _, position, _ ->
            onBottomSheetItemClickListener.onBottomSheetItemClickListener(position)
            dismiss()
        }
    }
}
