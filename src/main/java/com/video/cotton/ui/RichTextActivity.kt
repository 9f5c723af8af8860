/*
 * Shows three HTML demo snippets on one screen. Each snippet goes to HtmlRenderer.renderHtml along
 * with the activity and its own TextView from the view binding. The layout is fixed by the
 * constructor argument to EngineActivity, which also supplies the binding typed as
 * ActivityRichTextBinding. In initView the title bar's left action is wired first. Then the basic
 * formatting sample, the linked image sample and the long article are rendered, in that order. The
 * article markup comes from a private helper, so its content can change without touching the
 * rendering calls.
 */
package com.video.cotton.ui

import androidx.fragment.app.FragmentActivity
import com.core.engine.html.HtmlRenderer
import com.core.engine.base.EngineActivity
import com.hjq.bar.TitleBar
import com.hjq.bar.OnTitleBarListener
import com.video.cotton.R
import com.video.cotton.databinding.ActivityRichTextBinding

/**
 * 富文本展示页面
 * 
 * 演示 HtmlRenderer 的使用方式
 */
class RichTextActivity : EngineActivity<ActivityRichTextBinding>(R.layout.activity_rich_text) {
    
    /**
     * Overrides the EngineActivity setup hook, and everything this screen shows is installed here.
     * Each renderHtml call names its target with the textView argument, so the three samples never
     * share a view. The first two literals go through trimIndent, which strips their shared
     * 16-space source indentation: the h3 line starts at column 0 and the li lines keep 4 extra
     * spaces.
     */
    override fun initView() {
        // 设置标题栏
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            // Only the left-click callback is overridden. The anonymous object compiles with just
            // this method, so the other OnTitleBarListener callbacks keep the interface's own
            // default bodies.
            override fun onLeftClick(titleBar: TitleBar?) {
                // Closes this activity, so the left title-bar button acts as a back action for
                // this screen.
                finish()
            }
        })
        
        // 方式1：基础富文本（通过 binding 获取 TextView）
        HtmlRenderer.renderHtml(
            this,
            html = """
                <h3>欢迎使用富文本功能</h3>
                <p>这是一个<b>加粗的文字</b>，这是<i>斜体文字</i>，这是<u>下划线文字</u>。</p>
                <p style="color: #FF5722;">这是红色的文字</p>
                <p style="color: #2196F3;">这是蓝色的文字</p>
                <p>支持超链接：<a href="https://github.com">点击访问 GitHub</a></p>
                <ul>
                    <li>列表项 1</li>
                    <li>列表项 2</li>
                    <li>列表项 3</li>
                </ul>
            """.trimIndent(),
            textView = binding.tvBasicHtml
        )
        
        // 方式2：包含图片的富文本（超链接图片）
        HtmlRenderer.renderHtml(
            this,
            html = """
                <p>下面是一张带超链接的图片（点击跳转到百度）：</p>
                <a href="https://www.baidu.com">
                    <img src="https://img2.baidu.com/it/u=3990766492,553280838&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500" alt="示例图片" />
                </a>
                <p>点击图片会跳转到百度，而不是打开图片本身。</p>
                <p><b>Glide</b> 负责图片加载和缓存，提高性能。</p>
                <a href="https://www.google.com">
                    <img src="https://img2.baidu.com/it/u=3990766492,553280838&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500" alt="示例图片" />
                </a>
                <p>点击图片会跳转到百度，而不是打开图片本身aaaaaaada。</p>
            """.trimIndent(),
            textView = binding.tvImageHtml
        )
        
        // 方式3：长文本图文混排
        HtmlRenderer.renderHtml(
            this,
            html = sampleArticleHtml(),
            textView = binding.tvRichText
        )
    }
    
    /**
     * 示例文章 HTML
     */
    private fun sampleArticleHtml(): String {
        // trimIndent drops the first and last blank lines and removes the smallest indentation
        // shared by all non-blank lines. The fun main, println and closing brace lines inside the
        // pre block start at column 0, so that shared indentation is 0. As a result, every other
        // line of this article keeps its leading spaces: the h2 line keeps 16 spaces and the
        // println line keeps its 4. The code sample therefore reaches the renderer with its own
        // layout intact.
        return """
            <div>
                <h2 style="color: #333333; font-size: 20px;">文章标题示例</h2>
                
                <p style="font-size: 14px; color: #666666;">
                    发布时间：2024-01-01 &nbsp;&nbsp; 作者：示例作者
                </p>
                
                <hr style="border: 1px solid #EEEEEE; margin: 16px 0;" />
                
                <h3 style="color: #1976D2;">第一章：开始</h3>
                <p style="line-height: 1.8;">
                    这是一段普通的文本内容。<b>加粗文本</b>用于强调重点，
                    <i>斜体文本</i>用于引用或特殊说明，
                    <u>下划线</u>用于标注重要信息。
                </p>
                
                <p style="background-color: #FFF3E0; padding: 12px; border-left: 4px solid #FF9800;">
                    💡 <b>提示：</b>这是一个带样式的提示框，可以用来展示注意事项或重要信息。
                </p>
                
                <h3 style="color: #388E3C;">第二章：图文混排</h3>
                <p>下面是两张示例图片：</p>
                
                <img src="https://img1.baidu.com/it/u=2172818577,3783888802&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1422" 
                     alt="第一张图片" 
                     style="width: 100%; height: auto;" />
                
                <p style="text-align: center; color: #999999; font-size: 12px;">图 1: 风景图片</p>
                
                <p>
                    图片会在加载时自动缩放以适应 TextView 的宽度，避免图片过大导致显示问题。
                    同时 Glide 会自动缓存已加载的图片，下次打开时加载更快。
                </p>
                
                <img src="https://ms.bdimg.com/pacific/0/pic/12187513_1046160771.png" 
                     alt="第二张图片" 
                     style="width: 100%; height: auto;" />
                
                <p style="text-align: center; color: #999999; font-size: 12px;">图 2: 建筑图片</p>
                
                <h3 style="color: #7B1FA2;">第三章：样式展示</h3>
                
                <p>
                    <span style="color: #E91E6C;">粉红色文字</span>、
                    <span style="color: #00BCD4;">青色文字</span>、
                    <span style="color: #FFC107;">琥珀色文字</span>
                </p>
                
                <blockquote style="border-left: 4px solid #9E9E9E; padding-left: 16px; color: #666666; font-style: italic;">
                    "这是一段引用文字，用来展示 blockquote 标签的效果。引用通常用于展示名人名言或其他人的观点。"
                </blockquote>
                
                <h3 style="color: #F57C00;">代码示例</h3>
                
                <pre style="background-color: #263238; color: #AED581; padding: 12px; border-radius: 4px; overflow-x: auto;">
fun main() {
    println("Hello, World!")
}
                </pre>
                
                <p>
                    访问我们的网站获取更多资源：
                    <a href="https://www.example.com" style="color: #2196F3; text-decoration: underline;">
                        www.example.com
                    </a>
                </p>
                
                <div style="background-color: #E3F2FD; padding: 16px; border-radius: 8px; margin-top: 20px;">
                    <p style="margin: 0; color: #1565C0;">
                        <b>总结：</b>本示例展示了 HTML 富文本在 Android 中的完整应用，包括：
                    </p>
                    <ul style="margin: 8px 0 0 20px; color: #1565C0;">
                        <li>文字样式（粗体、斜体、下划线）</li>
                        <li>颜色控制</li>
                        <li>网络图片加载</li>
                        <li>超链接</li>
                        <li>列表</li>
                        <li>引用块</li>
                        <li>代码块</li>
                    </ul>
                </div>
            </div>
        """.trimIndent()
    }
}
