/*
 * Robolectric tests that drive the newsletter screen against the server held by the standIn rule.
 * A signed-in user's switch taps must reach the server's subscription record and show again on a
 * new screen. A visitor's email subscription must get past one refused address and send the chosen
 * ids, and the thank-you dialog must survive recreation. Rebinding a row must not change the item
 * it showed before. The helpers open the screen, lay the list out to reach a row's switch, and
 * read one newsletter's status back from the server.
 */
package beltenex.com.consumerauthentication.newsletters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;
import com.welrafen.wbmdnativearticleviewer.fragments.NewsArticleViewerFragmentTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import beltenex.com.consumerauthentication.AccountTestSupport;
import beltenex.com.consumerauthentication.R;
import beltenex.com.consumerauthentication.utils.SavedDataHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsLetterActivityTest {

    /**
     * Holds the server the screen talks to: statusOnServer posts to it, and the visitor test reads
     * the requests it received.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();

    /** As the app's start does: Firebase, then the remote config defaults (the newsletter list). */
    @Before
    public void setUp() throws Exception {
        NewsArticleViewerFragmentTest.startRemoteConfig();
    }

    /**
     * setup() runs the screen to resumed, so its views exist on return. In the signed-in test, the
     * screen opened with true lists six rows and the one opened with false lists seven.
     */
    private NewsLetterActivity open(boolean fromSettings) {
        Intent intent = new Intent(context, NewsLetterActivity.class)
                .putExtra(NewsLetterActivity.FROM_SETTINGS_MENU, fromSettings);
        return Robolectric.buildActivity(NewsLetterActivity.class, intent).setup().get();
    }

    /**
     * A RecyclerView creates view holders only while it lays out, so the list is measured and laid
     * out at 1080 by 4000 pixels on every call. A position with no holder in that area fails
     * assertNotNull, which names the row.
     */
    private static SwitchCompat row(NewsLetterActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewNewsletter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView.findViewById(R.id.viewHolderNewsletterSwitchTitle);
    }

    /**
     * Reads the Status that first follows this newsletter's MessageId and takes one character: 10
     * is the length of "Status":" with its quotes, so "Status":"1" gives "1". An id absent from
     * the body gives "".
     */
    private String statusOnServer(String nlid) throws Exception {
        String body = standIn.send("POST", "/newsletters/user/GetUserSubscriptions",
                "{\"UserId\":\"" + SavedDataHandler.getSavedUserId(context) + "\"}");
        int at = body.indexOf("\"MessageId\":\"" + nlid + "\"");
        return at < 0 ? "" : body.substring(body.indexOf("\"Status\":\"", at) + 10, body.indexOf("\"Status\":\"", at) + 11);
    }

    @Test
    public void signedInUserSubscribesAndUnsubscribesAndSeesTheChoicesAgain() throws Exception {
        AccountTestSupport.signIn(AccountTestSupport.EMAIL, AccountTestSupport.PASSWORD);
        NewsLetterActivity activity = open(true);
        RecyclerView list = activity.findViewById(R.id.recyclerViewNewsletter);
        // The adapter is set after the screen opens, so the rows are counted only once it exists.
        StandIn.waitUntil(() -> list.getAdapter() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.newsletterSignUpEmailLayout).getVisibility());
        assertEquals(6, list.getAdapter().getItemCount());
        // The clicks below show that row 0 is newsletter 101 and row 1 is 102; the account starts
        // subscribed only to the first.
        assertTrue(row(activity, 0).isChecked());
        assertFalse(row(activity, 1).isChecked());

        row(activity, 1).performClick();
        // Each tap changes the server record, so the test polls until the status flips: 1 when the
        // switch is on, 0 when it is off.
        StandIn.waitUntil(() -> safeStatus("102").equals("1"));
        row(activity, 0).performClick();
        StandIn.waitUntil(() -> safeStatus("101").equals("0"));

        // A new screen opened outside settings must build its switches from the server's updated
        // record.
        NewsLetterActivity again = open(false);
        RecyclerView listAgain = again.findViewById(R.id.recyclerViewNewsletter);
        StandIn.waitUntil(() -> listAgain.getAdapter() != null);
        assertEquals(7, listAgain.getAdapter().getItemCount());
        assertFalse(row(again, 0).isChecked());
        assertTrue(row(again, 1).isChecked());
        assertFalse(row(again, 2).isChecked());
    }

    /** A row recycled for an item with another checked state leaves the item it showed before alone. */
    @Test
    public void aRecycledRowKeepsThePreviousItemsChoice() {
        // The screen only supplies a parent for onCreateViewHolder. Binding one holder to position
        // 0 and then 1 turns its switch from on to off. Had the switch still been tied to the
        // first item, that change would have reached the lambda, which records every toggle.
        NewsLetterActivity activity = open(false);
        RecyclerView list = activity.findViewById(R.id.recyclerViewNewsletter);
        NewsLetterItem first = new NewsLetterItem("First", "", 1, true);
        List<NewsLetterItem> toggled = new ArrayList<>();
        NewsletterRecycleViewAdapter adapter = new NewsletterRecycleViewAdapter(
                new ArrayList<>(Arrays.asList(first, new NewsLetterItem("Second", "", 2, false))),
                item -> { toggled.add(item); return Unit.INSTANCE; }, () -> Unit.INSTANCE);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertTrue(first.getChecked());
        assertTrue(toggled.isEmpty());
    }

    /** The thank-you dialog stays, with its text, when the screen is recreated (a rotation). */
    @Test
    public void theThankYouDialogOutlivesARotation() {
        // The test keeps the controller so that recreate() can rebuild the activity; get() then
        // returns the new instance.
        ActivityController<NewsLetterActivity> screen = Robolectric.buildActivity(NewsLetterActivity.class,
                new Intent(context, NewsLetterActivity.class)).setup();
        row(screen.get(), 2).performClick();
        ((EditText) screen.get().findViewById(R.id.newsLetterFieldEmail)).setText("sam.visitor@mail.example");
        screen.get().findViewById(R.id.newsLetterSubBtn).performClick();
        StandIn.waitUntil(() -> screen.get().getSupportFragmentManager().findFragmentByTag("confirmDialogTag") != null);
        screen.recreate();
        Dialog dialog = ((DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("confirmDialogTag")).getDialog();
        assertEquals("Thank you for subscribing!", ((TextView) dialog.findViewById(com.welrafen.wbmdcommons.R.id.title_text)).getText().toString());
    }

    /**
     * Wraps the checked exception in an AssertionError, which is unchecked, so the waitUntil
     * lambdas can call this method.
     */
    private String safeStatus(String nlid) {
        try {
            return statusOnServer(nlid);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void visitorSubscribesByEmailAfterMistypingIt() throws Exception {
        NewsLetterActivity activity = open(false);
        EditText email = activity.findViewById(R.id.newsLetterFieldEmail);
        View subscribe = activity.findViewById(R.id.newsLetterSubBtn);
        TextView warning = activity.findViewById(R.id.newsLetterEditEmailAddWarning);
        // Rows 2 and 4 are sent as newsletters 103 and 105.
        row(activity, 2).performClick();
        row(activity, 4).performClick();
        assertTrue(subscribe.isEnabled());

        // This address is refused. Editing the field enables the button again without another tap.
        email.setText("sam.visitor@mail");
        subscribe.performClick();
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertFalse(subscribe.isEnabled());

        email.setText("sam.visitor@mail.example");
        assertTrue(subscribe.isEnabled());
        subscribe.performClick();
        StandIn.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("confirmDialogTag") != null);
        // A successful subscription clears the field, and the /subscribe2 request carries the
        // address and the ids joined by a comma in row order.
        assertEquals("", email.getText().toString());
        assertTrue(standIn.server().received().stream().anyMatch(r -> r.path.endsWith("/subscribe2")
                && r.body.contains("\"Email\":\"sam.visitor@mail.example\"") && r.body.contains("\"NLIDS\":\"103,105\"")));
    }
}
