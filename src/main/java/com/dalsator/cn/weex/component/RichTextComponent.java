/*
 * Weex component backed by a TextView whose "text" property is parsed as HTML; the link movement
 * method makes anchors in that HTML clickable.
 */
package com.dalsator.cn.weex.component;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

/**
 * weex富文本组件：把html文本显示在TextView里
 */
public class RichTextComponent extends WXComponent<TextView> {

    public RichTextComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected TextView initComponentHostView(Context context) {
        TextView textView = new TextView(context);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return textView;
    }

    @WXComponentProp(name = "text")
    public void setText(String text) {
        // A null property value is shown as empty text.
        getHostView().setText(Html.fromHtml(text == null ? "" : text));
    }
}
