package com.zaldeRex.gallerylib.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zaldeRex.gallerylib.R
import com.zaldeRex.gallerylib.model.GalleryModel
import com.zaldeRex.gallerylib.observer.OnItemSelectedListener

/**
 * Grid of local images and videos. Tapping a tile selects or deselects it; picks are numbered in
 * the order made, up to maxSelectionCount, and all picks share one type (images or videos).
 */
class RecyclerGalleryAdapter(
    var activity: AppCompatActivity,
    var columnWidth: Double,
    var selectedType: String,
    var maxSelectionCount: Int,
    var galleryModels: ArrayList<GalleryModel>,
    var onItemSelectedListener: OnItemSelectedListener
) : RecyclerView.Adapter<RecyclerGalleryAdapter.ViewHolder>() {

    var selected = ArrayList<GalleryModel>()
    // The tiles shown: galleryModels narrowed to the album of the last filter call.
    private var shownModels = ArrayList<GalleryModel>(galleryModels)
    private var album: String? = ""

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.ivGalleryItem)!!
        val tvIndex: TextView = view.findViewById(R.id.tvIndexGalleryItem)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.gallery_item, parent, false)
        view.layoutParams.width = columnWidth.toInt()
        view.layoutParams.height = columnWidth.toInt()
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return shownModels.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = shownModels[position]
        Glide.with(activity).load(Uri.parse(model.itemUrI)).into(holder.ivImage)
        holder.ivImage.alpha = if (model.isSeleted) 0.5f else 1f
        holder.tvIndex.visibility = if (model.isSeleted) View.VISIBLE else View.GONE
        holder.tvIndex.text = model.index_when_selected.toString()
        // Every change rebinds all tiles, so the bound model and position stay current.
        holder.itemView.setOnClickListener {
            toggle(model)
            onItemSelectedListener.onItemSelectedListener(position)
        }
    }

    private fun toggle(model: GalleryModel) {
        if (model.isSeleted) {
            model.setSeleted(false)
            model.index_when_selected = 0
            selected.remove(model)
            // The remaining picks are renumbered 1..n in their order.
            for (i in selected.indices) {
                selected[i].index_when_selected = i + 1
            }
            if (selected.isEmpty()) {
                selectedType = ""
            }
        } else if (selected.size >= maxSelectionCount) {
            Toast.makeText(activity, activity.getString(R.string.gallery_max_selection, maxSelectionCount), Toast.LENGTH_SHORT).show()
            return
        } else if (selectedType.isEmpty() || selectedType == model.type) {
            model.setSeleted(true)
            selected.add(model)
            model.index_when_selected = selected.size
            selectedType = model.type
        }
        notifyDataSetChanged()
    }

    /**
     * Adds the items and takes the ones flagged selected (preselected by the caller) as picks.
     */
    fun addAll(models: ArrayList<GalleryModel>) {
        galleryModels.addAll(models)
        selected = ArrayList(galleryModels.filter { it.isSeleted }.sortedBy { it.index_when_selected })
        filter(album)
    }

    /**
     * Shows only the items of this album; "" shows every album.
     */
    fun filter(album: String?) {
        this.album = album
        shownModels = ArrayList(if (album.isNullOrEmpty()) galleryModels else galleryModels.filter { it.albumName == album })
        notifyDataSetChanged()
    }

    fun deselectAll() {
        for (model in selected) {
            model.setSeleted(false)
            model.index_when_selected = 0
        }
        selected.clear()
        selectedType = ""
        notifyDataSetChanged()
    }

    fun addItemToTop(model: GalleryModel) {
        galleryModels.add(0, model)
        if (model.isSeleted) {
            selected.add(model)
            selectedType = model.type
        }
        filter(album)
    }
}
