/*
 * Holds the reply to joining a group by scanning a code: one DataBean with the joined group's id
 * and name, both plain strings behind getters and setters.
 */
package com.dalsator.cn.ui.activity.im.bean;

/**
 * 扫码入群（/app/chat/scanAddGroup）
 */
public class ScanAddGroupBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Either field stays null if the reply leaves it out; nothing here checks for that.
         */
        private String groupId;
        private String groupName;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
