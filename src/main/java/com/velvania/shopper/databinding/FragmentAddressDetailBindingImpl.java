/*
 * Concrete binding for layout/fragment_address_detail: mapBindings walks the inflated tree once and hands each view
 * with an id to FragmentAddressDetailBinding's fields; no expressions are bound, so only the dirty flag is kept.
 * (Written in the data binding compiler's generated form.)
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * The class fills the nine view fields from one fragment_address_detail tree; with no variables,
 * the dirty flag is the only mutable state.
 */
public class FragmentAddressDetailBindingImpl extends FragmentAddressDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 9 in layout order, and slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_title_input, 1);
        sViewsWithIds.put(R.id.name_input, 2);
        sViewsWithIds.put(R.id.surname_input, 3);
        sViewsWithIds.put(R.id.phone_input, 4);
        sViewsWithIds.put(R.id.address_input, 5);
        sViewsWithIds.put(R.id.city_spinner, 6);
        sViewsWithIds.put(R.id.town_spinner, 7);
        sViewsWithIds.put(R.id.district_spinner, 8);
        sViewsWithIds.put(R.id.save_address_button, 9);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentAddressDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAddressDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered into alphabetical parameters: addressInput 5, addressTitleInput
        // 1, citySpinner 6, districtSpinner 8, nameInput 2, phoneInput 4, saveAddressButton 9,
        // surnameInput 3, townSpinner 7; for example, townSpinner reads slot 7 because
        // R.id.town_spinner was put at 7.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Spinner) bindings[7]
            );
        // The ScrollView root has no public field and is held privately.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's layout marker tag is cleared, and setRootTag then records this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones start value becomes 1, and the first rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The method returns true from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id is not stored even though the call reports success, because no variable is
        // declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered for observation, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The reset happens under the lock on this, so it cannot interleave with invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, and the constructor's invalidateAll then narrows the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
