/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no registry here
 * serves: a small working replacement written from the app's generated binding classes, with only the
 * members they call. Layouts are in the binding compiler's output form (root tag "layout/<name>_0",
 * bound views tagged "binding_N").
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private final LiveData<?>[] mLiveData;
    private final Observer<Object>[] mObservers;
    private final List<Observable.OnPropertyChangedCallback> mPropertyCallbacks = new ArrayList<>();
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mExecuting;
    private final Runnable mRebind = () -> {
        mPendingRebind = false;
        executePendingBindings();
    };

    @SuppressWarnings("unchecked")
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLiveData = new LiveData<?>[localFieldCount];
        mObservers = new Observer[localFieldCount];
    }

    /** The layouts included under each bound view: their names, binding slots and layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return mRoot;
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : BINDINGS.get(view);
    }

    protected void setRootTag(View view) {
        // This stub keeps the binding in a weak map keyed by view. The real runtime stores it in
        // the view's own tag, so here view.getTag() still returns the layout tag after binding.
        BINDINGS.put(view, this);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) included.mContainingBinding = this;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        // The real runtime returns early at this point while a lifecycle owner is set and not yet
        // STARTED, and runs the bindings once the owner starts. This stub has no such check, so it
        // schedules a rebind in any lifecycle state.
        if (mPendingRebind) return;
        mPendingRebind = true;
        // The real runtime waits for the next frame through Choreographer on API 16 and up. This
        // stub always posts to the main looper's handler.
        MAIN.post(mRebind);
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mExecuting) {
            requestRebind();
            return;
        }
        // The real runtime calls any OnRebindCallback here and lets it halt the rebind. This stub
        // has no rebind callbacks.
        if (!hasPendingBindings()) return;
        mExecuting = true;
        try {
            executeBindings();
        } finally {
            mExecuting = false;
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** LiveData slots are observed only while a lifecycle owner is set, as with the real runtime. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) return;
        for (int i = 0; i < mLiveData.length; i++) {
            if (mLiveData[i] != null && mObservers[i] != null) mLiveData[i].removeObserver(mObservers[i]);
        }
        mLifecycleOwner = owner;
        for (int i = 0; i < mLiveData.length; i++) observe(i);
    }

    @SuppressWarnings("unchecked")
    private void observe(int slot) {
        LiveData<Object> data = (LiveData<Object>) mLiveData[slot];
        if (data == null || mLifecycleOwner == null) return;
        if (mObservers[slot] == null) {
            mObservers[slot] = value -> {
                if (onFieldChange(slot, mLiveData[slot], 0)) requestRebind();
            };
        }
        data.observe(mLifecycleOwner, mObservers[slot]);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        if (mLiveData[localFieldId] == observable) return false;
        if (mLiveData[localFieldId] != null && mObservers[localFieldId] != null) {
            mLiveData[localFieldId].removeObserver(mObservers[localFieldId]);
        }
        mLiveData[localFieldId] = observable;
        observe(localFieldId);
        return true;
    }

    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        mPropertyCallbacks.add(callback);
    }

    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        mPropertyCallbacks.remove(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (Observable.OnPropertyChangedCallback callback : new ArrayList<>(mPropertyCallbacks)) {
            // The real runtime passes the binding itself as the sender. This stub always passes
            // null.
            callback.onPropertyChanged(null, fieldId);
        }
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(view, layoutId, (DataBindingComponent) bindingComponent);
    }

    /**
     * Walks the tree under root and fills one slot per bound view: the root and views tagged "binding_N" by
     * their tag, views of viewsWithIds by their id, and included layouts (children of a bound view whose
     * tag is "layout/<name>_0") with their own binding.
     */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void map(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) return;
        String tag = view.getTag() instanceof String ? (String) view.getTag() : null;
        int slot = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            // A root tag without a numeric suffix after the last underscore makes parseInt throw
            // here, whereas the real runtime skips such a tag.
            slot = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith("binding_")) {
            slot = Integer.parseInt(tag.substring("binding_".length()));
        }
        if (slot >= 0) {
            if (bindings[slot] == null) bindings[slot] = view;
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        String[] included = slot >= 0 && includes != null ? includes.layouts[slot] : null;
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            String childTag = child.getTag() instanceof String ? (String) child.getTag() : null;
            int found = -1;
            // Only single-view includes tagged "_0" are matched. Merge includes that add several
            // views are not bound as the real runtime binds them.
            if (included != null && childTag != null && childTag.startsWith("layout") && childTag.endsWith("_0")) {
                String name = childTag.substring(childTag.indexOf('/') + 1, childTag.length() - 2);
                for (int j = nextInclude; j < included.length && found < 0; j++) {
                    if (included[j].equals(name)) found = j;
                }
            }
            if (found >= 0) {
                nextInclude = found + 1;
                bindings[includes.indexes[slot][found]] =
                        DataBindingUtil.bind(child, includes.layoutIds[slot][found], component);
            } else {
                map(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }
}
