/*
 * The same notice screen as its parent, asking for notice type 3 instead of 2.
 */
package com.evdalor.app.view.fragment.messagePage;

/*
消息-活动：与通知同一列表，只是公告类型不同
 */
public class PromotionsFragment extends NotificationFragment {

    @Override
    protected int noticeType() {
        return 3;
    }
}
