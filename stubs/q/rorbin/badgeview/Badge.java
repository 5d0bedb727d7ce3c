// Stand-in for BadgeView's Badge (q.rorbin.badgeview, not served here): a number badge bound to a view.
package q.rorbin.badgeview;

public interface Badge {
    /** Shows n on the badge; 0 hides it. */
    Badge setBadgeNumber(int n);
}
