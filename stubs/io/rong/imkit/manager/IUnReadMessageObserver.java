// Stand-in for Rong Cloud IMKit's IUnReadMessageObserver (not served here): hears the unread total change.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
