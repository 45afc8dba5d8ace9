/*
 * Exposes the views of activity_user_profile as typed final fields: the name, email, country and
 * sex inputs, the picture and its select text, the edit button, the scroll and refresh containers,
 * and the included error layout. Callers obtain an instance only through the static inflate or
 * bind methods. These hand the layout id to ViewDataBinding, which creates the matching concrete
 * subclass. That subclass casts the mapped views and passes them to the protected constructor,
 * which stores them once.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bravevel.student.R;

public abstract class ActivityUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEditUserProfileActivity;

  @NonNull
  public final EditText etUserCountryUserProfileActivity;

  @NonNull
  public final EditText etUserEmailUserProfileActivity;

  @NonNull
  public final EditText etUserNameUserProfileActivity;

  @NonNull
  public final EditText etUserSexUserProfileActivity;

  @NonNull
  public final ImageView ivUserPictureUserProfileActivity;

  @NonNull
  public final LinearLayout layoutAllContainerUserProfileActivity;

  /**
   * Holds the binding of the included layout_error rather than a View, so its own views and
   * rebinds are reached through this object.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final NestedScrollView scrllViewUserProfileActivity;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshUserProfileActivity;

  @NonNull
  public final TextView tvSelectPicUserProfileActivity;

  /**
   * The parameters are in alphabetical order by field name, not in layout order. The subclass
   * relies on this order when it passes its casted slots.
   */
  protected ActivityUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEditUserProfileActivity, EditText etUserCountryUserProfileActivity,
      EditText etUserEmailUserProfileActivity, EditText etUserNameUserProfileActivity,
      EditText etUserSexUserProfileActivity, ImageView ivUserPictureUserProfileActivity,
      LinearLayout layoutAllContainerUserProfileActivity, LayoutErrorBinding layoutError,
      NestedScrollView scrllViewUserProfileActivity,
      SwipeRefreshLayout swipeRefreshUserProfileActivity, TextView tvSelectPicUserProfileActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditUserProfileActivity = btnEditUserProfileActivity;
    this.etUserCountryUserProfileActivity = etUserCountryUserProfileActivity;
    this.etUserEmailUserProfileActivity = etUserEmailUserProfileActivity;
    this.etUserNameUserProfileActivity = etUserNameUserProfileActivity;
    this.etUserSexUserProfileActivity = etUserSexUserProfileActivity;
    this.ivUserPictureUserProfileActivity = ivUserPictureUserProfileActivity;
    this.layoutAllContainerUserProfileActivity = layoutAllContainerUserProfileActivity;
    this.layoutError = layoutError;
    this.scrllViewUserProfileActivity = scrllViewUserProfileActivity;
    this.swipeRefreshUserProfileActivity = swipeRefreshUserProfileActivity;
    this.tvSelectPicUserProfileActivity = tvSelectPicUserProfileActivity;
  }

  /**
   * With attachToRoot false, root only provides layout parameters, and the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_user_profile and binds it in one step. The component may be null
    // and is passed through unchanged.
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no container layout parameters until the
   * caller attaches it.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, null, false, component);
  }

  /**
   * The view must come from activity_user_profile, because the layout id below selects the
   * concrete class. The cast is sound only under that condition.
   */
  public static ActivityUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserProfileBinding)bind(component, view, R.layout.activity_user_profile);
  }
}
