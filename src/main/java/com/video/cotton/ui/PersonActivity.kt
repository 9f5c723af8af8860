/*
 * Shows and edits the signed-in user's profile, with AppConfig.userinfo as the shared record that
 * the actions read, update and then push into the data binding. initView wires each row's click
 * handler, then fetches member info from the server and merges it over the stored record. After a
 * successful nickname or avatar change, the stored record is updated and rebound. After an email
 * change, the view is rebound from the stored record. Logout, password recovery and password
 * change all replace the record with an empty Userinfo and close the screen.
 */
package com.video.cotton.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.core.engine.base.EngineActivity
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.lanrorex.novel.utils.setOnClick
import com.video.cotton.R
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.Userinfo
import com.video.cotton.databinding.ActivityPersonBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.model.FallbackJsonConverter
import com.video.cotton.model.LoggingJsonConverter
import com.video.cotton.weight.AvatarPopup
import com.video.cotton.weight.ChangePasswordPopup
import com.video.cotton.weight.EmailBindingPopup
import com.video.cotton.weight.ForgotPasswordPopup

class PersonActivity : EngineActivity<ActivityPersonBinding>(R.layout.activity_person) {
    /**
     * Created on first use and shared by logout and the nickname update; each caller sets its
     * title before showing it.
     */
    private val bubbleDialog by lazy {
        BubbleDialog(activity, "退出中...")
    }

    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        binding.llHeader.setOnClick {
            XPopup.Builder(activity)
                .asCustom(AvatarPopup(activity) { url ->
                    val info = AppConfig.userinfo
                    info.headimg = url
                    AppConfig.userinfo = info
                    binding.userinfo = info
                }).show()
        }
        binding.llName.setOnClick {
            // The input starts with the current nickname. Whatever text is confirmed goes to
            // updateNickName unchanged, and an empty value is not rejected here.
            XPopup.Builder(activity).asInputConfirm("修改昵称", "", AppConfig.userinfo.nickname) {
                updateNickName(it)
            }.show()
        }
        binding.llEmail.setOnClick {
            handleEmailBinding()
        }
        binding.llInviteCode.setOnClick {
            copyInviteCode()
        }
        binding.llInviteList.setOnClick {
            openActivity<InviteListActivity>()
        }
        binding.llForgotPassword.setOnClick {
            showForgotPassword()
        }
        binding.llChangePassword.setOnClick {
            showChangePasswordPopup()
        }
        binding.tvExit.setOnClick {
            XPopup.Builder(activity).asConfirm("退出账号", "是否退出当前账号?", {
                logout()
            }).show()
        }
        // Called after all listeners are wired, so the rows can be tapped while the request is
        // still running.
        getMemberInfo()
    }

    private fun getMemberInfo() {
        bubbleDialog.updateTitle("获取会员信息...")
        scopeDialog {
            // The merge below runs only if await returns. If the request fails, the exception
            // stops the block and the stored record is left unchanged.
            val userinfo = Get<Userinfo>(AppConfig.memberInfoUrl) {
                converter = FallbackJsonConverter()
            }.await()

            // Refresh the stored user info with the member data from the server
            AppConfig.userinfo = AppConfig.userinfo.copy(
                member_id = userinfo.member_id,
                source_member = userinfo.source_member,
                username = userinfo.username,
                nickname = userinfo.nickname,
                mobile = userinfo.mobile,
                email = userinfo.email,
                status = userinfo.status,
                headimg = userinfo.headimg,
                invite_code = userinfo.invite_code,
                realname = userinfo.realname,
                sex = userinfo.sex,
                birthday = userinfo.birthday,
                point = userinfo.point,
                balance_money = userinfo.balance_money,
                sign_time = userinfo.sign_time,
                password = userinfo.password,
                cycle_sigin = userinfo.cycle_sigin,
                sign_days_series = userinfo.sign_days_series,
                exchange_money = userinfo.exchange_money,
            )
            // Binds the merged record. Fields not listed in the copy keep their locally stored
            // values.
            binding.userinfo = AppConfig.userinfo
        }
    }

    private fun logout() {
        bubbleDialog.updateTitle("退出中...")
        // The finally step runs whether the logout request succeeds or fails. The local session is
        // always cleared and the screen closed, even if the server call throws.
        scopeDialog(bubbleDialog) {
            Post<Empty2Bean>(AppConfig.logoutUrl) {
                converter = LoggingJsonConverter()
            }.await()
        }.finally {
            AppConfig.userinfo = Userinfo()
            finish()
        }
    }

    private fun updateNickName(s: String) {
        bubbleDialog.updateTitle("更新中...")
        scopeDialog(bubbleDialog) {
            Post<Empty2Bean>(AppConfig.modifyNicknameUrl) {
                param("nickname", s)
                converter = LoggingJsonConverter()
            }.await()
            // Runs only after the server call succeeds. It edits the stored object and assigns it
            // back, so AppConfig's setter sees the new nickname.
            val userinfo = AppConfig.userinfo
            userinfo.nickname = s
            AppConfig.userinfo = userinfo
            binding.userinfo = userinfo

            toast("昵称更新成功")
        }
    }

    private fun handleEmailBinding() {
        // Decided once when the popup opens: an empty email means bind mode, anything else means
        // modify mode. The same flag picks the success toast wording.
        val isModify = AppConfig.userinfo.email.isNotEmpty()
        XPopup.Builder(activity)
            .asCustom(EmailBindingPopup(activity, isModify) {
                binding.userinfo = AppConfig.userinfo
                toast("邮箱${if (isModify) "修改" else "绑定"}成功")
            }).show()
    }

    private fun showForgotPassword(){
        // Password recovery needs a bound email. Without one, confirming the dialog sends the user
        // to the email binding flow instead.
        if(AppConfig.userinfo.email.isNotEmpty()){
            showForgotPasswordPopup()
        }else{
            XPopup.Builder(activity)
                .asConfirm("提示", "请先绑定邮箱后再找回密码", "取消", "确认", {
                    handleEmailBinding()
                }, null, false).show()
        }
    }

    private fun showForgotPasswordPopup() {
        XPopup.Builder(activity)
            .asCustom(ForgotPasswordPopup(activity) {
                toast("密码找回成功，请使用新密码登录")
                // Clearing the record and closing the screen forces a fresh login with the new
                // password.
                AppConfig.userinfo = Userinfo()
                finish()
            }).show()
    }

    private fun showChangePasswordPopup() {
        XPopup.Builder(activity)
            .asCustom(ChangePasswordPopup(activity) {
                toast("密码修改成功，请使用新密码登录")
                AppConfig.userinfo = Userinfo()
                finish()
            }).show()
    }

    private fun copyInviteCode() {
        val inviteCode = AppConfig.userinfo.invite_code
        // With an empty invite code, only a toast is shown and the clipboard is left as it was.
        if (inviteCode.isNotEmpty()) {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(getString(R.string.invite_code), inviteCode)
            clipboard.setPrimaryClip(clip)
            toast(getString(R.string.invite_code_copied))
        } else {
            toast("邀请码为空")
        }
    }
}
