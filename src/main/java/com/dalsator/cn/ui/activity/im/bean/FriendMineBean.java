/*
 * Holds the friend-list reply: a list of DataBean rows, each a friend with ids, name and avatar,
 * plus two flags that are set on the device. SelectFriendsActivity receives it as the bean of its
 * 87002 reply, sets the friend flag from group membership and toggles selected on taps. Rows
 * extend the index bar library's pinyin bean so they can be sorted and indexed by name.
 */
package com.dalsator.cn.ui.activity.im.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import java.util.List;

/**
 * 好友列表 / 好友申请（/app/chat/selectFriendList）
 */
public class FriendMineBean {
    /**
     * May be null; SelectFriendsActivity checks for null before flagging rows.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends BaseIndexPinyinBean {
        private String friendshipId;
        /**
         * Compared with GroupInfoBean member ids to decide group membership, and this is the id
         * collected in addList for the add request.
         */
        private String memberId;
        private String name;
        private String headPic;
        private boolean selected;//本地：拉人进群时是否选中
        private boolean friend;//本地：已在群里，不能选

        public String getFriendshipId() {
            return friendshipId;
        }

        public void setFriendshipId(String friendshipId) {
            this.friendshipId = friendshipId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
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

        public boolean isFriend() {
            return friend;
        }

        public void setFriend(boolean friend) {
            this.friend = friend;
        }

        /**
         * Gives the index library the text it indexes each row by, here the display name.
         */
        @Override
        public String getTarget() {
            return name;
        }
    }
}
