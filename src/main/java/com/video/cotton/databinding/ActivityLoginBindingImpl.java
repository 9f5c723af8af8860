/*
 * Two-way binding between the login inputs and a LoginViewModel's account and password
 * MutableLiveData. In the model-to-view direction, setViewModel or a LiveData change sets a dirty
 * bit, and executeBindings re-reads the current LiveData objects, re-registers observers on them
 * and writes their values into the inputs. In the view-to-model direction, text watchers attached
 * on a full rebind call the inverse listeners, which copy typed text into the same LiveData. The
 * bits are 0x1 account, 0x2 password, 0x4 model and 0x8 full rebind, and each change to them
 * happens under the object's lock.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The two inputs are absent here because they carry binding expressions and are located by
    // their binding tags at slots 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 3);
    sViewsWithIds.put(R.id.btn_login, 4);
    sViewsWithIds.put(R.id.tv_to_register, 5);
    sViewsWithIds.put(R.id.tv_forgot_password, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener accountInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getAccount()
      //         is viewModel.getAccount().setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // The field is read on every text change, so the listener writes to whichever model is
      // current at that moment.
      com.video.cotton.ui.LoginViewModel viewModel = mViewModel;
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
      viewModelJavaLangObjectNull = (viewModel) != (null);
      // If the model or its account LiveData is null, the typed text is dropped.
      if (viewModelJavaLangObjectNull) {
        viewModelAccount = viewModel.getAccount();

        // viewModel.getAccount() != null
        boolean viewModelAccountJavaLangObjectNull = false;

        viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
        if (viewModelAccountJavaLangObjectNull) {


          // Setting the value notifies the observer registered in slot 0, which sets bit 0x1 and
          // queues a pass that writes the value back into this same input.
          viewModelAccount.setValue(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  /**
   * Works the same way as the account listener, but targets the password LiveData and its observer
   * in slot 1.
   */
  private androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getPassword()
      //         is viewModel.getPassword().setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      com.video.cotton.ui.LoginViewModel viewModel = mViewModel;
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelPassword = viewModel.getPassword();

        // viewModel.getPassword() != null
        boolean viewModelPasswordJavaLangObjectNull = false;

        viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
        if (viewModelPasswordJavaLangObjectNull) {


          viewModelPassword.setValue(((java.lang.String) callbackArg_0));
        }
      }
    }
  };

  /**
   * Every bit stays set until invalidateAll replaces them with the full-rebind bit.
   */
  private long mDirtyFlags = -1L;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has seven slots: the root, the two inputs, the title bar, the button and the two
    // link texts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 gives the account LiveData slot 0 and the password LiveData slot 1.
    super(bindingComponent, root, 2
        , (com.hjq.shape.view.ShapeTextView) bindings[4]
        , (com.hjq.shape.view.ShapeEditText) bindings[1]
        , (com.hjq.shape.view.ShapeEditText) bindings[2]
        , (com.hjq.bar.TitleBar) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
    );
    this.accountInput.setTag(null);
    this.passwordInput.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    // Id 47 is the view model, and notifyPropertyChanged uses the same id.
    if (47 == variableId) {
      setViewModel((com.video.cotton.ui.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.video.cotton.ui.LoginViewModel ViewModel) {
    // No registration happens here. The new model's LiveData are registered in the next
    // executeBindings, because bit 0x4 is in both read masks.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number tells which LiveData changed, and each cast matches what executeBindings
    // registered in that slot.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount
      , int fieldId) {
    // Only field id 0 marks the account dirty, and any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword
      , int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock lets a change during this pass queue another
      // pass rather than be lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelAccountGetValue = null;
    com.video.cotton.ui.LoginViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
    java.lang.String viewModelPasswordGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd combines the full-rebind, model and account bits. For example, typing a password
        // sets only 0x2: 0x2 & 0xd is 0, so the account branch and its setText are skipped, while
        // 0x2 & 0xe is nonzero, so only the password path runs.
        if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAccount()
                        viewModelAccount = viewModel.getAccount();
                    }
            // Points slot 0 at the LiveData just read, which drops the observer on any previous
            // one, and null removes it. LiveData observation only takes effect once a lifecycle
            // owner is set on the binding.
            updateLiveDataRegistration(0, viewModelAccount);


                    // A null model or LiveData leaves the value null, and that null is then
                    // written as the input text.
                    if (viewModelAccount != null) {
                        // read viewModel.getAccount().getValue()
                        viewModelAccountGetValue = viewModelAccount.getValue();
                    }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPassword()
                        viewModelPassword = viewModel.getPassword();
                    }
            updateLiveDataRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.getPassword().getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        com.core.engine.model.BindingAdapters.setText(this.accountInput, viewModelAccountGetValue);
    }
    // Bit 0x8 is set only by invalidateAll, so the watchers are attached on a full rebind and not
    // on each value change.
    if ((dirtyFlags & 0x8L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountInputandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
    }
    // 0xe combines the full-rebind, model and password bits, mirroring the account mask.
    if ((dirtyFlags & 0xeL) != 0) {

        com.core.engine.model.BindingAdapters.setText(this.passwordInput, viewModelPasswordGetValue);
    }
  }
}
