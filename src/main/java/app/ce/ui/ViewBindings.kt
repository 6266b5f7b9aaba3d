/*
 * Data binding adapters that turn a nullable Boolean into a visibility or a chip's checked state.
 * The True variants show or check only on true, and the False variants only on an explicit false.
 * A null value therefore hides both RelativeLayout and both RecyclerView variants and leaves both
 * chips unchecked.
 */
package app.ce.ui

import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip

/**
 * Hidden views use GONE, so they take no layout space.
 */
@BindingAdapter("app:visibleWhenTrue")
fun bindVisibleWhenTrue(view: RelativeLayout, isHeartSelected: Boolean?) {
    if(isHeartSelected == true)
        view.visibility = View.VISIBLE
    else
        view.visibility = View.GONE
}

@BindingAdapter("app:recyclerVisibleWhenTrue")
fun bindRecyclerVisibleWhenTrue(view: RecyclerView, isHeartSelected: Boolean?) {
    if(isHeartSelected == true)
        view.visibility = View.VISIBLE
    else
        view.visibility = View.GONE
}

@BindingAdapter(value = ["app:chipChecked"])
fun bindChipChecked(view: Chip, isHeartSelected: Boolean?){
    if(isHeartSelected == true)
        view.isChecked = true
    else
        view.isChecked = false

}

@BindingAdapter(value = ["app:chipCheckedInverse"])
fun bindChipCheckedInverse(view: Chip, isHeartSelected: Boolean?){
    // checked only when the value is explicitly false, unchecked for null
    if(isHeartSelected == false)
        view.isChecked = true
    else
        view.isChecked = false

}

@BindingAdapter("app:visibleWhenFalse")
fun bindVisibleWhenFalse(view: RelativeLayout, isHeartSelected: Boolean?) {
    if(isHeartSelected == false)
        view.visibility = View.VISIBLE
    else
        view.visibility = View.GONE
}

/**
 * Paired with recyclerVisibleWhenTrue on the same value, exactly one of two lists shows for true
 * or false.
 */
@BindingAdapter("app:recyclerVisibleWhenFalse")
fun bindRecyclerVisibleWhenFalse(view: RecyclerView, isHeartSelected: Boolean?) {
    if(isHeartSelected == false)
        view.visibility = View.VISIBLE
    else
        view.visibility = View.GONE
}
