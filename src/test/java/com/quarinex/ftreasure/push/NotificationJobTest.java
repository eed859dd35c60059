/*
 * Runs a pushed message through both push services and checks the notification and its click
 * tracking. A JSON message, carried under AgooConstants.MESSAGE_BODY, is given to
 * UmengNotificationService, which must start MyNotificationService with it. That second service
 * must post exactly one notification carrying the body text. Sending the notification's
 * contentIntent must leave MyNotificationService.pendingMessage null and log a "click msg_id=m27"
 * entry under the tag "UTrack". The steps are sequential, because each service is run by hand with
 * the intent from the step before.
 */
package com.quarinex.ftreasure.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.android.agoo.common.AgooConstants;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** A pushed message is shown as one notification, and its click is tracked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationJobTest {

    @Test
    public void pushedMessageShowsNotificationWhoseClickIsTracked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The message has a top-level msg_id and a body holding title, text and ticker; the click
        // log is matched by this msg_id.
        String message = new JSONObject().put("msg_id", "m27").put("body",
                new JSONObject().put("title", "Gold").put("text", "Gold is up").put("ticker", "Gold")).toString();

        // The push SDK hands the message to the app's UmengNotificationService, which passes it on.
        Intent pushed = new Intent().putExtra(AgooConstants.MESSAGE_BODY, message);
        // startCommand(0, 1) delivers the intent with no flags and start id 1, as a single
        // command.
        Robolectric.buildService(UmengNotificationService.class, pushed).create().startCommand(0, 1);
        Intent handedOn = shadowOf(app).getNextStartedService();
        // UmengNotificationService must hand the message on by starting MyNotificationService,
        // which the shadow application records.
        assertEquals(MyNotificationService.class.getName(), handedOn.getComponent().getClassName());
        // The second service gets the handed-on intent itself, so whatever the first service put
        // in it reaches the notification code.
        Robolectric.buildService(MyNotificationService.class, handedOn).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        // The notification text comes from the body's "text" field.
        assertEquals("Gold is up", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The log is cleared so that the first "UTrack" entry can only come from the click below.
        ShadowLog.clear();
        shown.get(0).contentIntent.send();
        // Idling the main looper runs whatever the sent intent scheduled before the checks.
        ShadowLooper.idleMainLooper();
        assertNull(MyNotificationService.pendingMessage);
        assertTrue(ShadowLog.getLogsForTag("UTrack").get(0).msg.startsWith("click msg_id=m27"));
    }
}
