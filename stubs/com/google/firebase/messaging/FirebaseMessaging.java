// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase is not served): topic subscriptions succeed at once.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Accepts any name; Firebase throws for an invalid topic name.
        return Tasks.forResult(null);
    }
}
