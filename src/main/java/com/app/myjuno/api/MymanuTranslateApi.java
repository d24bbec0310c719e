/*
 * Declares the app's calls to its backend as a Retrofit service interface. Each method maps to one
 * POST to a path that is resolved against the Retrofit base URL. Each returns an RxJava Observable
 * that performs the request when subscribed. Most methods send a form-encoded body built from
 * @Field or @FieldMap values. Those that upload a file send a multipart body: text values as named
 * RequestBody parts, plus one MultipartBody.Part. Most calls carry user_id, login_access_token and
 * application_type, so callers need those values first. Replies are parsed into the model beans or
 * handed over raw as ResponseBody.
 */
package com.app.myjuno.api;

import com.app.myjuno.model.AdvertisementBean;
import com.app.myjuno.model.CommentBean;
import com.app.myjuno.model.EventBean;
import com.app.myjuno.model.EventDetailBean;
import com.app.myjuno.model.FeatureBean;
import com.app.myjuno.model.FriendBean;
import com.app.myjuno.model.FriendRequestBean;
import com.app.myjuno.model.GetFriendMessageBean;
import com.app.myjuno.model.GetGroupMessageBean;
import com.app.myjuno.model.GroupBean;
import com.app.myjuno.model.LikeBean;
import com.app.myjuno.model.PhrasesCategoryBean;
import com.app.myjuno.model.PhrasesDetailBean;
import com.app.myjuno.model.PlanBean;
import com.app.myjuno.model.QrBean;
import com.app.myjuno.model.RegisterBean;
import com.app.myjuno.model.UpdateProfilePicBean;
import com.app.myjuno.model.UserBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit builds the implementation at runtime from the annotations, so no method has a body. An
 * Observable typed with a bean emits one parsed object and completes, or signals onError with an
 * HttpException for a non-2xx status. Subscribing twice sends the request twice.
 */
public interface MymanuTranslateApi {

    @FormUrlEncoded
    @POST("Registerdevice/registerDevice")
    Observable<RegisterBean> registerDeviceApi(
            @Field("user_id") String userId,
            @Field("serial_number") String serialCode,
            @Field("login_access_token") String loginAccessToken,
            @Field("application_type") String applicationType,
            @Field("email") String email,
            @Field("device_type") String deviceType);

    /**
     * Reads the plan list using only the three common credentials and parses the reply into
     * PlanBean.
     */
    @FormUrlEncoded
    @POST("Registerdevice/getServices")
    Observable<PlanBean> getPlanApi(
            @Field("user_id") String userId,
            @Field("login_access_token") String loginAccessToken,
            @Field("application_type") String applicationType);

    /**
     * Takes the same three credentials as getPlanApi but posts to a different path, and the reply
     * is parsed into FeatureBean.
     */
    @FormUrlEncoded
    @POST("Registerdevice/getServicesFeature")
    Observable<FeatureBean> getFeatureApi(
            @Field("user_id") String userId, @Field("login_access_token") String loginAccessToken,
            @Field("application_type") String applicationType);

    /**
     * Returns the raw ResponseBody, so no converter runs, and the subscriber must read and close
     * it to release the connection. Both plan values are plain strings sent as given.
     */
    @FormUrlEncoded
    @POST("SubscriptionPlan/addSubscriptionPlan")
    Observable<ResponseBody> addSubscriptionPlan(@Field("user_id") String userId,
                                                 @Field("login_access_token") String loginAccessToken,
                                                 @Field("application_type") String applicationType,
                                                 @Field("subscription_plan") String subscriptionPlan,
                                                 @Field("subscription_plan_device_type") String subscriptionPlanDeviceType);

    /**
     * Posts an email alongside the credentials. The reply comes back raw, as with
     * addSubscriptionPlan.
     */
    @FormUrlEncoded
    @POST("preferences/transferOwnership")
    Observable<ResponseBody> transferOwnership(@Field("user_id") String userId,
                                               @Field("email") String email,
                                               @Field("login_access_token") String loginAccessToken,
                                               @Field("application_type") String applicationType);

    /**
     * Parses pending requests into FriendRequestBean. acceptFriendRequestAPI and
     * rejectFriendRequestAPI return the same type, so one parser serves all three.
     */
    @FormUrlEncoded
    @POST("Friendmaster/getAllFriendRequest")
    Observable<FriendRequestBean> getAllFriendRequest(@Field("user_id") String userId,
                                                      @Field("login_access_token") String loginAccessToken,
                                                      @Field("application_type") String applicationType);

    /**
     * The only call with no parameters. With no body annotation, Retrofit sends the POST with an
     * empty body, and no credentials are included.
     */
    @POST("Registerdevice/getAdvertisement")
    Observable<AdvertisementBean> getAdvertisementAPI();

    /**
     * Every map entry becomes one form field, so the caller chooses the keys. Retrofit throws
     * IllegalArgumentException if the map, any key or any value is null. An empty map sends an
     * empty form.
     */
    @FormUrlEncoded
    @POST("Friendmaster/getFriends")
    Observable<FriendBean> getAllFriendList(@FieldMap Map<String, String> parameters);

    /**
     * Builds its fields from a map under the same null rules as getAllFriendList, and parses the
     * reply into UserBean.
     */
    @FormUrlEncoded
    @POST("Registerdevice/getTranslateUser")
    Observable<UserBean> getAllUserList(@FieldMap Map<String, String> parameters);

    /**
     * Sends a map-built form to the friend-request path and parses the reply as UserBean, the type
     * getAllUserList also returns.
     */
    @FormUrlEncoded
    @POST("Friendmaster/sendFriendRequest")
    Observable<UserBean> inviteFriend(@FieldMap Map<String, String> parameters);

    /**
     * The request being acted on is named by the invite_id field, which is sent last in the body.
     */
    @FormUrlEncoded
    @POST("Friendmaster/rejectFriendRequest")
    Observable<FriendRequestBean> rejectFriendRequestAPI(@Field("user_id") String userId,
                                                         @Field("login_access_token") String loginAccessToken,
                                                         @Field("application_type") String applicationType,
                                                         @Field("invite_id") String invite_id);

    /**
     * Has the same shape as rejectFriendRequestAPI, so the path alone tells the server which
     * action to take.
     */
    @FormUrlEncoded
    @POST("Friendmaster/acceptFriendRequest")
    Observable<FriendRequestBean> acceptFriendRequestAPI(@Field("user_id") String userId,
                                                         @Field("login_access_token") String loginAccessToken,
                                                         @Field("application_type") String applicationType,
                                                         @Field("invite_id") String invite_id);

    /**
     * Is also keyed by invite_id, but the reply is parsed as FriendBean, the type getAllFriendList
     * returns.
     */
    @FormUrlEncoded
    @POST("Friendmaster/removeFriend")
    Observable<FriendBean> removeFriendAPI(@Field("user_id") String userId,
                                           @Field("login_access_token") String loginAccessToken,
                                           @Field("application_type") String applicationType,
                                           @Field("invite_id") String invite_id);

    /**
     * Retrofit resolves this path against the base URL exactly as written, letter case included.
     * The reply is parsed into QrBean.
     */
    @FormUrlEncoded
    @POST("registerdevice/generateUserQR")
    Observable<QrBean> generateUserqrAPI(@Field("user_id") String userId,
                                         @Field("login_access_token") String loginAccessToken,
                                         @Field("application_type") String applicationType);

    /**
     * Lists phrase categories using the three common credentials. getPhrasesAPI then takes a
     * category_id as text.
     */
    @FormUrlEncoded
    @POST("Phrasemaster/getPhraseCategory")
    Observable<PhrasesCategoryBean> getPhraseCategoryAPI(@Field("user_id") String userId,
                                                         @Field("login_access_token") String loginAccessToken,
                                                         @Field("application_type") String applicationType);

    /**
     * cateGoryId is sent under the key category_id. If it is null, Retrofit drops the field
     * entirely.
     */
    @FormUrlEncoded
    @POST("Phrasemaster/getPhrases")
    Observable<PhrasesDetailBean> getPhrasesAPI(@Field("user_id") String userId,
                                                @Field("login_access_token") String loginAccessToken,
                                                @Field("application_type") String applicationType,
                                                @Field("category_id") String cateGoryId);

    /**
     * offset is a String, so the caller formats the number itself; for example, String.valueOf(20)
     * sends offset=20.
     */
    @FormUrlEncoded
    @POST("Friendmessage/getMyFriendMessages")
    Observable<GetFriendMessageBean> getMyFriendMessage(@Field("user_id") String userId,
                                                        @Field("login_access_token") String loginAccessToken,
                                                        @Field("application_type") String applicationType,
                                                        @Field("offset") String offset);

    /**
     * Adds friend_id to the fields of getMyFriendMessage. Moving it ahead of the token only
     * changes the order in the body, because each value is keyed by its annotation.
     */
    @FormUrlEncoded
    @POST("Friendmessage/getFriendMessage")
    Observable<GetFriendMessageBean> getFriendMessage(@Field("user_id") String userId,
                                                      @Field("friend_id") String friendId,
                                                      @Field("login_access_token") String loginAccessToken,
                                                      @Field("application_type") String applicationType,
                                                      @Field("offset") String offset);

    /**
     * group_member_id is a single string, and the same key is used by createGroup and updateGroup.
     * Any way of packing several members into it is up to the caller.
     */
    @FormUrlEncoded
    @POST("Groupmaster/addGroupMember")
    Observable<GroupBean> addGroupMember(@Field("group_id") String group_id,
                                         @Field("user_id") String userId,
                                         @Field("group_member_id") String groupMemberId,
                                         @Field("login_access_token") String loginAccessToken,
                                         @Field("application_type") String applicationType);

    /**
     * Fetches one group by group_id and parses the reply into GroupBean, the type most group calls
     * share.
     */
    @FormUrlEncoded
    @POST("Groupmaster/getGroupInfo")
    Observable<GroupBean> getGroupInfoAPI(@Field("group_id") String group_id,
                                          @Field("user_id") String userId,
                                          @Field("login_access_token") String loginAccessToken,
                                          @Field("application_type") String applicationType);

    /**
     * Takes an offset string as getFriendMessage does and parses the reply into
     * GetGroupMessageBean.
     */
    @FormUrlEncoded
    @POST("Groupmaster/getGroupMessage")
    Observable<GetGroupMessageBean> getGroupMessage(@Field("group_id") String group_id, @Field("user_id") String userId,
                                                    @Field("offset") String offset, @Field("login_access_token") String loginAccessToken,
                                                    @Field("application_type") String applicationType);

    /**
     * Puts application_type before the token. Retrofit keys each value by its annotation, so the
     * order never changes which value goes under which key.
     */
    @FormUrlEncoded
    @POST("preferences/deleteProfile")
    Observable<ResponseBody> deleteUserAccountApi(@Field("user_id") String userId,
                                                  @Field("application_type") String applicationType,
                                                  @Field("login_access_token") String loginAccessToken);

    /**
     * Takes friend_group_id rather than friend_id. The reply is raw and must be closed by the
     * subscriber.
     */
    @FormUrlEncoded
    @POST("Friendmessage/removeFriendMessage")
    Observable<ResponseBody> removeFriendMessage(@Field("user_id") String userId,
                                                 @Field("friend_group_id") String friendGroupId,
                                                 @Field("login_access_token") String loginAccessToken,
                                                 @Field("application_type") String applicationType);

    /**
     * The parameter friendGroupId is sent as group_id, so callers pass a group id here.
     */
    @FormUrlEncoded
    @POST("Groupmaster/removeGroupMessage")
    Observable<ResponseBody> removeGroupMessage(@Field("group_id") String friendGroupId,
                                                @Field("user_id") String userId,
                                                @Field("login_access_token") String loginAccessToken,
                                                @Field("application_type") String applicationType);

    /**
     * Unlike removeGroupMessage, group_id comes last here. The reply is parsed as GroupBean.
     */
    @FormUrlEncoded
    @POST("Groupmaster/removeGroup")
    Observable<GroupBean> removeGroup(@Field("user_id") String userId,
                                      @Field("login_access_token") String loginAccessToken,
                                      @Field("application_type") String applicationType,
                                      @Field("group_id") String group_id);

    /**
     * Sends the same four fields as removeGroup to a different path, so only the path separates
     * removing the image from removing the group.
     */
    @FormUrlEncoded
    @POST("Groupmaster/removeGroupImage")
    Observable<GroupBean> removeGroupImageAPI(@Field("user_id") String userId,
                                              @Field("login_access_token") String loginAccessToken,
                                              @Field("application_type") String applicationType,
                                              @Field("group_id") String group_id);

    /**
     * Sends a single language_code value. Retrofit form-encodes it, so characters such as & or =
     * are escaped and cannot split the field.
     */
    @FormUrlEncoded
    @POST("preferences/updateLanguageCode")
    Observable<ResponseBody> updateLanguageAPI(@Field("user_id") String userId,
                                               @Field("login_access_token") String loginAccessToken,
                                               @Field("application_type") String applicationType,
                                               @Field("language_code") String languageCode);

    /**
     * Has the same shape as updateLanguageAPI, with voice_preference as the one value. The path's
     * capitalisation is sent as written.
     */
    @FormUrlEncoded
    @POST("Preferences/updateVoicePreference")
    Observable<ResponseBody> updateVoicePreference(@Field("user_id") String userId,
                                                   @Field("login_access_token") String loginAccessToken,
                                                   @Field("application_type") String applicationType,
                                                   @Field("voice_preference") String voicePreference);

    /**
     * The message text travels as the group_message field, escaped by Retrofit, so text containing
     * & or = arrives whole.
     */
    @FormUrlEncoded
    @POST("Groupmaster/storeGroupMessage")
    Observable<ResponseBody> storeGroupMessage(@Field("group_id") String group_id,
                                               @Field("user_id") String userId,
                                               @Field("group_message") String groupMessage,
                                               @Field("login_access_token") String loginAccessToken,
                                               @Field("application_type") String applicationType);

    /**
     * filter is passed through as given. A null filter is left out of the body rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("Groupmaster/listGroup")
    Observable<GroupBean> getGroupList(@Field("user_id") String userId,
                                       @Field("login_access_token") String loginAccessToken,
                                       @Field("application_type") String applicationType,
                                       @Field("filter") String filter);

    /**
     * Builds its form from a map, like getAllFriendList, with the same rule that no key or value
     * may be null.
     */
    @FormUrlEncoded
    @POST("Eventmaster/listEvent")
    Observable<EventBean> getEventList(@FieldMap Map<String, String> parameters);

    /**
     * Builds its form from a map and parses the reply as EventDetailBean. The announcement and
     * discussion create, update and most remove calls return the same type.
     */
    @FormUrlEncoded
    @POST("Eventmaster/listEventDiscussion")
    Observable<EventDetailBean> getEventDiscussion(@FieldMap Map<String, String> parameters);

    /**
     * Removal also takes a caller-built map, and the reply is parsed as EventBean.
     */
    @FormUrlEncoded
    @POST("Eventmaster/removeEvent")
    Observable<EventBean> deleteEvent(@FieldMap Map<String, String> parameters);

    /**
     * Fetches one event by event_id with explicit fields instead of a map, and parses the reply as
     * EventBean.
     */
    @FormUrlEncoded
    @POST("Eventmaster/getEventDetail")
    Observable<EventBean> getEventDetail(@Field("user_id") String userId,
                                         @Field("login_access_token") String loginAccessToken,
                                         @Field("application_type") String applicationType,
                                         @Field("event_id") String eventId);

    /**
     * Identifies the announcement by announcement_id alone; no event_id is sent.
     */
    @FormUrlEncoded
    @POST("Eventmaster/removeEventAnnouncement")
    Observable<EventDetailBean> removeAnnouncementEvent(@Field("user_id") String userId,
                                                        @Field("login_access_token") String loginAccessToken,
                                                        @Field("application_type") String applicationType,
                                                        @Field("announcement_id") String announcementId);

    /**
     * Works like removeAnnouncementEvent but is keyed by discussion_id.
     */
    @FormUrlEncoded
    @POST("Eventmaster/removeEventDiscussion")
    Observable<EventDetailBean> removeDiscussionEvent(@Field("user_id") String userId,
                                                      @Field("login_access_token") String loginAccessToken,
                                                      @Field("application_type") String applicationType,
                                                      @Field("discussion_id") String discussionId);

    /**
     * Needs both discussion_id and event_comment_id. If either is null, Retrofit leaves that key
     * out.
     */
    @FormUrlEncoded
    @POST("Eventmaster/removeDiscussionComment")
    Observable<CommentBean> removeCommentApi(@Field("user_id") String userId,
                                             @Field("login_access_token") String loginAccessToken,
                                             @Field("application_type") String applicationType,
                                             @Field("discussion_id") String discussionId,
                                             @Field("event_comment_id") String eventCommentId);

    /**
     * Adds the new comment text to the two ids used by removeCommentApi. All comment calls here
     * return CommentBean.
     */
    @FormUrlEncoded
    @POST("Eventmaster/updateDiscussionComment")
    Observable<CommentBean> updateCommentApi(@Field("user_id") String userId,
                                             @Field("login_access_token") String loginAccessToken,
                                             @Field("application_type") String applicationType,
                                             @Field("discussion_id") String discussionId,
                                             @Field("event_comment_id") String eventCommentId,
                                             @Field("comment") String comment);

    /**
     * offset is text, as in the message calls, and the reply is a CommentBean.
     */
    @FormUrlEncoded
    @POST("Eventmaster/getDiscussionCommentList")
    Observable<CommentBean> getDiscussionCommentListApi(@Field("user_id") String userId,
                                                        @Field("login_access_token") String loginAccessToken,
                                                        @Field("application_type") String applicationType,
                                                        @Field("discussion_id") String discussionId,
                                                        @Field("offset") String offset);

    /**
     * Sends the same fields as getDiscussionCommentListApi to a different path and parses the
     * reply as LikeBean.
     */
    @FormUrlEncoded
    @POST("Eventmaster/getDiscussionLikeList")
    Observable<LikeBean> getDiscussionLikeListApi(@Field("user_id") String userId,
                                                  @Field("login_access_token") String loginAccessToken,
                                                  @Field("application_type") String applicationType,
                                                  @Field("discussion_id") String discussionId,
                                                  @Field("offset") String offset);

    /**
     * Posts the comment with discussion_id only. Unlike updateCommentApi, it sends no
     * event_comment_id.
     */
    @FormUrlEncoded
    @POST("Eventmaster/discussionComment")
    Observable<CommentBean> addDiscussionCommentApi(@Field("user_id") String userId,
                                                    @Field("login_access_token") String loginAccessToken,
                                                    @Field("application_type") String applicationType,
                                                    @Field("discussion_id") String discussionId,
                                                    @Field("comment") String comment);

    /**
     * The only call that sends the user as sender_id rather than user_id: userId goes out as
     * sender_id and recieverId as receiver_id. The raw reply must be closed by the subscriber.
     */
    @FormUrlEncoded
    @POST("friendmessage/sendMessage")
    Observable<ResponseBody> storeFriendMessage(@Field("sender_id") String userId,
                                                @Field("receiver_id") String recieverId,
                                                @Field("message") String message,
                                                @Field("login_access_token") String loginAccessToken,
                                                @Field("application_type") String applicationType);

    /**
     * Each RequestBody becomes a form-data part named by its annotation and keeps its own media
     * type. The MultipartBody.Part carries its own name and filename, which is why its annotation
     * has no name. Retrofit skips a null part, so a null file sends the text parts alone.
     */
    @Multipart
    @POST("Preferences/UpdateProfilePicture")
    Observable<UpdateProfilePicBean> updateProfilePicture(@Part("user_id") RequestBody userId,
                                                          @Part("login_access_token") RequestBody loginAccessToken,
                                                          @Part("application_type") RequestBody applicationType,
                                                          @Part MultipartBody.Part file);

    /**
     * Parameter order sets part order: user_id, token, group_name, group_member_id, group_type,
     * application_type, then the file. The caller wraps each text value first, for example
     * RequestBody.create(MediaType.parse("text/plain"), name).
     */
    @Multipart
    @POST("Groupmaster/createGroup")
    Observable<GroupBean> createGroup(@Part("user_id") RequestBody userId,
                                      @Part("login_access_token") RequestBody loginAccessToken,
                                      @Part("group_name") RequestBody groupName,
                                      @Part("group_member_id") RequestBody groupMemberId,
                                      @Part("group_type") RequestBody groupType,
                                      @Part("application_type") RequestBody applicationType,
                                      @Part MultipartBody.Part file);

    /**
     * Only the annotations decide the keys: groupName is sent as event_name, groupMemberId as
     * event_speaker and groupType as event_venue.
     */
    @Multipart
    @POST("Eventmaster/addUpdateEvent")
    Observable<EventBean> createEvent(@Part("user_id") RequestBody userId,
                                      @Part("login_access_token") RequestBody loginAccessToken,
                                      @Part("event_name") RequestBody groupName,
                                      @Part("event_speaker") RequestBody groupMemberId,
                                      @Part("event_venue") RequestBody groupType,
                                      @Part("event_type") RequestBody eventType,
                                      @Part("application_type") RequestBody applicationType,
                                      @Part("event_date") RequestBody eventDate,
                                      @Part MultipartBody.Part file);

    /**
     * Posts to the same path as createEvent with the same parts, plus event_id placed before the
     * file. That extra part is the only difference the server sees between the two calls.
     */
    @Multipart
    @POST("Eventmaster/addUpdateEvent")
    Observable<EventBean> updateEvent(@Part("user_id") RequestBody userId,
                                      @Part("login_access_token") RequestBody loginAccessToken,
                                      @Part("event_name") RequestBody groupName,
                                      @Part("event_speaker") RequestBody groupMemberId,
                                      @Part("event_venue") RequestBody groupType,
                                      @Part("event_type") RequestBody eventType,
                                      @Part("application_type") RequestBody applicationType,
                                      @Part("event_date") RequestBody eventDate,
                                      @Part("event_id") RequestBody eventId,
                                      @Part MultipartBody.Part file);

    /**
     * Sends createGroup's parts plus group_id to a separate update path. The file part may be
     * null, which keeps the request text-only.
     */
    @Multipart
    @POST("Groupmaster/updateGroup")
    Observable<GroupBean> updateGroup(@Part("user_id") RequestBody userId,
                                      @Part("login_access_token") RequestBody loginAccessToken,
                                      @Part("group_name") RequestBody groupName,
                                      @Part("group_member_id") RequestBody groupMemberId,
                                      @Part("group_type") RequestBody groupType,
                                      @Part("application_type") RequestBody applicationType,
                                      @Part("group_id") RequestBody group_id,
                                      @Part MultipartBody.Part file);

    /**
     * The announcement text comes in through a parameter named discussion and is sent as the
     * announcement part. attachment_type and audio_duration travel as separate text parts next to
     * the file, which may be null.
     */
    @Multipart
    @POST("Eventmaster/eventAnnouncement")
    Observable<EventDetailBean> createAnnouncement(@Part("user_id") RequestBody userId,
                                                   @Part("login_access_token") RequestBody loginAccessToken,
                                                   @Part("application_type") RequestBody applicationType,
                                                   @Part("event_id") RequestBody eventId,
                                                   @Part("announcement") RequestBody discussion,
                                                   @Part("attachment_type") RequestBody attachmentType,
                                                   @Part("audio_duration") RequestBody audio_duration,
                                                   @Part MultipartBody.Part file);

    /**
     * Sends createAnnouncement's parts plus announcement_id, posted to its own update path.
     */
    @Multipart
    @POST("Eventmaster/updateEventAnnouncement")
    Observable<EventDetailBean> updateAnnouncement(@Part("user_id") RequestBody userId,
                                                   @Part("login_access_token") RequestBody loginAccessToken,
                                                   @Part("application_type") RequestBody applicationType,
                                                   @Part("event_id") RequestBody eventId,
                                                   @Part("announcement") RequestBody discussion,
                                                   @Part("attachment_type") RequestBody attachmentType,
                                                   @Part("audio_duration") RequestBody audio_duration,
                                                   @Part("announcement_id") RequestBody announcement_id,
                                                   @Part MultipartBody.Part file);

    /**
     * Mirrors createAnnouncement part for part, except that the text part is named discussion and
     * the path differs.
     */
    @Multipart
    @POST("Eventmaster/eventDiscussion")
    Observable<EventDetailBean> createDiscussion(@Part("user_id") RequestBody userId,
                                                 @Part("login_access_token") RequestBody loginAccessToken,
                                                 @Part("application_type") RequestBody applicationType,
                                                 @Part("event_id") RequestBody eventId,
                                                 @Part("discussion") RequestBody discussion,
                                                 @Part("attachment_type") RequestBody attachmentType,
                                                 @Part("audio_duration") RequestBody audio_duration,
                                                 @Part MultipartBody.Part file);

    /**
     * Sends createDiscussion's parts plus discussion_id, placed before the file, to the update
     * path.
     */
    @Multipart
    @POST("Eventmaster/updateEventDiscussion")
    Observable<EventDetailBean> updateDiscussion(@Part("user_id") RequestBody userId,
                                                 @Part("login_access_token") RequestBody loginAccessToken,
                                                 @Part("application_type") RequestBody applicationType,
                                                 @Part("event_id") RequestBody eventId,
                                                 @Part("discussion") RequestBody discussion,
                                                 @Part("attachment_type") RequestBody attachmentType,
                                                 @Part("audio_duration") RequestBody audio_duration,
                                                 @Part("discussion_id") RequestBody discussionId,
                                                 @Part MultipartBody.Part file);

    /**
     * The new address goes out under the email key. The raw reply must be read and closed by the
     * subscriber.
     */
    @FormUrlEncoded
    @POST("Preferences/UpdateUseremail")
    Observable<ResponseBody> changeEmailApi(@Field("user_id") String userId,
                                            @Field("email") String nEmail,
                                            @Field("application_type") String applicationType,
                                            @Field("login_access_token") String nLoginAccessToken);

    /**
     * nPwd is sent as old_password and nNewPwd as password, each as an ordinary form field.
     */
    @FormUrlEncoded
    @POST("Preferences/UpdateUserpassword")
    Observable<ResponseBody> changePasswordApi(@Field("user_id") String userId,
                                               @Field("old_password") String nPwd,
                                               @Field("password") String nNewPwd,
                                               @Field("application_type") String applicationType,
                                               @Field("login_access_token") String nLoginAccessToken);

    /**
     * One path serves both like and unlike, with the type field carrying the choice. Its values
     * are not restricted here.
     */
    @FormUrlEncoded
    @POST("Eventmaster/discussionLike")
    Observable<EventDetailBean> likeUnlikeEventDiscussionApi(@Field("user_id") String userId,
                                                             @Field("login_access_token") String loginAccessToken,
                                                             @Field("application_type") String applicationType,
                                                             @Field("discussion_id") String discussionId,
                                                             @Field("type") String type);

    /**
     * Sends a single region string, and the reply is raw, like the other Preferences updates.
     */
    @FormUrlEncoded
    @POST("Preferences/UpdateRegion")
    Observable<ResponseBody> addRegion(@Field("user_id") String userId,
                                       @Field("login_access_token") String loginAccessToken,
                                       @Field("application_type") String applicationType,
                                       @Field("region") String region);
}
