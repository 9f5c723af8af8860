package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import com.core.engine.support.throttleClick
import com.lxj.xpopup.core.CenterPopupView
import com.video.cotton.R
import com.video.cotton.databinding.PopupInvitationBinding
import com.video.cotton.ui.MainViewModel

/**
 * Binds an invite code: the code typed in is kept as the pending code and sent through
 * MainViewModel.bindInviteCode, whose bindCode tells the opener how it went.
 */
@SuppressLint("ViewConstructor")
class InvitationPopup(context: Context, private val mainViewModel: MainViewModel) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_invitation
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupInvitationBinding.bind(popupImplView)
        binding.ivClose.throttleClick { dismiss() }
        binding.btnInvitation.throttleClick {
            val code = binding.editCode.text.toString().trim()
            if (code.isNotEmpty()) {
                MainViewModel.pendingCode = code
                mainViewModel.bindInviteCode(code)
                dismiss()
            }
        }
    }
}
