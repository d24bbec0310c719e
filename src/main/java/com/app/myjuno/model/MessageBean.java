/*
 * Carries one chat message as a serializable bean: message text and type, sender or group, media
 * details, and upload, read and delete status. Its fields are public and also have getters and
 * setters. Three constructors fill different subsets of fields, for group chats or one-to-one
 * chats. A copy constructor clones part of another bean. Any field a constructor does not set
 * keeps its declared default: 0 for ints, null for plain strings, and an empty string for the
 * strings initialised with "".
 */
package com.app.myjuno.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field therefore stops earlier serialized instances from being read back.
 */
public class MessageBean implements Serializable {

    /**
     * No constructor sets msgid, so it is 0 until setMsgid or a direct field write assigns it.
     */
    public int msgid;

    public String meta_link;
    public String download_url, local_path, uniquereferenceid;
    public int userid, request_status;
    public int sankouyagroup_message_id;
    /**
     * Like msgid, deleveryStatus is only set through its setter or the public field, never by a
     * constructor.
     */
    public int deleveryStatus;
    public int is_sent = 0;
    public String id, sender = "", receiver = "", lastMessageDate;
    public int currentuserid, groupid, chat_type, msg_type, is_read, countryId;
    /**
     * smack_msgid and the other strings initialised with "" start empty rather than null, so
     * constructors that skip them leave "" behind.
     */
    public String smack_msgid = "", message = "", datetime = "", filename, created_date;
    public int task_type, readstatus, is_deleted;
    public int is_uploaded = 0;
    public String groupname = "", groupjabberid = "", group_description, profileimage = "", media_Duration = "", chatsubject = "", media_frame = "";
    public int is_downloading = 0;

    public MessageBean() {

    }

    /**
     * Copies the group, user, type, status and text fields of bean. It leaves out msgid,
     * smack_msgid, filename, media_Duration, download_url, local_path and the other unlisted
     * fields, so those keep their defaults. For example, the copy's smack_msgid is "" and its
     * filename is null, whatever the source holds. Strings are shared by reference, which is
     * harmless because String is immutable.
     */
    public MessageBean(MessageBean bean) {
        this.currentuserid = bean.currentuserid;
        this.sankouyagroup_message_id = bean.sankouyagroup_message_id;
        this.groupid = bean.groupid;
        this.chat_type = bean.chat_type;
        this.userid = bean.userid;
        this.msg_type = bean.msg_type;
        this.datetime = bean.datetime;
        // readstatus is set to 0 instead of copied, so the copy differs from the source here even
        // when the source's value is nonzero.
        this.readstatus = 0;
        this.is_read = bean.is_read;
        this.is_deleted = bean.is_deleted;
        this.is_uploaded = bean.is_uploaded;

        this.groupname = bean.groupname;
        this.groupjabberid = bean.groupjabberid;
        this.profileimage = bean.profileimage;
        this.task_type = bean.task_type;
        this.message = bean.message;

        this.group_description = bean.group_description;

    }

    /**
     * Group form: fills groupid, groupname and groupjabberid, plus is_read, is_deleted and
     * filename. userid is not set and stays 0.
     */
    public MessageBean(int currentuserid, int groupid, String groupname, String groupjabberid, String smack_msgid, int msg_type, int chat_type, int task_type, String message, String datetime, String profileimage, int readstatus, int is_read, int is_deleted, String media_Duration, int is_uploaded, String filename) {
        this.currentuserid = currentuserid;
        this.groupid = groupid;
        this.groupname = groupname;
        this.groupjabberid = groupjabberid;
        this.smack_msgid = smack_msgid;
        this.msg_type = msg_type;
        this.chat_type = chat_type;
        this.task_type = task_type;
        this.message = message;
        this.datetime = datetime;
        this.profileimage = profileimage;
        this.readstatus = readstatus;
        this.is_read = is_read;
        this.is_deleted = is_deleted;
        this.media_Duration = media_Duration;
        this.is_uploaded = is_uploaded;
        this.filename = filename;
    }

    /**
     * Shorter group form: the same as the constructor above, minus is_read, is_deleted and
     * filename. Those stay 0, 0 and null.
     */
    public MessageBean(int currentuserid, int groupid, String groupname, String groupjabberid, String smack_msgid, int msg_type, int chat_type, int task_type, String message, String datetime, String profileimage, int readstatus, String media_Duration, int is_uploaded) {
        this.currentuserid = currentuserid;
        this.groupid = groupid;
        this.groupname = groupname;
        this.groupjabberid = groupjabberid;
        this.smack_msgid = smack_msgid;
        this.msg_type = msg_type;
        this.chat_type = chat_type;
        this.task_type = task_type;
        this.message = message;
        this.datetime = datetime;
        this.profileimage = profileimage;
        this.readstatus = readstatus;
        this.media_Duration = media_Duration;
        this.is_uploaded = is_uploaded;
    }

    /**
     * One-to-one form: fills userid instead of the group fields, so groupid stays 0 and groupname
     * and groupjabberid stay "". Here readstatus comes before profileimage, the reverse of the
     * group constructors, so check argument order when switching between forms.
     */
    public MessageBean(int currentuserid, int userid, String smack_msgid, int msg_type, int chat_type, int task_type, String message, String datetime, int readstatus, String profileimage, int is_read, int is_deleted, String media_Duration, int is_uploaded, String filename) {
        this.currentuserid = currentuserid;
        this.userid = userid;
        this.smack_msgid = smack_msgid;
        this.msg_type = msg_type;
        this.chat_type = chat_type;
        this.task_type = task_type;
        this.message = message;
        this.datetime = datetime;
        this.readstatus = readstatus;
        this.profileimage = profileimage;
        this.is_read = is_read;
        this.is_deleted = is_deleted;
        this.media_Duration = media_Duration;
        this.is_uploaded = is_uploaded;
        this.filename = filename;

    }


    /**
     * Because the fields are public, these accessors are not the only way to change state. Code
     * may write fields directly and bypass the setters.
     */
    public int getMsgid() {
        return msgid;
    }

    public void setMsgid(int msgid) {
        this.msgid = msgid;
    }

    public int getSankouyagroup_message_id() {
        return sankouyagroup_message_id;
    }

    public void setSankouyagroup_message_id(int sankouyagroup_message_id) {
        this.sankouyagroup_message_id = sankouyagroup_message_id;
    }

    public int getDeleveryStatus() {
        return deleveryStatus;
    }

    public void setDeleveryStatus(int deleveryStatus) {
        this.deleveryStatus = deleveryStatus;
    }

    public int getIs_downloading() {
        return is_downloading;
    }

    public void setIs_downloading(int is_downloading) {
        this.is_downloading = is_downloading;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getMeta_Link() {
        return meta_link;
    }

    public void setMeta_Link(String meta_link) {
        this.meta_link = meta_link;
    }


    public int getIs_uploaded() {
        return is_uploaded;
    }

    public void setIs_uploaded(int is_uploaded) {
        this.is_uploaded = is_uploaded;
    }

    public String getMedia_frame() {
        return media_frame;
    }

    public void setMedia_frame(String media_frame) {
        this.media_frame = media_frame;
    }

    public String getMedia_Duration() {
        return media_Duration;
    }

    public void setMedia_Duration(String media_Duration) {
        this.media_Duration = media_Duration;
    }

    public String getProfileimage() {
        return profileimage;
    }

    public void setProfileimage(String profileimage) {
        this.profileimage = profileimage;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getChatsubject() {
        return chatsubject;
    }

    public void setChatsubject(String chatsubject) {
        this.chatsubject = chatsubject;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getCurrentuserid() {
        return currentuserid;
    }

    public void setCurrentuserid(int currentuserid) {
        this.currentuserid = currentuserid;
    }

    public String getSmack_msgid() {
        return smack_msgid;
    }

    public void setSmack_msgid(String smack_msgid) {
        this.smack_msgid = smack_msgid;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public int getReadstatus() {
        return readstatus;
    }

    public void setReadstatus(int readstatus) {
        this.readstatus = readstatus;
    }


    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getGroupjabberid() {
        return groupjabberid;
    }

    public void setGroupjabberid(String groupjabberid) {
        this.groupjabberid = groupjabberid;
    }


    public String getGroup_description() {
        return group_description;
    }

    public void setGroup_description(String group_description) {
        this.group_description = group_description;
    }


}
