/*
 * Specializes the group chat screen for a club session by supplying the club's session model,
 * presenter, config storage and tag overlay, and it adds a club settings action when the session
 * is the user's own. Club event listeners are kept in fields, subscribed in
 * onInstallBBNotification and removed in onFreeBBNotification. The static helpers let this
 * package's listener and menu-item classes set the send mode and show an error popup. Another
 * helper builds the floating check-in button and the check-in menu on the view's FrameLayout
 * parent, hiding both at creation when the current user is not a club member.
 */
package com.zalsabex.ui.view.club;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.Red.R;
import com.zalsabex.buzz.event.bus.BTEventBus;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BBClubCheckInProxyManager;
import com.zalsabex.club.ui.widget.BTClubFloatingButton;
import com.zalsabex.club.ui.widget.checkin.BTClubCheckInMenu;
import com.zalsabex.club.util.BTCChatFactory;
import com.zalsabex.ui.view.chat.ChatViewHost;
import com.zalsabex.ui.view.chat.discussion.BTGroupChatView;
import com.zalsabex.ui.view.chat.discussion.GroupChatViewHost;
import com.zalsabex.ui.view.chat.tag.BBClubTagOverlayListView;
import com.btalk.config.BBSettingsConfigManager;
import com.btalk.config.BBUserChatConfigInfo;
import com.btalk.util.ResourceHelper;
import com.btalk.util.ViewHelper;
import com.btalk.ui.control.PopupDialog;

public class BTClubChatView extends BTGroupChatView
{
    /**
     * Listeners are held as fields so that the same instances registered in
     * onInstallBBNotification can be unregistered in onFreeBBNotification.
     */
    private com.btalk.event.bus.BusEventListener loseMembershipListener = new LoseMembershipListener(this);
    private com.btalk.event.bus.BusEventListener amMembershipListener = new AmMembershipListener(this);

    private com.zalsabex.buzz.event.bus.BuzzEventListener buzzListener = new ClubBuzzClickListener(this);
    private com.btalk.event.bus.BusEventListener checkedInListener = new CheckedInListener(this);

    /**
     * Both controls are built at most once by addCheckInControls and stay null until then;
     * onShowView refreshes them only once they exist.
     */
    BTClubCheckInMenu checkInMenu;
    BTClubFloatingButton floatingButton;

    /**
     * Static package-level entry point so helper classes can change the send mode; the picture and
     * text check-in paths pass 1.
     */
    static void applySendMode(BTClubChatView view, int mode)
    {
        view.setSendMode(mode);
    }

    /**
     * Inflates the popup layout, shows the given string resource in it, and wires the confirm
     * button to a listener that receives both the chat view and the dialog.
     */
    static void showErrorPopup(BTClubChatView view, Activity activity, int messageId)
    {
        // With a null root, inflate returns the inflated layout's own top-level view, so the cast
        // yields the popup's root group.
        ViewGroup wrapper = (ViewGroup) activity.getLayoutInflater()
                .inflate(R.layout.bt_on_logout_popup, null, true);

        TextView msgText = (TextView) wrapper.findViewById(R.id.error_message_text);
        msgText.setText(ResourceHelper.getString(messageId));
        // The minimum width is two thirds of the screen width, truncated to int; a 1080-pixel-wide
        // screen gives 720.
        msgText.setMinWidth((int) (ResourceHelper.getScreenWidth() * 0.6666667F));
        PopupDialog dialog = new PopupDialog(activity, wrapper);
        dialog.show();
        // The confirm handler is attached after show, on the same wrapper view that the dialog
        // displays.
        ViewHelper.setOnClickListener(wrapper, R.id.confirm_btn, new PopupConfirmClickListener(view, dialog));
    }

    // adds the floating check-in button and the check-in menu below the action bar
    static void addCheckInControls(BTClubChatView view)
    {
        // Membership is read before any view is added, but it is used only when the menu is first
        // created below.
        BTClubInfo clubInfo = new BTClubInfo((int) view.sessionId);
        FrameLayout parent = (FrameLayout) view.getParent();
        // This needs a FrameLayout parent (the cast throws otherwise) and an action bar; the
        // floatingButton null check means repeated calls add nothing.
        if (parent != null && view.m_actionBar != null && view.floatingButton == null)
        {
            FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The button sits just below the action bar using its measured height, so this should
            // run after the action bar has been measured.
            buttonParams.topMargin = view.m_actionBar.getMeasuredHeight();
            buttonParams.gravity = Gravity.TOP;
            view.floatingButton = new BTClubFloatingButton(view.getContext());
            view.floatingButton.setData(view.sessionInfo);
            parent.addView(view.floatingButton, buttonParams);
            if (view.checkInMenu == null)
            {
                FrameLayout.LayoutParams menuParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                menuParams.gravity = Gravity.TOP;
                // The menu starts lower than the button, at 2.2 times the action bar height; a
                // 100-pixel bar gives a 220-pixel top margin.
                menuParams.topMargin = (int) (view.m_actionBar.getMeasuredHeight() * 2.2);
                view.checkInMenu = new BTClubCheckInMenu(view.getActivity(), 0);
                view.checkInMenu.setData((int) view.sessionInfo.getId(), false);
                // Items are added in this fixed order: quick, picture, sticker, location, text,
                // voice.
                view.checkInMenu.addMenuItem(new QuickCheckInMenuItem(view));
                view.checkInMenu.addMenuItem(new PictureCheckInMenuItem(view));
                view.checkInMenu.addMenuItem(new StickerCheckInMenuItem(view));
                view.checkInMenu.addMenuItem(new LocationCheckInMenuItem(view));
                view.checkInMenu.addMenuItem(new TextCheckInMenuItem(view));
                view.checkInMenu.addMenuItem(new VoiceCheckInMenuItem(view));
                parent.addView(view.checkInMenu, menuParams);
                // This check sits inside the menu-creation branch, so non-members get both
                // controls hidden only when the menu is first built.
                if (!clubInfo.isMemberMe())
                {
                    view.floatingButton.setVisibility(View.GONE);
                    view.checkInMenu.setVisibility(View.GONE);
                }
            }
        }
    }

    public BTClubChatView(Context context, long id)
    {
        super(context, id);        
    }

    @Override
    protected final com.btalk.session.ChatSession getChatModel()
    {
        return com.btalk.session.ChatSessionManager.getInstance().getSession(sessionId);
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
    }

    @Override
    protected final com.btalk.session.ChatPresenter createChatPresenter()
    {
        // Each call builds a new presenter from the session info, a fresh chat factory and the
        // club chat and check-in proxy singletons.
        BTCChatFactory chatFactory = new BTCChatFactory();
        BBClubChatProxyManager proxy = BBClubChatProxyManager.getInstance();
        BBClubCheckInProxyManager checkinProxy = BBClubCheckInProxyManager.getInstance();
        return new com.btalk.session.ChatPresenter(sessionInfo, chatFactory, proxy, checkinProxy);
    }

    @Override
    protected BBUserChatConfigInfo getConfig()
    {
        // Config is read and written through the settings manager's club entries keyed by
        // sessionId, which keeps getConfig and saveConfig paired.
        return BBSettingsConfigManager.getInstance().getClubConfig(sessionId);
    }
    
    @Override
    protected final void saveConfig(BBUserChatConfigInfo config)
    {
        BBSettingsConfigManager.getInstance().saveClubConfig(sessionId, config);
    }

    @Override
    protected String getEventSessionID()
    {
        return com.btalk.session.ChatSessionManager.getEventSessionId(sessionId);
    }

    @Override
    protected ChatViewHost getViewHost()
    {
        // A new host is built on every call, wrapping the session model as it is at that moment.
        return new GroupChatViewHost(getChatModel());
    }

    @Override
    protected final void postLayoutUpdate()
    {
        // Skipped until the content view exists; the runnable is posted to this view, so it runs
        // later on the view's message queue and not inside the current call.
        if (m_contentView != null)
        {
            this.post(new LayoutUpdateRunnable(this));
        }
    }

    @Override
    protected final void initActionBar()
    {
        // Only the user's own session gets the settings action; for any other session, existing
        // actions are cleared.
        if(sessionInfo.isMySession())
            m_actionBar.addAction(new ClubSettingsAction(this));
        else
            m_actionBar.clearActions();
    }

    @Override
    protected final void showTagOverlay()
    {
        // The overlay is created once per view and reused on later calls.
        if (tagOverlay == null)
        {
            tagOverlay = new BBClubTagOverlayListView(this.getContext(), sessionId);
        }
        // The last two arguments are the action bar height plus 10 and the input bar height, so a
        // 96-pixel action bar passes 106.
        tagOverlay.show((FrameLayout) this.getParent(), chatInput,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                m_actionBar.getHeight() + 10,
                inputBar.getHeight());
    }

    @Override
    public void onShowView()
    {
        super.onShowView();
        // Refreshes only the controls that addCheckInControls has already built; nothing is
        // created here.
        if (floatingButton != null)
            floatingButton.setData(sessionInfo);
        if (checkInMenu != null)
            checkInMenu.setData((int)sessionInfo.getId(), false);
    }

    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();

        // subscribe to club-related buzz listener
        BTEventBus.getInstance().register("CLUB_BUZZ_CLICKED", this.buzzListener);
        // Membership events go to the shared EventBus instance, while check-in events use the UI
        // bus; each registration has a matching unregister in onFreeBBNotification.
        com.btalk.event.bus.EventBus.getInstance().register("CLUB_LOSE_MEMBERSHIP", loseMembershipListener);
        com.btalk.event.bus.EventBus.getInstance().register("CLUB_AM_MEMBERSHIP", amMembershipListener);
        com.btalk.event.bus.EventBus.registerOnBus("CLUB_CHECKED_IN", checkedInListener, com.btalk.event.bus.BusType.UI_BUS);
    }
    
    @Override
    public void onFreeBBNotification()
    {
        // Leaves the same buses with the same listener instances before the parent class tears
        // down its own subscriptions.
        BTEventBus.getInstance().unregister("CLUB_BUZZ_CLICKED", this.buzzListener);
        com.btalk.event.bus.EventBus.getInstance().unregister("CLUB_LOSE_MEMBERSHIP", loseMembershipListener);
        com.btalk.event.bus.EventBus.getInstance().unregister("CLUB_AM_MEMBERSHIP", amMembershipListener);
        com.btalk.event.bus.EventBus.unregisterFromBus("CLUB_CHECKED_IN", checkedInListener, com.btalk.event.bus.BusType.UI_BUS);
        super.onFreeBBNotification();
    }

    @Override
    public void onHideView()
    {
        super.onHideView();
    }
}
