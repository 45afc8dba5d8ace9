/*
 * Gives typed access to the views of item_recycler_rate_question: three LinearLayouts, an EditText
 * and three TextViews, each stored once in a final field. Static factories either inflate the
 * layout or bind an existing view. Every overload resolves through ViewDataBinding with this
 * layout id, and those without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRecyclerRateQuestionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout btnQuestionSelections;
    /**
     * An editable field, so the entered text lives in the view itself and is read back from here.
     */
    @NonNull
    public final EditText etQuestionValue;
    @NonNull
    public final LinearLayout layoutSelectType;
    @NonNull
    public final LinearLayout layoutTextTYpe;
    @NonNull
    public final TextView tvQuestionLabelSelectType;
    @NonNull
    public final TextView tvQuestionLabelTextType;
    @NonNull
    public final TextView tvSelectedValueSelectionType;

    /**
     * Only stores the views located in the inflated tree. _localFieldCount is handed to
     * ViewDataBinding for observable-field tracking.
     */
    protected ItemRecyclerRateQuestionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout btnQuestionSelections, EditText etQuestionValue,
            LinearLayout layoutSelectType, LinearLayout layoutTextTYpe,
            TextView tvQuestionLabelSelectType, TextView tvQuestionLabelTextType,
            TextView tvSelectedValueSelectionType) {
        // Must come first so ViewDataBinding holds the root and component before the fields are
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnQuestionSelections = btnQuestionSelections;
        this.etQuestionValue = etQuestionValue;
        this.layoutSelectType = layoutSelectType;
        this.layoutTextTYpe = layoutTextTYpe;
        this.tvQuestionLabelSelectType = tvQuestionLabelSelectType;
        this.tvQuestionLabelTextType = tvQuestionLabelTextType;
        this.tvSelectedValueSelectionType = tvSelectedValueSelectionType;
    }

    @NonNull
    public static ItemRecyclerRateQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null when none is registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecyclerRateQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root. False only borrows root's layout
        // params.
        return ViewDataBinding.<ItemRecyclerRateQuestionBinding>inflateInternal(inflater, bravevel.student.R.layout.item_recycler_rate_question, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRecyclerRateQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecyclerRateQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the view is detached and the caller must add it.
        return ViewDataBinding.<ItemRecyclerRateQuestionBinding>inflateInternal(inflater, bravevel.student.R.layout.item_recycler_rate_question, null, false, component);
    }

    public static ItemRecyclerRateQuestionBinding bind(@NonNull View view) {
        // The view must be the root of an item_recycler_rate_question layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecyclerRateQuestionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the library returning the binding class registered for this layout
        // id.
        return (ItemRecyclerRateQuestionBinding)bind(component, view, bravevel.student.R.layout.item_recycler_rate_question);
    }
}
