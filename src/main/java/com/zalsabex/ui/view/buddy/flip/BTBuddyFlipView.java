/*
 * Shows recommended users one at a time as a card that the viewer can like, dislike or open, and
 * keeps the queue of users filled. A static block sizes the card from the screen once, onViewInit
 * applies those sizes and wires the listeners, and onShowView calls showNextUser and starts
 * location updates that feed nearby-user requests. showNextUser takes one of three paths: draw the
 * head of the queue (with a spinner and a timeout if its avatar is not downloaded yet), show a
 * loading state with a retry timer, or show an error message. Helper task and listener objects
 * built with this view call back into its package-level methods. onHideView and
 * onFreeBBNotification undo the listener registrations, and onDestroy cancels timers and drops
 * view references.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.Red.R;
import com.zalsabex.autoupdate.AutoUpdateConfig;
import com.zalsabex.flip.data.BBBuddyProfileManager;
import com.zalsabex.locationservice.location.BBLocationService;
import com.zalsabex.locationservice.location.LocationUpdateListener;
import com.zalsabex.ui.view.lookaround.LookAroundFilterDialog;
import com.btalk.bean.BBUserFlipInfo;
import com.btalk.bean.BBUserInfo;
import com.btalk.config.ChatAnimationConfig;
import com.btalk.device.DeviceCapability;
import com.btalk.core.DisplayMetricsHelper;
import com.btalk.event.ChatEventObserver;
import com.btalk.event.notification.NotificationHandler;
import com.btalk.loop.BBUILoop;
import com.btalk.loop.DelayedLoop;
import com.btalk.manager.BBBadgeManager;
import com.btalk.manager.BBBuddyRequestManager;
import com.btalk.manager.BBImageCacheManager;
import com.btalk.manager.BBSettingsManager;
import com.btalk.manager.WhisperManager;
import com.btalk.manager.notification.AppNotificationCenter;
import com.btalk.manager.event.BBContactNotifier;
import com.btalk.ui.base.BBBaseCloseActionView;
import com.btalk.ui.control.BBActionBarButton;
import com.btalk.ui.control.BBLargeAvatarControl;
import com.btalk.ui.control.BBPopupDialog;
import com.btalk.ui.control.BBPopupDialogListener;
import com.btalk.ui.control.BBPopupMenu;
import com.btalk.ui.control.FlipMatchDialog;
import com.btalk.ui.control.LikeConfirmDialog;
import com.btalk.util.AppLog;
import com.btalk.util.BBDateUtil;
import com.btalk.util.BBDimens;
import com.btalk.util.BBTimeUtil;
import com.btalk.util.DelayedRunnable;
import com.btalk.util.ResourceHelper;
import com.btalk.util.ViewHelper;

import java.util.ArrayList;

public class BTBuddyFlipView extends BBBaseCloseActionView implements FlipDragListener, FlipReloadListener
{
	/**
	 * Used both as the avatar-download timeout in showNextUser and as the delay before the retry
	 * task in showLoading.
	 */
	private final int loadTimeoutMs = 15000; 
	/**
	 * Sentinel meaning no user is selected; pendingUserId and currentUserId start at it and are
	 * reset to it after each like or dislike.
	 */
	private final int noUserId = -1;
	/**
	 * Loaded from the profile manager in onViewInit and cleared once checkAvatarReminder shows its
	 * dialog, so the reminder appears at most once per view initialisation.
	 */
	private boolean showReminder = false;

    /**
     * Static layout values are computed once per class load and shared by every instance;
     * onViewInit, resetFlipView and showNextUser read them.
     */
    protected static int flipViewWidth;	
    protected static final int flipInfoHeight;
	
	protected static int leftMargin, topMargin, spaceE, spaceF, remainingSpace;
    
    static {
		spaceE = ChatAnimationConfig.screenWidth*ChatAnimationConfig.screenWidth/16;
		spaceF = ChatAnimationConfig.screenWidth*ChatAnimationConfig.screenWidth/16;

    	// The screen size is stored here and read by every calculation below.
    	ChatAnimationConfig.screenWidth = ResourceHelper.getScreenWidth();
    	ChatAnimationConfig.screenHeight = ResourceHelper.getScreenHeight();
    	
    	// The card starts at 7/8 of the screen width, e.g. 1080 px gives 945 px.
    	flipViewWidth = ChatAnimationConfig.screenWidth * 7 / 8;
    	flipInfoHeight = BBDimens.textUnit * 24;
    	// Centres the card horizontally: (1080 - 945) / 2 = 67 px on each side.
    	leftMargin = (ChatAnimationConfig.screenWidth - flipViewWidth) / 2;
        topMargin = leftMargin;
    
    	// Usable height is the screen height less 25 dp converted to pixels.
    	int availableHeight = ChatAnimationConfig.screenHeight - DisplayMetricsHelper.dpToPx(25);
    
    	// Height left for the buttons after the top margin, the square avatar, the info strip and
    	// six padding units in total.
    	int leftOverHeight = availableHeight - flipViewWidth - 
				 			 			 	 BBDimens.paddingUnit - leftMargin - 
											 flipInfoHeight -
				 			 				 BBDimens.paddingUnit * 5;
    
    	// The buttons need at least ten padding units, but never more than a quarter of the usable
    	// height.
    	int threshold = Math.min(BBDimens.paddingUnit * 10, availableHeight/4);
    	
    	boolean fixTopMargin = false;
    	// When a quarter of the height is the smaller limit the screen counts as short, and the
    	// top margin is halved to save space.
    	if ( threshold < BBDimens.paddingUnit * 10)
    		fixTopMargin = true;
    	
    	// shrink the card until enough height is left for the buttons below it
    	while ( leftOverHeight <= threshold && 
    			flipViewWidth >= ChatAnimationConfig.screenWidth * 2 / 3 ) {
    		
			// Each pass shrinks the card by 1/12. The width check runs before shrinking, so the
			// last pass can go under 2/3: at 1080 px the widths run 945, 866, 793, 726, then 665.
			flipViewWidth = flipViewWidth * 11 /12;
    	    leftMargin = ( ChatAnimationConfig.screenWidth - flipViewWidth ) / 2;
    	    
    	    if ( fixTopMargin == false) {
    	    	// Normal screens reserve a top margin equal to the left margin.
    	    	leftOverHeight = availableHeight - flipViewWidth - 
					 			 			 leftMargin - 
					 			 			 BBDimens.paddingUnit -
											 flipInfoHeight -
					 			 			 BBDimens.paddingUnit * 5;
    	    		
    	    } else {
    	    	// Short screens reserve only half the left margin on top.
    	    	leftOverHeight = availableHeight - flipViewWidth - 
				 			 			 	 leftMargin/2 - 
				 			 			 	 BBDimens.paddingUnit -
											 flipInfoHeight -
				 			 			 	 BBDimens.paddingUnit * 5;
	        	
    	    }
	    }
    	
    	// The top margin follows the same rule the loop used for the leftover height.
    	if ( fixTopMargin ) {
    		topMargin = leftMargin/2;
    	} else {
    		topMargin = leftMargin;
    	}
        
    	// onViewInit sizes the like, dislike and info buttons from this value only when it is
    	// above zero.
    	remainingSpace = leftOverHeight;
    }

    
    /**
     * Panel shown by showLoading while users are fetched; hidden by showNextUser and
     * showNoUsersMessage.
     */
    View loadingView;

    int flipIndex;

    /**
     * Filter type passed to the look-around dialog; the popup menu maps 257 to males, 258 to
     * females and 259 to all, and 259 is the start value.
     */
    int lookAroundType = 259; 

	/**
	 * Region and distance are refreshed from the profile manager each time the filter dialog
	 * opens.
	 */
	int lookAroundRegion = 0; 

	int lookAroundDistance = 2000;
	
	BBLargeAvatarControl avatarControl;
	
	/**
	 * The card the user drags or taps; it is sized and placed in onViewInit, put back by
	 * resetFlipView and locked while an avatar downloads.
	 */
	protected BTFlipDragView flipView;

	/**
	 * Holds the avatar and info text; getCachedView draws it into a bitmap.
	 */
	LinearLayout avatarFrame;
	
	/**
	 * Two background layers behind the card, narrowed by two and four padding units.
	 */
	private View borderSub1;
	private View borderSub2;
	
    ImageButton likeButton;
    ImageButton dislikeButton;
    ImageButton infoButton;
    private TextView nameText;
    private TextView genderAgeText;
    private TextView locationText;
    ImageView loadingImage;
    ImageView stampImage;

    private Button tryAgainButton;
    
    /**
     * Created in onViewInit and dropped in onDestroy.
     */
    FlipGestureHelper gestureHelper;
    
	// for dragging
	FlipDragHelper dragHelper;
    
    // for controlling drag movement
    FlipDragController dragController;

    /**
     * Built on first use in showNextUser and reused for every later avatar download.
     */
    private Animation loadingAnimation;   

    /**
     * Starts with no pending user, so the queue is shown in its own order.
     */
    protected BTBuddyFlipView(Context context) {
        super(context);
    }
    
    /**
     * Field initialisers run first, so this assignment replaces the no-user default; onViewInit
     * then queues this user with the profile manager.
     */
    protected BTBuddyFlipView(Context context, int userId) {
        super(context);
        pendingUserId = userId;
    }
    
    @Override
    protected int _getContentViewId() {
        // Layout inflated for this view; every findViewById in onViewInit reads from it.
        return R.layout.bt_buddy_flip_view;
    }

    /**
     * Only one of these three buttons is in the action bar at a time; updateFilterButton picks it
     * from the stored filter status.
     */
    private BBActionBarButton maleItem = new MaleFilterButton(this);
	private BBActionBarButton femaleItem = new FemaleFilterButton(this);
	private BBActionBarButton defaultItem = new DefaultFilterButton(this);
	
    /**
     * Must run before onShowView, because showNextUser and resetFlipView use the views and sizes
     * set here.
     */
    @Override
    public void onViewInit() {
        super.onViewInit();

        // Set view title
        setCaption(ResourceHelper.getString(R.string.title_flip));
        
        // get flip controls
        avatarControl     = (BBLargeAvatarControl) findViewById(R.id.flip_avatar);                    
        likeButton        = (ImageButton)findViewById(R.id.flip_like_btn);
        dislikeButton     = (ImageButton)findViewById(R.id.flip_dislike_btn);
        infoButton     = (ImageButton)findViewById(R.id.flip_info_btn);
        nameText          = (TextView) findViewById(R.id.user_name);                
        loadingImage = (ImageView)findViewById(R.id.flip_loading_image);
                
        // set proper size for each
        LinearLayout.LayoutParams avatarLayoutParams = (LinearLayout.LayoutParams) avatarControl.getLayoutParams();
        // The avatar is a square as wide as the card.
        avatarLayoutParams.width = flipViewWidth;
        avatarLayoutParams.height = flipViewWidth;
        avatarControl.setLayoutParams( avatarLayoutParams );
		
		borderSub1 = findViewById(R.id.border_background_sub1);
		if ( borderSub1.getLayoutParams() != null ) {
			// The inner border is two padding units narrower than the card.
			borderSub1.getLayoutParams().width = flipViewWidth - BBDimens.paddingUnit * 2;
		}
		
		borderSub2 = findViewById(R.id.border_background_sub2); 		
		if ( borderSub2.getLayoutParams() != null ) {
			borderSub2.getLayoutParams().width = flipViewWidth - BBDimens.paddingUnit * 4;
		}
				
		// The card is pulled above its siblings so that drags draw over the other content.
		flipView = (BTFlipDragView)findViewById(R.id.flip_view);
		flipView.bringToFront();
		
		FrameLayout.LayoutParams flipViewLayoutParams = (FrameLayout.LayoutParams) flipView.getLayoutParams();
		if ( flipViewLayoutParams != null ) {
			flipViewLayoutParams.width = flipViewWidth;
			// Card height is the square avatar plus the info strip plus a border on top and
			// bottom.
			flipViewLayoutParams.height = flipViewWidth + flipInfoHeight + BBDimens.borderUnit*2;
			flipViewLayoutParams.topMargin = topMargin;
			flipViewLayoutParams.leftMargin = leftMargin;
			flipView.setLayoutParams(flipViewLayoutParams);
		}
		
		flipView.setLayoutParams(flipViewLayoutParams);
	    // Devices without drag support get taps only; finishAvatarLoading restores whichever
	    // listener was chosen here.
	    if (!DeviceCapability.isDragSupported()) {
	    	flipView.setOnClickListener(clickListener);
	    }
	    else
	    	flipView.setOnTouchListener(touchListener);
	    
        avatarFrame       = (LinearLayout) findViewById(R.id.flip_avatar_frame);
        
		// The avatar frame gets the same size and offsets as the card so the two line up.
		RelativeLayout.LayoutParams avatarFrameParams = (RelativeLayout.LayoutParams) avatarFrame.getLayoutParams();
		
		if ( avatarFrameParams != null ) {
			avatarFrameParams.width = flipViewWidth;
			avatarFrameParams.height = flipViewWidth + flipInfoHeight + BBDimens.borderUnit*2;
			avatarFrameParams.leftMargin = leftMargin;
			avatarFrameParams.topMargin = topMargin;
		}
		avatarFrame.bringToFront();
        
        loadingView = findViewById(R.id.flip_loading);
        tryAgainButton = (Button) findViewById(R.id.flip_try_again);
   
        genderAgeText = (TextView) findViewById(R.id.profile_gender_age);
        locationText = (TextView) findViewById(R.id.flip_profile_location);
        stampImage = (ImageView) findViewById(R.id.flip_stamp);
                
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)stampImage.getLayoutParams();
		// Places the stamp about halfway down the avatar square.
		params.topMargin = flipViewWidth/2 - BBDimens.paddingUnit*2;
		stampImage.setLayoutParams(params);
        
        // get helper
        gestureHelper = new FlipGestureHelper(this);
        
		// for dragging
        if ( DeviceCapability.isDragSupported() ) {
        	// Drag helpers exist only on drag-capable devices and stay null otherwise.
        	dragHelper = new FlipDragHelper(true);
        	dragController = new FlipDragController(flipView, this); 
        }
        
        //
        // MIDDLE - size the buttons to the space left below the card
        //
        if ( remainingSpace > 0 ) {
        	// With 300 px left over, like and dislike are 200 px tall with a 50 px top margin, and
        	// info is 100 px tall with a 100 px top margin.
        	if (likeButton.getLayoutParams() != null)
        	{
        		likeButton.getLayoutParams().height = remainingSpace*2/3;
        		((RelativeLayout.LayoutParams)likeButton.getLayoutParams()).topMargin = remainingSpace/6;
        	}
        	if (dislikeButton.getLayoutParams() != null)
        	{
        		dislikeButton.getLayoutParams().height = remainingSpace*2/3;
        		((RelativeLayout.LayoutParams)dislikeButton.getLayoutParams()).topMargin = remainingSpace/6;
        	}
        	if (infoButton.getLayoutParams() != null)
        	{
        		infoButton.getLayoutParams().height = remainingSpace/3;
        		((RelativeLayout.LayoutParams)infoButton.getLayoutParams()).topMargin = remainingSpace/3;
        	}
        }
        
        //
        // BOTTOM - button hookup
        //        
        likeButton.setOnClickListener(new LikeClickListener(this));        
        dislikeButton.setOnClickListener(new DislikeClickListener(this));
        
        // Each listener is handed this view so it can call back into its methods.
        tryAgainButton.setOnClickListener(new TryAgainClickListener(this));        
        
        infoButton.setOnClickListener(new InfoClickListener(this));   
        
        // TOP - add actionbar items 
        _addActionButton(defaultItem);
                
        // If a user id was passed in, queue that user first.
        if (pendingUserId != noUserId) {
        	// Queues the requested user so the profile manager can put them ahead of the others.
        	BBBuddyProfileManager.getInstance().addPendingUser(pendingUserId);
        }
        
        // update the filter button in the action bar
		updateFilterButton();     
		
		// toggle on the reminder flag
    	showReminder = BBBuddyProfileManager.getInstance().shouldShowAvatarReminder();
    	
    	// reset this
    	BBBuddyProfileManager.getInstance()._setInt("flip_has_already_seen", 0);
    }
        
    /**
     * Draws the avatar frame into an ARGB bitmap; the frame must already be laid out, since a zero
     * width or height makes Bitmap.createBitmap throw.
     */
    final BitmapDrawable getCachedView() {
    	Bitmap cacheBitmap = Bitmap.createBitmap(avatarFrame.getWidth(), avatarFrame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(cacheBitmap);
        avatarFrame.draw(c);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), cacheBitmap);      
        return drawable;
    }
    
    private int pendingUserId = noUserId;
    /**
     * Users whose like came back with reason 1; showMatchDialog only opens for these ids.
     */
    ArrayList<Integer> likedUserIds = new ArrayList<Integer>();
    
    /**
     * Records the like with the profile manager, advances the reminder counter, and clears the
     * current id so the next showNextUser draws the new head of the queue.
     */
    protected final void onUserLiked(int userId) {
    	BBUserFlipInfo flipInfo = BBBuddyProfileManager.getInstance().likeUser(userId);    	
    	
    	this.checkAvatarReminder();
    	
    	// The returned flip info may be null, and only reason 1 adds the user to the match list.
    	if ( flipInfo != null && flipInfo.getReason() == 1) {	
    		likedUserIds.add(userId);
    	}    		
    
    	currentUserId = noUserId;
    }    	
    
    protected final void onUserDisliked(int userId) {
    	// Status 0 is the same call showNextUser makes for users whose avatar is missing.
    	BBBuddyProfileManager.getInstance().setUserStatus(userId, 0);
    	currentUserId = noUserId;
    	
    	this.checkAvatarReminder();
    } 
    
    /**
     * Task built with a reference to this view.
     */
    DelayedRunnable loadRunnable = new FlipLoadTask(this);
    
	@Override
	public void onShowView() {
		super.onShowView();
		
		showNextUser(false);
		
		// put the card back in place
		resetFlipView();
		
		// Initialize and retrieve location
		flipView.resetDrag();
		flipView.setDragState(0);
		
		// Low-accuracy continuous updates; the listener is removed again in onHideView.
		BBLocationService.getInstance().setHighAccuracy(false);
		BBLocationService.getInstance().setContinuousUpdate(true);			
		BBLocationService.getInstance().addListener(locationListener);				
	}

    @Override
    public void onHideView() {
        super.onHideView();

        if ( loadingView != null)
        	loadingView.clearAnimation();
        
        // Also resets currentUserId, so the next onShowView redraws instead of taking the
        // already-drawn shortcut.
        clearUserInfo();
        
        // Remove this listener once we're done with the view.
        BBLocationService.getInstance().removeListener(locationListener);       
    }

    /**
	 * clean up flip view for drawing 
	 */
	@Override
	public final void resetFlipView() {
		// Returns the card to the margins computed at class load and removes any background
		// drawable it was given.
		if ( flipView != null ) {
			FrameLayout.LayoutParams flipViewLayoutParams = (FrameLayout.LayoutParams) flipView.getLayoutParams();
			flipViewLayoutParams.leftMargin = leftMargin;
			flipViewLayoutParams.topMargin = topMargin;
			flipView.setLayoutParams(flipViewLayoutParams);
			flipView.setBackgroundDrawable(null);
		}
	}
    
    /**
     * fromError decides what happens when nothing can be drawn: true shows the error message,
     * false shows the loading state.
     */
    protected final void showNextUser(boolean fromError) {
        // Returns early once the view is detached or onDestroy has cleared the card.
        if (this.getActivity() == null || flipView == null) 
        	return;
        
        // The user at index 0 is the head of the queue and the one on the card.
        BBUserInfo userInfo = BBBuddyProfileManager.getInstance().getUser(0);
        
        // Skips redrawing when the same user is already shown, no refresh is pending and the
        // avatar is downloaded.
        if (userInfo != null && userInfo.getUserId() == currentUserId && !needsRefresh && BBImageCacheManager.getInstance().isDownloaded(userInfo.getAvatar())==true)
        {
            //already drawn
            return;
        }
        
        boolean ready_to_draw_avatar = isReadyToDisplay(userInfo);
                
        // A user can be displayed once their info is loaded and the avatar is either cached or
        // downloaded; the ready path still handles an avatar that is only cached.
        if ( ready_to_draw_avatar ) {
        	
        	if ( loadingView != null) {
        		loadingView.clearAnimation();
        		loadingView.setVisibility(View.GONE);
        	}
        	
        	ViewHelper.setVisibility(this, R.id.content_panel, View.VISIBLE);
        	
        	borderSub2.setVisibility(View.VISIBLE);
        	borderSub1.setVisibility(View.VISIBLE);
        	
			avatarFrame.setVisibility(View.VISIBLE);
        	
			ViewHelper.setVisibility(this, R.id.flip_no_recommendation_found, View.GONE);

			// The avatar is not downloaded yet: start loading it, show a spinner, lock every
			// control and arm the timeout.
			if (BBImageCacheManager.getInstance().isDownloaded(userInfo.getAvatar())==false)
			{
				BBUILoop.getInstance().post(new AvatarLoadingTask(this));
				
				// show a spinner and lock the controls until the avatar arrives
				this.loadingImage.setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) loadingImage.getLayoutParams();
				if (layoutparams != null)
				{
					// Places the spinner near the bottom-right corner of the avatar square.
					layoutparams.topMargin = topMargin + flipViewWidth - BBDimens.paddingUnit*5;
					
					layoutparams.rightMargin = leftMargin + BBDimens.paddingUnit;
				}
				this.loadingImage.bringToFront();
				
				if (loadingAnimation == null)
				{
					loadingAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress_anim);
					loadingAnimation.setDuration(600L);
					loadingAnimation.setInterpolator(new LoadingInterpolator(this));
				}
				this.loadingImage.setAnimation(loadingAnimation);
				
				this.avatarFrame.setEnabled(false);
				avatarControl.setEnabled(false);
				
				likeButton.setEnabled(false);
				dislikeButton.setEnabled(false);
				infoButton.setEnabled(false);
				
				flipView.setEnabled(false);
				// Removing the listeners as well as disabling the card stops drags and taps;
				// finishAvatarLoading puts them back.
				flipView.setOnTouchListener(null);
				flipView.setOnClickListener(null);
				
				// The timeout task is re-enabled before each post, because onDestroy cancels it.
				this.timeoutRunnable.enableRunnable();
				DelayedLoop.getInstance().postDelayed(timeoutRunnable, loadTimeoutMs);
				
			} else {
				// The avatar is already on disk, so the loaded task is posted right away without a
				// spinner.
				BBUILoop.getInstance().post(new AvatarLoadedTask(this));
			}
        	
			updateUserInfo(userInfo);
        	
        	flipView.setVisibility(View.VISIBLE);
        	        	
        } else {
            // A user whose avatar the cache reports as missing gets status 0, the same call
            // onUserDisliked makes.
            if (userInfo != null && BBImageCacheManager.getInstance().isMissing(userInfo.getAvatar())) {
            	AppLog.info("Flip - dislike ppl %d because no avatar MIA!", userInfo.getUserId());
            	BBBuddyProfileManager.getInstance().setUserStatus(userInfo.getUserId().intValue(), 0);
            }
            
        	// back to non-chosen
        	currentUserId = noUserId;
	        // hide view while clearing up	        
	        flipView.setVisibility(View.INVISIBLE);
	        flipView.setBackgroundDrawable(null);
	        // ask for more when clear
	        if (fromError) {
	        	showNoUsersMessage();
	        } else {
	        	// Asks the server for more users only when the queue is empty; otherwise the fetch
	        	// task is posted.
	        	showLoading(userInfo == null); 
	        }  
        }    	
    }
    
    /**
     * Returns false for a null user or a user whose info version is still 0; otherwise it returns
     * true when the avatar is cached or downloaded.
     */
    private static boolean isReadyToDisplay(BBUserInfo userInfo) {
    	boolean display = false;
    	
        // Detection for unloaded states
        if (userInfo != null && userInfo.getVersion() != 0) {
            // User info has been loaded as it should.
        	
        	boolean imageCached = BBImageCacheManager.getInstance().isCached(userInfo.getAvatar());
        	
        	boolean imageDownloaded = BBImageCacheManager.getInstance().isDownloaded(userInfo.getAvatar());
        	
        	if (imageCached || imageDownloaded)           				
        	{
        		display = true;
        	}
        	else
        	{
        		display = false;
        	}
        } 
        return display;
    }

    /**
     * Shows the loading panel and starts a sideways wobble, then schedules a retry after
     * loadTimeoutMs.
     */
    private void showLoading(boolean requestMore) {
    	if (requestMore) {
    		// Requests a batch of 20 more users.
    		BBBuddyProfileManager.getInstance().requestMoreUsers(20);
    	} else {
    		BBUILoop.getInstance().post(new FlipFetchTask(this));
    	}
    	ViewHelper.setVisibility(this, R.id.flip_no_recommendation_found, View.GONE);
    	ViewHelper.setVisibility(this, R.id.content_panel, View.GONE);
    	if (loadingView != null) {
    		loadingView.setVisibility(View.VISIBLE);
    	}
    	// Cancels the earlier retry first so only one retry is pending at a time.
    	if (retryRunnable != null) {
    		DelayedLoop.getInstance().cancel(retryRunnable);
    	}
    	retryRunnable = new FlipRetryTask(this);
    	
    	// wobble the loading view sideways while waiting
    	TranslateAnimation animation = new TranslateAnimation(-BBDimens.paddingUnit, BBDimens.paddingUnit, 0.0f, 0.0f);
    	animation.setDuration(600L);
    	animation.setRepeatCount(Animation.INFINITE);
    	animation.setRepeatMode(Animation.REVERSE);
    	loadingView.setAnimation(animation);
    	DelayedLoop.getInstance().postDelayed(retryRunnable, loadTimeoutMs);
    }
	    
    /**
     * Starts true so the first user is always drawn; it stays true while a user's info version is
     * not valid.
     */
    private boolean needsRefresh = true;
    
    private void updateUserInfo(BBUserInfo userInfo) {
	 	// Rebinds the card only for a new user or when a refresh is pending.
	 	if (userInfo.getUserId().intValue() != this.currentUserId || this.needsRefresh ) {
    		AppLog.debug("flip update UI %d", userInfo.getUserId());
    		currentUserId = userInfo.getUserId();
    		
    		// The age line stays hidden unless an age or a gender icon is set below.
    		genderAgeText.setVisibility(View.GONE);
    		
	        if (userInfo.getVersion() > 0 ) {
	        	nameText.setText(userInfo.getDisplayName());	        		
	        	avatarControl.setAvatarId(userInfo.getAvatar());
	    		
	    		int age = BBDateUtil.calculateAge(userInfo.getBirthday());
	    		// A non-positive age means no usable birthday, so the text is cleared.
	    		if (age > 0) {
	    			genderAgeText.setVisibility(View.VISIBLE);
	    			genderAgeText.setText(String.format("%d", age));
	    		} else {
	    			genderAgeText.setText("");
	    		}
	    		
	    		// Gender 2 shows no icon, 0 shows the male icon and any other value shows the
	    		// female icon.
	    		if ( userInfo.getGender() != 2 ) {
		    		int drawableId = ( userInfo.getGender() == 0 ) ? R.drawable.male_stroke_icon : R.drawable.female_stroke_icon;
		    		Drawable iconDrawable = ResourceHelper.getDrawable(drawableId);
		    		genderAgeText.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
		    		genderAgeText.setVisibility(View.VISIBLE);
	    		}
	    		
	    		String locationStr = (BBBuddyProfileManager.getInstance().getLocationText(userInfo.getUserId().intValue()));
	    		if (TextUtils.isEmpty(locationStr)) {
	    			locationText.setVisibility(View.GONE);
	    		} else {
	    			locationText.setText(locationStr);
	    			locationText.setVisibility(View.VISIBLE);
	    		}
	    		
	    		BBBuddyProfileManager manager = BBBuddyProfileManager.getInstance();
	    		BBUserFlipInfo flipInfo = manager.getFlipInfo( userInfo.getUserId().intValue() );
        		// The profile-image count is shown only when the user has more than one image.
        		if ( flipInfo!= null && flipInfo.getProfileImages() > 1 ) {
    				ViewHelper.setVisibility(this, R.id.zalsabex_flip_profile_images, View.VISIBLE);			
    				ViewHelper.setText(this, R.id.zalsabex_flip_profile_images, String.format(" %d", flipInfo.getProfileImages()) ); 
        		} else {
        			ViewHelper.setVisibility(this, R.id.zalsabex_flip_profile_images, View.GONE);
        		}
	        	
	        } else {
	        	avatarControl.clearAvatar();
	        }	    
	        
			avatarFrame.invalidate();
			// When the info is not a valid version, a refresh stays pending and a fresh request is
			// sent; the callback is given the user id.
			if (userInfo.isValidVersion()) {
	        	needsRefresh = false;
	        } else {
	        	needsRefresh = true;
	        	BBBuddyRequestManager.getInstance().requestUserInfo( userInfo.getUserId().intValue(), new UserInfoCallback( this, userInfo.getUserId().intValue()));
	        }
    	}
    }
    
    /**
     * Empties the card and hides it with its borders; showNextUser makes them visible again when
     * it draws a user.
     */
    final void clearUserInfo()
    {
    	avatarControl.clearAvatar();
        nameText.setText("");
        genderAgeText.setVisibility(View.GONE);
        locationText.setVisibility(View.GONE);		
        ViewHelper.setVisibility(this, R.id.zalsabex_flip_profile_images, View.GONE);
        currentUserId = noUserId;
        
    	avatarFrame.setVisibility(View.INVISIBLE);
    	borderSub2.setVisibility(View.INVISIBLE);

    	borderSub1.setVisibility(View.INVISIBLE);

    }

    /**
     * Stores the new location first, so the nearby-user request that follows can use it.
     */
    private static void updateLocation(Location location) {
    	BBBuddyProfileManager.getInstance().updateLocation(location);
    	BBBuddyProfileManager.getInstance().requestNearbyUsers();
    }
    
    /**
     * Id of the user now on the card; showNextUser and updateUserInfo compare against it to avoid
     * redrawing.
     */
    int currentUserId = noUserId;

    int previousUserId = -1;

    /**
     * Posted with loadTimeoutMs delay while an avatar downloads; cancelled and cleared in
     * onDestroy.
     */
    DelayedRunnable timeoutRunnable = new AvatarTimeoutTask(this);
    
    /**
     * Run fetch profile in background
     */
    DelayedRunnable retryRunnable = null;

    LookAroundListener lookAroundListener = new LookAroundListener(this);

    LookAroundMenuListener lookAroundMenuListener = new LookAroundMenuListener(this);

    View.OnClickListener clickListener = new FlipClickListener(this);

    /**
     * Created on the first like-confirm dialog and reused after that with its userId swapped.
     */
    LikeConfirmListener likeConfirmListener = null;

    boolean isDragging = false;

    View.OnTouchListener touchListener = new FlipTouchListener(this);
    
    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        
        BBContactNotifier.getInstance().getContactSignal().register(contactListener);
        register("buddy_list_change", buddyListChangeListener);
        register("request_user_error", requestErrorListener);
        AppNotificationCenter.getInstance().flipEvents.getResultSignal().register(chatObserver);
    	AppNotificationCenter.getInstance().flipEvents.getErrorSignal().register(chatErrorObserver);		
    }
    
    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        
        BBContactNotifier.getInstance().getContactSignal().unregister(contactListener);
        unregister("buddy_list_change", buddyListChangeListener);
        unregister("request_user_error", requestErrorListener);
        AppNotificationCenter.getInstance().flipEvents.getResultSignal().unregister(chatObserver);
        AppNotificationCenter.getInstance().flipEvents.getErrorSignal().unregister(chatErrorObserver);        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        
        if (retryRunnable != null) {
        	retryRunnable.cancelRunnable();
        	retryRunnable = null;
        }
        if (timeoutRunnable != null) {
        	timeoutRunnable.cancelRunnable();
        	timeoutRunnable = null;
        }
        if (stampImage != null) {
        	stampImage.clearAnimation();
        	stampImage = null;
        }
        if (avatarControl != null) {
        	avatarControl.clearAnimation();
        	avatarControl = null;
        }
        if (flipView != null) {
        	flipView.clearAnimation();
        	flipView = null;
        }
        
        likeButton = null;
        dislikeButton = null;
        genderAgeText = null;
        gestureHelper = null;
        dragHelper = null;
        loadingView = null;
        tryAgainButton = null;
        locationText = null;
        infoButton = null;
        borderSub1 = null;
        borderSub2 = null;
        
        if (loadingImage != null) {
        	loadingImage.clearAnimation();
        	loadingImage = null;
        }
        
    }

    @Override
    public void finishActivity() {
        // Closing this view is handled as a back press on the hosting activity.
        getActivity().onBackPressed();
    }
    
    /**
     * Added in onShowView and removed in onHideView.
     */
    private LocationUpdateListener	locationListener = new FlipLocationListener(this);
    
	private ChatEventObserver contactListener = new ContactChangeObserver(this);

	private ChatEventObserver chatObserver = new FlipRequestObserver(this);
	private ChatEventObserver chatErrorObserver = new FlipRequestErrorObserver(this);
	
	private NotificationHandler buddyListChangeListener = new BuddyListChangeHandler(this);
	
	private NotificationHandler requestErrorListener = new RequestUserErrorHandler(this);
	
	/**
	 * Network error text is shown when the queue still has a head user; when the queue is empty
	 * the no-more-users text is shown instead.
	 */
	final void showNoUsersMessage() {
		
		if ( getActivity() != null ) {
			if ( BBBuddyProfileManager.getInstance().getUser(0) != null ) {
				ViewHelper.setText(this, R.id.zalsabex_flip_error_message, R.string.hud_error_network);			
			} else {
				ViewHelper.setText(this, R.id.zalsabex_flip_error_message, R.string.bt_flip_no_more_users);
			}
			ViewHelper.setVisibility(this, R.id.flip_no_recommendation_found, View.VISIBLE);
			ViewHelper.setVisibility(this, R.id.content_panel, View.GONE);
			 
	    	if ( loadingView != null) {
	    		loadingView.clearAnimation();
	    		loadingView.setVisibility(View.GONE);
	    	}
		}		
	}
	
	final void updateFilterButton()
	{			
		// Clearing all buttons first keeps just one filter button in the action bar.
		if ( m_actionBar != null )
		{
			// Filter status 0 shows the males button, status 1 shows the females button, and any
			// other value shows the default button.
			switch (BBBuddyProfileManager.getInstance().getFilterStatus()) {
			case 0:
				m_actionBar.removeAllButtons();
				m_actionBar.addButton(maleItem);
				break;

			case 1:
				m_actionBar.removeAllButtons();
				m_actionBar.addButton(femaleItem);
				break;

			default:
				m_actionBar.removeAllButtons();
				m_actionBar.addButton(defaultItem);
				break;
			}
		}
		
	}

	/**
	 * The dialog shares one listener; a later call only changes its userId.
	 */
	void showLikeConfirmDialog(int userId) {
		LikeConfirmDialog dialog = new LikeConfirmDialog(getContext(), userId);
		if (likeConfirmListener == null) {
			likeConfirmListener = new LikeConfirmListener(this, userId);
		} else {
			likeConfirmListener.userId = userId;
		}
		dialog.setListener(likeConfirmListener);
		dialog.show(this);
		// Stores false under the like-confirm key each time the dialog is shown.
		WhisperManager.getInstance()._setBoolean("flip_like_confirm", false);
	}

	void showLookAroundFilter(LookAroundFilterDialog currentDialog, View anchor) {
		String region = BBSettingsManager.getCurrentRegion();
		// Regions enabled for auto update get the full filter dialog; others get a simple popup
		// menu with the same three types.
		if (AutoUpdateConfig.getInstance().isEnabledFor(region)) {
			// Does not open a second dialog while one is already showing.
			if (currentDialog == null || !currentDialog.isShowing()) {
				// map the stored filter status onto the look-around type
				int status = BBBuddyProfileManager.getInstance().getFilterStatus();
				// Filter status 2 maps to 259 (all), status 0 to 257 (males), and any other status
				// to 258 (females).
				if (status != 2) {
					lookAroundType = status != 0 ? 258 : 257;
				} else {
					lookAroundType = 259;
				}
				lookAroundRegion = BBBuddyProfileManager.getInstance().getRegionFilter();
				lookAroundDistance = BBBuddyProfileManager.getInstance().getDistanceFilter();
				LookAroundFilterDialog filterDialog = new LookAroundFilterDialog(getActivity(),
						lookAroundType, lookAroundRegion, lookAroundDistance);
				filterDialog.setListener(lookAroundListener);
				filterDialog.show();
			}
		} else {
			BBPopupMenu menu = new BBPopupMenu(getActivity());
			menu.addItem(R.string.bt_look_around_males, -999, Integer.valueOf(257));
			menu.addItem(R.string.bt_look_around_females, -999, Integer.valueOf(258));
			menu.addItem(R.string.bt_look_around_all, -999, Integer.valueOf(259));
			menu.setOnItemClickListener(lookAroundMenuListener);
			menu.build();
			menu.showAsDropDown(anchor);
		}
	}

	void refreshLocation(int reason) {
		// Uses the last known location; when there is none, nothing is requested.
		Location location = BBLocationService.getInstance().getLastLocation();
		if (location != null) {
			updateLocation(location);
		}
	}

	void showMatchDialog(int userId) {
		// Opens only for users whose like returned reason 1, then clears that user's match badge.
		if (likedUserIds.contains(userId)) {
			FlipMatchDialog dialog = new FlipMatchDialog(getActivity(), userId, false);
			dialog.show(this);
			dialog.setLocationText(BBBuddyProfileManager.getInstance().getLocationText(userId));
			BBBadgeManager.getInstance().clear(BBBadgeManager.FLIP_MATCH_KEY_PREFIX + userId);
		}
	}

	void finishAvatarLoading() {
		// A null spinner means onDestroy has run, so nothing is re-enabled.
		if (loadingImage != null) {
			loadingImage.clearAnimation();
			loadingImage.setVisibility(View.GONE);
			avatarFrame.setEnabled(true);
			avatarControl.setEnabled(true);
			likeButton.setEnabled(true);
			dislikeButton.setEnabled(true);
			infoButton.setEnabled(true);
			flipView.setEnabled(true);
			// Restores the same touch or click listener that onViewInit chose.
			if (DeviceCapability.isDragSupported()) {
				flipView.setOnTouchListener(touchListener);
			} else {
				flipView.setOnClickListener(clickListener);
			}
		}
	}

	/**
	 * With the counter at 0 after onViewInit, calls one to nine raise it to nine without a dialog;
	 * the tenth call raises it to 10 and shows the reminder. A stored count of 10 or more shows
	 * the dialog without counting.
	 */
	final void checkAvatarReminder() {
		boolean showDialog = true;
		if (showReminder) {
			BBBuddyProfileManager manager = BBBuddyProfileManager.getInstance();
			int seenCount = manager._getInt("flip_has_already_seen", 0);
			// only remind after ten flips
			if (seenCount < 10) {
				seenCount++;
				manager._setInt("flip_has_already_seen", seenCount);
				if (seenCount < 10) {
					showDialog = false;
				}
			}
			if (showDialog) {
				BBPopupDialog dialog = new BBPopupDialog(getContext());
				dialog.setListener(reminderListener);
				dialog.setCancelText(R.string.bt_later);
				dialog.setConfirmText(R.string.bt_ok);
				dialog.setMessage(R.string.label_update_avatar_reminder_flip);
				dialog.setIcon(R.drawable.feature_blacklisted_icon);
				dialog.setOptionVisibility(View.GONE);
				dialog.show(this);
				showReminder = false;
				// Records the time of the reminder and zeroes the counter, and the cleared
				// showReminder flag stops any repeat.
				BBBuddyProfileManager.getInstance()._setInt("flip_time_past_after_reminder", BBTimeUtil.getCurrentTime());
				BBBuddyProfileManager.getInstance()._setInt("flip_has_already_seen", 0);
			}
		}
	}
    
    private BBPopupDialogListener reminderListener = new ReminderDialogListener(this);   
    
	@Override
	public final void reloadFlip() {
		showNextUser(false);
	}  
    
}
