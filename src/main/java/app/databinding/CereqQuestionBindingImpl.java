/*
 * Concrete binding for the question layout, whose root is a NestedScrollView; it declares no
 * variables, so its binding work only tracks one dirty flag. The constructor maps six slots and
 * passes the five views that have ids to the base class. It then clears the root's mapping tag,
 * records itself on the root and requests a first rebind. Every read or write of mDirtyFlags
 * happens inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public class CereqQuestionBindingImpl extends CereqQuestionBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final NestedScrollView mRootScrollView;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Insertion order here fixes the slots the constructor reads: progress 1, question text 2,
        // container 3, next 4, back 5; slot 0 is the root.
        sViewsWithIds.put(R.id.progress_pb, 1);
        sViewsWithIds.put(R.id.question_main_tv, 2);
        sViewsWithIds.put(R.id.subquestions_ll, 3);
        sViewsWithIds.put(R.id.next_bt, 4);
        sViewsWithIds.put(R.id.back_bt, 5);
    }

    public CereqQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CereqQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the back button first, so slot 5 comes before slot 4 in the
        // argument list, and no local fields are observed.
        super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[4], (ProgressBar) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3]);
        // -1 sets every bit; invalidateAll below replaces it with 1, which still counts as
        // pending.
        this.mDirtyFlags = -1;
        this.mRootScrollView = (NestedScrollView) bindings[0];
        this.mRootScrollView.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
