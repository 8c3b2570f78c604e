/*
 * Shows the detail screen for one buzz post and reacts to user actions on it. The constructor only
 * stores the post, and onViewInit later fills the layout from it: header, message, a content block
 * chosen by item type, action buttons, privacy icon, address and comment box. Notification
 * listeners are attached in onInstallBBNotification and removed in onFreeBBNotification. Data and
 * presence observers are attached in onShowView and removed in onHideView. onDestroy releases the
 * image display view and the comment controller. Menus and popups pass user choices to callback
 * objects bound to this view, or to onMenuItemClick for the report flow.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.Red.R;
import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.buzz.event.ui.BanClickEventListener;
import com.zalsabex.buzz.event.ui.BuzzUIEventBus;
import com.zalsabex.buzz.ui.post.BBBuzzItemMultiImageDisplayView;
import com.zalsabex.buzz.ui.post.BBBuzzItemSingleImageDisplayView;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.IGameAPI;
import com.zalsabex.ui.view.buzz.BuzzItemPopup;
import com.zalsabex.ui.view.buzz.comment.CommentListController;
import com.zalsabex.ui.view.buzz.comment.CommentListOptions;
import com.zalsabex.ui.view.buzz.control.BBVoiceNoteView;
import com.zalsabex.ui.view.buzz.image.BBBuzzImageBrowserSimpleActivity;
import com.zalsabex.ui.view.buzz.newbuzz.NewBuzzHelper;
import com.btalk.bean.BBDailyLifeItemInfo;
import com.btalk.bean.BBDailyMediaInfo;
import com.btalk.bridge.richmessage.RichMessage;
import com.btalk.card.CardShareInfo;
import com.btalk.config.ChatAnimationConfig;
import com.btalk.config.FeatureFlags;
import com.btalk.event.ChatEventObserver;
import com.btalk.event.action.ActionEventBus;
import com.btalk.event.action.DataActionListener;
import com.btalk.event.action.SimpleActionListener;
import com.btalk.manager.AccountManager;
import com.btalk.manager.AvatarManager;
import com.btalk.manager.ChatSoundManager;
import com.btalk.manager.ClientConfigManager;
import com.btalk.manager.notification.AppNotificationCenter;
import com.btalk.manager.notification.DataNotificationCenter;
import com.btalk.model.BuzzDataModel;
import com.btalk.model.PhotoInfo;
import com.btalk.model.share.ContentShareInfo;
import com.btalk.model.share.ForumShareInfo;
import com.btalk.model.share.GameRecommendInfo;
import com.btalk.model.share.GameShareInfo;
import com.btalk.ui.base.BBBaseCloseActionView;
import com.btalk.ui.control.ActionMenu;
import com.btalk.ui.control.BBAvatarControl;
import com.btalk.ui.control.BBAvatarControl2;
import com.btalk.ui.control.BBMentionUserControl;
import com.btalk.ui.control.BTEmojiEditText;
import com.btalk.ui.control.BTEmojiTextView;
import com.btalk.ui.control.ConfirmPopup;
import com.btalk.ui.control.KeyboardHelper;
import com.btalk.ui.control.MenuItemClickListener;
import com.btalk.ui.control.TextInputPopup;
import com.btalk.util.AppLog;
import com.btalk.util.ResourceHelper;
import com.btalk.util.StringUtils;
import com.btalk.util.TimeHelper;
import com.btalk.util.ViewHelper;

import java.util.Collection;
import java.util.Iterator;

/**
 * Gives the base close-action view its layout through _getContentViewId and uses the overridden
 * lifecycle hooks below. Implementing MenuItemClickListener lets the options menu and the
 * report-reason menu send their selected tags straight to onMenuItemClick.
 */
public class BTBuzzDetailView extends BBBaseCloseActionView implements MenuItemClickListener {
    
    View buttonBlock;
    private LinearLayout picContainer;
    ScrollView scrollView;
    
    /**
     * Callbacks kept on the view for menus and popups. copyCallback and resendCallback are
     * replaced each time their menu opens. deleteCallback is created once in showDeleteConfirm and
     * reused after that.
     */
    DeleteConfirmCallback deleteCallback;
    ResendMenuListener resendCallback;
    CopyMenuListener copyCallback;
    
    /**
     * Created and attached to the comment container only on the first onViewInit; later calls only
     * reset its comments. onDestroy destroys it and sets it to null.
     */
    CommentListController commentController;
	boolean isLoading = false;
    
    private BBMentionUserControl mentionUserControl;
    
	/*
     * for voice
     */
    BBVoiceNoteView voiceNoteView;
    
	/**
	 * Registered for both on_comment_posting and on_post_comment_success, so one handler sees both
	 * notifications.
	 */
	private SimpleActionListener commentPostingListener = new CommentPostingListener(this);
    
	private ChatEventObserver contactListener = new ContactChangeObserver(this);
    
    private ChatEventObserver dataListener = new DataChangeObserver(this);

    private DataActionListener commentArrivalListener = new CommentArrivalListener(this);
    
    private DataActionListener postsDeletedListener = new PostsDeletedListener(this);
    
    private SimpleActionListener buddyListListener = new BuddyListChangeListener(this);
    
    private SimpleActionListener postItemSuccessListener = new PostItemSuccessListener(this);
    
    /**
     * Registered under two keys, buzz_comments_deleted and buzz_own_c_deleted, and unregistered
     * under both.
     */
    private DataActionListener commentsDeletedListener = new CommentsDeletedListener(this);
    
    private ChatEventObserver settingsListener = new SettingsChangeObserver(this);
    
	private SimpleActionListener eventAckedListener = new EventAckedListener(this);
	
	BuzzDataModel dataModel;
	
	/*
	 * for rich message
	 */
	RelativeLayout richMessagePanel;
	RelativeLayout smallRichLayout;
	RelativeLayout bigRichLayout;
	TextView richTitle;
	TextView richDescription;
    NetworkImageView richImage;
    RichMessage richMessage;

    /*
     * for sharing view
     */
    RelativeLayout sharingPanel;
    LinearLayout sharingLayout;
    TextView sharingTitle;
    TextView sharingDescription;
    NetworkImageView sharingImage;
    BBAvatarControl2 sharingAvatar;
    ImageView playIcon;

    /*
     * for share forum view
     */
    View forumPanel;
    BTBarThreadExternalImageView forumThumb;
    TextView forumTitle;
    TextView forumContent;
    
	// for comment
	private View commentPanel;
	ImageButton sendButton;
	ImageButton deleteButton;
	BTEmojiEditText commentInput;
	int commentState;
	
	private ImageButton moreButton;

    View failedPanel;
    int selectedIndex = -1;
    IGameAPI gameApi = new GameAPI();

	/**
	 * The post this view shows, set once in the constructor. onViewInit, onShowView, the popups
	 * and getRichMessage all read it without a null check.
	 */
	BBDailyLifeItemInfo buzzItem;

	
	private BanClickEventListener banClickListener = new BanClickListener(this);
	
	private ChatEventObserver presenceListener = new PresenceObserver(this);
	
	private ChatEventObserver statusListener = new StatusObserver(this);
	
    NewBuzzHelper newBuzzHelper;
    
    /**
     * Receives buzz_image_click actions from the ActionEventBus between onInstallBBNotification
     * and onFreeBBNotification.
     */
    DetailActionHandler actionHandler = new DetailActionHandler(this);
    
    ChatEventObserver itemChangeObserver = new ItemChangeObserver(this);
    
    ChatEventObserver commentChangeObserver = new CommentChangeObserver(this);
	
	/**
	 * Only stores the item. Every widget field is looked up and filled later in onViewInit, so
	 * none of them can be used before that call.
	 */
	public BTBuzzDetailView(Context context, BBDailyLifeItemInfo buzzItem) {
		super(context);
		this.buzzItem = buzzItem;
	}
	
	void showItemPopup(View anchor) {
	    // The popup is keyed by the item id of the shown post, not by any child view.
	    new BuzzItemPopup(getActivity()).show(anchor, buzzItem.getItemId());
	}
	
	/**
	 * Finds where mediaInfo sits, by equals, in the media list of its own item, not of buzzItem,
	 * and opens the image browser there. For a list [a, b, c] and mediaInfo b, the loop passes a,
	 * raises index to 1, and stops on b, so the browser starts at 1.
	 */
	void openImageBrowser(BBDailyMediaInfo mediaInfo) {
	    BBDailyLifeItemInfo itemInfo = mediaInfo.getItemInfo();
	    Iterator<BBDailyMediaInfo> iterator = itemInfo.getReadonlyMediaList().iterator();
	    int index = 0;
	    // falls back to the first image when the media is not part of the item
	    while (true) {
	        if (!iterator.hasNext()) {
	            index = 0;
	            break;
	        }
	        BBDailyMediaInfo current = iterator.next();
	        PhotoInfo photoInfo = new PhotoInfo();
	        photoInfo.setFileId(current.getFileId());
	        photoInfo.setThumbFileId(current.getThumbFileId());
	        if (current.equals(mediaInfo)) {
	            break;
	        }
	        index++;
	    }
	    BBBuzzImageBrowserSimpleActivity.start(getContext(), itemInfo.getItemId(), index);
	}
	
	/**
	 * Opens a one-entry copy menu. The text to copy goes into a new CopyMenuListener, which
	 * receives tag 1004 when the entry is chosen.
	 */
	void showCopyMenu(String text) {
	    ActionMenu menu = new ActionMenu(getContext());
	    copyCallback = new CopyMenuListener(this, text);
	    menu.setListener(copyCallback);
	    menu.addItem(R.string.bt_copy, -999, Integer.valueOf(1004));
	    menu.build();
	    menu.show(this);
	}
	
	/**
	 * The only entry carries tag 0. Because this view is the listener, choosing it goes to
	 * onMenuItemClick, which then opens the report-reason submenu.
	 */
	void showOptionsMenu() {
	    ActionMenu menu = new ActionMenu(getContext(), ResourceHelper.getString(R.string.label_options));
	    menu.setListener(this);
	    menu.addItem(R.string.label_report_buzz, -999, Integer.valueOf(0));
	    menu.build();
	    menu.show(this);
	}
	
	/**
	 * The callback is created only on the first call and shared by every later confirm popup from
	 * this view.
	 */
	void showDeleteConfirm() {
	    if (deleteCallback == null) {
	        deleteCallback = new DeleteConfirmCallback(this);
	    }
	    ConfirmPopup popup = new ConfirmPopup(getContext(), ResourceHelper.getString(R.string.text_confirm_delete_buzz));
	    popup.setCallback(deleteCallback);
	    popup.showAtCenter(this);
	}
	
	/**
	 * Tags 1001, 1002 and 1003 (resend, delete, cancel) go to a fresh ResendMenuListener, not to
	 * onMenuItemClick.
	 */
	void showResendMenu() {
	    ActionMenu menu = new ActionMenu(getContext());
	    resendCallback = new ResendMenuListener(this);
	    menu.setListener(resendCallback);
	    menu.addItem(R.string.bt_resend, -999, Integer.valueOf(1001));
	    menu.addItem(R.string.label_delete, -999, Integer.valueOf(1002));
	    menu.addItem(R.string.label_cancel, -999, Integer.valueOf(1003));
	    menu.build();
	    menu.show(this);
	}
	
	@Override
	protected int _getContentViewId() {
		return R.layout.bt_buzz_item_detail_view;
	}
	
	@Override
	public void onViewInit() {
		super.onViewInit();

		this.setCaption(ResourceHelper.getString(R.string.title_details));

		((BBAvatarControl) findViewById(R.id.dl_item_avatar)).setAvatarId(buzzItem.getUserInfo().getAvatar());
		ViewHelper.setOnClickListener(this, R.id.dl_item_avatar, new AvatarClickListener(this));
		
		ViewHelper.setText(this, R.id.dl_item_username, buzzItem.getUserInfo().getDisplayName());
		
		if (buzzItem.isFromClub()) {
			TextView type = (TextView) findViewById(R.id.dl_item_label);
			type.setVisibility(View.VISIBLE);
			type.setText(ResourceHelper.getString(R.string.label_shared_fromclub));
		}
		
		ViewHelper.setOnClickListener(this, R.id.dl_item_username, new UserNameClickListener(this));
		
		final String memo = buzzItem.getMemo();

		BTEmojiTextView messageView = (BTEmojiTextView)findViewById(R.id.dl_item_message);
		// An empty or null memo clears and hides the message view. Otherwise links are turned on
		// and the long-press handler receives the full memo text.
		if (TextUtils.isEmpty(memo)) {
		    messageView.setText("");
		    messageView.setVisibility(View.GONE);
		} else {
		    messageView.enableLinks();
		    messageView.setOnLinkClickListener(new MessageLinkClickListener(this));
		    messageView.setEmojiText(memo);
		    messageView.setVisibility(View.VISIBLE);
		    messageView.setOnLongClickListener(new MessageLongClickListener(this, memo));
		}
		
		scrollView = (ScrollView)findViewById(R.id.scrollView);
		voiceNoteView = (BBVoiceNoteView)findViewById(R.id.dl_voice);
		
		mentionUserControl = (BBMentionUserControl) findViewById(R.id.dl_item_mention_user);
		mentionUserControl.setMentionUserIds(buzzItem.getMentionUserIds());
		
		picContainer = (LinearLayout)findViewById(R.id.dl_item_pic);
		buttonBlock = findViewById(R.id.dl_item_btn_block);
		
		// The null guard keeps a repeated onViewInit from attaching a second controller to the
		// same container; the comments are still reset from the item each time.
		if (this.commentController == null) {
			this.commentController = new CommentListController(new CommentListOptions(false));
			this.commentController.attach(findViewById(R.id.dl_item_comment));
		}
		commentController.setComments(buzzItem.getReadonlyCommentList());
		
		ViewHelper.setText(this, R.id.dl_item_time, TimeHelper.formatTime(buzzItem.getTimeStamp()));
		
		// The rich and sharing panels start hidden here, and forumPanel is set inside each branch,
		// so only the branch for the item's type reveals its own panel.
		richMessagePanel = (RelativeLayout) findViewById(R.id.rich_message_panel);
		smallRichLayout = (RelativeLayout) findViewById(R.id.small_layout);
		bigRichLayout = (RelativeLayout) findViewById(R.id.big_layout);
		richTitle = (TextView) findViewById(R.id.item_title);
		richDescription = (TextView) findViewById(R.id.item_description);
		richImage = (NetworkImageView) findViewById(R.id.img_preview);
		richImage.setDefaultImageResId(R.drawable.web_thumbnail);
		richImage.setErrorImageResId(R.drawable.web_thumbnail);
		richMessagePanel.setVisibility(View.GONE);

        sharingPanel = (RelativeLayout) findViewById(R.id.content_sharing_panel);
        sharingLayout = (LinearLayout) findViewById(R.id.content_sharing_layout);
        sharingTitle = (TextView) findViewById(R.id.content_sharing_item_title);
        sharingDescription = (TextView) findViewById(R.id.content_sharing_item_description);
        sharingImage = (NetworkImageView) findViewById(R.id.content_sharing_img_preview);
        sharingAvatar = (BBAvatarControl2) findViewById(R.id.avatar_preview);
        playIcon = (ImageView) findViewById(R.id.play_icon);
        sharingImage.setDefaultImageResId(R.drawable.web_thumbnail);
        sharingImage.setErrorImageResId(R.drawable.web_thumbnail);
        sharingPanel.setVisibility(View.GONE);
        
        forumPanel = findViewById(R.id.forum_message_panel);
        forumThumb = (BTBarThreadExternalImageView) findViewById(R.id.forum_thread_thumb);
        forumTitle = (TextView) findViewById(R.id.bar_url_title);
        forumContent = (TextView) findViewById(R.id.bar_url_content);
        
		
		// Picks the content block from the item type. Each branch sets the visibility of
		// forumPanel, voiceNoteView and, where it uses them, picContainer or the sharing panel.
		// Types with no case fall to default, which hides the forum and voice views.
		switch (buzzItem.getItemType()) {
		case -1:
		    forumPanel.setVisibility(View.GONE);
			voiceNoteView.setVisibility(View.GONE);
			break;
		case 0:
		    forumPanel.setVisibility(View.GONE);
			picContainer.setVisibility(View.GONE);
			voiceNoteView.setVisibility(View.GONE);
			break;
		case 1:
        {
		    forumPanel.setVisibility(View.GONE);
            
            Collection<BBDailyMediaInfo> items = buzzItem.getReadonlyMediaList();
            
            // One media entry gets the single-image view, more than one gets the multi-image view.
            // An empty list adds no child but still makes picContainer visible.
            if (items.size() == 1) {
                BBBuzzItemSingleImageDisplayView displayView = new BBBuzzItemSingleImageDisplayView(getContext());
                displayView.setPhotoInfo(items);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                displayView.setLayoutParams(lp);
                picContainer.addView(displayView);
                
            } else if (items.size() > 1) {
                BBBuzzItemMultiImageDisplayView displayView = new BBBuzzItemMultiImageDisplayView(getContext());
                displayView.setPhotoInfo(items);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                displayView.setLayoutParams(lp);
                picContainer.addView(displayView);
            }
            picContainer.setVisibility(View.VISIBLE);
            voiceNoteView.setVisibility(View.GONE);

			break;
        }
		case 2:
        {
		    forumPanel.setVisibility(View.GONE);
            Collection<BBDailyMediaInfo> items = buzzItem.getReadonlyMediaList();
            // Only the first media entry is used, and its file id serves as the voice note path. A
            // null first entry or an empty list hides the voice view.
            if (items.iterator().hasNext()) {
				BBDailyMediaInfo info = items.iterator().next();
				if (info != null) {
				    voiceNoteView.reset();
					String voiceNotePath = info.getFileId();
					voiceNoteView.setVoiceInfo(voiceNotePath, buzzItem.getVoiceLength());
	                picContainer.setVisibility(View.GONE);
	                voiceNoteView.setVisibility(View.VISIBLE);
	                
	                // A stored voice length of 0 makes ChatSoundManager load the file, with a
	                // VoiceLengthCallback bound to this view and to the same path.
	                if (buzzItem.getVoiceLength() == 0) {
	                    ChatSoundManager.getInstance().loadVoice(voiceNotePath, new VoiceLengthCallback(this, voiceNotePath));
	                }

				} else {
					voiceNoteView.setVisibility(View.GONE);
				}
			} else {
				voiceNoteView.setVisibility(View.GONE);
			}
			break;
        }
		case 3:
		    forumPanel.setVisibility(View.GONE);
		    // getRichMessage returns null when reading the first media throws. The panel then
		    // stays hidden, as set above, and no click listener is attached.
		    richMessage = getRichMessage();

		    if (richMessage != null) {
                richTitle.setText(richMessage.getTitle());
                // The large and small layouts take opposite visibilities from the same flag, so
                // exactly one of them shows.
                bigRichLayout.setVisibility(richMessage.isLargeImage() ? View.VISIBLE : View.GONE);
                smallRichLayout.setVisibility(richMessage.isLargeImage() ? View.GONE : View.VISIBLE);
                richDescription.setText(richMessage.getDescription());
                richImage.setImageUrl(richMessage.getImageUrl(), AvatarManager.getInstance().getImageLoader());
                richMessagePanel.setVisibility(View.VISIBLE);
                ViewHelper.setOnClickListener(this, R.id.rich_message_panel, new RichMessageClickListener(this));
		    }
		    voiceNoteView.setVisibility(View.GONE);
		    break;
		case 4:
        {
            forumPanel.setVisibility(View.GONE);
            // Passes the whole media list to a single-image view with no size check, unlike branch
            // 1. onShowView also reads this type's first media as game data.
            BBBuzzItemSingleImageDisplayView imageView = new BBBuzzItemSingleImageDisplayView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(lp);
            imageView.setPhotoInfo(buzzItem.getReadonlyMediaList());
            picContainer.addView(imageView);
            picContainer.setVisibility(View.VISIBLE);
            voiceNoteView.setVisibility(View.GONE);
            break;
        }
        case 5:
        {
            forumPanel.setVisibility(View.GONE);
            BBDailyMediaInfo mediaInfo;
            // If reading the first media throws IllegalStateException, the error is logged and
            // onViewInit returns. Nothing after the switch then runs: no buttons, privacy icon,
            // address or comment panel. Branches 7 and 8 break instead and continue the setup.
            try {
                mediaInfo = buzzItem.getReadonlyMediaList().iterator().next();
            } catch (IllegalStateException e) {
                AppLog.logException(e);
                return;
            }

            final ContentShareInfo sharingInfo = new ContentShareInfo();
            // All share details are parsed from the memo string of the first media entry.
            sharingInfo.fromTransferString(mediaInfo.getMemo());

            sharingLayout.setVisibility(View.VISIBLE);
            voiceNoteView.setVisibility(View.GONE);
            
            // An empty title falls back to the URL. The description uses its own text if not
            // blank, else the URL when the share type is -1, else an empty string. For example, a
            // blank description with share type 0 shows nothing.
            if (StringUtils.isNotEmpty(sharingInfo.getTitle())) {
                sharingTitle.setText(sharingInfo.getTitle());
            } else {
                sharingTitle.setText(sharingInfo.getUrl());
            }

            if (StringUtils.isNotBlank(sharingInfo.getDescription())) {
                sharingDescription.setText(sharingInfo.getDescription());
            } else if (sharingInfo.getShareType() == -1){
                sharingDescription.setText(sharingInfo.getUrl());
            } else {
                sharingDescription.setText("");
            }
            
            if (StringUtils.isValidUrl(sharingInfo.getImageUrl())) {
                sharingImage.setImageUrl(sharingInfo.getImageUrl(), AvatarManager.getInstance().getImageLoader());
            } else {
                ViewHelper.resetImage(sharingImage);
            }
            
            playIcon.setVisibility(View.GONE);
            // playIcon is first set hidden and is shown only when the media sub-tag equals
            // "video"; a null tag keeps it hidden.
            if (mediaInfo.getSubMetaTag() != null && mediaInfo.getSubMetaTag().equals("video")) {
                playIcon.setVisibility(View.VISIBLE);
            }

            sharingPanel.setVisibility(View.VISIBLE);
            ViewHelper.setOnClickListener(this, R.id.content_sharing_panel, new ContentShareClickListener(this, sharingInfo));
            
            break;
        }
        case 6:
        {
            BBDailyMediaInfo mediaInfo;
            try {
                mediaInfo = buzzItem.getReadonlyMediaList().iterator().next();
            } catch (IllegalStateException e) {
                AppLog.logException(e);
                return;
            }

            // Same panel as branch 5, but parsed as GameRecommendInfo. This branch does not touch
            // playIcon or sharingAvatar, and on failure it returns from onViewInit the same way.
            final GameRecommendInfo sharingInfo = new GameRecommendInfo();
            sharingInfo.fromTransferString(mediaInfo.getMemo());

            sharingLayout.setVisibility(View.VISIBLE);
            voiceNoteView.setVisibility(View.GONE);
            forumPanel.setVisibility(View.GONE);
            
            if (StringUtils.isNotEmpty(sharingInfo.getTitle())) {
                sharingTitle.setText(sharingInfo.getTitle());
            } else {
                sharingTitle.setText(sharingInfo.getUrl());
            }

            if (StringUtils.isNotBlank(sharingInfo.getDescription())) {
                sharingDescription.setText(sharingInfo.getDescription());
            } else if (sharingInfo.getShareType() == -1){
                sharingDescription.setText(sharingInfo.getUrl());
            } else {
                sharingDescription.setText("");
            }

            if (StringUtils.isValidUrl(sharingInfo.getImageUrl())) {
                sharingImage.setImageUrl(sharingInfo.getImageUrl(), AvatarManager.getInstance().getImageLoader());
            } else {
                ViewHelper.resetImage(sharingImage);
            }
            
            sharingPanel.setVisibility(View.VISIBLE);
            ViewHelper.setOnClickListener(this, R.id.content_sharing_panel, new GameRecommendClickListener(this, sharingInfo));

            break;
        }
        case 7:
        {
            forumPanel.setVisibility(View.GONE);
            // Hides the preview image and shows the avatar in its place. Title and description are
            // set as parsed, with no fallbacks.
            sharingImage.setVisibility(View.GONE);

            BBDailyMediaInfo mediaInfo;
            try {
                mediaInfo = buzzItem.getReadonlyMediaList().iterator().next();
            } catch (IllegalStateException e) {
                AppLog.logException(e);
                break;
            }

            final CardShareInfo sharingInfo = new CardShareInfo();
            sharingInfo.fromTransferString(mediaInfo.getMemo());

            sharingLayout.setVisibility(View.VISIBLE);
            voiceNoteView.setVisibility(View.GONE);
            
            sharingTitle.setText(sharingInfo.getTitle());
            
            sharingDescription.setText(sharingInfo.getDescription());

            sharingAvatar.setVisibility(View.VISIBLE);
            sharingAvatar.setAvatarId(sharingInfo.getAvatarId());
            
            playIcon.setVisibility(View.GONE);

            sharingPanel.setVisibility(View.VISIBLE);
            ViewHelper.setOnClickListener(this, R.id.content_sharing_panel, new CardShareClickListener(this, sharingInfo));

            break;
        }

        case 8:
        {
            // The forum panel is made visible before parsing. If reading the first media fails,
            // the break leaves it visible with no title, content or click listener set.
            forumPanel.setVisibility(View.VISIBLE);
            voiceNoteView.setVisibility(View.GONE);
            sharingImage.setVisibility(View.GONE);

            BBDailyMediaInfo mediaInfo;
            try {
                mediaInfo = buzzItem.getReadonlyMediaList().iterator().next();
            } catch (IllegalStateException e) {
                AppLog.logException(e);
                break;
            }

            final ForumShareInfo sharingInfo = new ForumShareInfo();
            sharingInfo.fromTransferString(mediaInfo.getMemo());
            
            forumTitle.setText(sharingInfo.getTitle());
            forumContent.setText(sharingInfo.getContent());
            forumThumb.setImageWithForumShareInfo(sharingInfo);
            forumPanel.setOnClickListener(new ForumShareClickListener(this, sharingInfo));
            
            break;
        }
		default:
            forumPanel.setVisibility(View.GONE);
		    voiceNoteView.setVisibility(View.GONE);
			break;
		}
		
		deleteButton = (ImageButton)findViewById(R.id.dl_item_btn_delete);
		moreButton = (ImageButton) findViewById(R.id.dl_item_btn_more);
		
        // The more button is hidden when the animation config is not FULL, when the post is the
        // user's own, or when it comes from a public account. Only otherwise does it get a click
        // listener.
        if (ClientConfigManager.getInstance().getChatAnimationConfig() != ChatAnimationConfig.FULL
                || buzzItem.getUserId() == AccountManager.getInstance().getMyUserId() || buzzItem.isFromPublicAccount()) {
            moreButton.setVisibility(View.GONE);
        } else {
            moreButton.setOnClickListener(new MoreButtonClickListener(this));
        }
        
        failedPanel = findViewById(R.id.dl_item_failed);
		if (AccountManager.getInstance().isMyself(buzzItem.getUserId())) {
            // Item state 0 gets the delete button and the button block. Any other state hides
            // both, and shows the failed panel only once the time since the item's timestamp
            // exceeds the limit. With a limit of 600 and a timestamp of 1000, a current time of
            // 1700 (difference 700) shows the panel, while 1300 (difference 300) keeps it hidden.
            if (buzzItem.getItemState() == 0) {
                deleteButton.setOnClickListener(new DeleteButtonClickListener(this));
                deleteButton.setVisibility(View.VISIBLE);
                buttonBlock.setVisibility(View.VISIBLE);
                failedPanel.setVisibility(View.GONE);
            } else {
                // The limit drops from 600 to 15 when FeatureFlags.testMode is set.
                int break_time_in_sec = FeatureFlags.testMode ? 15 : 600;
                
                deleteButton.setVisibility(View.GONE);
                buttonBlock.setVisibility(View.GONE);
                
                if ((TimeHelper.getCurrentTime()-buzzItem.getTimeStamp()) > break_time_in_sec) {
                    failedPanel.setVisibility(View.VISIBLE);
                    failedPanel.setOnClickListener(new FailedPanelClickListener(this));
                } else {
                    failedPanel.setVisibility(View.GONE); 
                }
            }
		} else {
		    // Other users' posts never get the delete button or the failed panel, but the button
		    // block stays visible.
		    deleteButton.setVisibility(View.GONE);
		    failedPanel.setVisibility(View.GONE);
            buttonBlock.setVisibility(View.VISIBLE);
		}
		// The text labels copy the final visibility of the delete and more buttons, so these lines
		// must stay after all the branches that set those buttons.
		ViewHelper.setVisibility(this, R.id.dl_item_label_delete, deleteButton.getVisibility());
		ViewHelper.setVisibility(this, R.id.dl_item_label_more, moreButton.getVisibility());
		

        ImageView privacyImage = (ImageView) findViewById(R.id.dl_item_privacy);
        // Only the user's own posts get a privacy icon; for others the icon keeps its layout
        // state. Share mode 2 shows the circle icon and is the only clickable mode. Modes 1 and 3
        // clear any listener, and any other mode hides the icon.
        if (AccountManager.getInstance().isMyself(buzzItem.getUserId())) {
            switch (buzzItem.getShareMode()) {
                case 2:
                {
                    privacyImage.setImageDrawable(ResourceHelper.getDrawable(R.drawable.label_circle_icon));
                    privacyImage.setVisibility(View.VISIBLE);
                    privacyImage.setOnClickListener(new PrivacyClickListener(this));
                    break;
                }
                    
                case 1:
                {
                    privacyImage.setImageDrawable(ResourceHelper.getDrawable(R.drawable.label_private_icon));
                    privacyImage.setVisibility(View.VISIBLE);
                    privacyImage.setOnClickListener(null);
                    break;
                }
                
                case 3:
                {
                    privacyImage.setImageDrawable(ResourceHelper.getDrawable(R.drawable.label_public_icon));
                    privacyImage.setVisibility(View.VISIBLE);
                    privacyImage.setOnClickListener(null);
                    break;
                }
                
                default:
                {
                    privacyImage.setVisibility(View.GONE);
                    break;
                }
            }
        }

		
		// getLocationInfo() is used without a null check, so the item must carry a location
		// object. A null or empty address hides the view and attaches no listener.
		String address = buzzItem.getLocationInfo().address;

		TextView addressView = (TextView)findViewById(R.id.dl_item_address);
		if (!TextUtils.isEmpty(address)) {
			addressView.setText(address);
			addressView.setVisibility(View.VISIBLE);
			addressView.setOnClickListener(new AddressClickListener(this));
		} else {
			addressView.setVisibility(View.GONE);
		}
		
		// The rate and comment buttons are shown and wired only when the post comes from neither a
		// public account nor a club.
		if (!(buzzItem.isFromPublicAccount() 
		        || buzzItem.isFromClub())) {
            ViewHelper.setVisibility(this, R.id.dl_item_btn_rate, View.VISIBLE);
            ViewHelper.setVisibility(this, R.id.dl_item_btn_comments, View.VISIBLE);
            ViewHelper.setOnClickListener(this, R.id.dl_item_btn_rate, new RateButtonClickListener(this));

            ViewHelper.setOnClickListener(this, R.id.dl_item_btn_comments, new CommentButtonClickListener(this));
		} else {
		    ViewHelper.setVisibility(this, R.id.dl_item_btn_rate, View.GONE);
		    ViewHelper.setVisibility(this, R.id.dl_item_btn_comments, View.GONE);
		}
		
		/*
		 * Setup comment panel
		 */
		

		commentPanel = findViewById(R.id.dl_comment_edit);

		commentInput = (BTEmojiEditText)findViewById(R.id.comment_content);
		

		sendButton = (ImageButton)findViewById(R.id.comment_btn_send);
		// The send button is null-checked because the layout may lack it, while commentInput is
		// used directly. The initial enabled state comes from the input's current text.
		if (sendButton != null) {
			sendButton.setOnClickListener(new SendButtonClickListener(this));
			
			updateSendButton(sendButton);
		}
		commentInput.addTextChangedListener(new CommentTextWatcher(this));
		
        // Clicks on the view's own area go to DetailClickListener.
        this.setOnClickListener(new DetailClickListener(this));
	}
	
	public final void showCommentInput() {
		// commentState returns to 0 and the default hint is restored before focus. The keyboard is
		// requested before the panel becomes visible.
		commentState = 0;
		commentInput.setHint(ResourceHelper.getString(R.string.text_send_a_comment));
		commentInput.requestFocus();
		KeyboardHelper.showKeyboard(commentInput);
		
		showCommentPanel();
	}
	
	public final void showCommentPanel() {
		commentPanel.setVisibility(View.VISIBLE);
		// The scroll is posted on the scroll view with a 500 ms delay instead of running at once.
		scrollView.postDelayed(new ScrollCommentRunnable(this), 500);
	}
	
	public final void hideCommentPanel() {
		commentPanel.setVisibility(View.GONE);
		// Hiding also closes the keyboard that showCommentInput opened, using the same input view.
		KeyboardHelper.hideKeyboard(commentInput);
	}
	
	/* ==================================
	 * Buzz action listener
	 * ================================== */


	@Override
    public void onInstallBBNotification() {
        // Each registration here has a matching unregister in onFreeBBNotification with the same
        // key and listener. Adding one without the other would leave the listener attached after
        // the view is freed.
        super.onInstallBBNotification();
        
        register("on_comment_posting", commentPostingListener);

        register("buzz_comments_deleted", commentsDeletedListener);
        register("buzz_own_c_deleted", commentsDeletedListener);
        
        register("on_post_item_success", postItemSuccessListener);
        register("on_post_comment_success", commentPostingListener);
        register("on_buzz_comment_arrival", commentArrivalListener);
        register("buzz_posts_deleted", postsDeletedListener);
        
        register("buddy_list_change", buddyListListener);
        
        // Besides the view's own register calls, two listeners go to the process-wide
        // BuzzUIEventBus and ActionEventBus singletons, so they must be removed explicitly.
        BuzzUIEventBus.getInstance().register("BAN_CLICK", banClickListener);
        
		ActionEventBus.getInstance().register("event_acked", this.eventAckedListener);
		ActionEventBus.getInstance().register("buzz_image_click", actionHandler);

    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        
        unregister("on_comment_posting", commentPostingListener);
        unregister("buzz_comments_deleted", commentsDeletedListener);
        unregister("buzz_own_c_deleted", commentsDeletedListener);
        
        unregister("on_post_item_success", postItemSuccessListener);
        unregister("on_post_comment_success", commentPostingListener);
        unregister("on_buzz_comment_arrival", commentArrivalListener);
        unregister("buzz_posts_deleted", postsDeletedListener);
        
        unregister("buddy_list_change", buddyListListener);
        
        BuzzUIEventBus.getInstance().unregister("BAN_CLICK", banClickListener);
        
		ActionEventBus.getInstance().unregister("event_acked", this.eventAckedListener);
		ActionEventBus.getInstance().unregister("buzz_image_click", actionHandler);
    }
    
    @Override
    public void onShowView() {
        // These observers follow visibility, not install state, and onHideView removes each of
        // them from the same event.
        super.onShowView();
        DataNotificationCenter.getInstance().getContactChangeEvent().register(this.contactListener);
        DataNotificationCenter.getInstance().userEvents.getSettingsChangeEvent().register(settingsListener);
        DataNotificationCenter.getInstance().userEvents.getStatusChangeEvent().register(statusListener);
        DataNotificationCenter.getInstance().userEvents.getDataChangeEvent().register(dataListener);
        
        AppNotificationCenter.getInstance().getPresenceEvent().register(this.presenceListener);
        
        // For types 4 and 6, the first media memo is parsed again as GameShareInfo. Its game id is
        // looked up each time the view is shown, and GameInfoCallback receives the parsed info. A
        // read failure only skips the lookup, because the observers above are already registered.
        if (buzzItem.getItemType() == 4
                || buzzItem.getItemType() == 6) {
            BBDailyMediaInfo info;
            try {
                info = buzzItem.getReadonlyMediaList().iterator().next();
            } catch (IllegalStateException e) {
                AppLog.logException(e);
                return;
            }
            final GameShareInfo game_info = new GameShareInfo();
            game_info.fromTransferString(info.getMemo());
            int game_id = game_info.getGameId();
            gameApi.getGameInfo(game_id, new GameInfoCallback(this, game_info));
        }
    }

    @Override
    public void onHideView() {
        super.onHideView();
        DataNotificationCenter.getInstance().getContactChangeEvent().unregister(this.contactListener);
        DataNotificationCenter.getInstance().userEvents.getSettingsChangeEvent().unregister(settingsListener);
        DataNotificationCenter.getInstance().userEvents.getStatusChangeEvent().unregister(statusListener);
        DataNotificationCenter.getInstance().userEvents.getDataChangeEvent().unregister(dataListener);

        AppNotificationCenter.getInstance().getPresenceEvent().unregister(this.presenceListener);
        // Leaving the view also sets ChatSoundManager inactive.
        ChatSoundManager.getInstance().setActive(false);
       
    }
    
    

	@Override
	public void onDestroy() {
	    // Only the first child of picContainer is checked, which matches onViewInit adding at most
	    // one display view. Single-image views are released through a static release call,
	    // multi-image views through their own instance.
	    if(picContainer != null) {
            if (picContainer.getChildCount() > 0) {
                View view = picContainer.getChildAt(0);
                
                if(view != null) {
                    if(view instanceof BBBuzzItemSingleImageDisplayView) {
                        BBBuzzItemSingleImageDisplayView.release();
                    }
                    else if(view instanceof BBBuzzItemMultiImageDisplayView) {
                        ((BBBuzzItemMultiImageDisplayView) view).release();
                    }
                }
            }
            picContainer = null;
        }
	    
        if(commentController != null) {
            commentController.destroy();
            commentController = null;
        }
        
        // Clearing these fields means the view cannot be reused after destruction; onViewInit
        // would have to run again.
        mentionUserControl = null;
	    
		// super.onDestroy runs last, after the local resources are released and the fields are
		// cleared.
		super.onDestroy();
	}
	
	/**
	 * Disables the button for null or empty text, so even a single space enables it. A disabled
	 * button is re-enabled only when it is currently disabled, which avoids a redundant setEnabled
	 * call.
	 */
	final void updateSendButton(ImageButton sendButton) {
		if (commentInput.getText() == null || commentInput.getText().toString().isEmpty()) {
			sendButton.setEnabled(false);
		} else {
			if (!sendButton.isEnabled()) {
				sendButton.setEnabled(true);
			}
		}
	}

	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		//check comment input layout touch; a touch outside it hides the panel
		if (commentPanel.getVisibility() == View.VISIBLE) {
			switch (event.getActionMasked()) {
			// Compares raw screen coordinates with the panel's on-screen rectangle. With the panel
			// at (0, 800) and 1080 by 200 in size, a press at y 500 lies above it, so the hide is
			// posted and returning true consumes the press before any child sees it.
			case MotionEvent.ACTION_DOWN: {
				int coor[] = {0, 0};
				
				commentPanel.getLocationOnScreen(coor);
				int x = coor[0];
				int y = coor[1];
				if (event.getRawX() < x || event.getRawX() > (x + commentPanel.getWidth())
						|| event.getRawY() < y || event.getRawY() > (y + commentPanel.getHeight()))  {
					
					// Hiding is posted to the panel's message queue instead of being done during
					// touch dispatch.
					commentPanel.post(new HideCommentPanelRunnable(this));
					
					return true;
				} 
			}
			// A press inside the panel, or any non-down action, goes on to normal dispatch, as do
			// all touches while the panel is hidden.
			default:
				break;
			}
		}
		return super.dispatchTouchEvent(event);

	}

    /**
     * Builds the rich message from the first media memo. It returns null instead of throwing when
     * reading that entry raises IllegalStateException.
     */
    private RichMessage getRichMessage() {
        BBDailyMediaInfo info = null;
        try {
            info = buzzItem.getReadonlyMediaList().iterator().next();
        } catch (IllegalStateException e) {
            AppLog.logException(e);
        }
        return info == null ? null : new RichMessage(info.getMemo());
    }
    
    @Override
    public void onMenuItemClick(Object item) {
        // The tag is cast and unboxed, so a non-Integer or null tag throws, and tags with no case
        // are ignored. Both the options menu and the reason submenu use this view as listener, so
        // both end up here.
        switch ((Integer) item) {
            case 0:
                // Reasons are added in the order 60, 61, 64, 62, 63, so spam appears third even
                // though its tag is 64.
                ActionMenu menu_reason = new ActionMenu(getContext(), ResourceHelper.getString(R.string.label_report_buzz));
                menu_reason.setListener(this);
                menu_reason.addItem(R.string.bt_report_porn_pictures, -999, 60);
                menu_reason.addItem(R.string.bt_report_scam, -999, 61);
                menu_reason.addItem(R.string.bt_report_spam_ads, -999, 64);
                menu_reason.addItem(R.string.bt_report_copyright, -999, 62);
                menu_reason.addItem(R.string.bt_report_others, -999, 63);
                menu_reason.build();
                menu_reason.show(this);
                break;
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
                String label_reason = "";
                // Maps the tag back to the same string resource shown in the menu. That label goes
                // into the dialog title and is also passed to ReportCallback.
                switch ((Integer)item) {
                    case 60:
                        label_reason = ResourceHelper.getString(R.string.bt_report_porn_pictures);
                        break;
                    case 61:
                        label_reason = ResourceHelper.getString(R.string.bt_report_scam);
                        break;
                    case 62:
                        label_reason = ResourceHelper.getString(R.string.bt_report_copyright);
                        break;
                    case 63:
                        label_reason = ResourceHelper.getString(R.string.bt_report_others);
                        break;
                    case 64:
                        label_reason = ResourceHelper.getString(R.string.bt_report_spam_ads);
                        break;
                }
                TextInputPopup reportDialog = new TextInputPopup(getContext());
                reportDialog.setTitle(ResourceHelper.formatString(R.string.label_buzz_reported_for, label_reason));
                reportDialog.setDefault("");
                reportDialog.setHint(ResourceHelper.getString(R.string.label_report_input));
                // Report text is capped at 100 characters. ReportCallback receives this view, the
                // reason tag and its label.
                reportDialog.setMaxTextLength(100);
                reportDialog.setTitleMode(1);
                reportDialog.setCallBack(new ReportCallback(this, (Integer)item, label_reason));
                reportDialog.showAtTop(this);
                break;
        }
    }
}
