/*
 * Base binding for the certificate form. It holds the form container, two email text views, name
 * and institution inputs with their layouts, a progress bar, a generate button, and two nested
 * bindings for included layouts. Two pairs of fields are aliases: titleBar holds the same
 * Heading1Binding as headingBinding, and headingBar holds the same ToolBarBinding as
 * toolBarBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CertificateFormBinding extends ViewDataBinding {
    public final LinearLayout certificateFormLayout;
    public final TextView emailAddressView;
    public final MaterialButton generateCertificateButton;
    public final TextInputEditText institutionEditText;
    public final TextInputLayout institutionLayout;
    /**
     * Nested binding that the subclass observes as local field 0.
     */
    public final Heading1Binding headingBinding;
    public final TextView userEmailAddressView;
    /**
     * Nested binding that the subclass observes as local field 1.
     */
    public final ToolBarBinding toolBarBinding;
    public final Heading1Binding titleBar;
    public final ToolBarBinding headingBar;
    public final TextInputEditText nameEditText;
    public final TextInputLayout nameLayout;
    public final ProgressBar progressBar;

    protected CertificateFormBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout certificateFormLayout, TextView emailAddressView, MaterialButton generateCertificateButton, Heading1Binding headingBinding, TextInputEditText institutionEditText, TextInputLayout institutionLayout, ProgressBar progressBar, TextInputEditText nameEditText, TextInputLayout nameLayout, ToolBarBinding toolBarBinding, TextView userEmailAddressView) {
        super(bindingComponent, root, localFieldCount);
        this.certificateFormLayout = certificateFormLayout;
        this.emailAddressView = emailAddressView;
        this.generateCertificateButton = generateCertificateButton;
        // The chained assignment makes headingBinding and titleBar one reference, and since both
        // are final they stay identical.
        this.headingBinding = this.titleBar = headingBinding;
        this.institutionEditText = institutionEditText;
        this.institutionLayout = institutionLayout;
        this.progressBar = progressBar;
        this.nameEditText = nameEditText;
        this.nameLayout = nameLayout;
        // headingBar and toolBarBinding share one ToolBarBinding instance.
        this.toolBarBinding = this.headingBar = toolBarBinding;
        this.userEmailAddressView = userEmailAddressView;
    }
}
