/*
 * Maps inflated layout views to their typed ViewDataBinding classes for the data binding
 * framework. A layout resource id is first turned into a local index from 1 to 77 through
 * INTERNAL_LAYOUT_ID_LOOKUP. That index picks a switch case in getDataBinder, which checks the
 * root view's tag against the one expected tag string before building the matching BindingImpl.
 * getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id into its name through
 * InnerBrLookup. collectDependencies supplies two further mappers for layouts and ids not listed
 * here, and every table is static, filled once during class initialization and only read by the
 * methods below.
 */
package com.app.myjuno;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.databinding.ActivityAllCommentBindingImpl;
import com.app.myjuno.databinding.ActivityAllLikesBindingImpl;
import com.app.myjuno.databinding.ActivityChangeEmailBindingImpl;
import com.app.myjuno.databinding.ActivityChangePasswordBindingImpl;
import com.app.myjuno.databinding.ActivityChatXmppBindingImpl;
import com.app.myjuno.databinding.ActivityChoosePlanBindingImpl;
import com.app.myjuno.databinding.ActivityCreateGroupUserSelectBindingImpl;
import com.app.myjuno.databinding.ActivityDashboardBindingImpl;
import com.app.myjuno.databinding.ActivityEventCreateBindingImpl;
import com.app.myjuno.databinding.ActivityEventDetailsBindingImpl;
import com.app.myjuno.databinding.ActivityGroupCreateBindingImpl;
import com.app.myjuno.databinding.ActivityGroupEventCreateBindingImpl;
import com.app.myjuno.databinding.ActivityHomeBindingImpl;
import com.app.myjuno.databinding.ActivityLanguageBindingImpl;
import com.app.myjuno.databinding.ActivityManageEventBindingImpl;
import com.app.myjuno.databinding.ActivityManageGroupBindingImpl;
import com.app.myjuno.databinding.ActivityOnboardingBindingImpl;
import com.app.myjuno.databinding.ActivityPhrasesDetailBindingImpl;
import com.app.myjuno.databinding.ActivityPreferencesBindingImpl;
import com.app.myjuno.databinding.ActivityQrcodeGeneratorBindingImpl;
import com.app.myjuno.databinding.ActivityQrcodeScannerBindingImpl;
import com.app.myjuno.databinding.ActivityRegionBindingImpl;
import com.app.myjuno.databinding.ActivityRegisterDeviceBindingImpl;
import com.app.myjuno.databinding.ActivitySettingVoiceSelectBindingImpl;
import com.app.myjuno.databinding.ActivityShareQrBindingImpl;
import com.app.myjuno.databinding.ChatBindingImpl;
import com.app.myjuno.databinding.ChooseLanguageBindingImpl;
import com.app.myjuno.databinding.ChooseLanguageItemBindingImpl;
import com.app.myjuno.databinding.DialogBluetoothErrorBindingImpl;
import com.app.myjuno.databinding.DialogChatSelectionBindingImpl;
import com.app.myjuno.databinding.DialogChatroomFullBindingImpl;
import com.app.myjuno.databinding.DialogGroupSelectionBindingImpl;
import com.app.myjuno.databinding.DialogRateAppBindingImpl;
import com.app.myjuno.databinding.DialogUnableToContactTranslationServerBindingImpl;
import com.app.myjuno.databinding.DialogUnsupportedLanguageBindingImpl;
import com.app.myjuno.databinding.DialogUpdateAppBindingImpl;
import com.app.myjuno.databinding.FragmentChatsBindingImpl;
import com.app.myjuno.databinding.FragmentDiscoverBindingImpl;
import com.app.myjuno.databinding.FragmentDiscussionBindingImpl;
import com.app.myjuno.databinding.FragmentEventsBindingImpl;
import com.app.myjuno.databinding.FragmentFriendBindingImpl;
import com.app.myjuno.databinding.FragmentFriendRequestBindingImpl;
import com.app.myjuno.databinding.FragmentGroupsBindingImpl;
import com.app.myjuno.databinding.FragmentPhrasesBindingImpl;
import com.app.myjuno.databinding.FragmentProfileBindingImpl;
import com.app.myjuno.databinding.FragmentRegionBindingImpl;
import com.app.myjuno.databinding.FragmentWalletBindingImpl;
import com.app.myjuno.databinding.FragmentWalletOptionsBindingImpl;
import com.app.myjuno.databinding.MyChatVhBindingImpl;
import com.app.myjuno.databinding.OtherChatVhBindingImpl;
import com.app.myjuno.databinding.RowAdvertisementBindingImpl;
import com.app.myjuno.databinding.RowAnnouncementsFeedBindingImpl;
import com.app.myjuno.databinding.RowChatXmppBindingImpl;
import com.app.myjuno.databinding.RowChildPhrasesDetilaBindingImpl;
import com.app.myjuno.databinding.RowCommentBindingImpl;
import com.app.myjuno.databinding.RowDiscussionFeedBindingImpl;
import com.app.myjuno.databinding.RowEventListingBindingImpl;
import com.app.myjuno.databinding.RowEventSpeckersBindingImpl;
import com.app.myjuno.databinding.RowFeaturesBindingImpl;
import com.app.myjuno.databinding.RowFriendListingBindingImpl;
import com.app.myjuno.databinding.RowFriendRequestBindingImpl;
import com.app.myjuno.databinding.RowFriendsListingBindingImpl;
import com.app.myjuno.databinding.RowGroupListBindingImpl;
import com.app.myjuno.databinding.RowGroupMemberBindingImpl;
import com.app.myjuno.databinding.RowLanguageBindingImpl;
import com.app.myjuno.databinding.RowLikesListingBindingImpl;
import com.app.myjuno.databinding.RowParentPhrasesDetilaBindingImpl;
import com.app.myjuno.databinding.RowPhrasesBindingImpl;
import com.app.myjuno.databinding.RowPlanBindingImpl;
import com.app.myjuno.databinding.RowSelectlanguageBindingImpl;
import com.app.myjuno.databinding.RowSpeckerListBindingImpl;
import com.app.myjuno.databinding.RowSpeckersListingBindingImpl;
import com.app.myjuno.databinding.RowTagListingBindingImpl;
import com.app.myjuno.databinding.RowUserListingBindingImpl;
import com.app.myjuno.databinding.SettingLayoutBindingImpl;
import com.app.myjuno.databinding.ShareQrFragmentBindingImpl;
import com.app.myjuno.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any number of instances behave the same and share the static tables.
 * The switch dispatches on the small local index rather than on the R.layout id itself. Adding a
 * layout therefore takes five matching edits: an import, a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case, and a put into InnerLayoutIdLookup. A layout present
 * in only some of these is either skipped (returns null) or rejected with an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not a layout of this module". A constant of 0 would make its layout
   * unreachable even though it has a switch case.
   */
  private static final int LAYOUT_ACTIVITYALLCOMMENT = 1;

  /**
   * Each constant is only a switch label and bears no relation to the numeric R.layout value of
   * the layout it names. Values must stay unique, because two equal values would give duplicate
   * case labels and the switch in getDataBinder would not compile.
   */
  private static final int LAYOUT_ACTIVITYALLLIKES = 2;

  private static final int LAYOUT_ACTIVITYCHANGEEMAIL = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

  /**
   * The constants run in alphabetical order of layout file name, and values 1 to 25 cover the
   * activity_ layouts. The order has no effect on lookups; it only keeps the tables easy to
   * compare line by line.
   */
  private static final int LAYOUT_ACTIVITYCHATXMPP = 5;

  private static final int LAYOUT_ACTIVITYCHOOSEPLAN = 6;

  private static final int LAYOUT_ACTIVITYCREATEGROUPUSERSELECT = 7;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 8;

  private static final int LAYOUT_ACTIVITYEVENTCREATE = 9;

  private static final int LAYOUT_ACTIVITYEVENTDETAILS = 10;

  private static final int LAYOUT_ACTIVITYGROUPCREATE = 11;

  private static final int LAYOUT_ACTIVITYGROUPEVENTCREATE = 12;

  private static final int LAYOUT_ACTIVITYHOME = 13;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 14;

  private static final int LAYOUT_ACTIVITYMANAGEEVENT = 15;

  private static final int LAYOUT_ACTIVITYMANAGEGROUP = 16;

  private static final int LAYOUT_ACTIVITYONBOARDING = 17;

  private static final int LAYOUT_ACTIVITYPHRASESDETAIL = 18;

  private static final int LAYOUT_ACTIVITYPREFERENCES = 19;

  private static final int LAYOUT_ACTIVITYQRCODEGENERATOR = 20;

  private static final int LAYOUT_ACTIVITYQRCODESCANNER = 21;

  private static final int LAYOUT_ACTIVITYREGION = 22;

  private static final int LAYOUT_ACTIVITYREGISTERDEVICE = 23;

  private static final int LAYOUT_ACTIVITYSETTINGVOICESELECT = 24;

  private static final int LAYOUT_ACTIVITYSHAREQR = 25;

  /**
   * Values 26 to 28 cover the chat and choose_language layouts. They sit between the activity_ and
   * dialog_ groups only because of alphabetical order.
   */
  private static final int LAYOUT_CHAT = 26;

  private static final int LAYOUT_CHOOSELANGUAGE = 27;

  private static final int LAYOUT_CHOOSELANGUAGEITEM = 28;

  /**
   * Values 29 to 36 cover the dialog_ layouts. Each of them resolves to its own BindingImpl in
   * getDataBinder just like an activity layout; nothing in this class treats dialogs differently.
   */
  private static final int LAYOUT_DIALOGBLUETOOTHERROR = 29;

  private static final int LAYOUT_DIALOGCHATSELECTION = 30;

  private static final int LAYOUT_DIALOGCHATROOMFULL = 31;

  private static final int LAYOUT_DIALOGGROUPSELECTION = 32;

  private static final int LAYOUT_DIALOGRATEAPP = 33;

  private static final int LAYOUT_DIALOGUNABLETOCONTACTTRANSLATIONSERVER = 34;

  private static final int LAYOUT_DIALOGUNSUPPORTEDLANGUAGE = 35;

  private static final int LAYOUT_DIALOGUPDATEAPP = 36;

  /**
   * Values 37 to 48 cover the fragment_ layouts. Lookup is by resource id and tag only, so a
   * fragment layout is resolved the same way as any other.
   */
  private static final int LAYOUT_FRAGMENTCHATS = 37;

  private static final int LAYOUT_FRAGMENTDISCOVER = 38;

  private static final int LAYOUT_FRAGMENTDISCUSSION = 39;

  private static final int LAYOUT_FRAGMENTEVENTS = 40;

  private static final int LAYOUT_FRAGMENTFRIEND = 41;

  private static final int LAYOUT_FRAGMENTFRIENDREQUEST = 42;

  private static final int LAYOUT_FRAGMENTGROUPS = 43;

  private static final int LAYOUT_FRAGMENTPHRASES = 44;

  private static final int LAYOUT_FRAGMENTPROFILE = 45;

  private static final int LAYOUT_FRAGMENTREGION = 46;

  private static final int LAYOUT_FRAGMENTWALLET = 47;

  private static final int LAYOUT_FRAGMENTWALLETOPTIONS = 48;

  /**
   * Values 49 and 50 cover the two chat view-holder layouts. Each has its own constant and its own
   * switch case, so their bindings are never confused even when both are inflated in the same
   * list.
   */
  private static final int LAYOUT_MYCHATVH = 49;

  private static final int LAYOUT_OTHERCHATVH = 50;

  /**
   * Values 51 to 74 cover the row_ layouts. Names such as detila and specker are kept exactly as
   * the layout files spell them, because the tag strings checked below must match those file names
   * character for character.
   */
  private static final int LAYOUT_ROWADVERTISEMENT = 51;

  private static final int LAYOUT_ROWANNOUNCEMENTSFEED = 52;

  private static final int LAYOUT_ROWCHATXMPP = 53;

  private static final int LAYOUT_ROWCHILDPHRASESDETILA = 54;

  private static final int LAYOUT_ROWCOMMENT = 55;

  private static final int LAYOUT_ROWDISCUSSIONFEED = 56;

  private static final int LAYOUT_ROWEVENTLISTING = 57;

  private static final int LAYOUT_ROWEVENTSPECKERS = 58;

  private static final int LAYOUT_ROWFEATURES = 59;

  private static final int LAYOUT_ROWFRIENDLISTING = 60;

  private static final int LAYOUT_ROWFRIENDREQUEST = 61;

  private static final int LAYOUT_ROWFRIENDSLISTING = 62;

  private static final int LAYOUT_ROWGROUPLIST = 63;

  private static final int LAYOUT_ROWGROUPMEMBER = 64;

  private static final int LAYOUT_ROWLANGUAGE = 65;

  private static final int LAYOUT_ROWLIKESLISTING = 66;

  private static final int LAYOUT_ROWPARENTPHRASESDETILA = 67;

  private static final int LAYOUT_ROWPHRASES = 68;

  private static final int LAYOUT_ROWPLAN = 69;

  private static final int LAYOUT_ROWSELECTLANGUAGE = 70;

  private static final int LAYOUT_ROWSPECKERLIST = 71;

  private static final int LAYOUT_ROWSPECKERSLISTING = 72;

  private static final int LAYOUT_ROWTAGLISTING = 73;

  private static final int LAYOUT_ROWUSERLISTING = 74;

  /**
   * Values 75 to 77 cover setting_layout, share_qr_fragment and toolbar. 77 is the highest index
   * and equals the count of entries in both lookup tables.
   */
  private static final int LAYOUT_SETTINGLAYOUT = 75;

  private static final int LAYOUT_SHAREQRFRAGMENT = 76;

  private static final int LAYOUT_TOOLBAR = 77;

  /**
   * Keys are R.layout ids and values are the local indexes above. The initial capacity of 77
   * matches the 77 puts in the static block, so the arrays never have to grow while it runs. A key
   * that was never put reads back as 0, which is the "unknown layout" signal used by both
   * getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(77);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not change any lookup result. A second put for the same R.layout id would silently
    // replace the earlier local index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_comment, LAYOUT_ACTIVITYALLCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_likes, LAYOUT_ACTIVITYALLLIKES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_email, LAYOUT_ACTIVITYCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_xmpp, LAYOUT_ACTIVITYCHATXMPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_plan, LAYOUT_ACTIVITYCHOOSEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group_user_select, LAYOUT_ACTIVITYCREATEGROUPUSERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_create, LAYOUT_ACTIVITYEVENTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_details, LAYOUT_ACTIVITYEVENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_create, LAYOUT_ACTIVITYGROUPCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_event_create, LAYOUT_ACTIVITYGROUPEVENTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_event, LAYOUT_ACTIVITYMANAGEEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_group, LAYOUT_ACTIVITYMANAGEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phrases_detail, LAYOUT_ACTIVITYPHRASESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preferences, LAYOUT_ACTIVITYPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_generator, LAYOUT_ACTIVITYQRCODEGENERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_scanner, LAYOUT_ACTIVITYQRCODESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_region, LAYOUT_ACTIVITYREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_device, LAYOUT_ACTIVITYREGISTERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_voice_select, LAYOUT_ACTIVITYSETTINGVOICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_qr, LAYOUT_ACTIVITYSHAREQR);
    // The chat layout sits under the plain name chat, so its key is R.layout.chat and its expected
    // tag is "layout/chat_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat, LAYOUT_CHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_language, LAYOUT_CHOOSELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_language_item, LAYOUT_CHOOSELANGUAGEITEM);
    // The dialog layouts enter the table the same way as the activities; only the local index ties
    // each one to its case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bluetooth_error, LAYOUT_DIALOGBLUETOOTHERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_selection, LAYOUT_DIALOGCHATSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chatroom_full, LAYOUT_DIALOGCHATROOMFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_group_selection, LAYOUT_DIALOGGROUPSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_app, LAYOUT_DIALOGRATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unable_to_contact_translation_server, LAYOUT_DIALOGUNABLETOCONTACTTRANSLATIONSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unsupported_language, LAYOUT_DIALOGUNSUPPORTEDLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_app, LAYOUT_DIALOGUPDATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chats, LAYOUT_FRAGMENTCHATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discussion, LAYOUT_FRAGMENTDISCUSSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend, LAYOUT_FRAGMENTFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_request, LAYOUT_FRAGMENTFRIENDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_groups, LAYOUT_FRAGMENTGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phrases, LAYOUT_FRAGMENTPHRASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_region, LAYOUT_FRAGMENTREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_options, LAYOUT_FRAGMENTWALLETOPTIONS);
    // my_chat_vh and other_chat_vh map to 49 and 50. Two distinct resource ids are needed here,
    // because one id could hold only one local index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_chat_vh, LAYOUT_MYCHATVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_chat_vh, LAYOUT_OTHERCHATVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_advertisement, LAYOUT_ROWADVERTISEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_announcements_feed, LAYOUT_ROWANNOUNCEMENTSFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_chat_xmpp, LAYOUT_ROWCHATXMPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_child_phrases_detila, LAYOUT_ROWCHILDPHRASESDETILA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_comment, LAYOUT_ROWCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_discussion_feed, LAYOUT_ROWDISCUSSIONFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_event_listing, LAYOUT_ROWEVENTLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_event_speckers, LAYOUT_ROWEVENTSPECKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_features, LAYOUT_ROWFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_friend_listing, LAYOUT_ROWFRIENDLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_friend_request, LAYOUT_ROWFRIENDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_friends_listing, LAYOUT_ROWFRIENDSLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_group_list, LAYOUT_ROWGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_group_member, LAYOUT_ROWGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_language, LAYOUT_ROWLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_likes_listing, LAYOUT_ROWLIKESLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_parent_phrases_detila, LAYOUT_ROWPARENTPHRASESDETILA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_phrases, LAYOUT_ROWPHRASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_plan, LAYOUT_ROWPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_selectlanguage, LAYOUT_ROWSELECTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_specker_list, LAYOUT_ROWSPECKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_speckers_listing, LAYOUT_ROWSPECKERSLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_tag_listing, LAYOUT_ROWTAGLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_user_listing, LAYOUT_ROWUSERLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_layout, LAYOUT_SETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_qr_fragment, LAYOUT_SHAREQRFRAGMENT);
    // This is the 77th put. Example: a view inflated from R.layout.toolbar reads back 77 here, and
    // getDataBinder then runs the LAYOUT_TOOLBAR case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Resolves a single root view to its binding. Result: a new BindingImpl when the layout is known
   * and the tag matches; null when the layout id is not in the table; RuntimeException when a
   * known layout's view has no tag; IllegalArgumentException when a known layout's view has the
   * wrong tag. A new binding object is built on every call, so callers that need one binding per
   * view must keep the result themselves.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.row_plan this yields 69. For a resource id from another module, or a
    // layout not using data binding, it yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Checking the index before reading the tag means unknown layouts return null without touching
    // the view. Views from other modules therefore pass through without an exception, and the
    // framework can go on to the mappers from collectDependencies.
    if(localizedLayoutId > 0) {
      // The root view's tag holds the layout tag string, so it is read once here and compared in
      // every case below.
      final Object tag = view.getTag();
      // Only known layouts reach this check. A known layout whose root has lost its tag fails
      // here, before any case runs, and is never silently treated as unbound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local index from 1 to 77 has a case, and every case either returns or throws. So for
      // a known layout control never falls out of the switch into the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLCOMMENT: {
          // The string literal is the receiver of equals, so a tag of any type can be compared
          // safely. A non-String tag, such as an Integer, compares unequal and leads to the
          // exception below instead of a ClassCastException.
          if ("layout/activity_all_comment_0".equals(tag)) {
            // The binding class is built from the component passed in and the tagged root view.
            // The class checks nothing about the view beyond its tag.
            return new ActivityAllCommentBindingImpl(component, view);
          }
          // Example: a view inflated from activity_all_comment but tagged
          // "layout/activity_all_comment_1" matches the layout index yet fails the string compare,
          // and ends up here. The message then reads "The tag for activity_all_comment is invalid.
          // Received: layout/activity_all_comment_1".
          throw new IllegalArgumentException("The tag for activity_all_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLLIKES: {
          if ("layout/activity_all_likes_0".equals(tag)) {
            return new ActivityAllLikesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_likes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEEMAIL: {
          if ("layout/activity_change_email_0".equals(tag)) {
            return new ActivityChangeEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATXMPP: {
          if ("layout/activity_chat_xmpp_0".equals(tag)) {
            return new ActivityChatXmppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_xmpp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEPLAN: {
          if ("layout/activity_choose_plan_0".equals(tag)) {
            return new ActivityChoosePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_plan is invalid. Received: " + tag);
        }
        // The longest activity name still follows the same rule: the tag must equal the file name
        // with the "layout/" prefix and the "_0" suffix, with no other variant accepted.
        case  LAYOUT_ACTIVITYCREATEGROUPUSERSELECT: {
          if ("layout/activity_create_group_user_select_0".equals(tag)) {
            return new ActivityCreateGroupUserSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_group_user_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTCREATE: {
          if ("layout/activity_event_create_0".equals(tag)) {
            return new ActivityEventCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTDETAILS: {
          if ("layout/activity_event_details_0".equals(tag)) {
            return new ActivityEventDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPCREATE: {
          if ("layout/activity_group_create_0".equals(tag)) {
            return new ActivityGroupCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPEVENTCREATE: {
          if ("layout/activity_group_event_create_0".equals(tag)) {
            return new ActivityGroupEventCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_event_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEEVENT: {
          if ("layout/activity_manage_event_0".equals(tag)) {
            return new ActivityManageEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEGROUP: {
          if ("layout/activity_manage_group_0".equals(tag)) {
            return new ActivityManageGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHRASESDETAIL: {
          if ("layout/activity_phrases_detail_0".equals(tag)) {
            return new ActivityPhrasesDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phrases_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREFERENCES: {
          if ("layout/activity_preferences_0".equals(tag)) {
            return new ActivityPreferencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODEGENERATOR: {
          if ("layout/activity_qrcode_generator_0".equals(tag)) {
            return new ActivityQrcodeGeneratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode_generator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODESCANNER: {
          if ("layout/activity_qrcode_scanner_0".equals(tag)) {
            return new ActivityQrcodeScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGION: {
          if ("layout/activity_region_0".equals(tag)) {
            return new ActivityRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_region is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERDEVICE: {
          if ("layout/activity_register_device_0".equals(tag)) {
            return new ActivityRegisterDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGVOICESELECT: {
          if ("layout/activity_setting_voice_select_0".equals(tag)) {
            return new ActivitySettingVoiceSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_voice_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREQR: {
          if ("layout/activity_share_qr_0".equals(tag)) {
            return new ActivityShareQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_qr is invalid. Received: " + tag);
        }
        // For chat the tag is "layout/chat_0"; the prefix and suffix are added even when the file
        // name is a single word.
        case  LAYOUT_CHAT: {
          if ("layout/chat_0".equals(tag)) {
            return new ChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSELANGUAGE: {
          if ("layout/choose_language_0".equals(tag)) {
            return new ChooseLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_language is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSELANGUAGEITEM: {
          if ("layout/choose_language_item_0".equals(tag)) {
            return new ChooseLanguageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_language_item is invalid. Received: " + tag);
        }
        // The dialog cases start here. The only thing that separates them from the other cases is
        // the constant they match.
        case  LAYOUT_DIALOGBLUETOOTHERROR: {
          if ("layout/dialog_bluetooth_error_0".equals(tag)) {
            return new DialogBluetoothErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bluetooth_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHATSELECTION: {
          if ("layout/dialog_chat_selection_0".equals(tag)) {
            return new DialogChatSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chat_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHATROOMFULL: {
          if ("layout/dialog_chatroom_full_0".equals(tag)) {
            return new DialogChatroomFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chatroom_full is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGROUPSELECTION: {
          if ("layout/dialog_group_selection_0".equals(tag)) {
            return new DialogGroupSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_group_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEAPP: {
          if ("layout/dialog_rate_app_0".equals(tag)) {
            return new DialogRateAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
        }
        // The file name is long, but the rule does not change:
        // "layout/dialog_unable_to_contact_translation_server_0" is the only accepted tag, and any
        // shortened form throws.
        case  LAYOUT_DIALOGUNABLETOCONTACTTRANSLATIONSERVER: {
          if ("layout/dialog_unable_to_contact_translation_server_0".equals(tag)) {
            return new DialogUnableToContactTranslationServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unable_to_contact_translation_server is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNSUPPORTEDLANGUAGE: {
          if ("layout/dialog_unsupported_language_0".equals(tag)) {
            return new DialogUnsupportedLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unsupported_language is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATEAPP: {
          if ("layout/dialog_update_app_0".equals(tag)) {
            return new DialogUpdateAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
        }
        // The fragment cases start here. The tag must come from the same layout file as the
        // resource id; a fragment_chats resource with a fragment_events tag fails at the equals
        // check and is never bound to the wrong class.
        case  LAYOUT_FRAGMENTCHATS: {
          if ("layout/fragment_chats_0".equals(tag)) {
            return new FragmentChatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVER: {
          if ("layout/fragment_discover_0".equals(tag)) {
            return new FragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCUSSION: {
          if ("layout/fragment_discussion_0".equals(tag)) {
            return new FragmentDiscussionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discussion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTS: {
          if ("layout/fragment_events_0".equals(tag)) {
            return new FragmentEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIEND: {
          if ("layout/fragment_friend_0".equals(tag)) {
            return new FragmentFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDREQUEST: {
          if ("layout/fragment_friend_request_0".equals(tag)) {
            return new FragmentFriendRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPS: {
          if ("layout/fragment_groups_0".equals(tag)) {
            return new FragmentGroupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_groups is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHRASES: {
          if ("layout/fragment_phrases_0".equals(tag)) {
            return new FragmentPhrasesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phrases is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGION: {
          if ("layout/fragment_region_0".equals(tag)) {
            return new FragmentRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_region is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLET: {
          if ("layout/fragment_wallet_0".equals(tag)) {
            return new FragmentWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLETOPTIONS: {
          if ("layout/fragment_wallet_options_0".equals(tag)) {
            return new FragmentWalletOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_options is invalid. Received: " + tag);
        }
        // The two view-holder layouts have separate cases. A view from my_chat_vh with the
        // other_chat_vh tag is rejected here, not bound as the other type.
        case  LAYOUT_MYCHATVH: {
          if ("layout/my_chat_vh_0".equals(tag)) {
            return new MyChatVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_chat_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_OTHERCHATVH: {
          if ("layout/other_chat_vh_0".equals(tag)) {
            return new OtherChatVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for other_chat_vh is invalid. Received: " + tag);
        }
        // The row_ cases start here and run to index 74. They are mostly used one view at a time
        // per list item, but they resolve exactly like a full-screen layout.
        case  LAYOUT_ROWADVERTISEMENT: {
          if ("layout/row_advertisement_0".equals(tag)) {
            return new RowAdvertisementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_advertisement is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWANNOUNCEMENTSFEED: {
          if ("layout/row_announcements_feed_0".equals(tag)) {
            return new RowAnnouncementsFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_announcements_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCHATXMPP: {
          if ("layout/row_chat_xmpp_0".equals(tag)) {
            return new RowChatXmppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_chat_xmpp is invalid. Received: " + tag);
        }
        // The tag spells detila, as the file name does; correcting the spelling in only one place
        // would make every view of this layout throw IllegalArgumentException.
        case  LAYOUT_ROWCHILDPHRASESDETILA: {
          if ("layout/row_child_phrases_detila_0".equals(tag)) {
            return new RowChildPhrasesDetilaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_child_phrases_detila is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCOMMENT: {
          if ("layout/row_comment_0".equals(tag)) {
            return new RowCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDISCUSSIONFEED: {
          if ("layout/row_discussion_feed_0".equals(tag)) {
            return new RowDiscussionFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_discussion_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEVENTLISTING: {
          if ("layout/row_event_listing_0".equals(tag)) {
            return new RowEventListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_event_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEVENTSPECKERS: {
          if ("layout/row_event_speckers_0".equals(tag)) {
            return new RowEventSpeckersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_event_speckers is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFEATURES: {
          if ("layout/row_features_0".equals(tag)) {
            return new RowFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_features is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFRIENDLISTING: {
          if ("layout/row_friend_listing_0".equals(tag)) {
            return new RowFriendListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_friend_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFRIENDREQUEST: {
          if ("layout/row_friend_request_0".equals(tag)) {
            return new RowFriendRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_friend_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFRIENDSLISTING: {
          if ("layout/row_friends_listing_0".equals(tag)) {
            return new RowFriendsListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_friends_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGROUPLIST: {
          if ("layout/row_group_list_0".equals(tag)) {
            return new RowGroupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_group_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGROUPMEMBER: {
          if ("layout/row_group_member_0".equals(tag)) {
            return new RowGroupMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_group_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLANGUAGE: {
          if ("layout/row_language_0".equals(tag)) {
            return new RowLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLIKESLISTING: {
          if ("layout/row_likes_listing_0".equals(tag)) {
            return new RowLikesListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_likes_listing is invalid. Received: " + tag);
        }
        // This parent row layout and the child row above are separate resources, with separate
        // indexes and tags, and they resolve to different binding classes.
        case  LAYOUT_ROWPARENTPHRASESDETILA: {
          if ("layout/row_parent_phrases_detila_0".equals(tag)) {
            return new RowParentPhrasesDetilaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_parent_phrases_detila is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPHRASES: {
          if ("layout/row_phrases_0".equals(tag)) {
            return new RowPhrasesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_phrases is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPLAN: {
          if ("layout/row_plan_0".equals(tag)) {
            return new RowPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSELECTLANGUAGE: {
          if ("layout/row_selectlanguage_0".equals(tag)) {
            return new RowSelectlanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_selectlanguage is invalid. Received: " + tag);
        }
        // row_specker_list and row_speckers_listing differ by a few characters, and each case
        // accepts only its own exact string, so a tag from one never builds the other's binding.
        case  LAYOUT_ROWSPECKERLIST: {
          if ("layout/row_specker_list_0".equals(tag)) {
            return new RowSpeckerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_specker_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSPECKERSLISTING: {
          if ("layout/row_speckers_listing_0".equals(tag)) {
            return new RowSpeckersListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_speckers_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTAGLISTING: {
          if ("layout/row_tag_listing_0".equals(tag)) {
            return new RowTagListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_tag_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUSERLISTING: {
          if ("layout/row_user_listing_0".equals(tag)) {
            return new RowUserListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_user_listing is invalid. Received: " + tag);
        }
        // setting_layout, share_qr_fragment and toolbar close the switch with indexes 75 to 77.
        case  LAYOUT_SETTINGLAYOUT: {
          if ("layout/setting_layout_0".equals(tag)) {
            return new SettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREQRFRAGMENT: {
          if ("layout/share_qr_fragment_0".equals(tag)) {
            return new ShareQrFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_qr_fragment is invalid. Received: " + tag);
        }
        // Last case: index 77 and tag "layout/toolbar_0" produce ToolbarBindingImpl, and any other
        // tag on a toolbar view throws.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local index is 0, meaning the layout id is not in
    // INTERNAL_LAYOUT_ID_LOOKUP. A known layout never gets here, because every case returns or
    // throws.
    return null;
  }

  /**
   * Overload for layouts whose root yields several views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] read below needs at
    // least one element. The first element itself must be non-null, since getTag is called on it
    // directly.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0 meaning as the single-view overload, so unknown layouts
    // return null here as well.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view carries the tag that is checked; the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout with an untagged first view throws rather
        // than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known layout with a tagged first view control leaves the
      // switch and the method returns null.
      switch(localizedLayoutId) {
      }
    }
    // Reached for unknown layouts and, because the switch is empty, for every known layout as
    // well.
    return null;
  }

  /**
   * Turns a tag string such as "layout/row_plan_0" back into its R.layout id. It returns 0 for
   * null or unknown tags, and 0 is the same "not handled here" value the lookup table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map read. HashMap.get(null) would otherwise look for a null
    // key, and none was ever put.
    if (tag == null) {
      return 0;
    }
    // This first use of InnerLayoutIdLookup triggers its static initializer, so the 77-entry map
    // is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing tag returns 0 instead of
    // throwing NullPointerException. Example: "layout/toolbar_0" gives R.layout.toolbar, while
    // "layout/toolbar_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding variable id to its name through InnerBrLookup. Ids without an entry come
   * back as null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 0 gives "_all", 1 gives "handlers", and 2 or any negative id gives null. The first
    // call here builds the InnerBrLookup table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the framework should also consult. A new list with new mapper
   * instances is built on every call; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper from the data binding library covers bindings supplied by the
    // library itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of the login package handles layouts and variable ids defined there, which this
    // class's tables do not contain. Removing this line would leave those layouts unresolved.
    result.add(new com.melrotia.mymanu.login.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is built on first access rather than when the outer class
   * loads. Class initialization is done once by the JVM, so no explicit locking is needed for
   * concurrent first use.
   */
  private static class InnerBrLookup {
    /**
     * Keys are binding variable ids and values are their names; capacity 2 fits the two entries
     * exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is mapped to the name "_all".
      sKeys.put(0, "_all");
      // Id 1 is the only other entry; any id above 1 has no name and reads back as null.
      sKeys.put(1, "handlers");
    }
  }

  /**
   * A holder class for the tag-to-layout map, built on first use by getLayoutId. Its 77 keys must
   * match the tag strings compared in getDataBinder, or a tag would resolve here but be rejected
   * there, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity 77 up to 128, and with the default load factor of 0.75
     * the resize threshold is 96. The 77 puts stay below that threshold, so the map never rehashes
     * while it is filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // Each key is "layout/" plus the file name plus "_0", exactly the string getDataBinder
      // accepts, and each value is that layout's R.layout id. Looking the same tag up here and
      // then passing the id to getDataBinder gives the matching binding.
      sKeys.put("layout/activity_all_comment_0", com.app.myjuno.R.layout.activity_all_comment);
      sKeys.put("layout/activity_all_likes_0", com.app.myjuno.R.layout.activity_all_likes);
      sKeys.put("layout/activity_change_email_0", com.app.myjuno.R.layout.activity_change_email);
      sKeys.put("layout/activity_change_password_0", com.app.myjuno.R.layout.activity_change_password);
      sKeys.put("layout/activity_chat_xmpp_0", com.app.myjuno.R.layout.activity_chat_xmpp);
      sKeys.put("layout/activity_choose_plan_0", com.app.myjuno.R.layout.activity_choose_plan);
      sKeys.put("layout/activity_create_group_user_select_0", com.app.myjuno.R.layout.activity_create_group_user_select);
      sKeys.put("layout/activity_dashboard_0", com.app.myjuno.R.layout.activity_dashboard);
      sKeys.put("layout/activity_event_create_0", com.app.myjuno.R.layout.activity_event_create);
      sKeys.put("layout/activity_event_details_0", com.app.myjuno.R.layout.activity_event_details);
      sKeys.put("layout/activity_group_create_0", com.app.myjuno.R.layout.activity_group_create);
      sKeys.put("layout/activity_group_event_create_0", com.app.myjuno.R.layout.activity_group_event_create);
      sKeys.put("layout/activity_home_0", com.app.myjuno.R.layout.activity_home);
      sKeys.put("layout/activity_language_0", com.app.myjuno.R.layout.activity_language);
      sKeys.put("layout/activity_manage_event_0", com.app.myjuno.R.layout.activity_manage_event);
      sKeys.put("layout/activity_manage_group_0", com.app.myjuno.R.layout.activity_manage_group);
      sKeys.put("layout/activity_onboarding_0", com.app.myjuno.R.layout.activity_onboarding);
      sKeys.put("layout/activity_phrases_detail_0", com.app.myjuno.R.layout.activity_phrases_detail);
      sKeys.put("layout/activity_preferences_0", com.app.myjuno.R.layout.activity_preferences);
      sKeys.put("layout/activity_qrcode_generator_0", com.app.myjuno.R.layout.activity_qrcode_generator);
      sKeys.put("layout/activity_qrcode_scanner_0", com.app.myjuno.R.layout.activity_qrcode_scanner);
      sKeys.put("layout/activity_region_0", com.app.myjuno.R.layout.activity_region);
      sKeys.put("layout/activity_register_device_0", com.app.myjuno.R.layout.activity_register_device);
      sKeys.put("layout/activity_setting_voice_select_0", com.app.myjuno.R.layout.activity_setting_voice_select);
      sKeys.put("layout/activity_share_qr_0", com.app.myjuno.R.layout.activity_share_qr);
      // chat follows the same key rule as the longer names, and resolves to R.layout.chat.
      sKeys.put("layout/chat_0", com.app.myjuno.R.layout.chat);
      sKeys.put("layout/choose_language_0", com.app.myjuno.R.layout.choose_language);
      sKeys.put("layout/choose_language_item_0", com.app.myjuno.R.layout.choose_language_item);
      sKeys.put("layout/dialog_bluetooth_error_0", com.app.myjuno.R.layout.dialog_bluetooth_error);
      sKeys.put("layout/dialog_chat_selection_0", com.app.myjuno.R.layout.dialog_chat_selection);
      sKeys.put("layout/dialog_chatroom_full_0", com.app.myjuno.R.layout.dialog_chatroom_full);
      sKeys.put("layout/dialog_group_selection_0", com.app.myjuno.R.layout.dialog_group_selection);
      sKeys.put("layout/dialog_rate_app_0", com.app.myjuno.R.layout.dialog_rate_app);
      sKeys.put("layout/dialog_unable_to_contact_translation_server_0", com.app.myjuno.R.layout.dialog_unable_to_contact_translation_server);
      sKeys.put("layout/dialog_unsupported_language_0", com.app.myjuno.R.layout.dialog_unsupported_language);
      sKeys.put("layout/dialog_update_app_0", com.app.myjuno.R.layout.dialog_update_app);
      sKeys.put("layout/fragment_chats_0", com.app.myjuno.R.layout.fragment_chats);
      sKeys.put("layout/fragment_discover_0", com.app.myjuno.R.layout.fragment_discover);
      sKeys.put("layout/fragment_discussion_0", com.app.myjuno.R.layout.fragment_discussion);
      sKeys.put("layout/fragment_events_0", com.app.myjuno.R.layout.fragment_events);
      sKeys.put("layout/fragment_friend_0", com.app.myjuno.R.layout.fragment_friend);
      sKeys.put("layout/fragment_friend_request_0", com.app.myjuno.R.layout.fragment_friend_request);
      sKeys.put("layout/fragment_groups_0", com.app.myjuno.R.layout.fragment_groups);
      sKeys.put("layout/fragment_phrases_0", com.app.myjuno.R.layout.fragment_phrases);
      sKeys.put("layout/fragment_profile_0", com.app.myjuno.R.layout.fragment_profile);
      sKeys.put("layout/fragment_region_0", com.app.myjuno.R.layout.fragment_region);
      sKeys.put("layout/fragment_wallet_0", com.app.myjuno.R.layout.fragment_wallet);
      sKeys.put("layout/fragment_wallet_options_0", com.app.myjuno.R.layout.fragment_wallet_options);
      // The two view-holder tags map to two distinct resource ids, so getLayoutId never confuses
      // them.
      sKeys.put("layout/my_chat_vh_0", com.app.myjuno.R.layout.my_chat_vh);
      sKeys.put("layout/other_chat_vh_0", com.app.myjuno.R.layout.other_chat_vh);
      sKeys.put("layout/row_advertisement_0", com.app.myjuno.R.layout.row_advertisement);
      sKeys.put("layout/row_announcements_feed_0", com.app.myjuno.R.layout.row_announcements_feed);
      sKeys.put("layout/row_chat_xmpp_0", com.app.myjuno.R.layout.row_chat_xmpp);
      sKeys.put("layout/row_child_phrases_detila_0", com.app.myjuno.R.layout.row_child_phrases_detila);
      sKeys.put("layout/row_comment_0", com.app.myjuno.R.layout.row_comment);
      sKeys.put("layout/row_discussion_feed_0", com.app.myjuno.R.layout.row_discussion_feed);
      sKeys.put("layout/row_event_listing_0", com.app.myjuno.R.layout.row_event_listing);
      sKeys.put("layout/row_event_speckers_0", com.app.myjuno.R.layout.row_event_speckers);
      sKeys.put("layout/row_features_0", com.app.myjuno.R.layout.row_features);
      sKeys.put("layout/row_friend_listing_0", com.app.myjuno.R.layout.row_friend_listing);
      sKeys.put("layout/row_friend_request_0", com.app.myjuno.R.layout.row_friend_request);
      sKeys.put("layout/row_friends_listing_0", com.app.myjuno.R.layout.row_friends_listing);
      sKeys.put("layout/row_group_list_0", com.app.myjuno.R.layout.row_group_list);
      sKeys.put("layout/row_group_member_0", com.app.myjuno.R.layout.row_group_member);
      sKeys.put("layout/row_language_0", com.app.myjuno.R.layout.row_language);
      sKeys.put("layout/row_likes_listing_0", com.app.myjuno.R.layout.row_likes_listing);
      sKeys.put("layout/row_parent_phrases_detila_0", com.app.myjuno.R.layout.row_parent_phrases_detila);
      sKeys.put("layout/row_phrases_0", com.app.myjuno.R.layout.row_phrases);
      sKeys.put("layout/row_plan_0", com.app.myjuno.R.layout.row_plan);
      sKeys.put("layout/row_selectlanguage_0", com.app.myjuno.R.layout.row_selectlanguage);
      sKeys.put("layout/row_specker_list_0", com.app.myjuno.R.layout.row_specker_list);
      sKeys.put("layout/row_speckers_listing_0", com.app.myjuno.R.layout.row_speckers_listing);
      sKeys.put("layout/row_tag_listing_0", com.app.myjuno.R.layout.row_tag_listing);
      sKeys.put("layout/row_user_listing_0", com.app.myjuno.R.layout.row_user_listing);
      sKeys.put("layout/setting_layout_0", com.app.myjuno.R.layout.setting_layout);
      sKeys.put("layout/share_qr_fragment_0", com.app.myjuno.R.layout.share_qr_fragment);
      // 77th and last entry. The counts of constants, lookup puts, switch cases and map keys are
      // all 77 and must stay equal when a layout is added or removed.
      sKeys.put("layout/toolbar_0", com.app.myjuno.R.layout.toolbar);
    }
  }
}
