/*
 * Exposes the question and answer text views of one FAQ entry. It creates the binding for
 * R.layout.item_recycler_faqs by inflating it or by binding an existing view. The
 * default-component overloads look up DataBindingUtil.getDefaultComponent() and defer to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or bind. The root container has no
 * public field here; only the two texts are passed to the constructor.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

/**
 * Typed holder for item_recycler_faqs, one question with its answer.
 */
public abstract class ItemRecyclerFaqsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAnswerItemRecyclerFaqs;

  @NonNull
  public final TextView tvQuestionItemRecyclerFaqs;

  /**
   * Answer comes before question, matching field order; the subclass supplies slot 2, then slot 1.
   */
  protected ItemRecyclerFaqsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAnswerItemRecyclerFaqs,
      TextView tvQuestionItemRecyclerFaqs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnswerItemRecyclerFaqs = tvAnswerItemRecyclerFaqs;
    this.tvQuestionItemRecyclerFaqs = tvQuestionItemRecyclerFaqs;
  }

  @NonNull
  public static ItemRecyclerFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the returned root keeps whatever attach behaviour
    // attachToRoot and root select.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerFaqsBinding>inflateInternal(inflater, R.layout.item_recycler_faqs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches, because root is null and attachToRoot is false.
    return ViewDataBinding.<ItemRecyclerFaqsBinding>inflateInternal(inflater, R.layout.item_recycler_faqs, null, false, component);
  }

  public static ItemRecyclerFaqsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerFaqsBinding bind(@NonNull View view, @Nullable Object component) {
    // The component goes through unchanged and may be null.
    return (ItemRecyclerFaqsBinding)bind(component, view, R.layout.item_recycler_faqs);
  }
}
