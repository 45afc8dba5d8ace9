/*
 * Declares the typed views of the item_rcycler_chat row and the bindable message model behind
 * them. It also offers static ways to inflate that layout or wrap an already inflated row. Each
 * overload ends in ViewDataBinding with R.layout.item_rcycler_chat. The concrete subclass
 * implements setModel, which stores the model in mModel and schedules the text update; getModel
 * simply reads mModel back.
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

import bravevel.student.R;
import bravevel.student.model.MessageModel;

/**
 * Binding for item_rcycler_chat: the model supplies the message text and date; the avatars, status
 * icon and colours are set by ChatViewModel.onBindItem.
 */
public abstract class ItemRcyclerChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMineImageChatItem;

  @NonNull
  public final ImageView ivMineStatusChatItem;

  @NonNull
  public final ImageView ivOtherImageChatItem;

  @NonNull
  public final LinearLayout messageLayoutChatItem;

  @NonNull
  public final TextView tvDateChatItem;

  @NonNull
  public final TextView tvMessageChatItem;

  @Bindable
  protected MessageModel mModel;

  /**
   * The subclass passes the six views in this field order, taking each from a different slot of
   * its bindings array.
   */
  protected ItemRcyclerChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMineImageChatItem, ImageView ivMineStatusChatItem, ImageView ivOtherImageChatItem,
      LinearLayout messageLayoutChatItem, TextView tvDateChatItem, TextView tvMessageChatItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMineImageChatItem = ivMineImageChatItem;
    this.ivMineStatusChatItem = ivMineStatusChatItem;
    this.ivOtherImageChatItem = ivOtherImageChatItem;
    this.messageLayoutChatItem = messageLayoutChatItem;
    this.tvDateChatItem = tvDateChatItem;
    this.tvMessageChatItem = tvMessageChatItem;
  }

  /**
   * Null is allowed and leaves the row's texts empty after the next rebind.
   */
  public abstract void setModel(@Nullable MessageModel model);

  /**
   * Returns whatever setModel last stored, or null before any call.
   */
  @Nullable
  public MessageModel getModel() {
    return mModel;
  }

  /**
   * For RecyclerView rows, attachToRoot is normally false because the adapter attaches the row
   * itself; root then only supplies layout parameters.
   */
  @NonNull
  public static ItemRcyclerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRcyclerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRcyclerChatBinding>inflateInternal(inflater, R.layout.item_rcycler_chat, root, attachToRoot, component);
  }

  /**
   * Produces an unparented row with default layout parameters.
   */
  @NonNull
  public static ItemRcyclerChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRcyclerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRcyclerChatBinding>inflateInternal(inflater, R.layout.item_rcycler_chat, null, false, component);
  }

  /**
   * The view must be the root of an item_rcycler_chat inflation.
   */
  public static ItemRcyclerChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRcyclerChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRcyclerChatBinding)bind(component, view, R.layout.item_rcycler_chat);
  }
}
