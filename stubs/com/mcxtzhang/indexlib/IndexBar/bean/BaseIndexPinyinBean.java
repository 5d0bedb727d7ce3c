// Stand-in for indexlib's BaseIndexPinyinBean (not served here): a list item indexed by the pinyin of its
// getTarget() text; its index tag is the pinyin's first letter A-Z, or "#".
package com.mcxtzhang.indexlib.IndexBar.bean;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

public abstract class BaseIndexPinyinBean {
    private String pinyinOf;
    private String pinyin;

    /** The text this item is indexed by (e.g. a name). */
    public abstract String getTarget();

    public String getBaseIndexPinyin() {
        String target = getTarget() == null ? "" : getTarget();
        if (!target.equals(pinyinOf)) {
            try {
                pinyin = PinyinHelper.convertToPinyinString(target, "", PinyinFormat.WITHOUT_TONE).toUpperCase();
            } catch (PinyinException e) {
                pinyin = target.toUpperCase();
            }
            pinyinOf = target;
        }
        return pinyin;
    }

    public String getBaseIndexTag() {
        String p = getBaseIndexPinyin();
        char first = p.isEmpty() ? '#' : p.charAt(0);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
