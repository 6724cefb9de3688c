package com.brivivel.android.app.model.profile;

import java.util.List;

/**
 * The profile's remaining logged-in devices, after one was logged out ("device.logoutByToken").
 */
public class ProfileSessionListResponse {
    /**
     * The devices still logged in; the one just logged out is not among them.
     */
    public List<ProfileSession> items;
}
