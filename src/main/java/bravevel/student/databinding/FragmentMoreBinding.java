/*
 * Exposes each view with an id in the fragment_more layout as a public final field, so a fragment
 * can reach the greeting text, the menu rows, the expandable support list, the management-chat
 * new-message icon and the version label without looking them up. Instances come only from the
 * static inflate and bind methods, which hand R.layout.fragment_more to ViewDataBinding. The data
 * binding library then builds the concrete FragmentMoreBindingImpl, which fills every field
 * through the protected constructor. The layout declares no variables, so the binding only carries
 * view references and never writes to a view itself.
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

import bravevel.student.R;

/**
 * Typed holder for fragment_more: the greeting, the menu rows, the expandable support list and the
 * app version.
 */
public abstract class FragmentMoreBinding extends ViewDataBinding {
  /**
   * Every field here is final and non-null. Each is set once in the constructor from a view found
   * while the layout is mapped, and keeps pointing at that same view for the life of the binding.
   */
  @NonNull
  public final TextView btnAboutBravevelMoreFragment;

  @NonNull
  public final TextView btnCommonQuestionsMoreFragment;

  @NonNull
  public final TextView btnContuctUsMoreFragment;

  @NonNull
  public final TextView btnEditPathMoreFragment;

  @NonNull
  public final TextView btnExitMoreFragment;

  @NonNull
  public final TextView btnFavouritTeachersMoreFragment;

  @NonNull
  public final TextView btnFinancialsMoreFragment;

  @NonNull
  public final TextView btnManagementChatMoreFragment;

  @NonNull
  public final TextView btnMySessionsMoreFragment;

  @NonNull
  public final TextView btnNotificationsMoreFragment;

  @NonNull
  public final TextView btnOptionsMoreFragment;

  @NonNull
  public final TextView btnPrivacyPolicyMoreFragment;

  @NonNull
  public final TextView btnSettingsMoreFragment;

  @NonNull
  public final TextView btnShareMoreFragment;

  @NonNull
  public final TextView btnSubscriptionControlMoreFragment;

  @NonNull
  public final TextView btnSupportMoreFragment;

  @NonNull
  public final TextView btnTeacherMoreFragment;

  @NonNull
  public final TextView btnTermsOfUseMoreFragment;

  @NonNull
  public final TextView btnUserProfileMoreFragment;

  @NonNull
  public final TextView btnWhatsappChatMoreFragment;

  /**
   * The only LinearLayout among the fields, so callers get a container holding its own children
   * rather than a single row; the binding never changes its visibility.
   */
  @NonNull
  public final LinearLayout expandSupportListMoreFragment;

  /**
   * The one ImageView among the fields. Nothing in the binding sets or hides it, so its state is
   * whatever the caller last gave it.
   */
  @NonNull
  public final ImageView ivnewMessageManagementChatMoreFragment;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvUserNameMoreFragment;

  /**
   * Parameters come in the same order as the fields are declared, and the subclass must pass its
   * views in exactly that order. Swapping two TextView arguments would still compile but point
   * each field at the wrong row. _localFieldCount tells the base class how many observed objects
   * the subclass tracks.
   */
  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAboutBravevelMoreFragment,
      TextView btnCommonQuestionsMoreFragment,
      TextView btnContuctUsMoreFragment,
      TextView btnEditPathMoreFragment,
      TextView btnExitMoreFragment,
      TextView btnFavouritTeachersMoreFragment,
      TextView btnFinancialsMoreFragment,
      TextView btnManagementChatMoreFragment,
      TextView btnMySessionsMoreFragment,
      TextView btnNotificationsMoreFragment,
      TextView btnOptionsMoreFragment,
      TextView btnPrivacyPolicyMoreFragment,
      TextView btnSettingsMoreFragment,
      TextView btnShareMoreFragment,
      TextView btnSubscriptionControlMoreFragment,
      TextView btnSupportMoreFragment,
      TextView btnTeacherMoreFragment,
      TextView btnTermsOfUseMoreFragment,
      TextView btnUserProfileMoreFragment,
      TextView btnWhatsappChatMoreFragment,
      LinearLayout expandSupportListMoreFragment,
      ImageView ivnewMessageManagementChatMoreFragment,
      TextView tvAppVersion,
      TextView tvUserNameMoreFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAboutBravevelMoreFragment = btnAboutBravevelMoreFragment;
    this.btnCommonQuestionsMoreFragment = btnCommonQuestionsMoreFragment;
    this.btnContuctUsMoreFragment = btnContuctUsMoreFragment;
    this.btnEditPathMoreFragment = btnEditPathMoreFragment;
    this.btnExitMoreFragment = btnExitMoreFragment;
    this.btnFavouritTeachersMoreFragment = btnFavouritTeachersMoreFragment;
    this.btnFinancialsMoreFragment = btnFinancialsMoreFragment;
    this.btnManagementChatMoreFragment = btnManagementChatMoreFragment;
    this.btnMySessionsMoreFragment = btnMySessionsMoreFragment;
    this.btnNotificationsMoreFragment = btnNotificationsMoreFragment;
    this.btnOptionsMoreFragment = btnOptionsMoreFragment;
    this.btnPrivacyPolicyMoreFragment = btnPrivacyPolicyMoreFragment;
    this.btnSettingsMoreFragment = btnSettingsMoreFragment;
    this.btnShareMoreFragment = btnShareMoreFragment;
    this.btnSubscriptionControlMoreFragment = btnSubscriptionControlMoreFragment;
    this.btnSupportMoreFragment = btnSupportMoreFragment;
    this.btnTeacherMoreFragment = btnTeacherMoreFragment;
    this.btnTermsOfUseMoreFragment = btnTermsOfUseMoreFragment;
    this.btnUserProfileMoreFragment = btnUserProfileMoreFragment;
    this.btnWhatsappChatMoreFragment = btnWhatsappChatMoreFragment;
    this.expandSupportListMoreFragment = expandSupportListMoreFragment;
    this.ivnewMessageManagementChatMoreFragment = ivnewMessageManagementChatMoreFragment;
    this.tvAppVersion = tvAppVersion;
    this.tvUserNameMoreFragment = tvUserNameMoreFragment;
  }

  /**
   * Convenience overload that uses the default DataBindingComponent held by DataBindingUtil. With
   * attachToRoot false, the parent only supplies layout params and the caller adds the view
   * itself.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_more and binds it in one step. The object returned is the
    // concrete subclass, typed here as the abstract holder.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with no parent and attachToRoot false, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag are fixed here; only the component varies.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_more instead of inflating a new one. The view must
   * come from that layout for the cast below to hold.
   */
  public static FragmentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects the binding by the layout id and returns a plain ViewDataBinding. The
    // cast narrows it, relying on fragment_more to have produced this class.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
