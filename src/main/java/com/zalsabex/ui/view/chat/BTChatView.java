/*
 * Abstract chat screen that builds the text input, the media menu, the voice-note hold button, the
 * whisper controls and the floating date banner, and leaves loading, sending and saving drafts to
 * subclasses through abstract hooks. onViewInit finds and wires the views, listeners and
 * activity-result callbacks. It must run before onShowView, onHideView, setWhisperMode or the
 * voice and menu methods, because they use the views it stores. onInstallBBNotification and
 * onFreeBBNotification register and unregister one matching set of event observers, while
 * onShowView and onHideView add and remove the active-session and typing observers and start and
 * stop the refresh timer. Content waiting in ForwardManager is turned into a confirmation dialog
 * shortly after init, and onDestroy drops view references, cancels pending runnables and releases
 * the input controller.
 */
package com.zalsabex.ui.view.chat;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.Red.R;
import com.zalsabex.ui.view.buddy.selection.BTBuddySelectActivity;
import com.zalsabex.ui.view.chat.cell.view.BBDateItemUIView;
import com.zalsabex.ui.view.chat.share.SelectMode;
import com.zalsabex.ui.view.chat.share.SendToChatSelector;
import com.zalsabex.ui.view.image.browser.BBImageBrowserActivity;
import com.btalk.anim.FloatingFlake;
import com.btalk.bean.BBChatMsgInfo;
import com.btalk.bean.BBFlakeInfo;
import com.btalk.bean.BBVoteInfo;
import com.btalk.config.ChatAnimationConfig;
import com.btalk.config.FeatureFlags;
import com.btalk.core.AccountSession;
import com.btalk.core.DisplayMetricsHelper;
import com.btalk.data.ChatImageItem;
import com.btalk.data.ImageMeta;
import com.btalk.data.content.ChatContactContent;
import com.btalk.data.content.ChatLocationContent;
import com.btalk.data.content.ChatTextContent;
import com.btalk.data.content.VoteForwardContent;
import com.btalk.data.content.WebShareContent;
import com.btalk.event.ChatEventObserver;
import com.btalk.event.bus.EventDispatcher;
import com.btalk.event.bus.LocalChatArrivedEvent;
import com.btalk.group.GroupManager;
import com.btalk.image.BBImageLoadingView;
import com.btalk.loop.DeferredLoop;
import com.btalk.loop.DelayedLoop;
import com.btalk.loop.MainLoop;
import com.btalk.manager.AppDataManager;
import com.btalk.manager.ChatSoundManager;
import com.btalk.manager.FlakeManager;
import com.btalk.manager.ForwardManager;
import com.btalk.manager.GalleryImageLoader;
import com.btalk.manager.ImageCacheManager;
import com.btalk.manager.NetworkImageManager;
import com.btalk.manager.WhisperManager;
import com.btalk.manager.download.RemoteImageLoader;
import com.btalk.media.picker.ImagePickerManager;
import com.btalk.manager.notification.AppNotificationCenter;
import com.btalk.manager.notification.ChatSessionNotifier;
import com.btalk.manager.event.BBContactNotifier;
import com.btalk.manager.ui.BackgroundImageCache;
import com.btalk.manager.ui.HudManager;
import com.btalk.net.ServerPacket;
import com.btalk.orm.main.DatabaseManager;
import com.btalk.session.AppSessionManager;
import com.btalk.ui.base.BBBaseActionView;
import com.btalk.ui.base.ChatLocationDialog;
import com.btalk.ui.control.AnimateMediaButton;
import com.btalk.ui.control.BBChatMenuPanel;
import com.btalk.ui.control.BBImageBrowserImageView;
import com.btalk.ui.control.BBIncomingMessagePopup;
import com.btalk.ui.control.BBRefreshableChatListView;
import com.btalk.ui.control.BBWhisperSlider;
import com.btalk.ui.control.BBWhisperTimerView;
import com.btalk.ui.control.BTChatEditText;
import com.btalk.ui.control.BTEmojiEditText;
import com.btalk.ui.control.ChatConfirmDialog;
import com.btalk.ui.control.ChatEventListener;
import com.btalk.ui.control.ChatInputListener;
import com.btalk.ui.control.ChatLoadingIndicator;
import com.btalk.ui.control.ChatScrollListener;
import com.btalk.ui.control.ConfirmDialogCallback;
import com.btalk.ui.control.KeyboardHelper;
import com.btalk.util.AppLog;
import com.btalk.util.ChatRefreshTimer;
import com.btalk.util.DelayedRunnable;
import com.btalk.util.ResourceHelper;
import com.btalk.util.StringUtils;
import com.btalk.util.TimeUtils;
import com.btalk.util.UIConstants;
import com.btalk.util.ViewHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Random;

/**
 * Acts as the list scroll listener, which drives the date banner and end-of-list detection, and as
 * the pull-to-refresh listener, which loads older pages through the view host. onViewInit also
 * sets it as the history list's touch listener, and subclasses supply the data side through the
 * abstract methods.
 */
public abstract class BTChatView extends BBBaseActionView implements AbsListView.OnScrollListener, ChatInputListener, ChatScrollListener, PullToRefreshBase.OnRefreshListener<ListView>
{
    /**
     * Created lazily by initMenuPanel and kept across re-inflated panels, so every panel shares
     * the same callback; onDestroy clears it.
     */
    MenuCallback menuCallback;
    protected View sendPanel;
    public BTEmojiEditText contentEditText;
    /**
     * Chat identifier passed to the constructor. initMenuPanel uses it to decide whether the vote
     * item is offered, because that item is added only for group chats.
     */
    public long sessionId;
    /**
     * Compared with the date of the first visible row in onScroll. It is not assigned in this
     * class, so whatever a subclass stores here decides whether the banner is re-dated.
     */
    protected String currentDate;
    protected BBIncomingMessagePopup incomingPopup;
    BBChatMenuPanel menuPanel;
    protected ChatViewHost viewHost;
    int iconSizePx;
    View emoticonHelperView;
    ImageButton keyboardButton;
    ImageButton voiceNoteButton;
    SendToChatSelector sendToChatPanel;
    protected BBDateItemUIView dateView;
    private AnimateMediaButton mediaButton;
    TextView whisperTimerView;
    TextView voiceWhisperTimerView;
    /**
     * When true, onShowView reapplies the background once and then clears the flag.
     */
    boolean backgroundChanged;
    boolean isFirstLoad;
    ChatInputController chatController;
    /**
     * Holds 1 while whisper mode is on and 0 otherwise. setWhisperMode keeps the slider and both
     * timer views in step with it. loadImage and saveDraft receive it converted to a boolean.
     */
    public int whisperMode;
    /**
     * Last first-visible row seen by onScroll, so the date lookup runs only when the top row
     * actually changes.
     */
    protected int lastFirstVisible;
    public int pageSize;
    private ChatRefreshTimer refreshTimer;
    public static String CHAT_BG_CHANGED;
    ChatBinder chatBinder;
    WhisperImagePopup whisperPopup;
    /**
     * Flakes are drawn over the children by dispatchDraw. In this class they are added only by
     * showFlakes, after flakePaint has been created.
     */
    protected ArrayList<FloatingFlake> flakes;
    private Paint flakePaint;
    private ChatEventObserver sessionUpdatedObserver;
    private HeightChangeListener heightChangeListener;
    /**
     * Height recorded on the first onSizeChanged call, with -1 meaning not measured yet. Later
     * heights are reported as a difference from it.
     */
    private int baseHeight;
    /**
     * When true, starting a touch scroll does not reveal the date banner.
     */
    boolean dateSuppressed;
    protected boolean isActive;
    /**
     * Thumbnail bitmap kept with its key. onDestroy recycles the bitmap unless it is already
     * recycled.
     */
    Pair<String, Bitmap> thumbnailPair;
    private ChatEventObserver messageArrivedObserver;
    private ChatEventObserver messageStatusObserver;
    private ChatEventObserver buddyInfoObserver;
    private ChatEventObserver messageSentObserver;
    private ChatEventObserver messageFailedObserver;
    private ChatEventObserver messageDeletedObserver;
    private ChatEventObserver sessionClearedObserver;
    private ChatEventObserver voiceDownloadObserver;
    private ChatEventObserver imageDownloadObserver;
    private ChatEventObserver whisperOpenedObserver;
    private ChatEventObserver whisperExpiredObserver;
    private ChatEventObserver locationObserver;
    private ChatEventObserver stickerObserver;
    private ChatEventObserver voteUpdateObserver;
    private ChatEventObserver typingObserver;
    private ChatEventObserver flakeObserver;
    ChatLoadingIndicator loadingIndicator;
    ConfirmDialogCallback confirmCallback;
    private ChatEventObserver activeSessionObserver;
    private ChatEventObserver messageReadObserver;
    private ChatEventObserver messageRecalledObserver;
    /**
     * True once menuPanel has been added to the parent layout. initMenuPanel resets it because it
     * inflates a fresh panel that is not attached yet.
     */
    boolean menuAttached;
    ChatEventListener chatEventListener;
    /**
     * Time of the last voice start, cancel or hide. startVoiceRecording requires 2000 ms to have
     * passed since this time, and stopVoiceRecording treats a gap under 1000 ms as too short.
     */
    long lastVoiceTime;
    int[] positionBuffer;
    /**
     * While true, dispatchTouchEvent routes every touch to voiceHoldTouchListener. onHideView
     * clears it.
     */
    boolean isVoiceHolding;
    /**
     * This runnable and the next are cancelled in onDestroy, so neither fires after teardown.
     */
    DelayedRunnable voiceStartRunnable;
    DelayedRunnable voiceReenableRunnable;
    Button voiceHoldButton;
    View.OnTouchListener voiceHoldTouchListener;
    View tutorialView;
    private Runnable tutorialDismissTask;
    /**
     * Menu ids passed to BBChatMenuPanel.addItem; the static block at the end of the class assigns
     * their values.
     */
    static Integer MENU_ALBUM;
    static Integer MENU_CAMERA;
    static Integer MENU_CONTACT;
    static Integer MENU_LOCATION;
    static Integer MENU_DOODLE;
    static Integer MENU_VOTE;
    static Integer MENU_YOUTUBE;
    /**
     * Posted two seconds after scrolling stops, and removed again as soon as a touch scroll
     * begins.
     */
    DelayedRunnable dateHideRunnable;
    
    public BTChatView(Context context, long chatId)
    {
        super(context);
        this.backgroundChanged = false;
        this.isFirstLoad = true;
        this.whisperMode = 0;
        this.pageSize = 10;
        this.lastFirstVisible = 0;
        this.flakes = new ArrayList<FloatingFlake>();
        this.sessionUpdatedObserver = new SessionUpdatedObserver(this);
        this.heightChangeListener = new ChatHeightChangeListener(this);
        // -1 marks the base height as unmeasured until the first onSizeChanged.
        this.baseHeight = -1;
        this.dateSuppressed = false;
        this.isActive = false;
        this.messageArrivedObserver = new MessageArrivedObserver(this);
        this.messageStatusObserver = new MessageStatusObserver(this);
        this.buddyInfoObserver = new BuddyInfoObserver(this);
        this.messageSentObserver = new MessageSentObserver(this);
        this.messageFailedObserver = new MessageFailedObserver(this);
        this.messageDeletedObserver = new MessageDeletedObserver(this);
        this.sessionClearedObserver = new SessionClearedObserver(this);
        this.voiceDownloadObserver = new VoiceDownloadObserver(this);
        this.imageDownloadObserver = new ImageDownloadObserver(this);
        this.whisperOpenedObserver = new WhisperOpenedObserver(this);
        this.whisperExpiredObserver = new WhisperExpiredObserver(this);
        this.locationObserver = new LocationObserver(this);
        this.stickerObserver = new StickerObserver(this);
        this.voteUpdateObserver = new VoteUpdateObserver(this);
        this.typingObserver = new TypingObserver(this);
        this.flakeObserver = new FlakeObserver(this);
        this.confirmCallback = null;
        this.activeSessionObserver = new ActiveSessionObserver(this);
        this.messageReadObserver = new MessageReadObserver(this);
        this.messageRecalledObserver = new MessageRecalledObserver(this);
        this.menuAttached = false;
        // Starting the clock here means a voice recording cannot begin until 2000 ms after the
        // view is built.
        this.lastVoiceTime = TimeUtils.now();
        this.iconSizePx = DisplayMetricsHelper.dpToPx(30);
        this.positionBuffer = new int[2];
        this.isVoiceHolding = false;
        this.voiceStartRunnable = new VoiceStartRunnable(this);
        this.voiceReenableRunnable = new VoiceReenableRunnable(this);
        this.tutorialView = null;
        this.tutorialDismissTask = new TutorialDismissRunnable(this);
        this.dateHideRunnable = new DateHideRunnable(this);
        this.sessionId = chatId;
        // getViewHost is abstract and is called from this constructor. A subclass implementation
        // therefore runs before that subclass's own field initialisers and constructor body, and
        // must not rely on them.
        this.viewHost = this.getViewHost();
    }
    
    boolean startVoiceRecording()
    {
        boolean started = false;
        // Throttle check. With lastVoiceTime at 10000 and now at 11500 the gap is 1500 ms, below
        // 2000, so nothing starts and false is returned.
        if(TimeUtils.now() - this.lastVoiceTime >= 2000L)
        {
            // The default scrollToPosition does nothing, so any jump to position 0 here comes from
            // the subclass.
            this.scrollToPosition(0);
            this.lastVoiceTime = TimeUtils.now();
            if(this.chatEventListener == null)
            {
                // The feedback popup is built on the first recording and reused for later ones.
                this.chatEventListener = new ChatEventListener(this.getActivity());
            }
            this.chatEventListener.setRecording(true);
            this.chatEventListener.showAt(this.m_contentView);
            // The recorder itself is started on the main loop after the popup is shown.
            MainLoop.getInstance().post(new VoiceRecordStartRunnable(this));
            started = true;
        }
        // Returns true only when the throttle allowed a new recording.
        return started;
    }
    
    void stopVoiceRecording()
    {
        // a recording shorter than a second is dropped
        if(this.lastVoiceTime + 1000L > TimeUtils.now())
        {
            // resetVoiceState cancels the recording and hides the feedback. For example, a start
            // at 5000 and a release at 5600 gives 5000 + 1000 > 5600, so the note is dropped and
            // the HUD message is shown.
            this.resetVoiceState();
            HudManager.getInstance().show(R.string.hud_voice_too_short);
            this.lastVoiceTime = TimeUtils.now();
        }
        else
        {
            // The note is long enough: the feedback closes and voiceStartRunnable runs 200 ms
            // later. The hold button stays disabled until voiceReenableRunnable runs 1200 ms
            // later, which blocks an immediate second press.
            this.stopVoiceFeedback();
            MainLoop.getInstance().postDelayed(this.voiceStartRunnable, 200);
            this.voiceHoldButton.setEnabled(false);
            DelayedLoop.getInstance().postDelayed(this.voiceReenableRunnable, 1200);
            // FLAG_SECURE is cleared from the activity window here and also in resetVoiceState, so
            // both the finish path and the cancel path remove it.
            this.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
    
    void showVoiceRecordingState()
    {
        // This method and showVoiceCancelState switch the feedback popup between its recording
        // look and its cancel look. They do nothing until a first recording has built
        // chatEventListener.
        if(this.chatEventListener != null)
        {
            this.chatEventListener.setRecording(true);
        }
    }
    
    void showVoiceCancelState()
    {
        if(this.chatEventListener != null)
        {
            this.chatEventListener.setRecording(false);
        }
    }
    
    void sendImageItem(final ChatImageItem item)
    {
        // Encrypted items go through sendEncryptedMessage, which first checks that both files
        // exist; other items are sent directly. An empty string is passed as the whisper value.
        if(item.isEncrypted())
        {
            this.sendEncryptedMessage(item.getFullPath(), item.getThumbnailPath(), item.getOrientation(), "");
        }
        else
        {
            this.sendMessage(item.getFullPath(), item.getThumbnailPath(), item.getOrientation(), "");
        }
    }
    
    void sendImageItem(final ChatImageItem item, final String extra)
    {
        // Same routing as the one-argument form, but extra is passed as the whisper value.
        if(item.isEncrypted())
        {
            this.sendEncryptedMessage(item.getFullPath(), item.getThumbnailPath(), item.getOrientation(), extra);
        }
        else
        {
            this.sendMessage(item.getFullPath(), item.getThumbnailPath(), item.getOrientation(), extra);
        }
    }
    
    void openSendToChat(final String text)
    {
        // A new selector is built on every call and replaces any earlier one. The chosen target is
        // delivered to ForwardTargetListener together with text.
        this.sendToChatPanel = new SendToChatSelector(this, SelectMode.SEND_TO_CHAT);
        this.sendToChatPanel.pickTarget(new ForwardTargetListener(this, text));
    }
    
    void toggleMediaMenu()
    {
        // The tutorial is removed first so it cannot overlap the menu.
        this.removeTutorial();
        if(this.menuPanel == null)
        {
            // Builds the panel if onViewInit has not done so yet.
            this.initMenuPanel();
        }
        // Attaches the panel when it was never attached or has lost its parent. The parent must be
        // a FrameLayout, otherwise the cast throws.
        if(!this.menuAttached || this.menuPanel.getParent() == null)
        {
            final FrameLayout parent = (FrameLayout) this.getParent();
            // The panel is a fixed 70 dp tall and anchored to the bottom of the parent.
            final int menuHeight = DisplayMetricsHelper.dpToPx(70);
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, menuHeight);
            params.gravity = Gravity.BOTTOM;
            parent.addView(this.menuPanel, params);
            // Hidden right after attaching, so the open/closed check below decides what is shown.
            this.menuPanel.setVisibility(View.GONE);
            this.menuAttached = true;
        }
        // An open menu is closed and the media button rotates back.
        if(this.menuPanel.isOpen())
        {
            this.menuPanel.setVisibility(View.GONE);
            this.setMediaRotation(true);
        }
        else
        {
            // The panel sits on top of the send panel. With a 120 px send panel and a visible 300
            // px emoticon helper the bottom margin is 420; with the helper hidden it is 120.
            final int panelHeight = this.sendPanel.getHeight();
            if(this.emoticonHelperView == null)
            {
                this.emoticonHelperView = this.findViewById(R.id.emoticon_helper);
            }
            // keep the menu above the emoticon helper when it is shown
            final int bottomMargin = this.emoticonHelperView.getVisibility() == View.VISIBLE ? panelHeight + this.emoticonHelperView.getMeasuredHeight() : panelHeight;
            ((FrameLayout.LayoutParams) this.menuPanel.getLayoutParams()).bottomMargin = bottomMargin;
            // The panel fades in with alpha_in while the media button rotates right, and
            // MenuShownRunnable then runs on the deferred loop.
            final Animation fadeIn = AnimationUtils.loadAnimation(this.getContext(), R.anim.alpha_in);
            this.setMediaRotation(false);
            this.menuPanel.setVisibility(View.VISIBLE);
            // clearAnimation comes first so a fade still running from an earlier toggle is
            // replaced rather than stacked.
            this.menuPanel.clearAnimation();
            this.menuPanel.startAnimation(fadeIn);
            DeferredLoop.getInstance().post(new MenuShownRunnable(this));
        }
    }
    
    void showVoiceNoteMenu()
    {
        // hideInputKeyboard uses contentEditText without a null check, so onViewInit must have run
        // before this is called.
        this.hideInputKeyboard();
        this.removeTutorial();
        this.findViewById(R.id.voice_note_menu).setVisibility(View.VISIBLE);
        this.findViewById(R.id.standard_menu).setVisibility(View.GONE);
        this.keyboardButton.setVisibility(View.VISIBLE);
        this.voiceNoteButton.setVisibility(View.GONE);
        // The hold button is looked up and given a fresh touch listener on each call.
        // dispatchTouchEvent reuses this same listener while a hold is in progress.
        this.voiceHoldButton = (Button) this.findViewById(R.id.buddy_chat_voice_note_hold);
        this.voiceHoldTouchListener = new VoiceHoldTouchListener(this);
        this.voiceHoldButton.setOnTouchListener(this.voiceHoldTouchListener);
    }
    
    void showStandardMenu()
    {
        this.findViewById(R.id.voice_note_menu).setVisibility(View.GONE);
        this.findViewById(R.id.standard_menu).setVisibility(View.VISIBLE);
        this.voiceNoteButton.setVisibility(View.VISIBLE);
        this.keyboardButton.setVisibility(View.GONE);
        // Leaving voice mode gives focus back to the text field and raises the keyboard.
        this.contentEditText.requestFocus();
        KeyboardHelper.showKeyboard(this.contentEditText);
    }
    
    void showForwardConfirm()
    {
        // Forward type 9 uses the web-share popup in the else branch. Every other type builds a
        // plain yes/no text dialog.
        if(ForwardManager.getInstance().getForwardType() != 9)
        {
            final TextView messageView = new TextView(this.getContext());
            messageView.setTextColor(ResourceHelper.getColor(R.color.text_color_default));
            messageView.setText(ResourceHelper.getString(R.string.alert_confirm_foward));
            final ChatConfirmDialog dialog = new ChatConfirmDialog(this.getContext(), "", messageView);
            dialog.setButtonTexts(ResourceHelper.getString(R.string.bt_yes), ResourceHelper.getString(R.string.bt_no));
            final Object item = ForwardManager.getInstance().getForwardItem();
            // Type 4 is passed to onVoteSelected, which is a no-op by default, and the dialog
            // built above is not shown.
            if(ForwardManager.getInstance().getForwardType() == 4)
            {
                this.onVoteSelected(((VoteForwardContent) item).getVoteInfo());
            }
            else
            {
                // Each listed type gets its own confirm callback, stored in confirmCallback. An
                // unlisted type such as 8 or 11 leaves supported false, so no dialog appears.
                boolean supported = true;
                switch(ForwardManager.getInstance().getForwardType())
                {
                    case 0:
                        this.confirmCallback = new ForwardTextCallback(this, item);
                        break;
                    case 1:
                        this.confirmCallback = new ForwardImageCallback(this, item);
                        break;
                    case 2:
                        this.confirmCallback = new ForwardVoiceCallback(this, item);
                        break;
                    case 3:
                        this.confirmCallback = new ForwardContactCallback(this, item);
                        break;
                    case 5:
                        this.confirmCallback = new ForwardLocationCallback(this, item);
                        break;
                    case 6:
                        this.confirmCallback = new ForwardStickerCallback(this, item);
                        break;
                    case 7:
                        this.confirmCallback = new ForwardGifCallback(this, item);
                        break;
                    case 9:
                        this.confirmCallback = new ForwardLinkCallback(this, item);
                        break;
                    case 10:
                        this.confirmCallback = new ForwardVideoCallback(this, item);
                        break;
                    case 12:
                        this.confirmCallback = new ForwardFileCallback(this, item);
                        break;
                    default:
                        supported = false;
                        break;
                }
                if(supported)
                {
                    dialog.setCallback(this.confirmCallback);
                    dialog.showAtCenter(this.m_contentView);
                }
            }
        }
        else
        {
            // The web-share popup uses a custom layout with a preview image, a title, a
            // description and an editable message field.
            final LinearLayout layout = (LinearLayout) LayoutInflater.from(this.getContext()).inflate(R.layout.bt_content_sharing_chat_popup, null);
            final TextView popupText = (TextView) layout.findViewById(R.id.popup_text);
            popupText.setText(ResourceHelper.getString(R.string.alert_confirm_foward));
            final TextView descriptionView = (TextView) layout.findViewById(R.id.item_description);
            final NetworkImageView previewView = (NetworkImageView) layout.findViewById(R.id.img_preview);
            // Both the default image and the error image are the web thumbnail, so a failed load
            // shows the same placeholder as no image at all.
            previewView.setDefaultImageResId(R.drawable.web_thumbnail);
            previewView.setErrorImageResId(R.drawable.web_thumbnail);
            final EditText messageText = (EditText) layout.findViewById(R.id.msg_text);
            final Object item = ForwardManager.getInstance().getForwardItem();
            final WebShareContent content = (WebShareContent) item;
            if(previewView != null)
            {
                // Only a URL that passes isValidUrl is loaded; anything else resets the preview.
                if(StringUtils.isValidUrl(content.getImageUrl()))
                {
                    previewView.setImageUrl(content.getImageUrl(), NetworkImageManager.getInstance().getImageLoader());
                }
                else
                {
                    ViewHelper.resetImage(previewView);
                }
            }
            if(popupText != null)
            {
                // The title replaces the confirm text set above. When there is no title, the URL
                // is shown instead.
                if(StringUtils.isNotEmpty(content.getTitle()))
                {
                    popupText.setText(content.getTitle());
                }
                else
                {
                    popupText.setText(content.getUrl());
                }
            }
            if(descriptionView != null)
            {
                // A non-blank description is shown as is. Content of type -1 falls back to the
                // URL, and any other type leaves the description empty.
                if(StringUtils.isNotBlank(content.getDescription()))
                {
                    descriptionView.setText(content.getDescription());
                }
                else if(content.getType() == -1)
                {
                    descriptionView.setText(content.getUrl());
                }
                else
                {
                    descriptionView.setText("");
                }
            }
            final ChatConfirmDialog dialog = new ChatConfirmDialog(this.getContext(), "", layout);
            dialog.setButtonTexts(ResourceHelper.getString(R.string.bt_send), ResourceHelper.getString(R.string.bt_cancel));
            // The callback receives the message field along with the shared item.
            this.confirmCallback = new ShareContentCallback(this, item, messageText);
            dialog.setCallback(this.confirmCallback);
            dialog.showAtCenter(this.m_contentView);
        }
    }
    
    void scheduleForwardCheck()
    {
        // Runs the forward check 400 ms after it is scheduled, which onViewInit does near the end
        // of its setup.
        DelayedLoop.getInstance().postDelayed(new ForwardCheckRunnable(this), 400);
    }
    
    void showSharePreview()
    {
        final ForwardManager forwardManager = ForwardManager.getInstance();
        // Only preview type 1 shows a dialog; every other type does nothing. onViewInit clears the
        // preview right after this call, so a stored preview is offered at most once.
        switch(forwardManager.getPreviewType())
        {
            case 1:
            {
                final ChatImageItem item = (ChatImageItem) forwardManager.getPreviewItem();
                final ImageView previewView = new ImageView(this.getContext());
                // The dialog shows the thumbnail decoded from the item's thumbnailPath.
                previewView.setImageBitmap(ImageCacheManager.loadThumbnail(item.getThumbnailPath()));
                final ChatConfirmDialog dialog = new ChatConfirmDialog(this.getContext(), "", previewView);
                this.confirmCallback = new SharePreviewCallback(this, item);
                dialog.setCallback(this.confirmCallback);
                dialog.showAtCenter(this.m_contentView);
                break;
            }
            default:
                break;
        }
    }
    
    protected void clearFocusListener()
    {
        // Guarded because the field is null both before onViewInit and after onDestroy.
        if(this.contentEditText != null)
        {
            this.contentEditText.setOnFocusChangeListener(null);
        }
    }
    
    public void onViewInit()
    {
        // An expired session finishes the activity and skips every setup step below.
        boolean sessionExpired = this.handleSessionExpired();
        if(!sessionExpired)
        {
            // A non-null input field means init has already run. This is only logged, and setup
            // runs again.
            if(this.contentEditText != null)
            {
                AppLog.d("onViewInit %s for the second time!!!!", this);
            }
            super.onViewInit();
            // loadChat and applyBackground run before any of the views below are wired.
            this.loadChat();
            this.applyBackground();
            this.m_actionBar.setHomeAction(new HomeActionListener(this));
            // The controller receives heightChangeListener, which onSizeChanged feeds with height
            // differences from the base height.
            this.chatController = new ChatInputController(this.getContext(), this, this.heightChangeListener);
            BBRefreshableChatListView chatHistory = (BBRefreshableChatListView) this.findViewById(R.id.buddy_chat_history);
            // A fresh menu panel is inflated on every init, which also resets menuAttached.
            this.initMenuPanel();
            this.sendPanel = this.findViewById(R.id.send_message_panel);
            BBWhisperSlider whisperSlider = (BBWhisperSlider) this.findViewById(R.id.whisper_slider);
            // The slider starts in the current whisperMode and is linked to the send panel.
            whisperSlider.setWhisperMode(this.whisperMode);
            whisperSlider.setChatPanel(this.sendPanel);
            whisperSlider.setOnSlideListener(new WhisperSlideListener(this, whisperSlider));
            this.contentEditText = (BTEmojiEditText) this.findViewById(R.id.buddy_chat_content);
            this.contentEditText.setOnFocusChangeListener(new InputFocusListener(this));
            // The field starts without focus. Combined with the always-hidden soft-input mode set
            // below, the keyboard stays down until the user taps the field.
            this.contentEditText.clearFocus();
            chatHistory.setListener(new ChatListListener(this));
            chatHistory.setOnTouchListener(this);
            chatHistory.setOnScrollListener(this);
            // Hands the history list to the view host, which onRefresh later asks for older pages.
            this.viewHost.attach(chatHistory);
            ImageButton sendButton = (ImageButton) this.findViewById(R.id.buddy_chat_btn_send);
            if(sendButton != null)
            {
                sendButton.setOnClickListener(new SendClickListener(this));
                // Sets the initial enabled state from any text already in the field; the watcher
                // added below keeps it current.
                this.updateSendButton(sendButton);
            }
            this.contentEditText.addTextChangedListener(new InputTextWatcher(this, sendButton));
            this.whisperTimerView = (TextView) this.findViewById(R.id.whispter_timer);
            // Both timer views start hidden, and setWhisperMode shows them.
            this.whisperTimerView.setVisibility(View.GONE);
            this.voiceWhisperTimerView = (TextView) this.findViewById(R.id.voice_whispter_timer);
            this.voiceWhisperTimerView.setVisibility(View.GONE);
            this.mediaButton = (AnimateMediaButton) this.findViewById(R.id.buddy_chat_media);
            if(this.mediaButton != null)
            {
                this.mediaButton.setOnClickListener(new MediaClickListener(this));
            }
            this.keyboardButton = (ImageButton) this.findViewById(R.id.buddy_chat_keyboard);
            this.voiceNoteButton = (ImageButton) this.findViewById(R.id.buddy_chat_voice_note);
            if(this.voiceNoteButton != null)
            {
                this.voiceNoteButton.setOnClickListener(new VoiceNoteClickListener(this));
            }
            if(this.keyboardButton != null)
            {
                this.keyboardButton.setOnClickListener(new KeyboardClickListener(this));
            }
            // Each activity request code gets its own result callback.
            this.registerActivityForResultCallback(BTBuddySelectActivity.REQUEST_CODE, new BuddySelectResultCallback(this));
            this.registerActivityForResultCallback(1201, new CaptureImageResultCallback(this));
            this.registerActivityForResultCallback(ImagePickerManager.REQUEST_GALLERY, new GalleryResultCallback(this));
            this.registerActivityForResultCallback(1111, new LocationResultCallback(this));
            this.registerActivityForResultCallback(791, new DoodleResultCallback(this));
            // Posted rather than called directly so it runs after init returns. showTutorial reads
            // the send panel's height for its margin.
            if(!WhisperManager.getInstance().isTutorialShown())
            {
                this.post(new WhisperTutorialRunnable(this));
            }
            // The whisper popup is built only once. The next line casts the context to Activity,
            // so this view must be created with an Activity context.
            this.initWhisperPopup();
            ( (Activity) this.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Each tick runs RefreshTickRunnable. onShowView starts the timer and onHideView stops
            // it.
            this.refreshTimer = new ChatRefreshTimer(new RefreshTickRunnable(this));
            // a forward or a shared image waiting for this chat
            this.scheduleForwardCheck();
            this.showSharePreview();
            // Clearing the preview after showing it keeps the same shared image from being offered
            // again on the next init.
            ForwardManager.getInstance().setPreview(0, null);
        }
    }
    
    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first call records the base height. With a base of 1800 and the keyboard shrinking
        // the view to 1000, 800 is reported; back at 1800, 0 is reported.
        this.baseHeight = ((this.baseHeight == -1) ? h : this.baseHeight);
        this.heightChangeListener.onHeightChanged(this.baseHeight - h);
        // Any size change closes an open menu and rotates the media button back.
        if(this.menuPanel != null)
        {
            if(this.menuPanel.isOpen())
            {
                this.setMediaRotation(true);
                this.menuPanel.setVisibility(View.GONE);
            }
        }
    }
    
    void updateSendButton(final ImageButton sendButton)
    {
        if(this.contentEditText != null)
        {
            // The button is enabled only when the text has a non-whitespace character, so "  "
            // disables it. setEnabled(true) is called only when the button is currently disabled.
            if(this.contentEditText.getText() != null && !this.contentEditText.getText().toString().trim().isEmpty())
            {
                if(!sendButton.isEnabled())
                {
                    sendButton.setEnabled(true);
                }
            }
            else
            {
                sendButton.setEnabled(false);
            }
        }
    }
    
    /**
     * Builds the whisper image popup once: a full-screen centred image with a timer in the top-right
     * corner inset by twice paddingSmall.
     */
    private void initWhisperPopup()
    {
        // The popup is built on the first call and reused afterwards.
        if(this.whisperPopup == null)
        {
            final FrameLayout layout = new FrameLayout(this.getContext());
            // This params object is shared by the layout and the image view, so a new object is
            // created for the timer instead of editing this one.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            layout.setLayoutParams(params);
            final BBImageBrowserImageView imageView = new BBImageBrowserImageView(this.getContext());
            imageView.setLayoutParams(params);
            imageView.setId(R.id.imageView);
            layout.addView(imageView);
            final BBWhisperTimerView timer = new BBWhisperTimerView(this.getContext());
            timer.setImageType();
            timer.setId(R.id.whispter_timer);
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final int padding = UIConstants.paddingSmall * 2;
            params.setMargins(padding, padding, padding, padding);
            params.gravity = Gravity.TOP | Gravity.RIGHT;
            timer.setLayoutParams(params);
            layout.addView(timer);
            // dispatchTouchEvent dismisses this popup on the next touch up.
            this.whisperPopup = new WhisperImagePopup(this, layout);
        }
    }
    
    /**
     * Default no-op. showForwardConfirm calls it for vote forwards.
     */
    protected void onVoteSelected(final BBVoteInfo info)
    {
    }
    
    protected void dispatchDraw(final Canvas canvas)
    {
        // Flakes are drawn after the children so they float above the chat content.
        super.dispatchDraw(canvas);
        for(FloatingFlake f : this.flakes)
        {
            canvas.save();
            // Translating to the flake's position makes getBounds relative to it. save and restore
            // keep the translation from carrying over to the next flake.
            canvas.translate(f.getX(), f.getY());
            // Each flake's animated alpha is applied to the shared paint just before that flake is
            // drawn.
            this.flakePaint.setAlpha(f.getAlpha());
            final Bitmap bitmap = f.getDrawable().getBitmap();
            canvas.drawBitmap(bitmap, null, f.getBounds(), this.flakePaint);
            canvas.restore();
        }
    }
    
    protected final void showFlakes(final int recommendId)
    {
        // Looks up the flake record by id and ignores records that FlakeManager rejects.
        final BBFlakeInfo recommend = DatabaseManager.getInstance().flakeDao.getById(recommendId);
        if(!FlakeManager.isValid(recommend))
        {
            return;
        }
        final String imageUrl = recommend.getImage();
        // When the image is not ready, a download starts and nothing is shown; a later call is
        // needed to show the flakes.
        if(!FlakeManager.isImageReady(imageUrl))
        {
            FlakeManager.getInstance().download(imageUrl);
            return;
        }
        final BitmapDrawable dw = new BitmapDrawable(AppDataManager.getInstance().loadBitmap(imageUrl));
        // dispatchDraw uses this paint, so it must exist before any flake is added.
        this.flakePaint = new Paint();
        this.flakePaint.setAntiAlias(true);
        this.flakePaint.setFilterBitmap(true);
        this.flakePaint.setDither(true);
        // Each flake centre falls between 10% and 90% of the screen width. At 1080 px, size is 864
        // and padding is 108, giving centres from 108 up to 972.
        final float size = ChatAnimationConfig.screenWidth * 0.8f;
        final float padding = ChatAnimationConfig.screenWidth * 0.1f;
        // The fixed seed makes clearIndex, the sway widths and the start delays the same on every
        // call. Positions and scales come from Math.random and vary between calls.
        final Random r = new Random(2731L);
        // one flake is drawn larger and never fades
        int clearIndex = r.nextInt(5) + 6;
        for(int i = 0; i < 16; ++i)
        {
            float scale;
            float left = (float) Math.random() * size + padding;
            // clearIndex lies in 6 to 10, so the large flake is always in the middle group. It
            // gets scale 1.7, while the others get 0.5 to 1.3.
            if(i == clearIndex)
            {
                scale = 1.7f;
            }
            else
            {
                scale = (float)(0.5 + Math.random() * 0.800000011920929);
            }
            FloatingFlake flake = new FloatingFlake(dw, scale);
            // Shifts left by half the scaled width so the flake is centred on left. A 40 px wide
            // image at scale 1.5 is shifted by 30 px.
            flake.setX(left - dw.getIntrinsicWidth() * scale / 2.0f);
            // Starts entirely above the top edge plus 10 px. A 40 px tall image at scale 1 starts
            // at y = -50.
            final float oriTop = 0.0f - scale * dw.getIntrinsicHeight() - 10.0f;
            flake.setY(oriTop);
            this.flakes.add(flake);
            final float fromX = flake.getX();
            final float fromY = flake.getY();
            // Falls once to the screen height over 3500 ms.
            final ObjectAnimator yAnim = ObjectAnimator.ofFloat(flake, "y", new float[] { fromY, ChatAnimationConfig.screenHeight });
            yAnim.setDuration(3500L);
            yAnim.setRepeatCount(0);
            // The fall animator carries the update and end listeners; the sway and the fade repeat
            // forever.
            yAnim.addUpdateListener(new FlakeFallListener(this, fromY));
            yAnim.addListener(new FlakeAnimationListener(this));
            // Sway is 5 to 9 dp to each side, reversing every 1166 ms.
            int oscillate = r.nextInt(5) + 5;
            oscillate = DisplayMetricsHelper.dpToPx(oscillate);
            final float toX1 = fromX - oscillate;
            final float toX2 = fromX + oscillate;
            final ObjectAnimator xAnim = ObjectAnimator.ofFloat(flake, "x", new float[] { toX1, toX2 });
            xAnim.setDuration(1166L);
            xAnim.setRepeatCount(ValueAnimator.INFINITE);
            xAnim.setRepeatMode(ValueAnimator.REVERSE);
            final AnimatorSet set = new AnimatorSet();
            if(i == clearIndex)
            {
                set.play(yAnim).with(xAnim);
            }
            else
            {
                // Alpha swings between 255 and 50 and back every 875 ms, and FlakeAlphaListener
                // receives the flake.
                final ObjectAnimator alphaAnim = ObjectAnimator.ofInt(flake, "alpha", new int[] { 255, 50 });
                alphaAnim.setDuration(875L);
                alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
                alphaAnim.setRepeatMode(ValueAnimator.REVERSE);
                alphaAnim.addUpdateListener(new FlakeAlphaListener(this, flake));
                set.play(yAnim).with(xAnim).with(alphaAnim);
            }
            // Start delays come in three waves: the first five flakes wait 300 to 1350 ms, the
            // next five 1200 to 2600 ms, and the last six 2100 to 4550 ms.
            if(i < 5)
            {
                final int delay = (r.nextInt(8) + 2) * 150;
                set.setStartDelay(delay);
            }
            else if(i < 10)
            {
                final int delay = (r.nextInt(8) + 6) * 200;
                set.setStartDelay(delay);
            }
            else
            {
                final int delay = (r.nextInt(8) + 6) * 350;
                set.setStartDelay(delay);
            }
            set.start();
        }
        // Invalidates so dispatchDraw paints the newly added flakes.
        this.invalidate();
    }
    
    private void initMenuPanel()
    {
        if(this.menuCallback == null)
        {
            this.menuCallback = new MenuCallback(this);
        }
        // Each call inflates a new panel. Items appear in this order: album, camera, doodle, vote
        // (group chats only), location, contact and YouTube (unless FeatureFlags.hideYoutube is
        // set).
        this.menuPanel = (BBChatMenuPanel) this.getInflater().inflate(R.layout.bt_chat_menu, null);
        this.menuPanel.addItem(ResourceHelper.getString(R.string.label_album), R.drawable.icon_photo_media, BTChatView.MENU_ALBUM);
        this.menuPanel.addItem(ResourceHelper.getString(R.string.bt_camera), R.drawable.icon_camera_media, BTChatView.MENU_CAMERA);
        this.menuPanel.addItem(ResourceHelper.getString(R.string.bt_compose_doodle), R.drawable.icon_doodle_media, BTChatView.MENU_DOODLE);
        if(GroupManager.getInstance().isGroup(this.sessionId))
        {
            this.menuPanel.addItem(ResourceHelper.getString(R.string.bt_compose_vote), R.drawable.icon_vote_media, BTChatView.MENU_VOTE);
        }
        this.menuPanel.addItem(ResourceHelper.getString(R.string.label_location), R.drawable.icon_location_media, BTChatView.MENU_LOCATION);
        this.menuPanel.addItem(ResourceHelper.getString(R.string.label_contact), R.drawable.icon_contact_media, BTChatView.MENU_CONTACT);
        if(!FeatureFlags.hideYoutube)
        {
            this.menuPanel.addItem(ResourceHelper.getString(R.string.label_youtube), R.drawable.icon_youtube_media, BTChatView.MENU_YOUTUBE);
        }
        this.menuPanel.setCallback(this.menuCallback);
        // The panel starts hidden and unattached; toggleMediaMenu adds it to the parent on first
        // open.
        this.menuPanel.setVisibility(View.GONE);
        this.menuAttached = false;
    }
    
    protected void onInputChanged(final String text)
    {
    }
    
    private void setMediaRotation(final boolean reset)
    {
        if(this.mediaButton != null)
        {
            // Clearing first means a new rotation replaces one in progress. setReset tells the
            // button which of its two states it is heading to.
            this.mediaButton.clearAnimation();
            this.mediaButton.setReset(reset);
            if(reset)
            {
                Animation rotateBack = AnimationUtils.loadAnimation(this.getContext(), R.anim.chatview_media_btn_rotation_back);
                this.mediaButton.startAnimation(rotateBack);
            }
            else
            {
                Animation rotateRight = AnimationUtils.loadAnimation(this.getContext(), R.anim.chatview_media_btn_rotation_right);
                this.mediaButton.startAnimation(rotateRight);
            }
        }
    }
    
    /**
     * The default empty path makes applyBackground use the plain background colour.
     */
    protected String getBackgroundImagePath()
    {
        return "";
    }
    
    protected final void applyBackground()
    {
        final String path = this.getBackgroundImagePath();
        // A null or empty path gives the plain main background colour.
        if(path == null || path.isEmpty())
        {
            this.setBackgroundDrawable(ResourceHelper.getDrawable(R.color.zalsabex_main_bg));
            return;
        }
        final String[] paths = path.split(":");
        // "name:_N" selects one of the bundled backgrounds
        if(paths.length > 1)
        {
            AppLog.d("background changed");
            // For "bg:_2" the bundled app_dlg_lib2 is used. Any id other than _0, _1 or _2 sets
            // nothing and keeps the current background, and only the second colon-separated part
            // is read.
            final String setId = path.split(":")[1];
            if(setId.equals("_0"))
            {
                this.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.app_df_bg));
            }
            if(setId.equals("_1"))
            {
                this.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.app_dlg_lib1));
            }
            if(setId.equals("_2"))
            {
                this.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.app_dlg_lib2));
            }
        }
        else
        {
            // A plain name is resolved to an image path and read from BackgroundImageCache. A
            // cache miss falls back to app_df_bg.
            final String imagePath = AppDataManager.getInstance().getImagePath(path);
            final Bitmap bitmap = BackgroundImageCache.getInstance().getBitmap(imagePath);
            if(bitmap == null)
            {
                this.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.app_df_bg));
            }
            else
            {
                final BitmapDrawable dw = new BitmapDrawable(bitmap);
                // With TOP gravity the bitmap keeps its own size and is anchored at the top
                // instead of being stretched to fill the view.
                dw.setGravity(Gravity.TOP);
                this.setBackgroundDrawable(dw);
            }
        }
    }
    
    /**
     * While a voice note is being held, every touch goes to the hold listener with the hold button
     * as the view, so moves outside the button are still seen. While the whisper popup is open,
     * all touches are consumed and it closes on ACTION_UP.
     */
    public boolean dispatchTouchEvent(final MotionEvent event)
    {
        if(this.isVoiceHolding && this.voiceHoldTouchListener != null)
        {
            // The hold button is passed as the view and the listener's result is returned as is,
            // so the normal dispatch is skipped entirely.
            return this.voiceHoldTouchListener.onTouch(this.voiceHoldButton, event);
        }
        if(this.whisperPopup != null && this.whisperPopup.isShowing())
        {
            if(event.getAction() == MotionEvent.ACTION_UP)
            {
                this.whisperPopup.dismiss();
            }
            // Every action is consumed while the popup shows, so the list underneath receives no
            // touches.
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
    
    /**
     * Requires onViewInit to have run, because refreshTimer is created there. The active-session
     * and typing observers registered here are removed in onHideView.
     */
    public void onShowView()
    {
        super.onShowView();
        // An expired session finishes the activity before the timer or observers are touched.
        final boolean sessionExpired = this.handleSessionExpired();
        if(!sessionExpired)
        {
            if(this.backgroundChanged)
            {
                this.applyBackground();
                this.backgroundChanged = false;
            }
            this.refreshTimer.start();
            ChatSessionNotifier.getInstance().activeSessionEvent().register(this.activeSessionObserver);
            AppNotificationCenter.getInstance().typingEvent().register(this.typingObserver);
            this.onShowChat();
        }
    }
    
    private boolean handleSessionExpired()
    {
        // A true result means the activity is finishing, and callers skip the rest of their work.
        if(AppSessionManager.getInstance().isSessionExpired())
        {
            this.finishActivity();
            return true;
        }
        return false;
    }
    
    private void stopVoiceFeedback()
    {
        if(this.chatEventListener != null)
        {
            // Stops the recording feedback and then dismisses it. This is a no-op before the first
            // recording.
            this.chatEventListener.stop();
            this.chatEventListener.dismiss();
        }
    }
    
    final void resetVoiceState()
    {
        // The cancel is posted to the main loop. The clock restart makes the next start wait 2000
        // ms.
        MainLoop.getInstance().post(new VoiceRecordCancelRunnable(this));
        this.lastVoiceTime = TimeUtils.now();
        this.stopVoiceFeedback();
        this.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
    
    public void onInstallBBNotification()
    {
        // typingObserver is registered here and is also registered in onShowView and unregistered
        // in onHideView.
        AppNotificationCenter.getInstance().messageSentEvent().register(this.messageSentObserver);
        AppNotificationCenter.getInstance().messageFailedEvent().register(this.messageFailedObserver);
        BBContactNotifier.getInstance().getContactSignal().register(this.buddyInfoObserver);
        AppNotificationCenter.getInstance().messageArrivedEvent().register(this.messageArrivedObserver);
        AppNotificationCenter.getInstance().messageStatusEvent().register(this.messageStatusObserver);
        ChatSessionNotifier.getInstance().sessionClearedEvent().register(this.sessionClearedObserver);
        AppNotificationCenter.getInstance().messageDeletedEvent().register(this.messageDeletedObserver);
        ChatSessionNotifier.getInstance().sessionUpdatedEvent().register(this.sessionUpdatedObserver);
        AppNotificationCenter.getInstance().flakeEvent().register(this.flakeObserver);
        AppNotificationCenter.getInstance().typingEvent().register(this.typingObserver);
        AppNotificationCenter.getInstance().voiceDownloadEvent().register(this.voiceDownloadObserver);
        AppNotificationCenter.getInstance().imageDownloadEvent().register(this.imageDownloadObserver);
        AppNotificationCenter.getInstance().voteUpdateEvent().register(this.voteUpdateObserver);
        AppNotificationCenter.getInstance().messageReadEvent().register(this.messageReadObserver);
        AppNotificationCenter.getInstance().whisperOpenedEvent().register(this.whisperOpenedObserver);
        AppNotificationCenter.getInstance().whisperExpiredEvent().register(this.whisperExpiredObserver);
        AppNotificationCenter.getInstance().locationEvent().register(this.locationObserver);
        AppNotificationCenter.getInstance().stickerEvent().register(this.stickerObserver);
        AppNotificationCenter.getInstance().messageRecalledEvent().register(this.messageRecalledObserver);
    }
    
    public void onFreeBBNotification()
    {
        AppLog.d("Free onFreeBBNotification in BBChatView");
        super.onFreeBBNotification();
        // Unregisters each observer that onInstallBBNotification registered.
        AppNotificationCenter.getInstance().messageArrivedEvent().unregister(this.messageArrivedObserver);
        AppNotificationCenter.getInstance().messageStatusEvent().unregister(this.messageStatusObserver);
        BBContactNotifier.getInstance().getContactSignal().unregister(this.buddyInfoObserver);
        AppNotificationCenter.getInstance().messageSentEvent().unregister(this.messageSentObserver);
        AppNotificationCenter.getInstance().messageFailedEvent().unregister(this.messageFailedObserver);
        AppNotificationCenter.getInstance().messageDeletedEvent().unregister(this.messageDeletedObserver);
        ChatSessionNotifier.getInstance().sessionUpdatedEvent().unregister(this.sessionUpdatedObserver);
        ChatSessionNotifier.getInstance().sessionClearedEvent().unregister(this.sessionClearedObserver);
        AppNotificationCenter.getInstance().flakeEvent().unregister(this.flakeObserver);
        AppNotificationCenter.getInstance().typingEvent().unregister(this.typingObserver);
        AppNotificationCenter.getInstance().voiceDownloadEvent().unregister(this.voiceDownloadObserver);
        AppNotificationCenter.getInstance().imageDownloadEvent().unregister(this.imageDownloadObserver);
        AppNotificationCenter.getInstance().voteUpdateEvent().unregister(this.voteUpdateObserver);
        AppNotificationCenter.getInstance().whisperOpenedEvent().unregister(this.whisperOpenedObserver);
        AppNotificationCenter.getInstance().whisperExpiredEvent().unregister(this.whisperExpiredObserver);
        AppNotificationCenter.getInstance().locationEvent().unregister(this.locationObserver);
        AppNotificationCenter.getInstance().stickerEvent().unregister(this.stickerObserver);
        AppNotificationCenter.getInstance().messageReadEvent().unregister(this.messageReadObserver);
        AppNotificationCenter.getInstance().messageRecalledEvent().unregister(this.messageRecalledObserver);
        // Removes a pending tutorial dismissal so it does not fire after the observers are freed.
        DelayedLoop.getInstance().remove(this.tutorialDismissTask);
    }
    
    public final void dismissInputKeyboard()
    {
        // Guards hideInputKeyboard, which needs a non-null field.
        if(this.contentEditText != null)
        {
            this.hideInputKeyboard();
        }
    }
    
    public void onDestroy()
    {
        this.mediaButton = null;
        this.keyboardButton = null;
        this.voiceNoteButton = null;
        this.emoticonHelperView = null;
        // Pending voice runnables are cancelled before the views they may touch are dropped.
        this.voiceReenableRunnable.cancelRunnable();
        this.voiceStartRunnable.cancelRunnable();
        if(this.viewHost != null)
        {
            // The host is destroyed before its reference is cleared.
            this.viewHost.destroy();
            this.viewHost = null;
        }
        this.menuPanel = null;
        this.menuCallback = null;
        this.sendPanel = null;
        this.tutorialView = null;
        if(this.whisperPopup != null)
        {
            // An open whisper popup is dismissed so it does not outlive the view.
            this.whisperPopup.dismiss();
            this.whisperPopup = null;
        }
        this.refreshTimer = null;
        if(thumbnailPair != null)
        {
            // Recycles the bitmap only when it is not already recycled, because recycle frees its
            // pixel memory.
            if(thumbnailPair.second != null && !thumbnailPair.second.isRecycled())
            {
                thumbnailPair.second.recycle();
            }
            thumbnailPair = null;
        }
        this.heightChangeListener = null;
        if(this.chatController != null)
        {
            // Releases the controller before dropping it.
            this.chatController.release();
        }
        this.chatController = null;
        this.voiceWhisperTimerView = null;
        // The field is cast to BTChatEditText to release it, so the inflated view must be of that
        // type.
        if(this.contentEditText != null)
        {
            ( (BTChatEditText)this.contentEditText).release();
        }
        this.contentEditText = null;
        this.whisperTimerView = null;
        if(this.incomingPopup != null)
        {
            this.incomingPopup.release();
            this.incomingPopup = null;
        }
        // The date-hide runnable is cancelled before the field is nulled.
        this.dateHideRunnable.cancelRunnable();
        this.dateHideRunnable = null;
        this.clearFocusListener();
        super.onDestroy();
    }
    
    protected void sendTextFromInput()
    {
        // The text is trimmed and whitespace-only input is ignored. For "  hi ", the field is
        // cleared first and then "hi" is sent.
        final String text = this.contentEditText.getText().toString().trim();
        if(!text.isEmpty())
        {
            this.contentEditText.setText("");
            this.sendText(text);
        }
    }
    
    protected static void postLocalMessage(final BBChatMsgInfo msg)
    {
        // Wraps the message and posts it under the "local_chat_arrived" key of the event
        // dispatcher.
        final LocalChatArrivedEvent event = new LocalChatArrivedEvent(msg);
        EventDispatcher.getInstance().post("local_chat_arrived", event);
    }
    
    private void hideInputKeyboard()
    {
        // Requires a non-null contentEditText. Clearing focus after hiding the keyboard stops it
        // from coming back on refocus.
        KeyboardHelper.hideKeyboard(this.contentEditText);
        this.contentEditText.clearFocus();
    }
    
    protected abstract void onEnterChat();
    
    protected abstract void loadChat();
    
    protected abstract void onMediaTypeSelected(final int type);
    
    protected abstract void handleMessage(final ChatTextContent content);
    
    protected abstract void handleMessage(final ChatContactContent content);
    
    protected abstract void handleMessage(final ChatLocationContent content);
    
    protected abstract void handleMessage(final ServerPacket packet);
    
    public final void reloadViewHost()
    {
        this.viewHost.reload();
        this.viewHost.scrollToBottom();
    }
    
    protected abstract void reloadChat(final long id);
    
    /**
     * Called by sendMessage with encrypted false and by sendEncryptedMessage with encrypted true,
     * each time with the current user's id.
     */
    protected abstract void sendChatMessage(final long senderId, final boolean encrypted, final String fullPath, final String thumbnailPath, final String orientation, final String whisper);
    
    protected abstract void sendText(final String text);
    
    protected abstract void onTitleChanged(final String title);
    
    protected abstract void updateMessageStatus(final String msgId, final int status);
    
    protected abstract void sendImageMessage(final String fullPath, final String thumbnailPath, final String orientation, final String whisper, final int size, final ImageMeta meta);
    
    protected abstract void forwardImageMessage(final String fullPath, final String thumbnailPath, final String orientation, final String whisper, final int size, final boolean encrypted);
    
    /**
     * Returns the date label for a list position. onScroll ignores a null result and leaves the
     * banner unchanged.
     */
    protected abstract String getDateForPosition(final int position);
    
    /**
     * Default no-op; startVoiceRecording calls it with 0.
     */
    protected void scrollToPosition(final int itemPosition)
    {
    }
    
    protected int _getContentViewId()
    {
        return R.layout.bt_chat_view;
    }
    
    public void onRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Asks the host for older messages when it still exists.
        if(this.viewHost != null)
        {
            this.viewHost.loadMore();
        }
        // RefreshCompleteRunnable is posted 100 ms later whether or not a host was present.
        DelayedLoop.getInstance().postDelayed(new RefreshCompleteRunnable(this, refreshView), 100);
    }
    
    protected abstract void onLoadFinished();
    
    protected abstract void onShowChat();
    
    public void onHideView()
    {
        super.onHideView();
        // Clearing the hold state first stops dispatchTouchEvent from routing touches to the hold
        // listener.
        this.isVoiceHolding = false;
        if(this.loadingIndicator != null)
        {
            this.loadingIndicator.dismiss();
            this.loadingIndicator = null;
        }
        if(this.voiceHoldButton != null)
        {
            this.voiceHoldButton.setSelected(false);
            this.voiceHoldButton.clearFocus();
            this.voiceHoldButton.setText(this.getResources().getString(R.string.bt_hold_to_talk));
        }
        MainLoop.getInstance().post(new VoiceRecordHideRunnable(this));
        this.lastVoiceTime = TimeUtils.now();
        this.stopVoiceFeedback();
        ChatSoundManager.getInstance().setActive(false);
        // chatController is null before onViewInit completes and after onDestroy. In that case the
        // timer, observers and draft steps are skipped.
        if(this.chatController == null)
        {
            return;
        }
        this.refreshTimer.stop();
        ChatSessionNotifier.getInstance().activeSessionEvent().unregister(this.activeSessionObserver);
        AppNotificationCenter.getInstance().typingEvent().unregister(this.typingObserver);
        this.chatController.onHide();
        // Saves the current text, or "" to clear the draft, together with whether whisper mode is
        // on.
        if(this.contentEditText.getText() != null && !TextUtils.isEmpty(this.contentEditText.getText().toString()))
        {
            this.saveDraft(this.contentEditText.getText().toString(), this.whisperMode == 1);
        }
        else
        {
            this.saveDraft("", this.whisperMode == 1);
        }
    }
    
    protected abstract void saveDraft(final String text, final boolean whisper);
    
    @Override
    public void releaseInputState()
    {
        // Closes an open menu, collapses the input controller, drops focus and removes the
        // tutorial.
        if(this.menuPanel != null && this.menuPanel.isOpen())
        {
            this.setMediaRotation(true);
            this.menuPanel.setVisibility(View.GONE);
        }
        if(this.chatController != null)
        {
            this.chatController.collapse();
        }
        if(this.contentEditText != null)
        {
            this.contentEditText.clearFocus();
        }
        this.removeTutorial();
    }
    
    final void sendMessage(final String fullPath, final String thumbnailPath, final String orientation, final String whisperModeString)
    {
        // Uses the logged-in user's id as the sender and sends unencrypted.
        final long senderId = AccountSession.getInstance().getUserId();
        this.sendChatMessage(senderId, false, fullPath, thumbnailPath, orientation, whisperModeString);
    }
    
    final void sendEncryptedMessage(final String fullPath, final String thumbnailPath, final String orientation, final String whisperModeString)
    {
        // Resolves both stored names to file paths before checking that they exist.
        final String thumbnailName = AppDataManager.getInstance().getThumbnailPath(thumbnailPath);
        final String fullName = AppDataManager.getInstance().getImagePath(fullPath);
        final boolean thumbnailExists = AppDataManager.fileExists(thumbnailName);
        final boolean fullExists = AppDataManager.fileExists(fullName);
        // Sends only when both files exist; otherwise nothing is sent and nothing is reported.
        // Exceptions from sendChatMessage are printed and swallowed.
        if(thumbnailExists && fullExists)
        {
            try
            {
                this.sendChatMessage(AccountSession.getInstance().getUserId(), true, fullPath, thumbnailPath, orientation, whisperModeString);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    
    protected final void loadImage(final Uri uri, final String orientation)
    {
        // The whisper flag goes to the loader, and the orientation goes to the callback.
        final boolean whisperMode = this.whisperMode == 1;
        GalleryImageLoader.loadImage(uri, whisperMode, new CapturedImageCallback(this, orientation));
    }
    
    protected final void loadImage(final Uri uri)
    {
        AppLog.d("get image from album");
        final boolean whisperMode = this.whisperMode == 1;
        // The suffix check is case-insensitive, so a URI ending in "PIC.GIF" takes the GIF loader;
        // every other URI goes through the image loader.
        if(uri.toString().toLowerCase().endsWith(".gif"))
        {
            GalleryImageLoader.loadGif(uri, whisperMode, new GifImageCallback(this));
        }
        else
        {
            GalleryImageLoader.loadImage(uri, whisperMode, new AlbumImageCallback(this));
        }
    }
    
    public final void showImage(final ChatImageItem item)
    {
        // Whisper images open in an overlay on the parent. Other images open the browser activity
        // with the session id, paths, orientation, message id and timestamp.
        if(item.isWhisper())
        {
            final BBImageLoadingView imageDisplayView = new BBImageLoadingView(this.getActivity());
            // ARGB colour with alpha 0xE0 over black, so the chat behind the overlay is dimmed.
            imageDisplayView.setBackgroundColor(0xE0000000);
            final FrameLayout parent = (FrameLayout)this.getParent();
            // Without a parent, only an error is logged and nothing is shown.
            if(parent == null)
            {
                AppLog.e("FrameLayout ==null");
            }
            else
            {
                AppLog.d("Display Image:%s", parent.toString());
                parent.addView(imageDisplayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Tapping the overlay goes to ImageCloseListener, which is given both the parent
                // and the overlay.
                imageDisplayView.setOnClickListener(new ImageCloseListener(this, parent, imageDisplayView));
                final String key = item.getFullPath();
                imageDisplayView.showLoading();
                if(item.isWhisper())
                {
                    // The cache key is the URL-safe Base64 of the full path's bytes. A cache miss
                    // loads the image directly into the overlay.
                    final String encryptedImg = Base64.encodeToString(key.getBytes(), Base64.URL_SAFE);
                    if(ImageCacheManager.contains(encryptedImg))
                    {
                        final Bitmap bmp = ImageCacheManager.get(encryptedImg);
                        imageDisplayView.setImageBitmap(bmp);
                    }
                    else
                    {
                        RemoteImageLoader.loadInto(key, imageDisplayView);
                    }
                }
                else
                {
                    if(ImageCacheManager.contains(key))
                    {
                        final Bitmap bmp = ImageCacheManager.get(key);
                        imageDisplayView.setImageBitmap(bmp);
                    }
                    else
                    {
                        RemoteImageLoader.getInstance().load(key, new ImageDownloadCallback(this, key, imageDisplayView));
                    }
                }
            }
        }
        else
        {
            BBImageBrowserActivity.start(this.getActivity(), this.getEventSessionID(), item.getFullPath(), item.getThumbnailPath(), item.getOrientation(), item.getMessageId(), item.getTimestamp());
        }
    }
    
    protected abstract String getEventSessionID();
    
    protected abstract ChatViewHost getViewHost();
    
    public final void showLocationDialog()
    {
        final LayoutInflater inflater = LayoutInflater.from(this.getActivity());
        final ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.bt_request_for_open_location_update, null, true);
        final ChatLocationDialog alertDialog = new ChatLocationDialog(rootView);
        // Each button's listener holds the dialog.
        ViewHelper.setOnClickListener(rootView, R.id.invite_btn, new LocationInviteListener(this, alertDialog));
        ViewHelper.setOnClickListener(rootView, R.id.cancel_btn, new LocationCancelListener(this, alertDialog));
        alertDialog.show(this);
    }
    
    public final void showTutorial()
    {
        final FrameLayout parent = (FrameLayout)this.getParent();
        // Needs a FrameLayout parent and an initialised send panel; otherwise it returns without
        // showing anything.
        if(parent == null || this.sendPanel == null)
        {
            return;
        }
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.leftMargin = UIConstants.paddingLarge;
        // The tutorial sits just above the send panel, inset from the left by paddingLarge.
        params.bottomMargin = this.sendPanel.getHeight();
        this.tutorialView = this.getTutorialView();
        this.tutorialView.setOnClickListener(new TutorialClickListener(this));
        parent.addView(this.tutorialView, params);
        // Marked as shown as soon as it is displayed, so onViewInit does not schedule it again.
        WhisperManager.getInstance().setTutorialShown(true, false);
        this.tutorialView.post(new TutorialStartRunnable(this));
        // It is dismissed automatically after 3000 ms, and onFreeBBNotification removes this
        // pending task.
        DelayedLoop.getInstance().postDelayed(this.tutorialDismissTask, 3000);
    }
    
    private View getTutorialView()
    {
        final View v = this.getInflater().inflate(R.layout.bt_whisper_tutorial, null);
        final ImageView iv = (ImageView)v.findViewById(R.id.imageView);
        // The tutorial animation drawable is set as the image view's background.
        iv.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.whisper_tutorial_animation));
        return v;
    }
    
    public final void removeTutorial()
    {
        if(this.tutorialView != null)
        {
            // The reference is cleared only when the view is still attached; a detached tutorial
            // view stays referenced.
            final FrameLayout parent = (FrameLayout)this.tutorialView.getParent();
            if(parent != null)
            {
                parent.removeView(this.tutorialView);
                this.tutorialView = null;
            }
        }
    }
    
    protected final void setWhisperMode(final boolean whisper)
    {
        final BBWhisperSlider whisperSlider = (BBWhisperSlider) this.findViewById(R.id.whisper_slider);
        // Needs the timer views from onViewInit. Both timers are visible only in whisper mode.
        this.whisperMode = whisper ? 1 : 0;
        whisperSlider.setWhisperMode(this.whisperMode);
        this.whisperTimerView.setVisibility((this.whisperMode == 1) ? View.VISIBLE : View.GONE);
        this.voiceWhisperTimerView.setVisibility((this.whisperMode == 1) ? View.VISIBLE : View.GONE);
    }
    
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        AppLog.d("hide the date when scroll done %d :", scrollState);
        switch(scrollState)
        {
            case SCROLL_STATE_TOUCH_SCROLL:
                // A touch scroll cancels any pending hide and shows the banner, unless the banner
                // still holds "--- --" or dateSuppressed is set.
                DelayedLoop.getInstance().remove(this.dateHideRunnable);
                if(this.dateView != null && !this.dateView.getDate().equals("--- --"))
                {
                    if(!this.dateSuppressed)
                    {
                        this.setDateVisible(true);
                    }
                }
                break;
        }
        switch(scrollState)
        {
            case SCROLL_STATE_IDLE:
                // Going idle hides the banner after 2000 ms. A fling matches neither case and
                // changes nothing.
                DelayedLoop.getInstance().postDelayed(this.dateHideRunnable, 2000);
                break;
        }
    }
    
    void setDateVisible(final boolean visible)
    {
        if(visible)
        {
            this.dateView.setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE rather than GONE keeps the banner's space, so hiding it does not change
            // the layout.
            this.dateView.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * Hook run just before the banner gets a new date.
     */
    protected void onDateChanged()
    {
    }
    
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount)
    {
        // Runs only when the top row changes and the date banner exists.
        if(this.lastFirstVisible != firstVisibleItem && this.dateView != null)
        {
            this.lastFirstVisible = firstVisibleItem;
            final String dateForPosition = this.getDateForPosition(firstVisibleItem);
            // Null dates are ignored, and the banner is re-dated only when the date differs from
            // currentDate.
            if(dateForPosition != null && !dateForPosition.equals(this.currentDate))
            {
                this.onDateChanged();
                this.dateView.setDate(dateForPosition);
            }
            // Detects the list end. With first row 40, 9 visible rows and 50 in total, 49 >= 49,
            // so ScrollEndRunnable is posted.
            if(firstVisibleItem + visibleItemCount >= totalItemCount - 1)
            {
                DelayedLoop.getInstance().post(new ScrollEndRunnable(this));
            }
        }
    }
    
    static {
        // Key string that names a chat background change.
        BTChatView.CHAT_BG_CHANGED = "chat_bg_changed";
        // Menu ids for the media panel; the vote and YouTube ids are used only when initMenuPanel
        // adds those items.
        BTChatView.MENU_ALBUM = 1;
        BTChatView.MENU_CAMERA = 2;
        BTChatView.MENU_CONTACT = 3;
        BTChatView.MENU_LOCATION = 4;
        BTChatView.MENU_DOODLE = 5;
        BTChatView.MENU_VOTE = 6;
        BTChatView.MENU_YOUTUBE = 8;
    }
}
