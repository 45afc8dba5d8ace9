/*
 * Typed holder for the item_recycler_notification layout. It keeps fields for its seven views and
 * two @Bindable variables, a NotificationModel and a NotificationViewModel, that the layout's
 * expressions read. The setters are abstract so the concrete binding can mark its dirty bits and
 * request a rebind whenever a variable changes. The getters return the protected fields unchanged.
 * The static inflate and bind overloads all resolve through ViewDataBinding with this layout id,
 * and the shorter ones supply DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.model.NotificationModel;
import bravevel.student.viewmodels.NotificationViewModel;

public abstract class ItemRecyclerNotificationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImageAttachementNotificationItem;
    @NonNull
    public final ImageView ivSelectedNotificationItem;
    @NonNull
    public final LinearLayout layoutItemContainer;
    @NonNull
    public final TextView tvDateNotificationItem;
    @NonNull
    public final TextView tvDescriptionNotificationItem;
    @NonNull
    public final TextView tvLinkNotificationItem;
    @NonNull
    public final TextView tvTitleNotificationItem;
  @Bindable
  protected NotificationModel mModel;
  @Bindable
  protected NotificationViewModel mViewModel;

    /**
     * Stores views already found in the inflated tree. The variables are left null until their
     * setters run.
     */
    protected ItemRecyclerNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivImageAttachementNotificationItem, ImageView ivSelectedNotificationItem,
        LinearLayout layoutItemContainer, TextView tvDateNotificationItem,
        TextView tvDescriptionNotificationItem, TextView tvLinkNotificationItem,
        TextView tvTitleNotificationItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImageAttachementNotificationItem = ivImageAttachementNotificationItem;
        this.ivSelectedNotificationItem = ivSelectedNotificationItem;
        this.layoutItemContainer = layoutItemContainer;
        this.tvDateNotificationItem = tvDateNotificationItem;
        this.tvDescriptionNotificationItem = tvDescriptionNotificationItem;
        this.tvLinkNotificationItem = tvLinkNotificationItem;
        this.tvTitleNotificationItem = tvTitleNotificationItem;
    }

  /**
   * Implementations must store the model, mark it dirty and schedule a rebind. A null model is
   * accepted, and the text views are then cleared on the next pass.
   */
  public abstract void setModel(@Nullable NotificationModel model);

  @Nullable
  public NotificationModel getModel() {
    // Returns the last value passed to setModel, or null before any call.
    return mModel;
  }

  /**
   * Same contract as setModel, but for the view model that controls the selection mark.
   */
  public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

  @Nullable
  public NotificationViewModel getViewModel() {
    return mViewModel;
  }

    @NonNull
    public static ItemRecyclerNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecyclerNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root. False only borrows root's layout params, which
        // suits RecyclerView item creation.
        return ViewDataBinding.<ItemRecyclerNotificationBinding>inflateInternal(inflater, bravevel.student.R.layout.item_recycler_notification, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRecyclerNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecyclerNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached and has no parent layout
        // params.
        return ViewDataBinding.<ItemRecyclerNotificationBinding>inflateInternal(inflater, bravevel.student.R.layout.item_recycler_notification, null, false, component);
    }

    public static ItemRecyclerNotificationBinding bind(@NonNull View view) {
        // The view must be the root of an item_recycler_notification layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecyclerNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding class registered for this layout
        // id.
        return (ItemRecyclerNotificationBinding)bind(component, view, bravevel.student.R.layout.item_recycler_notification);
    }
}
