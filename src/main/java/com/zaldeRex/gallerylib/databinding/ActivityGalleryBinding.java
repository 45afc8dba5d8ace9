package com.zaldeRex.gallerylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeRex.gallerylib.R;

/**
 * Binding for activity_gallery: the picker's bar (back, album drop-down, OK), the grid, the
 * no-media image and the camera buttons.
 */
public abstract class ActivityGalleryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCameraphotoapost;

  @NonNull
  public final TextView btnCameravideopost;

  @NonNull
  public final TextView btnGalleryOk;

  @NonNull
  public final ImageView imgNoMedia;

  @NonNull
  public final ImageView imgviewBackGalleryActivity;

  @NonNull
  public final LinearLayout layoutBtnsFromcameraPostContainer;

  @NonNull
  public final RecyclerView rcGallery;

  @NonNull
  public final TextView tvFoldersDropDown;

  protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCameraphotoapost, TextView btnCameravideopost, TextView btnGalleryOk,
      ImageView imgNoMedia, ImageView imgviewBackGalleryActivity,
      LinearLayout layoutBtnsFromcameraPostContainer, RecyclerView rcGallery,
      TextView tvFoldersDropDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCameraphotoapost = btnCameraphotoapost;
    this.btnCameravideopost = btnCameravideopost;
    this.btnGalleryOk = btnGalleryOk;
    this.imgNoMedia = imgNoMedia;
    this.imgviewBackGalleryActivity = imgviewBackGalleryActivity;
    this.layoutBtnsFromcameraPostContainer = layoutBtnsFromcameraPostContainer;
    this.rcGallery = rcGallery;
    this.tvFoldersDropDown = tvFoldersDropDown;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, null, false, component);
  }

  public static ActivityGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGalleryBinding)bind(component, view, R.layout.activity_gallery);
  }
}
