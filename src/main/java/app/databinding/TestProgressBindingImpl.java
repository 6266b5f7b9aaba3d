/*
 * Concrete test progress binding. mapBindings walks the root and fills a 38-slot array using one
 * include (heading_3 in slot 3) and 35 id entries, and the private constructor hands those slots
 * to TestProgressBindingBase in its parameter order. Slot 2 is wrapped as a SingleTextBinding.
 * Slot 3 is the included FiveTextBinding, registered both as local field 0 and as a contained
 * binding. No expressions exist, so the flag methods only track pending work and forward
 * invalidation and execution to that include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public class TestProgressBindingImpl extends TestProgressBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(38);
        // Root slot 0 holds one include, tagged heading_3, whose binding goes in slot 3.
        includes.setIncludes(0, new String[]{"heading_3"}, new int[]{3}, new int[]{R.layout.heading_3});
        // Each id maps to one slot; for example R.id.level_2_pb maps to 13, which the constructor
        // passes as level2Progress.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iap_tv, 2);
        viewsWithIds.put(R.id.main_progress_rl, 4);
        viewsWithIds.put(R.id.objectives_rl, 5);
        viewsWithIds.put(R.id.overview_tv, 6);
        viewsWithIds.put(R.id.traning_rl, 7);
        viewsWithIds.put(R.id.training_tv, 8);
        viewsWithIds.put(R.id.level_1_rl, 9);
        viewsWithIds.put(R.id.level_1_pb, 10);
        viewsWithIds.put(R.id.level_1_tv, 11);
        viewsWithIds.put(R.id.level_2_rl, 12);
        viewsWithIds.put(R.id.level_2_pb, 13);
        viewsWithIds.put(R.id.level_2_tv, 14);
        viewsWithIds.put(R.id.level_3_rl, 15);
        viewsWithIds.put(R.id.level_3_pb, 16);
        viewsWithIds.put(R.id.level_3_tv, 17);
        viewsWithIds.put(R.id.level_4_rl, 18);
        viewsWithIds.put(R.id.level_4_pb, 19);
        viewsWithIds.put(R.id.level_4_tv, 20);
        viewsWithIds.put(R.id.testing_rl, 21);
        viewsWithIds.put(R.id.testing_ll, 22);
        viewsWithIds.put(R.id.testing_tv, 23);
        viewsWithIds.put(R.id.tap_retake_tv, 24);
        viewsWithIds.put(R.id.reach_tv, 25);
        viewsWithIds.put(R.id.modules_test_progress_ll, 26);
        viewsWithIds.put(R.id.your_score, 27);
        viewsWithIds.put(R.id.modules_test_progress_rl, 28);
        viewsWithIds.put(R.id.modules_test_progress_pb, 29);
        viewsWithIds.put(R.id.modules_test_progress_tv, 30);
        viewsWithIds.put(R.id.test_progress_rl, 31);
        viewsWithIds.put(R.id.circle_colored_green_iv, 32);
        viewsWithIds.put(R.id.circle_colored_red_iv, 33);
        viewsWithIds.put(R.id.circle_colored_yellow_iv, 34);
        viewsWithIds.put(R.id.test_percentage_ll, 35);
        viewsWithIds.put(R.id.test_progress_tv, 36);
        viewsWithIds.put(R.id.test_percentage_tv, 37);
    }
    private final RelativeLayout rootLayout;

    public TestProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 38 slots cover indices 0 to 37. Slot 1 has no id or include entry, so mapBindings
        // finds it by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, includes, viewsWithIds));
    }
    private TestProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class parameter order, so the three circle images (slots 32 to
        // 34) come first. Slot 2 is wrapped by SingleTextBinding.bind when present, and null is
        // passed otherwise.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (app.databinding.FiveTextBinding) bindings[3]
            , bindings[2] != null ? app.databinding.SingleTextBinding.bind((View) bindings[2]) : null
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[27]
            );
        // Registers the include as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.heading3Include);
        // trainingLayout (slot 1) and the root are located by tag, so their binding tags are
        // cleared before setRootTag stores this binding on the root.
        this.trainingLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and 0x1 is set when the included binding reports
                // a change.
                dirtyFlags = 0x2L;
        }
        heading3Include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include's own pending work also counts as pending here.
        if (heading3Include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeading3Binding((app.databinding.FiveTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeading3Binding(app.databinding.FiveTextBinding HeadingBinding3, int fieldId) {
        // Only a whole-object change (field id 0) of the include marks this binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Flags are reset before the include executes its own bindings.
        ViewDataBinding.executeBindingsOn(heading3Include);
    }
    /**
     * This start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }
}
