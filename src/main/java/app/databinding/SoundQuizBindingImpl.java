/*
 * Builds the sound quiz binding from a 44-slot array that mapBindings fills. The id map places 41
 * views in slots 3 to 43. Slot 0 is the root CoordinatorLayout, slot 1 is the RelativeLayout
 * holding an included view_sound layout, and slot 2 is that layout's SpectrumBinding. The
 * constructor passes the slots to the superclass out of numeric order, registers the nested
 * binding and invalidates everything. Invalidation, pending checks and executeBindings are all
 * forwarded to the nested binding, and a change it reports sets a dirty bit here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public class SoundQuizBindingImpl extends SoundQuizBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the view in slot 1 contains one include, named view_sound, whose binding
        // is stored in slot 2. The value 44 is the size of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(1
            , new String[] {"view_sound"}
            , new int[] {2}
            , new int[] {R.layout.view_sound});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_ll, 3);
        sViewsWithIds.put(R.id.heading_1_tv, 4);
        sViewsWithIds.put(R.id.heading_2_tv, 5);
        sViewsWithIds.put(R.id.progress_pb, 6);
        sViewsWithIds.put(R.id.top_2_ll, 7);
        sViewsWithIds.put(R.id.heading_3_tv, 8);
        sViewsWithIds.put(R.id.textview4_ll, 9);
        sViewsWithIds.put(R.id.heading_4_tv, 10);
        sViewsWithIds.put(R.id.soundfile_info_iv, 11);
        sViewsWithIds.put(R.id.signal_pb, 12);
        sViewsWithIds.put(R.id.signal_try_again_tv, 13);
        sViewsWithIds.put(R.id.play_btn, 14);
        sViewsWithIds.put(R.id.pause_btn, 15);
        sViewsWithIds.put(R.id.settings_btn, 16);
        sViewsWithIds.put(R.id.replay_options, 17);
        sViewsWithIds.put(R.id.speed_05_tv, 18);
        sViewsWithIds.put(R.id.S1_S2_tv, 19);
        sViewsWithIds.put(R.id.time_btn, 20);
        sViewsWithIds.put(R.id.frequency_time_tv, 21);
        sViewsWithIds.put(R.id.filter_bell_tv, 22);
        sViewsWithIds.put(R.id.filter_dia_tv, 23);
        sViewsWithIds.put(R.id.filter_wide_tv, 24);
        sViewsWithIds.put(R.id.filter_raw_tv, 25);
        sViewsWithIds.put(R.id.bt_ll, 26);
        sViewsWithIds.put(R.id.signals_selector_buttons_ll, 27);
        sViewsWithIds.put(R.id.signal_1_tv, 28);
        sViewsWithIds.put(R.id.signal_2_tv, 29);
        sViewsWithIds.put(R.id.signal_3_tv, 30);
        sViewsWithIds.put(R.id.signal_4_tv, 31);
        sViewsWithIds.put(R.id.bt_rl, 32);
        sViewsWithIds.put(R.id.mulitple_selector_ll, 33);
        sViewsWithIds.put(R.id.mult_selec_1_tv, 34);
        sViewsWithIds.put(R.id.mult_selec_2_tv, 35);
        sViewsWithIds.put(R.id.mult_selec_separator_2_view, 36);
        sViewsWithIds.put(R.id.mult_selec_3_tv, 37);
        sViewsWithIds.put(R.id.single_selec_tv, 38);
        sViewsWithIds.put(R.id.review_bt_ll, 39);
        sViewsWithIds.put(R.id.review_01_tv, 40);
        sViewsWithIds.put(R.id.review_02_tv, 41);
        sViewsWithIds.put(R.id.bottom_bt_previous, 42);
        sViewsWithIds.put(R.id.bottom_bt_next, 43);
    }
    /**
     * Bit 0x1 marks a change reported by viewSound, and bit 0x2 marks a full invalidation. The
     * value -1 sets both, so the binding stays pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SoundQuizBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private SoundQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one slot for observing the nested viewSound binding,
        // which onFieldChange receives as local field 0. Arguments follow the superclass parameter
        // order, so slot 19 (S1_S2_tv) comes first and slot 43 (bottom_bt_next) second.
        super(bindingComponent, root, 1
            , (TextView) bindings[19]
            , (ImageView) bindings[43]
            , (ImageView) bindings[42]
            , (LinearLayout) bindings[26]
            , (RelativeLayout) bindings[32]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (TextView) bindings[21]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (TextView) bindings[37]
            , (View) bindings[36]
            , (Button) bindings[15]
            , (Button) bindings[14]
            , (CoordinatorLayout) bindings[0]
            , (ProgressBar) bindings[6]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (LinearLayout) bindings[39]
            , (ImageView) bindings[16]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (ProgressBar) bindings[12]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[38]
            , (ImageView) bindings[11]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[20]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[3]
            , (SpectrumBinding) bindings[2]
            );
        this.quizRoot.setTag(null);
        this.relativeLayout.setTag(null);
        // Makes this binding the container of viewSound, so a rebind requested by viewSound is
        // routed through this binding.
        setContainedBinding(this.viewSound);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so the next executeBindings pass rebinds both
        // levels.
        viewSound.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in viewSound counts as pending here, even when this binding's own flags
        // are 0.
        if (viewSound.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field. Any other id returns false, which
                // tells ViewDataBinding that nothing changed.
                return onViewSoundChanged((SpectrumBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewSoundChanged(SpectrumBinding ViewSound, int fieldId) {
        // Only field id 0 of viewSound sets bit 0x1 and returns true; other ids leave the flags
        // untouched.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs viewSound's bindings after this binding's flags are cleared, so one executeBindings
        // call on this binding settles both levels.
        executeBindingsOn(viewSound);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variableId is rejected with false.
        return false;
    }
}
