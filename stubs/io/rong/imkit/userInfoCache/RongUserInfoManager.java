// Stand-in for Rong Cloud IMKit's RongUserInfoManager (not served here): in-memory user/group caches fed by the providers.
package io.rong.imkit.userInfoCache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, GroupUserInfo> groupUsers = new HashMap<>();
    /** Ids already asked of a provider (answers come later through refresh*Cache): each is asked once, so a
     *  provider that looks in the cache again, or a screen that redraws on every answer, does not loop. */
    private final Set<String> asked = new HashSet<>();
    private RongIM.UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private RongIM.GroupInfoProvider groupInfoProvider;
    private boolean cacheGroupInfo;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public void setGroupInfoProvider(RongIM.GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCacheGroupInfo;
    }

    /** Cached user, else what the app's provider answers (it may answer later through refreshUserInfo). */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = users.get(userId);
        if (info != null || userId == null || userInfoProvider == null || !asked.add("u" + userId)) {
            return info;
        }
        info = userInfoProvider.getUserInfo(userId);
        if (info != null && cacheUserInfo) {
            users.put(userId, info);
        }
        return info;
    }

    public Group getGroupInfo(String groupId) {
        Group group = groups.get(groupId);
        if (group != null || groupId == null || groupInfoProvider == null || !asked.add("g" + groupId)) {
            return group;
        }
        group = groupInfoProvider.getGroupInfo(groupId);
        if (group != null && cacheGroupInfo) {
            groups.put(groupId, group);
        }
        return group;
    }

    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        return groupUsers.get(groupId + "/" + userId);
    }

    public void setUserInfo(UserInfo info) {
        users.put(info.getUserId(), info);
    }

    public void setGroupInfo(Group group) {
        groups.put(group.getId(), group);
    }

    public void setGroupUserInfo(GroupUserInfo info) {
        groupUsers.put(info.getGroupId() + "/" + info.getUserId(), info);
    }
}
