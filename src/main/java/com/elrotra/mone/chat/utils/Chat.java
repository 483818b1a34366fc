package com.elrotra.mone.chat.utils;

/**
 * One chat message as stored under the messages node. The field names with underscores are the
 * child names in the database; the no-argument constructor and the getter/setter pairs let the
 * database map a snapshot back to this class.
 */
public class Chat {

    private String message;
    private String sender_name;
    /**
     * FirebaseUtils.generateDailogId of the two user ids, as text.
     */
    private String dialog_id;
    private boolean read;
    /**
     * Set once the receiver's device has shown the message, so it is not notified again.
     */
    private boolean pushed;
    private int receiver_id;
    private int sender_id;
    /**
     * "yyyy-MM-dd HH:mm:ss", as FirebaseChatActivity formats it.
     */
    private String message_date;

    public Chat() {
    }

    public Chat(String message, String senderName) {
        this.message = message;
        this.sender_name = senderName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getDialog_id() {
        return dialog_id;
    }

    public void setDialog_id(String dialog_id) {
        this.dialog_id = dialog_id;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isPushed() {
        return pushed;
    }

    public void setPushed(boolean pushed) {
        this.pushed = pushed;
    }

    public int getReceiver_id() {
        return receiver_id;
    }

    public void setReceiver_id(int receiver_id) {
        this.receiver_id = receiver_id;
    }

    public int getSender_id() {
        return sender_id;
    }

    public void setSender_id(int sender_id) {
        this.sender_id = sender_id;
    }

    public String getMessage_date() {
        return message_date;
    }

    public void setMessage_date(String message_date) {
        this.message_date = message_date;
    }
}
