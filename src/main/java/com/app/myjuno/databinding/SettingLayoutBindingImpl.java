/*
 * Binds the settings screen: a FrameLayout root whose LinearLayout holds an included toolbar,
 * fifteen clickable LinearLayout rows and their text views. A SettingFragment passed to
 * setHandlers becomes the target of every row's click; executeBindings creates or reuses one small
 * listener object per row, points it at that fragment and attaches it. One flag word coordinates
 * this: bit 0x2 marks a new handler, 0x4 a full invalidation and 0x1 a change reported by the
 * toolbar, and only 0x2 or 0x4 cause the listeners to be reattached. The nested toolbar binding
 * follows this binding for invalidation, lifecycle owner, pending state and execution.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.myjuno.BR;
import com.app.myjuno.R;

public class SettingLayoutBindingImpl extends SettingLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 37 slots. Its entry for slot 1 says the LinearLayout there contains one
        // include, tagged toolbar, whose binding is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.app.myjuno.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 36 hold the views located by id. Slots 0 to 2 are taken by the root, the
        // LinearLayout with the include and the toolbar binding, which makes 37 entries in all.
        sViewsWithIds.put(R.id.linearEmailSetting, 3);
        sViewsWithIds.put(R.id.tvEmailSetting, 4);
        sViewsWithIds.put(R.id.linearUpdatePassSetting, 5);
        sViewsWithIds.put(R.id.tvUpdatePassSetting, 6);
        sViewsWithIds.put(R.id.linearLanguageSetting, 7);
        sViewsWithIds.put(R.id.tvLanguageSetting, 8);
        // The text views are mapped so they can be exposed, but no expression in this class writes
        // to them; only click listeners are bound.
        sViewsWithIds.put(R.id.tvSelectedLanguageSetting, 9);
        sViewsWithIds.put(R.id.linearVoiceSetting, 10);
        sViewsWithIds.put(R.id.tvVoiceSetting, 11);
        sViewsWithIds.put(R.id.tvSelectedVoiceSetting, 12);
        sViewsWithIds.put(R.id.linearRegionSetting, 13);
        sViewsWithIds.put(R.id.tvRegionSetting, 14);
        sViewsWithIds.put(R.id.tvSelectedRegionSetting, 15);
        sViewsWithIds.put(R.id.linearMyDeviceSetting, 16);
        sViewsWithIds.put(R.id.tvMyDeviceSetting, 17);
        sViewsWithIds.put(R.id.linearSubscriptionSetting, 18);
        sViewsWithIds.put(R.id.tvSubscriptionSetting, 19);
        sViewsWithIds.put(R.id.linearWalletSetting, 20);
        sViewsWithIds.put(R.id.tvWalletSetting, 21);
        sViewsWithIds.put(R.id.linearFriendRequestSetting, 22);
        sViewsWithIds.put(R.id.tvFriendRequestSetting, 23);
        sViewsWithIds.put(R.id.linearQrSetting, 24);
        sViewsWithIds.put(R.id.tvQrSetting, 25);
        sViewsWithIds.put(R.id.linearSupportSetting, 26);
        sViewsWithIds.put(R.id.tvSupportSetting, 27);
        sViewsWithIds.put(R.id.linearAboutSetting, 28);
        sViewsWithIds.put(R.id.tvAboutSetting, 29);
        sViewsWithIds.put(R.id.linearTermsSetting, 30);
        sViewsWithIds.put(R.id.tvTermsSetting, 31);
        sViewsWithIds.put(R.id.linearPrivacySetting, 32);
        sViewsWithIds.put(R.id.tvPrivacySetting, 33);
        sViewsWithIds.put(R.id.linearDeleteAccount, 34);
        sViewsWithIds.put(R.id.tvDeleteAccount, 35);
        // Slot 36 is the highest index, one below the 37 passed to mapBindings.
        sViewsWithIds.put(R.id.tvVersionCode, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private OnClickListenerImpl mHandlersOnClickAboutMymanuAndroidViewViewOnClickListener;
    /**
     * The listener fields, one per row, start null and are created on the first bind that has a
     * handler; later binds reuse the same objects and only repoint them.
     */
    private OnClickListenerImpl1 mHandlersOnClickChangePasswordAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersOnClickDeleteAccountAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlersOnClickEmailAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlersOnClickFriendRequestAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mHandlersOnClickMyDeviceAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mHandlersOnClickMyRegionAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mHandlersOnClickMyWalletAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mHandlersOnClickMylanguageAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mHandlersOnClickPrivacyAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mHandlersOnClickQrCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mHandlersOnClickSubscriptionAndroidViewViewOnClickListener;
    private OnClickListenerImpl12 mHandlersOnClickSupportAndroidViewViewOnClickListener;
    private OnClickListenerImpl13 mHandlersOnClickTermsAndroidViewViewOnClickListener;
    private OnClickListenerImpl14 mHandlersOnClickVoiceAndroidViewViewOnClickListener;

    public SettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single walk fills both the id slots and the include slot, so bindings[2] already holds
        // a ToolbarBinding when the private constructor casts it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private SettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the toolbar binding, watched as local field 0.
        // Arguments follow the parent's parameter order rather than slot order; the first is
        // bindings[28], the view with id linearAboutSetting.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[0]
            , (com.app.myjuno.databinding.ToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            );
        this.settingLayoutFragment.setTag(null);
        // The LinearLayout that holds the include is not exposed by the parent, so it is kept
        // privately here.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the toolbar as a contained binding of this one, so that its pending work runs
        // from this binding's executeBindings.
        setContainedBinding(this.toolbarSetting);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It overwrites any earlier bits, so the next pass
                // sees 0x4 & 0x6 = 0x4 and attaches every listener.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately for its views to
        // be rebound as well.
        toolbarSetting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 alone, even though that bit reattaches no listener
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar makes this binding pending too, even when its own flags are
        // zero.
        if (toolbarSetting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.handlers is accepted. A non-SettingFragment object throws ClassCastException in
        // the cast, and any other id returns false without storing anything.
        if (BR.handlers == variableId) {
            setHandlers((com.app.myjuno.controller.fragment.SettingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.app.myjuno.controller.fragment.SettingFragment Handlers) {
        // null is accepted; the next pass then removes the click listeners from all fifteen rows.
        this.mHandlers = Handlers;
        synchronized(this) {
            // Worked example: flags 0 become 0x2, then 0x2 & 0x6 = 0x2, so the next pass rebuilds
            // and reattaches the listeners.
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered on this binding that the handlers property changed, before
        // the rebind is scheduled.
        notifyPropertyChanged(BR.handlers);
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes made before the pass are handled together.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar is given the same owner, so anything it observes follows this
        // screen's lifecycle.
        toolbarSetting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding, the only observed field counted by the 1 passed to
        // the parent; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarSetting((com.app.myjuno.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarSetting(com.app.myjuno.databinding.ToolbarBinding ToolbarSetting, int fieldId) {
        // Only a report that all toolbar properties changed (BR._all) marks this binding dirty and
        // returns true. A single-property report returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 alone fails the 0x6 mask in executeBindings, so a toolbar change
                    // reattaches no listeners; the toolbar is still executed at the end of the
                    // pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setHandlers call during the pass sets fresh
        // bits for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All fifteen locals start null and stay null when there is no handler, which is how the
        // attachment block below removes the listeners.
        android.view.View.OnClickListener handlersOnClickAboutMymanuAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnClickChangePasswordAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnClickDeleteAccountAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnClickEmailAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnClickFriendRequestAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnClickMyDeviceAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnClickMyRegionAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnClickMyWalletAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnClickMylanguageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnClickPrivacyAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnClickQrCodeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnClickSubscriptionAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnClickSupportAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnClickTermsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnClickVoiceAndroidViewViewOnClickListener = null;
        // The handler is read once, so the whole pass works against the same fragment.
        com.app.myjuno.controller.fragment.SettingFragment handlers = mHandlers;

        // The mask 0x6 covers a new handler (0x2) or a full invalidation (0x4). Right after
        // construction the flags are 0x4, and 0x4 & 0x6 is nonzero, so the listeners are built; a
        // toolbar-only change gives 0x1 & 0x6 = 0 and skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
                // Each listener is created on first use, then reused. Because handlers is non-null
                // here, setValue returns the listener itself, never null.
                if (handlers != null) {
                    // read handlers::onClickAboutMymanu
                    handlersOnClickAboutMymanuAndroidViewViewOnClickListener = (((mHandlersOnClickAboutMymanuAndroidViewViewOnClickListener == null) ? (mHandlersOnClickAboutMymanuAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClickAboutMymanuAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickChangePassword
                    handlersOnClickChangePasswordAndroidViewViewOnClickListener = (((mHandlersOnClickChangePasswordAndroidViewViewOnClickListener == null) ? (mHandlersOnClickChangePasswordAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnClickChangePasswordAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickDeleteAccount
                    handlersOnClickDeleteAccountAndroidViewViewOnClickListener = (((mHandlersOnClickDeleteAccountAndroidViewViewOnClickListener == null) ? (mHandlersOnClickDeleteAccountAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersOnClickDeleteAccountAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickEmail
                    handlersOnClickEmailAndroidViewViewOnClickListener = (((mHandlersOnClickEmailAndroidViewViewOnClickListener == null) ? (mHandlersOnClickEmailAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersOnClickEmailAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickFriendRequest
                    handlersOnClickFriendRequestAndroidViewViewOnClickListener = (((mHandlersOnClickFriendRequestAndroidViewViewOnClickListener == null) ? (mHandlersOnClickFriendRequestAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlersOnClickFriendRequestAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickMyDevice
                    handlersOnClickMyDeviceAndroidViewViewOnClickListener = (((mHandlersOnClickMyDeviceAndroidViewViewOnClickListener == null) ? (mHandlersOnClickMyDeviceAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mHandlersOnClickMyDeviceAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickMyRegion
                    handlersOnClickMyRegionAndroidViewViewOnClickListener = (((mHandlersOnClickMyRegionAndroidViewViewOnClickListener == null) ? (mHandlersOnClickMyRegionAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mHandlersOnClickMyRegionAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickMyWallet
                    handlersOnClickMyWalletAndroidViewViewOnClickListener = (((mHandlersOnClickMyWalletAndroidViewViewOnClickListener == null) ? (mHandlersOnClickMyWalletAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mHandlersOnClickMyWalletAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickMylanguage
                    handlersOnClickMylanguageAndroidViewViewOnClickListener = (((mHandlersOnClickMylanguageAndroidViewViewOnClickListener == null) ? (mHandlersOnClickMylanguageAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mHandlersOnClickMylanguageAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickPrivacy
                    handlersOnClickPrivacyAndroidViewViewOnClickListener = (((mHandlersOnClickPrivacyAndroidViewViewOnClickListener == null) ? (mHandlersOnClickPrivacyAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mHandlersOnClickPrivacyAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickQrCode
                    handlersOnClickQrCodeAndroidViewViewOnClickListener = (((mHandlersOnClickQrCodeAndroidViewViewOnClickListener == null) ? (mHandlersOnClickQrCodeAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mHandlersOnClickQrCodeAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickSubscription
                    handlersOnClickSubscriptionAndroidViewViewOnClickListener = (((mHandlersOnClickSubscriptionAndroidViewViewOnClickListener == null) ? (mHandlersOnClickSubscriptionAndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mHandlersOnClickSubscriptionAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickSupport
                    handlersOnClickSupportAndroidViewViewOnClickListener = (((mHandlersOnClickSupportAndroidViewViewOnClickListener == null) ? (mHandlersOnClickSupportAndroidViewViewOnClickListener = new OnClickListenerImpl12()) : mHandlersOnClickSupportAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickTerms
                    handlersOnClickTermsAndroidViewViewOnClickListener = (((mHandlersOnClickTermsAndroidViewViewOnClickListener == null) ? (mHandlersOnClickTermsAndroidViewViewOnClickListener = new OnClickListenerImpl13()) : mHandlersOnClickTermsAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickVoice
                    handlersOnClickVoiceAndroidViewViewOnClickListener = (((mHandlersOnClickVoiceAndroidViewViewOnClickListener == null) ? (mHandlersOnClickVoiceAndroidViewViewOnClickListener = new OnClickListenerImpl14()) : mHandlersOnClickVoiceAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The same mask guards attachment, so views are only touched when listeners may have
            // changed. With a null handler, each row has its listener set to null.
            this.linearAboutSetting.setOnClickListener(handlersOnClickAboutMymanuAndroidViewViewOnClickListener);
            this.linearDeleteAccount.setOnClickListener(handlersOnClickDeleteAccountAndroidViewViewOnClickListener);
            this.linearEmailSetting.setOnClickListener(handlersOnClickEmailAndroidViewViewOnClickListener);
            this.linearFriendRequestSetting.setOnClickListener(handlersOnClickFriendRequestAndroidViewViewOnClickListener);
            // Row ids and handler method names do not always match: the language row calls
            // onClickMylanguage, and linearUpdatePassSetting below calls onClickChangePassword.
            // Follow these lines when pairing a row with its listener.
            this.linearLanguageSetting.setOnClickListener(handlersOnClickMylanguageAndroidViewViewOnClickListener);
            this.linearMyDeviceSetting.setOnClickListener(handlersOnClickMyDeviceAndroidViewViewOnClickListener);
            this.linearPrivacySetting.setOnClickListener(handlersOnClickPrivacyAndroidViewViewOnClickListener);
            this.linearQrSetting.setOnClickListener(handlersOnClickQrCodeAndroidViewViewOnClickListener);
            this.linearRegionSetting.setOnClickListener(handlersOnClickMyRegionAndroidViewViewOnClickListener);
            this.linearSubscriptionSetting.setOnClickListener(handlersOnClickSubscriptionAndroidViewViewOnClickListener);
            this.linearSupportSetting.setOnClickListener(handlersOnClickSupportAndroidViewViewOnClickListener);
            this.linearTermsSetting.setOnClickListener(handlersOnClickTermsAndroidViewViewOnClickListener);
            this.linearUpdatePassSetting.setOnClickListener(handlersOnClickChangePasswordAndroidViewViewOnClickListener);
            this.linearVoiceSetting.setOnClickListener(handlersOnClickVoiceAndroidViewViewOnClickListener);
            this.linearWalletSetting.setOnClickListener(handlersOnClickMyWalletAndroidViewViewOnClickListener);
        }
        // Runs the toolbar's pending bindings on every pass, whichever bits were set here.
        executeBindingsOn(toolbarSetting);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Each listener class keeps the fragment it forwards to. setValue replaces this reference
         * in place, so a new handler needs no new listener object.
         */
        private com.app.myjuno.controller.fragment.SettingFragment value;
        public OnClickListenerImpl setValue(com.app.myjuno.controller.fragment.SettingFragment value) {
            this.value = value;
            // A null fragment yields null, so the result can go straight to setOnClickListener to
            // clear it; a non-null one returns this for chaining.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment given to the most recent setValue call.
            this.value.onClickAboutMymanu(arg0); 
        }
    }
    /**
     * Same forwarding pattern, attached to linearUpdatePassSetting.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.app.myjuno.controller.fragment.SettingFragment value;
        public OnClickListenerImpl1 setValue(com.app.myjuno.controller.fragment.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickChangePassword(arg0); 
        }
    }
    /**
     * Same pattern, attached to linearDeleteAccount.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.app.myjuno.controller.fragment.SettingFragment value;
        public OnClickListenerImpl2 setValue(com.app.myjuno.controller.fragment.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickDeleteAccount(arg0); 
        }
    }
    /**
     * Same pattern, attached to linearEmailSetting.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.app.myjuno.controller.fragment.SettingFragment value;
        public OnClickListenerImpl3 setValue(com.app.myjuno.controller.fragment.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickEmail(arg0); 
        }
    }
    /**
     * Same pattern, attached to linearFriendRequestSetting.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.app.myjuno.controller.fragment.SettingFragment value;
        public OnClickListenerImpl4 setValue(com.app.myjuno.controller.fragment.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFriendRequest(arg0); 
        }
    }
    /**
     * Same pattern, attached to linearMyDeviceSetting.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.app.myjuno.controller.fragment.SettingFragment value;
        public OnClickListenerImpl5 setValue(com.app.myjuno.controller.fragment.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickMyDevice(arg0); 
        }
    }
    /**
     * Same pattern, attached to linearRegionSetting.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.app.myjuno.controller.fragment.SettingFragment value;
        public OnClickListenerImpl6 setValue(com.app.myjuno.controller.fragment.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickMyRegion(arg0); 
        }
    }
    /**
     * Same pattern, attached to linearWalletSetting.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.app.myjuno.controller.fragment.SettingFragment value;
        public OnClickListenerImpl7 setValue(com.app.myjuno.controller.fragment.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickMyWallet(arg0); 
        }
    }
    /**
     * Same pattern, attached to linearLanguageSetting.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.app.myjuno.controller.fragment.SettingFragment value;
        public OnClickListenerImpl8 setValue(com.app.myjuno.controller.fragment.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickMylanguage(arg0); 
        }
    }
    /**
     * Same pattern, attached to linearPrivacySetting.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.app.myjuno.controller.fragment.SettingFragment value;
        public OnClickListenerImpl9 setValue(com.app.myjuno.controller.fragment.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPrivacy(arg0); 
        }
    }
    /**
     * Same pattern, attached to linearQrSetting.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.app.myjuno.controller.fragment.SettingFragment value;
        public OnClickListenerImpl10 setValue(com.app.myjuno.controller.fragment.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickQrCode(arg0); 
        }
    }
    /**
     * Same pattern, attached to linearSubscriptionSetting.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.app.myjuno.controller.fragment.SettingFragment value;
        public OnClickListenerImpl11 setValue(com.app.myjuno.controller.fragment.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSubscription(arg0); 
        }
    }
    /**
     * Same pattern, attached to linearSupportSetting.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private com.app.myjuno.controller.fragment.SettingFragment value;
        public OnClickListenerImpl12 setValue(com.app.myjuno.controller.fragment.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSupport(arg0); 
        }
    }
    /**
     * Same pattern, attached to linearTermsSetting.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        private com.app.myjuno.controller.fragment.SettingFragment value;
        public OnClickListenerImpl13 setValue(com.app.myjuno.controller.fragment.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTerms(arg0); 
        }
    }
    /**
     * Same pattern, attached to linearVoiceSetting; it is the last of the fifteen row listeners.
     */
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener{
        private com.app.myjuno.controller.fragment.SettingFragment value;
        public OnClickListenerImpl14 setValue(com.app.myjuno.controller.fragment.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickVoice(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarSetting
        flag 1 (0x2L): handlers
        flag 2 (0x4L): null
    flag mapping end*/
}
