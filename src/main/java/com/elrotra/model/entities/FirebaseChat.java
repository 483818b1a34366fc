package com.elrotra.model.entities;

/**
 * One chat message with sender name, text, a long timestamp, receiver id, read flag and dialog id;
 * no fields are annotated, so Gson maps them by their snake_case names. Equality and hash code
 * depend on dialog_id alone, so every message in one dialog counts as the same object. A HashSet
 * or HashMap key of these therefore holds at most one entry per dialog, plus one for a null
 * dialog_id.
 */
public class FirebaseChat {

    private String sender_name;
    private String message;
    private long message_date;
    private int receiver_id;
    private boolean read;
    private String dialog_id;

    public long getMessage_date() {
        return message_date;
    }

    public void setMessage_date(long message_date) {
        this.message_date = message_date;
    }

    public int getReceiver_id() {
        return receiver_id;
    }

    public void setReceiver_id(int receiver_id) {
        this.receiver_id = receiver_id;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getDialog_id() {
        return dialog_id;
    }

    public void setDialog_id(String dialog_id) {
        this.dialog_id = dialog_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public FirebaseChat() {
    }


    /**
     * Package-private, so only classes in this package can call it. It sets message and
     * sender_name; message_date and receiver_id stay 0, read stays false, and dialog_id stays
     * null.
     */
    FirebaseChat(String msg, String sendname, String dialog_id) {
        message = msg;
        sender_name = sendname;
    }

    /**
     * Compares dialog_id only, treating two nulls as equal; sender, text, date, receiver and read
     * flag are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof FirebaseChat)) {
            return false;
        } else {
            String oneDialogid = this.getDialog_id();
            String otherDialogid = ((FirebaseChat) obj).getDialog_id();


            return oneDialogid == null ? otherDialogid == null : oneDialogid.equals(otherDialogid);

        }

    }

    /**
     * Agrees with equals: it is derived only from dialog_id and gives 0 for null, so chats that
     * are equal by dialog always share a hash.
     */
    @Override
    public int hashCode() {
        return dialog_id == null ? 0 : dialog_id.hashCode();
    }

    public String getMessage() {
        return message;
    }

    public String getSender_name() {
        return sender_name;
    }


}
