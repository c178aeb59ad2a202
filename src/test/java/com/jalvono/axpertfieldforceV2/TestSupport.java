package com.jalvono.axpertfieldforceV2;

import com.jalvono.axpertfieldforceV2.dal.DataAccessLayer;

import java.lang.reflect.Field;

/** Clears the app's process-wide state that Robolectric does not reset between tests. */
public class TestSupport {
    public static void resetDatabase() throws Exception {
        Field instance = DataAccessLayer.DatabaseHelper.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
