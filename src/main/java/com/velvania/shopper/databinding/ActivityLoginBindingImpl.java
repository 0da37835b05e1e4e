/*
 * Keeps the login form's text fields and a LoginDataItem in step in both directions. Model changes
 * arrive through setData or through property callbacks in onChangeData. Each one sets a bit in
 * mDirtyFlags and asks for a rebind, and executeBindings later reads only the properties whose
 * bits are set and writes them into the views. User edits flow back through four
 * InverseBindingListener fields, attached as text watchers on a full pass, which copy the view
 * text into the current model. Every read and write of mDirtyFlags happens under the instance
 * lock, because bits can be set while a pass is running.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;
import com.velvania.shopper.R;
import com.velvania.shopper.model.LoginDataItem;
import com.velvania.shopper.util.DataBindingAdapters;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the bindings array. Slots 0 to 5 are absent because those views
     * carry binding expressions and are found by their binding tags instead. The highest slot, 38,
     * is why mapBindings is asked for 39 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.email_login_form, 8);
        sViewsWithIds.put(R.id.decision_bar, 9);
        sViewsWithIds.put(R.id.decision_phone_container, 10);
        sViewsWithIds.put(R.id.decision_phone, 11);
        sViewsWithIds.put(R.id.line_bottom_phone_decision, 12);
        sViewsWithIds.put(R.id.decision_email_container, 13);
        sViewsWithIds.put(R.id.decision_email, 14);
        sViewsWithIds.put(R.id.line_bottom_email_decision, 15);
        sViewsWithIds.put(R.id.email_frame_layout, 16);
        sViewsWithIds.put(R.id.email_image_view, 17);
        sViewsWithIds.put(R.id.phone_container, 18);
        sViewsWithIds.put(R.id.country_code_picker, 19);
        sViewsWithIds.put(R.id.password_frame_layout, 20);
        sViewsWithIds.put(R.id.password_image_view, 21);
        sViewsWithIds.put(R.id.password_input_layout, 22);
        sViewsWithIds.put(R.id.forgot_password, 23);
        sViewsWithIds.put(R.id.loginAlertMessageTextView, 24);
        sViewsWithIds.put(R.id.options_layout, 25);
        sViewsWithIds.put(R.id.signin, 26);
        sViewsWithIds.put(R.id.sign_up_dealer, 27);
        sViewsWithIds.put(R.id.sign_up_text_view, 28);
        sViewsWithIds.put(R.id.sign_up, 29);
        sViewsWithIds.put(R.id.gooleOrFbLL, 30);
        sViewsWithIds.put(R.id.line_bottom_phone_decision2, 31);
        sViewsWithIds.put(R.id.line_bottom_phone_decision3, 32);
        sViewsWithIds.put(R.id.desc_multi, 33);
        sViewsWithIds.put(R.id.facebook, 34);
        sViewsWithIds.put(R.id.fb_button, 35);
        sViewsWithIds.put(R.id.google, 36);
        sViewsWithIds.put(R.id.progressBarLayout, 37);
        sViewsWithIds.put(R.id.fragment, 38);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener activeButtonandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after activeButton's text changes. It reads the current text and writes it into
            // whichever model is bound at that moment, so replacing the model through setData
            // needs no new listener.
            String callbackArg = TextViewBindingAdapter.getTextString(activeButton);
            LoginDataItem data = mData;
            // With no model bound, the edit is dropped: the view keeps its text but nothing stores
            // it.
            if (data != null) {
                data.setActiveButtonName(callbackArg);
            }
        }
    };
    /**
     * Same pattern for the email field. If setEmail reports property 7, bit 0x2 is set and a
     * rebind follows. TextViewBindingAdapter.setText leaves a view alone when its text already
     * matches, which keeps this round trip from looping.
     */
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(email);
            LoginDataItem data = mData;
            if (data != null) {
                data.setEmail(callbackArg);
            }
        }
    };
    /**
     * Same pattern for the password field; a reported change to property 24 comes back as bit 0x8.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(password);
            LoginDataItem data = mData;
            if (data != null) {
                data.setPassword(callbackArg);
            }
        }
    };
    /**
     * Same pattern for the phone field; a reported change to property 25 comes back as bit 0x4.
     */
    private InverseBindingListener phoneEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(phoneEditText);
            LoginDataItem data = mData;
            if (data != null) {
                data.setPhone(callbackArg);
            }
        }
    };

    /**
     * Entry used when the layout is inflated or bound. mapBindings walks the view tree once and
     * fills a 39-slot array: tagged views at 0 to 5, ID views at the slots listed in
     * sViewsWithIds.
     */
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. Slot 0 is the layout root,
        // stored as loginContainer. The 1 gives a single observable slot, index 0, for the model.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (NestedScrollView) bindings[6]
            , (CountryCodePicker) bindings[19]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[33]
            , (EditText) bindings[1]
            , (FrameLayout) bindings[16]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[34]
            , (LoginButton) bindings[35]
            , (TextView) bindings[23]
            , (FrameLayout) bindings[38]
            , (ImageView) bindings[36]
            , (LinearLayout) bindings[30]
            , (View) bindings[15]
            , (View) bindings[12]
            , (View) bindings[31]
            , (View) bindings[32]
            , (TextView) bindings[24]
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[25]
            , (TextInputEditText) bindings[3]
            , (FrameLayout) bindings[20]
            , (ImageView) bindings[21]
            , (TextInputLayout) bindings[22]
            , (LinearLayout) bindings[18]
            , (EditText) bindings[2]
            , (RelativeLayout) bindings[37]
            , (TextView) bindings[29]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[26]
            , (ImageView) bindings[5]
            , (MaterialTextView) bindings[7]
            );
        // mapBindings has already found these six views by their tags; clearing the tags leaves
        // them free for other use.
        this.activeButton.setTag(null);
        this.email.setTag(null);
        this.loginContainer.setTag(null);
        this.password.setTag(null);
        this.phoneEditText.setTag(null);
        this.simpleDrawProgress.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces the first pass to set every text and attach the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x20 alone matches every mask tested in
                // executeBindings, so it forces a full pass. It also replaces the all-ones
                // starting value of mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings to run later instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass still has work, including the lone 0x20 left by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 6 is handled. Any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 6: data
        if (6 == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setData((LoginDataItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LoginDataItem Data) {
        // Slot 0 now observes the new item and no longer the previous one, so only changes on the
        // current model set dirty bits.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new model refreshes all four texts. Example:
            // flags 0x0 become 0x1, and 0x1 ANDed with 0x23, 0x25, 0x29 or 0x31 is non-zero each
            // time.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 6, the same id setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, the one set up in setData. A true result means a
        // dirty bit was set and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeData((LoginDataItem) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property id sets exactly one bit. Id 0 sets 0x1, which refreshes all four
     * texts. Unknown ids return false and leave the flags untouched.
     */
    private boolean onChangeData(LoginDataItem Data, int fieldId) {
        // 0: _all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 7: email
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 25: phone
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 24: password
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 1: activeButtonName
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a bit set while the views are being
            // updated survives for the next pass instead of being wiped at the end of this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginDataItem data = mData;
        String dataPhone = null;
        String dataActiveButtonName = null;
        String dataEmail = null;
        String dataPassword = null;

        // 0x3f covers all six bits. Inside, each property is read only when its own bit, 0x1 (new
        // model) or 0x20 (full pass) is set. Example: after a phone change alone the flags are
        // 0x4, so only 0x25 matches and only getPhone runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {
                    // With no model, the strings stay null and the later setText calls empty those
                    // fields.
                    if (data != null) {
                        dataPhone = data.getPhone();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (data != null) {
                        dataPassword = data.getPassword();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (data != null) {
                        dataActiveButtonName = data.getActiveButtonName();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                    if (data != null) {
                        dataEmail = data.getEmail();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The content description mirrors the text but is set only when the build SDK check
            // passes; the text is set either way.
            if (getBuildSdkInt() >= 4) {

                this.activeButton.setContentDescription(dataActiveButtonName);
            }
            TextViewBindingAdapter.setText(this.activeButton, dataActiveButtonName);
        }
        // Bit 0x20 comes only from invalidateAll, so the watchers and the loading animation are
        // attached on a full pass and not on every model change.
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the after-change listener is given; the null handlers mean no other callbacks
            // run for these views.
            TextViewBindingAdapter.setTextWatcher(this.activeButton, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, activeButtonandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.email, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.password, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneEditTextandroidTextAttrChanged);
            // Applies the fixed argument "loading" to the progress image through the
            // DataBindingAdapters helper.
            DataBindingAdapters.setAnimation(this.simpleDrawProgress, "loading");
        }
        // Runs for bit 0x2, 0x1 or 0x20. The password and phone blocks below follow the same rule
        // with 0x29 and 0x25.
        if ((dirtyFlags & 0x23L) != 0) {
            if (getBuildSdkInt() >= 4) {

                this.email.setContentDescription(dataEmail);
            }
            TextViewBindingAdapter.setText(this.email, dataEmail);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            if (getBuildSdkInt() >= 4) {

                this.password.setContentDescription(dataPassword);
            }
            TextViewBindingAdapter.setText(this.password, dataPassword);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            if (getBuildSdkInt() >= 4) {

                this.phoneEditText.setContentDescription(dataPhone);
            }
            TextViewBindingAdapter.setText(this.phoneEditText, dataPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.email
        flag 2 (0x4L): data.phone
        flag 3 (0x8L): data.password
        flag 4 (0x10L): data.activeButtonName
        flag 5 (0x20L): null
    flag mapping end*/
}
