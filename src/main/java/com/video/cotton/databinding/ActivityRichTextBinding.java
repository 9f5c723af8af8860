/*
 * Exposes seven views of the rich text layout as final fields, three of them RichTextView. Static
 * helpers inflate that layout, or bind an already inflated view, through DataBindingUtil.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.hjq.bar.TitleBar;
import com.lanrorex.novel.utils.RichTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The views of layout/activity_rich_text. The constructor's view arguments follow the order of the
 * subclass's casts; each field is set once.
 */
public abstract class ActivityRichTextBinding extends ViewDataBinding {
  @NonNull
  public final RichTextView richText;

  @NonNull
  public final RichTextView richText2;

  @NonNull
  public final RichTextView richText3;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBasicHtml;

  @NonNull
  public final TextView tvImageHtml;

  @NonNull
  public final TextView tvRichText;

  /**
   * The three RichTextView arguments share a type, so the compiler cannot catch them being
   * swapped; only the argument order decides which view becomes richText, richText2 or richText3.
   */
  protected ActivityRichTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RichTextView richText,
      RichTextView richText2,
      RichTextView richText3,
      TitleBar titleBar,
      TextView tvBasicHtml,
      TextView tvImageHtml,
      TextView tvRichText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.richText = richText;
    this.richText2 = richText2;
    this.richText3 = richText3;
    this.titleBar = titleBar;
    this.tvBasicHtml = tvBasicHtml;
    this.tvImageHtml = tvImageHtml;
    this.tvRichText = tvRichText;
  }

  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root, and the binding still refers to the
    // layout's own root view.
    return DataBindingUtil.inflate(inflater, R.layout.activity_rich_text, root, attachToRoot);
  }

  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_rich_text, null, false);
  }

  public static ActivityRichTextBinding bind(@NonNull View view) {
    // Throws ClassCastException if the view belongs to another bound layout.
    return (ActivityRichTextBinding) DataBindingUtil.bind(view);
  }
}
