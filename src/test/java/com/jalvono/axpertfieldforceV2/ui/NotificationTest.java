/*
 * Exercises push notifications under Robolectric: pushes built from the server's notification rows
 * are delivered to the app and then checked in the tray, in the notification list and on the
 * answer screen. The helpers read the tray from the shadow NotificationManager, inflate a
 * notification's content view as the tray would, open the list from the drawer, and swipe a row
 * open so its action buttons show. answer types a comment, taps the tick and waits for the saved
 * or failed message. response then reads the stored action and comment back from the server's
 * table.
 */
package com.jalvono.axpertfieldforceV2.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.daimajia.swipe.SwipeLayout;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.ServerTest;
import com.jalvono.axpertfieldforceV2.TestSupport;
import com.jalvono.axpertfieldforceV2.utils.Network.RetroFitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push in the tray, a tray button, the notification list, an answer. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends ServerTest {
    /**
     * The Robolectric application is shared by the helpers, both for the notification service and
     * for reading started activities and popups.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private List<Notification> tray() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The notification as the tray shows it. */
    private View shown(Notification notification) {
        // Applying the RemoteViews against a FrameLayout parent yields the real view tree the tray
        // would show, so the tests can read its texts and click its buttons.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    /** Logs in as john and delivers the pushes of the server's notification rows. */
    private Activity dashboardWithPushes(String... notifyIds) throws Exception {
        Activity dashboard = TestSupport.startToDashboard(server, "john", "john123");
        // The pushes are delivered in the order given, after login, so each one finds a logged-in
        // user.
        for (String notifyId : notifyIds)
            TestSupport.deliver(TestSupport.push(server, notifyId));
        return dashboard;
    }

    private NotificationActivity openList(Activity dashboard) throws Exception {
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_notification, 0);
        return TestSupport.next(dashboard);
    }

    private List<String> texts(Activity screen) {
        // Lets 100 ms pass first, so lists and messages posted after a click are laid out before
        // their texts are read.
        TestSupport.pass(100);
        return TestSupport.texts(screen.getWindow().getDecorView());
    }

    private View row(NotificationActivity list, int position) {
        TestSupport.pass(100);
        // The child index is a position among the laid-out rows. Opening the SwipeLayout shows the
        // row's action buttons, which stay hidden until a swipe.
        View row = ((RecyclerView) list.findViewById(R.id.my_recycler_view)).getChildAt(position);
        ((SwipeLayout) row.findViewById(R.id.swipe)).open();
        return row;
    }

    /** Types the comment, taps the tick and waits for the server's answer. */
    private void answer(Activity screen, String comment) throws Exception {
        ((EditText) screen.findViewById(R.id.eTxt_cmnt)).setText(comment);
        screen.findViewById(R.id.imgVw_action_tick).performClick();
        // "Save" appears in both the success text "Response Saved successfully" and the failure
        // text "Save failed", so the wait ends either way.
        TestSupport.waitFor(() -> texts(screen).toString().contains("Save"));
    }

    private String response(String notifyId) throws Exception {
        // Joins the action name and the comment, as in "Reject: Not a business trip". When no
        // answer row exists the value is null, which the refusal test relies on.
        return server.value("select actname || ': ' || comments from axp_ntfy_responses where notify_id = ? and user_id = 'john'", notifyId);
    }

    @Test
    public void aPushIsPostedInTheTrayWithItsActionButtonsForItsOwnUserAndProjectOnly() throws Exception {
        dashboardWithPushes("N1003");
        TestSupport.deliver(TestSupport.push(server, "N1001").putExtra("project_id", "otherproject"));
        TestSupport.deliver(TestSupport.push(server, "N1002"));

        // Of the three pushes, only N1002's expense claim is posted: N1001 carries another
        // project_id, and N1003 is not posted either.
        assertEquals(1, tray().size());
        View shown = shown(tray().get(0));
        // The texts come in layout order: title, message, time, then the action labels.
        assertEquals(Arrays.asList("Expense claim", "Expense claim of 1,250.00 for Train to Mumbai", "28-Mar-2024 12:05 PM",
                "Approve", "Reject", "Return"), TestSupport.texts(shown));
        // the action icons come from the server
        assertNotNull(((BitmapDrawable) ((ImageView) shown.findViewById(R.id.imgVw_acionThree)).getDrawable()).getBitmap());

        // the next push adds its own notification and does not post the first one again
        TestSupport.deliver(TestSupport.push(server, "N1001"));
        // Two, not three: the second N1001 push, now with john's project, adds one notification,
        // and the earlier one is not posted again.
        assertEquals(2, tray().size());
    }

    @Test
    public void aTrayButtonInANewProcessOpensTheAnswerWithThatActionAndSendsItToTheProjectsNotifyUrl() throws Exception {
        // A notify URL on the local test server, given at login, so the answer's destination can
        // be checked below.
        String notifyUrl = "http://127.0.0.1:" + server.getPort() + "/fieldforce-notify";
        TestSupport.logIn(TestSupport.loginScreen(server, notifyUrl), "john", "john123");
        TestSupport.deliver(TestSupport.push(server, "N1002"));
        // The app is reset after the push, so the tray button has to work without the login
        // screen's state in memory.
        TestSupport.resetApp();

        // The second action button is Reject, which the stored response confirms.
        shown(tray().get(0)).findViewById(R.id.lLayout_actionTwo).performClick();
        NotificationResponseActivity screen = Robolectric.buildActivity(NotificationResponseActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The comment box shows for an action started from the tray.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lLayout_comment).getVisibility());
        // Opening the answer removes the notification from the tray.
        assertEquals(0, tray().size());

        answer(screen, "Not a business trip");
        assertEquals("Reject: Not a business trip", response("N1002"));
        // The node client's base URL is the project's notify URL with a trailing slash added.
        assertEquals(notifyUrl + "/", RetroFitClient.getNodeClient().baseUrl().toString());
    }

    @Test
    public void theListShowsTheUsersPendingAllAndCompletedNotificationsWithTheirActions() throws Exception {
        // The pushes for N1001 and N1002 give john two rows. N1003 adds none.
        Activity dashboard = dashboardWithPushes("N1001", "N1002", "N1003");
        // the drawer, the floating toolbar and tab 4 open the pending list
        dashboard.findViewById(R.id.fab).performClick();
        ((ViewGroup) dashboard.findViewById(R.id.floatingToolbar)).getChildAt(3).performClick();
        // The fourth child of the floating toolbar opens the list.
        assertTrue(TestSupport.next(dashboard) instanceof NotificationActivity);
        ((TabLayout) dashboard.findViewById(R.id.tabs)).getTabAt(4).select();
        assertTrue(TestSupport.next(dashboard) instanceof NotificationActivity);
        NotificationActivity list = openList(dashboard);
        // a swiped row shows its actions: one, or "More" and the first of three
        assertEquals(Arrays.asList(" Notification ", "Approve", "Visit approval", "Approve the visit to ACME Traders",
                "More", "Approve", "Expense claim", "Expense claim of 1,250.00 for Train to Mumbai"), texts(list));

        list.findViewById(R.id.fab_ntfy_ntfd).performClick();
        // Nothing has been answered yet, so the completed view shows only its empty text.
        assertEquals(Arrays.asList("Completed Notification", "No notifications"), texts(list));
        list.findViewById(R.id.fab_ntfy_all).performClick();
        // The all view shows the same eight texts as the pending view, since no notification is
        // completed yet.
        assertEquals(8, texts(list).size());

        row(list, 1).findViewById(R.id.imgVw_swipe_action).performClick();
        // "More" opens a popup sheet listing all three actions. Child 2 is Return.
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        assertEquals(Arrays.asList("Approve", "Reject", "Return"), TestSupport.texts(sheet.getContentView()));
        ((ViewGroup) sheet.getContentView()).getChildAt(2).performClick();
        NotificationResponseActivity screen = TestSupport.next(list);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lLayout_comment).getVisibility());
        answer(screen, "Which train?");
        assertEquals("Return: Which train?", response("N1002"));
    }

    @Test
    public void anAnswerIsSentWithItsCommentAndTheNotificationShowsAsCompleted() throws Exception {
        NotificationActivity list = openList(dashboardWithPushes("N1001", "N1002"));
        row(list, 0).findViewById(R.id.imgVw_swipe_acionOne).performClick();
        NotificationResponseActivity screen = TestSupport.next(list);
        answer(screen, "Go ahead");
        assertTrue(texts(screen).contains("Response Saved successfully"));
        // The stored row has the action of the button pressed and the comment typed.
        assertEquals("Approve: Go ahead", response("N1001"));

        // After the 3000 ms pass, the answer screen hands back to a list screen, which
        // TestSupport.next takes from it.
        TestSupport.pass(3000);
        list = TestSupport.next(screen);
        // N1001 has left the pending list, so only N1002's row remains.
        assertEquals(Arrays.asList(" Notification ", "More", "Approve", "Expense claim", "Expense claim of 1,250.00 for Train to Mumbai"), texts(list));
        list.findViewById(R.id.fab_ntfy_ntfd).performClick();
        assertEquals(Arrays.asList("Completed Notification", "Approve", "Visit approval", "Approve the visit to ACME Traders"), texts(list));

        // an answer the server refuses shows its message
        server.value("delete from axp_sessions");
        list.findViewById(R.id.fab_ntfy_all).performClick();
        // In the all view N1002 is row 1, and its second button is the one clicked.
        row(list, 1).findViewById(R.id.imgVw_swipe_acionTwo).performClick();
        screen = TestSupport.next(list);
        answer(screen, "Approved");
        assertTrue(texts(screen).contains("Save failed  : Session is not valid for this user and project"));
        // The refused answer stores nothing for N1002.
        assertEquals(null, response("N1002"));
    }

    @Test
    public void aNotificationWithoutActionsIsListed() throws Exception {
        Activity dashboard = dashboardWithPushes();
        // An empty actions extra leaves the row with its title and message and no action texts.
        TestSupport.deliver(TestSupport.push(server, "N1001").putExtra("actions", ""));
        NotificationActivity list = openList(dashboard);
        assertEquals(Arrays.asList(" Notification ", "Visit approval", "Approve the visit to ACME Traders"), texts(list));
    }

    @Test
    public void anAnswerTheServerRefusesLeavesTheNotificationPending() throws Exception {
        NotificationActivity list = openList(dashboardWithPushes("N1001"));
        // The sessions are deleted before the answer, so it is refused.
        server.value("delete from axp_sessions");
        row(list, 0).findViewById(R.id.imgVw_swipe_acionOne).performClick();
        NotificationResponseActivity screen = TestSupport.next(list);
        answer(screen, "Go ahead");
        TestSupport.pass(3000);
        list = TestSupport.next(screen);
        // The refused N1001 stays in the pending list with its Approve action.
        assertEquals(Arrays.asList(" Notification ", "Approve", "Visit approval", "Approve the visit to ACME Traders"), texts(list));
    }
}
