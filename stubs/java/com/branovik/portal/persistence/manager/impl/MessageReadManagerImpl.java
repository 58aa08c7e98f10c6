package com.branovik.portal.persistence.manager.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.branovik.portal.dao.MessageReadDao;
import com.branovik.portal.persistence.manager.MessageReadManager;
import com.branovik.uc.api.model.IUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's message-read manager, over PORTAL_MESSAGE_READ.
 */
@Service
public class MessageReadManagerImpl implements MessageReadManager {

    @Resource
    private MessageReadDao messageReadDao;

    @Override
    public void addMessageRead(String messageId, IUser user) {
        messageReadDao.addIfUnread(IdWorker.getIdStr(), messageId, user.getUserId(), user.getFullname());
    }
}
