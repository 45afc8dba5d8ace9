/*
 * Gives an activity typed access to the PDF viewer and the current-page label declared in
 * activity_quran_view. An instance comes either from an inflate overload, which inflates the
 * layout and builds the binding in one call, or from bind, which wraps a view tree that is already
 * inflated. Every overload without a component argument passes DataBindingUtil's default component
 * on to the deprecated overload that takes one. The concrete subclass fills the two view fields
 * once through the constructor, and they are never reassigned.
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

import com.github.barteksc.pdfviewer.PDFView;

import bravevel.student.R;

public abstract class ActivityQuranViewBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvCurrentPage;

  protected ActivityQuranViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfView, TextView tvCurrentPage) {
    // The superclass is initialised first; the local field count it receives sizes its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
    this.tvCurrentPage = tvCurrentPage;
  }

  @NonNull
  public static ActivityQuranViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuranViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view and may
    // be null.
    return ViewDataBinding.<ActivityQuranViewBinding>inflateInternal(inflater, R.layout.activity_quran_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuranViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuranViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuranViewBinding>inflateInternal(inflater, R.layout.activity_quran_view, null, false, component);
  }

  public static ActivityQuranViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuranViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id, so the cast expects a view inflated from
    // activity_quran_view.
    return (ActivityQuranViewBinding)bind(component, view, R.layout.activity_quran_view);
  }
}
