/*
 * Binds the register screen's ten edit texts two ways to ten MutableLiveData<String> fields of
 * RegisterViewModel. Typing into an edit text fires one of the InverseBindingListener fields,
 * which writes the text into its matching LiveData. A change to a LiveData reaches onFieldChange,
 * which sets that LiveData's dirty bit, and the rebind that follows runs executeBindings, which
 * pushes the value back into the same edit text. Bits 0x1 to 0x200 stand for the ten LiveData,
 * 0x400 for a new view model and 0x800 for a full invalidation, and mDirtyFlags is only touched
 * under the object's lock. The constructor has to end with invalidateAll so that the first
 * executeBindings attaches every text watcher and loads every value.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.core.engine.model.BindingAdapters;
import com.video.cotton.R;
import com.video.cotton.ui.RegisterViewModel;

/**
 * 注册界面
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    /**
     * Stays null because no included layouts are merged into this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives binding slots 11 to 19 to views that carry no binding expression, so mapBindings
        // can find them by id; slots 1 to 10 hold the ten edit texts, found by their binding tags,
        // and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.tv_account_tab, 12);
        sViewsWithIds.put(R.id.tv_email_tab, 13);
        sViewsWithIds.put(R.id.ll_account_register, 14);
        sViewsWithIds.put(R.id.iv_captcha, 15);
        sViewsWithIds.put(R.id.ll_email_register, 16);
        sViewsWithIds.put(R.id.btn_get_code, 17);
        sViewsWithIds.put(R.id.btn_register, 18);
        sViewsWithIds.put(R.id.tv_to_login, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener accountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Every watcher works the same way: it reads its edit text as a String and stores it
            // in one view-model LiveData. This one copies phoneEdit into getCaptchaCode(), the
            // same LiveData that executeBindings writes back into phoneEdit.
            String textString = TextViewBindingAdapter.getTextString(phoneEdit);
            RegisterViewModel viewModel = mViewModel;
            // If no view model has been set yet, or its getter returns null, the typed text is
            // dropped and nothing else happens.
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getCaptchaCode();
                if (data != null) {
                    data.setValue(textString);
                }
            }
        }
    };
    /**
     * Pairs passwordEdit with getEmail(), the LiveData that executeBindings shows in passwordEdit.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(passwordEdit);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getEmail();
                if (data != null) {
                    data.setValue(textString);
                }
            }
        }
    };
    /**
     * Pairs confirmPasswordEdit with getEmailCode(), which executeBindings writes into the same
     * view under mask 0xc02.
     */
    private InverseBindingListener confirmWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(confirmPasswordEdit);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getEmailCode();
                if (data != null) {
                    data.setValue(textString);
                }
            }
        }
    };
    /**
     * Pairs codeEdit with getEmailExtra(), which executeBindings writes into codeEdit under mask
     * 0xd00.
     */
    private InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(codeEdit);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getEmailExtra();
                if (data != null) {
                    data.setValue(textString);
                }
            }
        }
    };
    /**
     * Pairs nicknameEdit with getEmailInviteCode(), which executeBindings writes into nicknameEdit
     * under mask 0xc01.
     */
    private InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(nicknameEdit);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getEmailInviteCode();
                if (data != null) {
                    data.setValue(textString);
                }
            }
        }
    };
    /**
     * Pairs inviteEdit with getEmailPassword(), which executeBindings writes into inviteEdit under
     * mask 0xc04.
     */
    private InverseBindingListener nicknameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inviteEdit);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getEmailPassword();
                if (data != null) {
                    data.setValue(textString);
                }
            }
        }
    };
    /**
     * Pairs emailEdit with getInviteCode(), which executeBindings writes into emailEdit under mask
     * 0xc40.
     */
    private InverseBindingListener inviteWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(emailEdit);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getInviteCode();
                if (data != null) {
                    data.setValue(textString);
                }
            }
        }
    };
    /**
     * Pairs addressEdit with getConfirmPassword(), which executeBindings writes into addressEdit
     * under mask 0xe00.
     */
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(addressEdit);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getConfirmPassword();
                if (data != null) {
                    data.setValue(textString);
                }
            }
        }
    };
    /**
     * Pairs remarkEdit with getPassword(), which executeBindings writes into remarkEdit under mask
     * 0xc10.
     */
    private InverseBindingListener pwdWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(remarkEdit);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getPassword();
                if (data != null) {
                    data.setValue(textString);
                }
            }
        }
    };
    /**
     * Pairs extraEdit with getUsername(), which executeBindings writes into extraEdit under mask
     * 0xc80.
     */
    private InverseBindingListener captchaWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(extraEdit);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getUsername();
                if (data != null) {
                    data.setValue(textString);
                }
            }
        }
    };

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills 20 slots: 0 is the root, 1 to 10
        // are the tagged edit texts, and 11 to 19 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observed fields, one per LiveData; it matches registration ids 0
        // to 9 in executeBindings and cases 0 to 9 in onFieldChange. The casts must follow the
        // parent constructor's parameter order, or inflation fails with a ClassCastException.
        super(bindingComponent, root, 10
            , (com.hjq.shape.view.ShapeTextView) bindings[17]
            , (com.hjq.shape.view.ShapeTextView) bindings[18]
            , (com.hjq.shape.view.ShapeEditText) bindings[3]
            , (com.hjq.shape.view.ShapeEditText) bindings[6]
            , (com.hjq.shape.view.ShapeEditText) bindings[7]
            , (com.hjq.shape.view.ShapeEditText) bindings[10]
            , (com.hjq.shape.view.ShapeEditText) bindings[9]
            , (com.hjq.shape.view.ShapeEditText) bindings[8]
            , (com.hjq.shape.view.ShapeEditText) bindings[5]
            , (com.hjq.shape.view.ShapeEditText) bindings[4]
            , (com.hjq.shape.view.ShapeEditText) bindings[2]
            , (com.hjq.shape.view.ShapeEditText) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (com.hjq.bar.TitleBar) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the layout tags that mapBindings used to match these edit texts, since the
        // references are now held in fields.
        this.phoneEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.confirmPasswordEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.nicknameEdit.setTag(null);
        this.inviteEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.addressEdit.setTag(null);
        this.remarkEdit.setTag(null);
        this.extraEdit.setTag(null);
        // Slot 0 is the layout's root LinearLayout, kept here so its tag can be cleared too.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // This must come last: it sets 0x800, so the first executeBindings attaches all ten
        // watchers and reads all ten LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than OR-ed, because 0x800 is part of every mask in
                // executeBindings and so already covers any bit that was pending.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a LiveData bit, 0x400 or 0x800, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 47 is accepted, and it is routed to setViewModel; any other id returns
        // false so the caller knows this layout lacks that variable.
        if (47 == variableId) {
            setViewModel((com.video.cotton.ui.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.video.cotton.ui.RegisterViewModel ViewModel) {
        // The field is written before the flag is raised, so the next executeBindings sees the new
        // model when it reads mViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is part of every executeBindings mask, so a new view model, or null, makes all
            // ten LiveData be fetched again, re-registered and read again.
            mDirtyFlags |= 0x400L;
        }
        // Tells property listeners on this binding that variable 47 changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateLiveDataRegistration, and each case sets
        // bit 1 << id; for example, id 5 (captchaCode) goes to onPhoneChanged, which sets 0x20. An
        // unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onAccountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onPasswordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onConfirmChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onNicknameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onInviteChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onPhoneChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onPwdChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onCaptchaChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onEmailChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onAccountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelemailInviteCode, int fieldId) {
        // Only fieldId 0 marks the LiveData dirty and returns true to ask for a rebind; any other
        // fieldId returns false and leaves the flags alone. All ten handlers follow this rule.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is the emailInviteCode bit, tested by mask 0xc01 in executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelemailCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is the emailCode bit, tested by mask 0xc02.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onConfirmChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelemailPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is the emailPassword bit, tested by mask 0xc04.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onNicknameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelemail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is the email bit, tested by mask 0xc08.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onInviteChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelpassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 is the password bit, tested by mask 0xc10.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelcaptchaCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 is the captchaCode bit, tested by mask 0xc20.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onPwdChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelinviteCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x40 is the inviteCode bit, tested by mask 0xc40.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onCaptchaChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelusername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x80 is the username bit, tested by mask 0xc80.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelemailExtra, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x100 is the emailExtra bit, tested by mask 0xd00 (0x100 | 0xc00).
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelconfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x200 is the confirmPassword bit, tested by mask 0xe00 (0x200 | 0xc00).
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets its bit again and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null when their block is skipped, which causes no harm because each
        // one is read only under the same mask that fills it.
        java.lang.String ViewModelemailInviteCodeGet = null;
        java.lang.String ViewModelemailCodeGet = null;
        java.lang.String ViewModelemailPasswordGet = null;
        java.lang.String ViewModelemailGet = null;
        java.lang.String ViewModelpasswordGet = null;
        java.lang.String ViewModelcaptchaCodeGet = null;
        java.lang.String ViewModelinviteCodeGet = null;
        java.lang.String ViewModelusernameGet = null;
        java.lang.String ViewModelemailExtraGet = null;
        java.lang.String ViewModelconfirmPasswordGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelemailInviteCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelemailCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelemailPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelemail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelpassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelcaptchaCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelinviteCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelusername = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelemailExtra = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelconfirmPassword = null;
        // A single copy of mViewModel is used for all ten reads, so one pass never mixes two view
        // models.
        com.video.cotton.ui.RegisterViewModel viewModel = mViewModel;

        // Each mask is the field's own bit plus 0xc00 (0x400 | 0x800). For example, if dirtyFlags
        // is 0x20, only the captchaCode block and the phoneEdit setText run.
        if ((dirtyFlags & 0xc01L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emailInviteCode
                    ViewModelemailInviteCode = viewModel.getEmailInviteCode();
                }
                // Moves the observer with id 0 onto this LiveData and drops the one it watched
                // before; passing null only removes it. This registration is what later routes
                // changes to onFieldChange case 0.
                updateLiveDataRegistration(0, ViewModelemailInviteCode);


                // getValue can still be null if nothing has been stored yet, and that null is
                // passed on to setText.
                if (ViewModelemailInviteCode != null) {
                    // read viewModel.emailInviteCode.get()
                    ViewModelemailInviteCodeGet = ViewModelemailInviteCode.getValue();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emailCode
                    ViewModelemailCode = viewModel.getEmailCode();
                }
                // Id 1 and bit 0x2 stay paired with case 1 and onPasswordChanged.
                updateLiveDataRegistration(1, ViewModelemailCode);


                if (ViewModelemailCode != null) {
                    // read viewModel.emailCode.get()
                    ViewModelemailCodeGet = ViewModelemailCode.getValue();
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emailPassword
                    ViewModelemailPassword = viewModel.getEmailPassword();
                }
                updateLiveDataRegistration(2, ViewModelemailPassword);


                if (ViewModelemailPassword != null) {
                    // read viewModel.emailPassword.get()
                    ViewModelemailPasswordGet = ViewModelemailPassword.getValue();
                }
        }
        if ((dirtyFlags & 0xc08L) != 0) {



                if (viewModel != null) {
                    // read viewModel.email
                    ViewModelemail = viewModel.getEmail();
                }
                updateLiveDataRegistration(3, ViewModelemail);


                if (ViewModelemail != null) {
                    // read viewModel.email.get()
                    ViewModelemailGet = ViewModelemail.getValue();
                }
        }
        if ((dirtyFlags & 0xc10L) != 0) {



                if (viewModel != null) {
                    // read viewModel.password
                    ViewModelpassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(4, ViewModelpassword);


                if (ViewModelpassword != null) {
                    // read viewModel.password.get()
                    ViewModelpasswordGet = ViewModelpassword.getValue();
                }
        }
        if ((dirtyFlags & 0xc20L) != 0) {



                if (viewModel != null) {
                    // read viewModel.captchaCode
                    ViewModelcaptchaCode = viewModel.getCaptchaCode();
                }
                // Id 5 is captchaCode, whose value ends up in phoneEdit.
                updateLiveDataRegistration(5, ViewModelcaptchaCode);


                if (ViewModelcaptchaCode != null) {
                    // read viewModel.captchaCode.get()
                    ViewModelcaptchaCodeGet = ViewModelcaptchaCode.getValue();
                }
        }
        if ((dirtyFlags & 0xc40L) != 0) {



                if (viewModel != null) {
                    // read viewModel.inviteCode
                    ViewModelinviteCode = viewModel.getInviteCode();
                }
                updateLiveDataRegistration(6, ViewModelinviteCode);


                if (ViewModelinviteCode != null) {
                    // read viewModel.inviteCode.get()
                    ViewModelinviteCodeGet = ViewModelinviteCode.getValue();
                }
        }
        if ((dirtyFlags & 0xc80L) != 0) {



                if (viewModel != null) {
                    // read viewModel.username
                    ViewModelusername = viewModel.getUsername();
                }
                updateLiveDataRegistration(7, ViewModelusername);


                if (ViewModelusername != null) {
                    // read viewModel.username.get()
                    ViewModelusernameGet = ViewModelusername.getValue();
                }
        }
        // The mask 0xd00 is 0x100 | 0xc00, because emailExtra's bit sits above the low byte.
        if ((dirtyFlags & 0xd00L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emailExtra
                    ViewModelemailExtra = viewModel.getEmailExtra();
                }
                updateLiveDataRegistration(8, ViewModelemailExtra);


                if (ViewModelemailExtra != null) {
                    // read viewModel.emailExtra.get()
                    ViewModelemailExtraGet = ViewModelemailExtra.getValue();
                }
        }
        // The mask 0xe00 is 0x200 | 0xc00, for confirmPassword.
        if ((dirtyFlags & 0xe00L) != 0) {



                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    ViewModelconfirmPassword = viewModel.getConfirmPassword();
                }
                updateLiveDataRegistration(9, ViewModelconfirmPassword);


                if (ViewModelconfirmPassword != null) {
                    // read viewModel.confirmPassword.get()
                    ViewModelconfirmPasswordGet = ViewModelconfirmPassword.getValue();
                }
        }
        // Each view update runs after all the reads, under the same mask as its read, so it always
        // receives the value fetched in this pass.
        if ((dirtyFlags & 0xc20L) != 0) {

            BindingAdapters.setText(this.phoneEdit, ViewModelcaptchaCodeGet);
        }
        // Watchers are attached only on 0x800 passes, not on setViewModel. That is enough, because
        // each watcher reads mViewModel at the moment it fires and so follows a new model without
        // being attached again.
        if ((dirtyFlags & 0x800L) != 0) {

            // The before, on and after callbacks are left null; only the inverse listener is
            // passed, and it runs after the text changes.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, accountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, null, null, null, confirmWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nicknameEdit, null, null, null, codeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.inviteEdit, null, null, null, nicknameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, inviteWatcher);
            TextViewBindingAdapter.setTextWatcher(this.addressEdit, null, null, null, phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.remarkEdit, null, null, null, pwdWatcher);
            TextViewBindingAdapter.setTextWatcher(this.extraEdit, null, null, null, captchaWatcher);
        }
        // Copies email into passwordEdit, the same pair that passwordWatcher writes back.
        if ((dirtyFlags & 0xc08L) != 0) {

            BindingAdapters.setText(this.passwordEdit, ViewModelemailGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            BindingAdapters.setText(this.confirmPasswordEdit, ViewModelemailCodeGet);
        }
        // Copies emailExtra into codeEdit when bit 0x100, 0x400 or 0x800 is set.
        if ((dirtyFlags & 0xd00L) != 0) {

            BindingAdapters.setText(this.codeEdit, ViewModelemailExtraGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            BindingAdapters.setText(this.nicknameEdit, ViewModelemailInviteCodeGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            BindingAdapters.setText(this.inviteEdit, ViewModelemailPasswordGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            BindingAdapters.setText(this.emailEdit, ViewModelinviteCodeGet);
        }
        // Copies confirmPassword into addressEdit when bit 0x200, 0x400 or 0x800 is set.
        if ((dirtyFlags & 0xe00L) != 0) {

            BindingAdapters.setText(this.addressEdit, ViewModelconfirmPasswordGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            BindingAdapters.setText(this.remarkEdit, ViewModelpasswordGet);
        }
        // Copies username into extraEdit; this is the last of the ten one-way updates.
        if ((dirtyFlags & 0xc80L) != 0) {

            BindingAdapters.setText(this.extraEdit, ViewModelusernameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
