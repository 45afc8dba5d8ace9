/*
 * Holds the seven views of a teacher search-result row as public final fields, so an adapter can
 * fill them without lookups. The protected constructor receives every view already resolved by the
 * concrete subclass and only stores it. The static inflate overloads create the row from
 * item_recycler_search_teacher through ViewDataBinding.inflateInternal, while the bind overloads
 * wrap a row view that was inflated elsewhere. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated variants.
 */
package bravevel.student.databinding;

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

import io.techery.properratingbar.ProperRatingBar;

import bravevel.student.R;

/**
 * Typed holder for item_recycler_search_teacher, one teacher row: picture, name, rating,
 * availability and favourite mark.
 */
public abstract class ItemRecyclerSearchTeacherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvailableItemRecyclerSearchTeacher;

  @NonNull
  public final ImageView ivFavItemRecyclerSearchTeacher;

  @NonNull
  public final ImageView ivImageItemRecyclerSearchTeacher;

  @NonNull
  public final LinearLayout layoutStartSessionItemRecyclerSearchTeacher;

  /**
   * A rating widget from the io.techery.properratingbar library, not the platform RatingBar, so
   * its own API applies.
   */
  @NonNull
  public final ProperRatingBar ratingbarItemRecyclerSearchTeacher;

  @NonNull
  public final TextView tvAvailableItemRecyclerSearchTeacher;

  @NonNull
  public final TextView tvNameItemRecyclerSearchTeacher;

  /**
   * Parameters are ordered alphabetically by field name, not by their place in the layout, and the
   * subclass must pass the views in exactly this order.
   */
  protected ItemRecyclerSearchTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvailableItemRecyclerSearchTeacher,
      ImageView ivFavItemRecyclerSearchTeacher,
      ImageView ivImageItemRecyclerSearchTeacher,
      LinearLayout layoutStartSessionItemRecyclerSearchTeacher,
      ProperRatingBar ratingbarItemRecyclerSearchTeacher,
      TextView tvAvailableItemRecyclerSearchTeacher,
      TextView tvNameItemRecyclerSearchTeacher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvailableItemRecyclerSearchTeacher = ivAvailableItemRecyclerSearchTeacher;
    this.ivFavItemRecyclerSearchTeacher = ivFavItemRecyclerSearchTeacher;
    this.ivImageItemRecyclerSearchTeacher = ivImageItemRecyclerSearchTeacher;
    this.layoutStartSessionItemRecyclerSearchTeacher = layoutStartSessionItemRecyclerSearchTeacher;
    this.ratingbarItemRecyclerSearchTeacher = ratingbarItemRecyclerSearchTeacher;
    this.tvAvailableItemRecyclerSearchTeacher = tvAvailableItemRecyclerSearchTeacher;
    this.tvNameItemRecyclerSearchTeacher = tvNameItemRecyclerSearchTeacher;
  }

  @NonNull
  public static ItemRecyclerSearchTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; RecyclerView adapters normally pass false,
    // because the RecyclerView attaches rows itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerSearchTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerSearchTeacherBinding>inflateInternal(inflater, R.layout.item_recycler_search_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerSearchTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root layout parameters declared in XML are not applied to the row.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerSearchTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerSearchTeacherBinding>inflateInternal(inflater, R.layout.item_recycler_search_teacher, null, false, component);
  }

  public static ItemRecyclerSearchTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerSearchTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_recycler_search_teacher.
    return (ItemRecyclerSearchTeacherBinding)bind(component, view, R.layout.item_recycler_search_teacher);
  }
}
