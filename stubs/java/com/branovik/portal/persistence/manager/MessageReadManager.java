package com.branovik.portal.persistence.manager;

import com.branovik.uc.api.model.IUser;

/**
 * Stand-in for the platform's message-read manager: only the member this project calls.
 */
public interface MessageReadManager {

    /** Marks the message as read by the user (once). */
    void addMessageRead(String messageId, IUser user);
}
