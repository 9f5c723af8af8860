/*
 * Binds a registration screen's four text inputs to four MutableLiveData strings on a
 * LoginRegisterViewModel, in both directions. When the view model is set, or a live data value
 * changes, a bit is set in mDirtyFlags and a rebind is requested. executeBindings then takes and
 * clears those bits, re-reads only the affected live data, re-registers their observers and pushes
 * the values into the inputs through BindingAdapters.setText. In the other direction, text
 * watchers attached on a full rebind call one of four InverseBindingListener instances, which copy
 * the edited text back into the matching live data. Every read or write of the dirty bits is
 * guarded by synchronizing on the binding.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.video.cotton.R;

public class ActivityLoginRegisterBindingImpl extends ActivityLoginRegisterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills: slots 5 to 7 come from this
        // table, slot 0 is the root, and the input views in slots 1 to 4 are found without it and
        // have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.btn_register, 6);
        sViewsWithIds.put(R.id.tv_to_login, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // Two-way binding: each listener writes the edited text back into the view model's live data
    private InverseBindingListener firstInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            boolean viewModelNotNull = false;
            com.video.cotton.ui.LoginRegisterViewModel viewModel = mViewModel;

            viewModelNotNull = (viewModel) != (null);
            // The edit is dropped when no view model is attached, and again if getPhone returns
            // null.
            if (viewModelNotNull) {



                viewModelPhone = viewModel.getPhone();

                if (viewModelPhone != null) {
                    // If this binding observes the phone live data, the new value comes back as
                    // local field 1, which sets bit 0x2 and schedules a pass that writes the same
                    // text into the input through setText.
                    viewModelPhone.setValue(((java.lang.String) text));
                }
            }
        }
    };
    /**
     * Same pattern as the phone listener, for the code input and getCode; that live data is local
     * field 0, dirty bit 0x1.
     */
    private InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // localize variables for thread safety
            boolean viewModelNotNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
            com.video.cotton.ui.LoginRegisterViewModel viewModel = mViewModel;

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {



                viewModelCode = viewModel.getCode();

                if (viewModelCode != null) {
                    viewModelCode.setValue(((java.lang.String) text));
                }
            }
        }
    };
    /**
     * Same pattern for the password input and getPassword; local field 2, dirty bit 0x4.
     */
    private InverseBindingListener thirdInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            boolean viewModelNotNull = false;
            com.video.cotton.ui.LoginRegisterViewModel viewModel = mViewModel;

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {



                viewModelPassword = viewModel.getPassword();

                if (viewModelPassword != null) {
                    viewModelPassword.setValue(((java.lang.String) text));
                }
            }
        }
    };
    /**
     * Same pattern for the confirm input and getConfirmPassword; local field 3, dirty bit 0x8.
     */
    private InverseBindingListener fourthInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmInput);
            // localize variables for thread safety
            boolean viewModelNotNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirm = null;
            com.video.cotton.ui.LoginRegisterViewModel viewModel = mViewModel;

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {



                viewModelConfirm = viewModel.getConfirmPassword();

                if (viewModelConfirm != null) {
                    viewModelConfirm.setValue(((java.lang.String) text));
                }
            }
        }
    };

    // bits 0x1-0x8: live data fields 0-3, 0x10: view model, 0x20: full rebind
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root and returns an array of 8 views, indexed as described
     * above, which the private constructor unpacks.
     */
    public ActivityLoginRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives one observer slot per live data registered in
        // executeBindings; the casts must follow the base constructor's parameter order, not slot
        // order.
        super(bindingComponent, root, 4
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (com.hjq.shape.view.ShapeEditText) bindings[1]
            , (com.hjq.shape.view.ShapeEditText) bindings[3]
            , (com.hjq.shape.view.ShapeEditText) bindings[4]
            , (com.hjq.shape.view.ShapeEditText) bindings[2]
            , (com.hjq.bar.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-rebind bit 0x20, which every mask in
        // executeBindings includes, so the first pass reads all four values and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 already selects every branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 47 is recognised; any other id leaves the binding untouched and returns
        // false.
        if (47 == variableId) {
            setViewModel((com.video.cotton.ui.LoginRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.video.cotton.ui.LoginRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in each per-field mask (0x31, 0x32, 0x34, 0x38), so a new view model
            // makes all four live data be fetched and re-registered, but it does not reattach the
            // text watchers, which need 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 code, 1 phone, 2
        // password, 3 confirm. Each handler turns it into one dirty bit and returns true, so the
        // base class schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onFirstFieldChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondFieldChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onThirdFieldChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onFourthFieldChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstFieldChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets the bit; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondFieldChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdFieldChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFourthFieldChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while this
            // pass runs sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean viewModelNotNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
        com.video.cotton.ui.LoginRegisterViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelCodeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirm = null;
        java.lang.String viewModelConfirmValue = null;
        java.lang.String viewModelPhoneValue = null;
        java.lang.String viewModelPasswordValue = null;

        // 0x3f is any of the six bits. Mask 0x31 means the code live data, the view model or a
        // full rebind, and 0x32, 0x34 and 0x38 do the same for phone, password and confirm.
        // Example: typing a phone number sets only 0x2, so only the 0x32 branches run, touching
        // getPhone, slot 1 and the phone input alone.
        if ((dirtyFlags & 0x3fL) != 0) {


            viewModelNotNull = (viewModel) != (null);
            // With a null view model the getters are skipped and the live data locals stay null.
            // The registrations below are then updated with null, so the old live data stop being
            // observed and the inputs are given null text.
            if (viewModelNotNull) {


                if ((dirtyFlags & 0x31L) != 0) {

                        viewModelCode = viewModel.getCode();
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        viewModelPhone = viewModel.getPhone();
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        viewModelPassword = viewModel.getPassword();
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        viewModelConfirm = viewModel.getConfirmPassword();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    // Slot 0 is re-registered on each pass that gets here, so swapping the view
                    // model moves the observer to the new live data; its later changes arrive as
                    // onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelCode);
                    if (viewModelCode != null) {
                        viewModelCodeValue = viewModelCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    updateLiveDataRegistration(1, viewModelPhone);
                    if (viewModelPhone != null) {
                        viewModelPhoneValue = viewModelPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    updateLiveDataRegistration(2, viewModelPassword);
                    if (viewModelPassword != null) {
                        viewModelPasswordValue = viewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    updateLiveDataRegistration(3, viewModelConfirm);
                    if (viewModelConfirm != null) {
                        viewModelConfirmValue = viewModelConfirm.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.core.engine.model.BindingAdapters.setText(this.phoneInput, viewModelPhoneValue);
        }
        // Text watchers are attached only on a full rebind, which happens after construction or
        // invalidateAll; changing the view model alone does not reattach them.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthInputListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.core.engine.model.BindingAdapters.setText(this.codeInput, viewModelCodeValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.core.engine.model.BindingAdapters.setText(this.passwordInput, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.core.engine.model.BindingAdapters.setText(this.confirmInput, viewModelConfirmValue);
        }
    }
}
