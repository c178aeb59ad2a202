package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Firebase's FirebaseMessaging (Firebase is served only for AndroidX and needs Google's
 * servers): keeps the topics the app subscribes to; nothing is sent anywhere.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging sInstance = new FirebaseMessaging();
    private final Set<String> mTopics = Collections.synchronizedSet(new HashSet<String>());

    public static FirebaseMessaging getInstance() {
        return sInstance;
    }

    public void subscribeToTopic(String topic) {
        mTopics.add(topic);
    }
}
