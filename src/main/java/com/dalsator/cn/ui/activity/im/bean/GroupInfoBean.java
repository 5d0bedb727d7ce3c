/*
 * Holds the group-detail reply: one DataBean with the group's id, name, picture, a count, two
 * flags and the member list. SelectFriendsActivity reads only the member list, collecting each
 * ListBean's memberId into a set so that friends already in the group can be flagged. Each member
 * row also carries a local selected flag that the reply does not set. All members are plain
 * getters and setters with no checks.
 */
package com.dalsator.cn.ui.activity.im.bean;

import java.util.List;

/**
 * 群详情（/app/chat/selectGroupDetails）
 */
public class GroupInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String groupId;
        private String groupName;
        private String groupPic;
        /**
         * Defaults to 0, and the two flags below default to false, unless the reply sets them.
         */
        private int count;
        private boolean delete;
        private boolean ifGroupLeader;
        /**
         * SelectFriendsActivity iterates this list on a "200" reply and keys its membership set by
         * each entry's memberId.
         */
        private List<ListBean> list;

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

        public String getGroupPic() {
            return groupPic;
        }

        public void setGroupPic(String groupPic) {
            this.groupPic = groupPic;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isDelete() {
            return delete;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }

        public boolean isIfGroupLeader() {
            return ifGroupLeader;
        }

        public void setIfGroupLeader(boolean ifGroupLeader) {
            this.ifGroupLeader = ifGroupLeader;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Uses the same ids as FriendMineBean.DataBean.memberId; an equal string marks that
             * friend as already in the group.
             */
            private String memberId;
            private String friendshipId;
            private String name;
            private String headPic;
            private boolean selected;//本地：移除群成员时是否选中

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getFriendshipId() {
                return friendshipId;
            }

            public void setFriendshipId(String friendshipId) {
                this.friendshipId = friendshipId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
