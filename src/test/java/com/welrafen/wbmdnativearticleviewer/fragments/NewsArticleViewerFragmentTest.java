/*
 * Runs NewsArticleViewerFragment inside a bare activity under Robolectric and checks what the page
 * draws and, for newsletters, what it sends to the StandIn rule's server. Host adds the fragment
 * for the id and type in its intent and records each article the fragment reports. The tests wait
 * with waitUntil for text that arrives later, then read the screen through texts, find and button,
 * which walk only shown views in layout order. tap clicks and idles the main looper so that posted
 * work runs before the next check. setUp starts Picasso and the remote config defaults before each
 * test, and the newsletter tests scan the requests the server received.
 */
package com.welrafen.wbmdnativearticleviewer.fragments;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.standin.StandInServer;
import com.beltenex.testing.StandIn;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welrafen.wbmddrugscommons.DrugsTestSupport;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.model.AdSettings;
import com.welrafen.wbmdnativearticleviewer.model.Article;
import com.welrafen.wbmdnativearticleviewer.model.NewsLetterTopics;

import beltenex.com.consumerauthentication.AccountTestSupport;
import beltenex.com.consumerauthentication.ui_controllers.RegisterActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.List;
import java.util.function.Predicate;

/**
 * The article page as the news viewer shows it: the article fragment for one id, its parts drawn
 * from the article service, related articles, the quiz and the newsletter card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsArticleViewerFragmentTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();

    /** Hosts the article page for the id in its intent, as the news viewer's pager does. */
    public static class Host extends FragmentActivity implements NewsArticleViewerFragment.QnaArticleListener {
        /**
         * Filled in the order onNewArticleItem is called; tests read entry 0 as the first article
         * the page reported, and treat an empty list as no article reported.
         */
        final List<Article> shown = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so every view created from here on uses it.
            setTheme(com.beltenex.android.R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // A fragment transaction needs a container with an id; generateViewId gives one that
            // does not collide with the ids generated at build time.
            container.setId(View.generateViewId());
            setContentView(container);
            AdSettings adSettings = new AdSettings(0, "1.0", "", true, 1, "15", "628", "1030");
            // commitNow attaches the fragment before onCreate returns, so setup() hands back an
            // activity whose page already exists, and tests find it by the tag article. Extras
            // that were not put, such as topic in open, arrive as null.
            getSupportFragmentManager().beginTransaction().add(container.getId(),
                    NewsArticleViewerFragment.newInstance(getIntent().getStringExtra("id"), adSettings, null, true, null, null,
                            null, getIntent().getStringExtra("type"), getIntent().getStringExtra("topic"), null, false, "628", null),
                    "article").commitNow();
        }

        @Override
        public void onDisplayPreviousNext(Boolean shouldDisplay) {
        }

        @Override
        public void onNewArticleItem(Article article) {
            shown.add(article);
        }

        @Override
        public void onQnaArticleNavigated(Article article, Boolean isSponsored) {
        }
    }

    /** As the app's start does: Picasso's provider, Firebase and the remote config defaults. */
    @Before
    public void setUp() {
        DrugsTestSupport.startPicasso();
        startRemoteConfig();
    }

    /** As the app's start does: Firebase, then the remote config defaults (the newsletter topics). */
    public static void startRemoteConfig() {
        Context context = ApplicationProvider.getApplicationContext();
        // FirebaseApp.initializeApp with the default name may run only once per process, so it is
        // skipped when an app already exists from an earlier test.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build());
        }
        // The defaults are set asynchronously, and nothing here waits for the returned task.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(com.beltenex.android.R.xml.remote_config_defaults);
    }

    /** Waits for the latest dialog to show with this view, and gives it. */
    public static Dialog shownDialogWith(String what, int id) {
        // All three checks are needed: until the dialog holding this view appears, the latest
        // dialog may be an earlier one or may not be showing yet.
        waitUntil(what, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private Host open(String id) {
        // setup() runs the activity through create, start and resume; only id and type are set, so
        // the fragment gets a null topic.
        return Robolectric.buildActivity(Host.class, new Intent(context, Host.class).putExtra("id", id).putExtra("type", "news")).setup().get();
    }

    /** The texts shown under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false when the view or any ancestor is not visible, so hidden texts are left
        // out, while buttons, being TextViews, contribute their labels. A group's own text, if
        // any, comes before its children's, and children are visited in index order.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, Predicate<View> test) {
        // Depth first, with a parent checked before its children: the first shown match wins, and
        // null means nothing matched. The cast is unchecked, so the caller's type must fit the
        // view that is found.
        if (view.isShown() && test.test(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return (T) found;
            }
        }
        return null;
    }

    public static Button button(View root, String text) {
        // RadioButton is also a Button, so quiz options are excluded; otherwise an option labelled
        // like a button could be found first. contentEquals compares the CharSequence label
        // without converting it first.
        return find(root, v -> v instanceof Button && !(v instanceof RadioButton) && text.contentEquals(((Button) v).getText()));
    }

    private static void tap(View view) {
        view.performClick();
        // Idling the main looper runs what the click posted, so checks after tap see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newsArticleShowsItsTitleAuthorBodyAndRelatedArticles() throws Exception {
        Host host = open("news-1001");
        View root = host.findViewById(android.R.id.content);
        // Waiting on the title makes sure the article has arrived and been drawn before anything
        // is read.
        waitUntil(() -> texts(root).contains("Flu Season Starts Early This Year"));

        List<String> texts = texts(root);
        // In layout order, the text right after the topic label Heart Health must be the article's
        // title.
        assertEquals("Daily Walks Linked to Lower Blood Pressure", texts.get(texts.indexOf("Heart Health") + 1));
        assertTrue(texts.contains("By Dana Reyes"));
        assertTrue(texts.contains("Adults who walked for thirty minutes a day had lower blood pressure after twelve weeks."));
        // Related articles must come after the body's last paragraph, list another article, and
        // not repeat this article's title.
        int related = texts.indexOf(context.getString(R.string.related_articles));
        assertTrue(related > texts.indexOf("The effect was largest in people who had not exercised before."));
        assertTrue(texts.subList(related, texts.size()).contains("A Good Night's Sleep Helps Memory"));
        assertFalse(texts.subList(related, texts.size()).contains("Daily Walks Linked to Lower Blood Pressure"));
        // The first article reported to the host is the one that was opened.
        assertEquals("news-1001", host.shown.get(0).getMetaData().getArticleId());
    }

    @Test
    public void anArticleTheServiceCannotGiveOpensAsAWebPageInstead() throws Exception {
        Host host = open("news-9999");
        NewsArticleViewerFragment page = (NewsArticleViewerFragment) host.getSupportFragmentManager().findFragmentByTag("article");
        // The service cannot give news-9999, so the page adds a child fragment tagged
        // article_webview, with the id as its BUNDLE_WEB_VIEW_URL argument.
        waitUntil(() -> page.getChildFragmentManager().findFragmentByTag("article_webview") != null);
        ArticleWebViewFragment web = (ArticleWebViewFragment) page.getChildFragmentManager().findFragmentByTag("article_webview");
        assertEquals("news-9999", web.requireArguments().getString("BUNDLE_WEB_VIEW_URL"));
        // Idling first lets the posted visibility changes run before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.frame_webview).getVisibility());
        assertEquals(View.GONE, page.requireView().findViewById(R.id.article_recycle_view).getVisibility());
        // No article is reported to the host when the page falls back to the web view.
        assertTrue(host.shown.isEmpty());
    }

    @Test
    public void slideshowAndVideoArticlesShowTheirParts() throws Exception {
        View slides = open("slideshow-2001").findViewById(android.R.id.content);
        // 3/3 is the last slide's counter, so all three slides have been drawn.
        waitUntil(() -> texts(slides).contains("3/3"));
        List<String> texts = texts(slides);
        assertEquals("Foods That Are Good for Your Heart", texts.get(0));
        // Each slide's counter comes two texts after its caption: Oatmeal at index i puts 1/3 at
        // index i + 2.
        assertEquals(texts.indexOf("Oatmeal") + 2, texts.indexOf("1/3"));
        assertEquals(texts.indexOf("Salmon") + 2, texts.indexOf("2/3"));
        assertTrue(texts.contains("A handful a day is a healthy snack."));

        // A second page, on a new Host, for the video article.
        View video = open("video-3001").findViewById(android.R.id.content);
        waitUntil(() -> texts(video).contains("How to Stretch Before a Run"));
        texts = texts(video);
        // The transcript heading comes right after the video's title.
        assertEquals("Video Transcript", texts.get(texts.indexOf("How to Stretch Before a Run") + 1));
        // Joining all the texts lets the sentence match even if it spans several views.
        assertTrue(String.join(" ", texts).contains("Hold each stretch for twenty seconds."));
    }

    @Test
    public void questionAndAnswerPageShowsTheAnswerAndTheNextQuestion() throws Exception {
        // Unlike in open, a topic is passed here; the id carries the DCTM_ prefix, while the
        // article reported back has the id without it.
        Host host = Robolectric.buildActivity(Host.class, new Intent(context, Host.class)
                .putExtra("id", "DCTM_qna-6001").putExtra("type", "qna").putExtra("topic", "1625")).setup().get();
        View root = host.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("Most adults need about eight cups a day, more when it is hot."));
        assertTrue(texts(root).contains("How much water should I drink?"));
        NewsArticleViewerFragment page = (NewsArticleViewerFragment) host.getSupportFragmentManager().findFragmentByTag("article");
        // getCurrentQnaArticle exposes the next questions; the first one's title is what the touch
        // below targets.
        assertEquals("Can I exercise with a cold?", page.getCurrentQnaArticle().getNexts().get(0).getTitle());
        assertEquals("qna-6001", host.shown.get(0).getMetaData().getArticleId());

        // A finger on the next question's title: the touch goes to the clickable view under it.
        RecyclerView list = root.findViewById(R.id.article_recycle_view);
        // Scrolling to the last item brings the next question's title into the laid-out rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> texts(root).contains("Can I exercise with a cold?"));
        View title = find(root, v -> v instanceof TextView && "Can I exercise with a cold?".contentEquals(((TextView) v).getText()));
        int[] at = new int[2];
        // Window coordinates are what the decor view's dispatchTouchEvent expects. The point sits
        // 5 pixels in from the title's left edge at half its height, so a title at 40, 900 with a
        // height of 60 is touched at 45, 930.
        title.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and then an up at the same spot make a click through normal dispatch; the
            // arguments of MotionEvent.obtain are down time, event time, action, x, y and meta
            // state.
            host.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 5, at[1] + title.getHeight() / 2f, 0));
        }
        // The answer to the next question appearing shows that the touch opened it.
        waitUntil(() -> texts(root).contains("Light exercise is fine if your symptoms are above the neck."));
    }

    private static void choose(View root, String answer) {
        RadioButton option = find(root, v -> v instanceof RadioButton && answer.contentEquals(((RadioButton) v).getText()));
        // The answer text is the failure message, naming the option that was not found.
        assertNotNull(answer, option);
        option.setChecked(true);
    }

    @Test
    public void answeringTheQuizShowsTheScoreAndItsResult() throws Exception {
        View root = open("quiz-4001").findViewById(android.R.id.content);
        // The Submit button appearing shows that the quiz has been drawn.
        waitUntil(() -> button(root, "Submit") != null);
        assertTrue(texts(root).contains("How many hours of sleep do most adults need?"));

        // Submit with no answer chosen: the question stays.
        tap(button(root, "Submit"));
        assertNotNull(button(root, "Submit"));
        assertTrue(texts(root).contains("How many hours of sleep do most adults need?"));

        choose(root, "Seven to nine");
        // With Seven to nine chosen, Submit gives way to Next Question and the first question's
        // explanation shows.
        tap(button(root, "Submit"));
        waitUntil(() -> button(root, "Next Question") != null);
        assertTrue(texts(root).contains("Most adults need seven to nine hours a night."));

        tap(button(root, "Next Question"));
        waitUntil(() -> texts(root).contains("Does a nap late in the day help you sleep at night?"));
        // Yes is counted wrong for the second question, which makes the score 1 of 2 below.
        choose(root, "Yes");
        tap(button(root, "Submit"));
        waitUntil(() -> button(root, "See Results") != null);

        tap(button(root, "See Results"));
        waitUntil(() -> button(root, "Retake Quiz") != null);
        List<String> texts = texts(root);
        // The list of texts is the failure message, showing what the screen held.
        assertTrue(texts.toString(), texts.contains("Not bad. A little more reading will help."));
        assertTrue(texts.toString(), texts.contains("You correctly answered 1 of 2 questions"));
        // The full-score result must not show for 1 of 2.
        assertFalse(texts.contains("Well rested! You know your sleep."));

        // Retaking it: the first question again, without the old score.
        tap(button(root, "Retake Quiz"));
        waitUntil(() -> button(root, "Submit") != null);
        assertFalse(texts(root).toString(), texts(root).contains("You correctly answered 1 of 2 questions"));

        // The retake asks question 2 again, and both right answers give the full score.
        choose(root, "Seven to nine");
        tap(button(root, "Submit"));
        waitUntil(() -> button(root, "Next Question") != null);
        tap(button(root, "Next Question"));
        waitUntil(() -> button(root, "Submit") != null);
        assertTrue(texts(root).toString(), texts(root).contains("Does a nap late in the day help you sleep at night?"));
        // No is counted right, so both answers are correct: 2 of 2, 100%, and the full-score
        // result text.
        choose(root, "No");
        tap(button(root, "Submit"));
        waitUntil(() -> button(root, "See Results") != null);
        tap(button(root, "See Results"));
        waitUntil(() -> button(root, "Retake Quiz") != null);
        texts = texts(root);
        assertTrue(texts.toString(), texts.contains("Your score: 100%"));
        assertTrue(texts.toString(), texts.contains("You correctly answered 2 of 2 questions"));
        assertTrue(texts.toString(), texts.contains("Well rested! You know your sleep."));
    }

    @Test
    public void visitorSubscribesToTheArticlesNewsletterOnceTheEmailIsValid() throws Exception {
        Host host = open("news-1001");
        View root = host.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("Get the day's health news"));
        // A visitor who is not signed in gets the email dialog, a
        // NonRegisteredSubscribeDialogFragment in the article fragment's child fragment manager.
        tap(root.findViewById(R.id.btn_subscribe));

        NonRegisteredSubscribeDialogFragment dialog = (NonRegisteredSubscribeDialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag("article").getChildFragmentManager().findFragmentByTag(NonRegisteredSubscribeDialogFragment.Companion.getTAG());
        assertNotNull(dialog);
        View dialogView = dialog.requireView();
        EditText email = dialogView.findViewById(R.id.edt_email_address);
        View subscribe = dialogView.findViewById(R.id.btn_subscribe);
        assertFalse(subscribe.isEnabled());
        email.setText("reader@example");
        assertFalse(subscribe.isEnabled());
        email.setText("reader@example.com");
        assertTrue(subscribe.isEnabled());

        tap(subscribe);
        // The dialog leaves once the subscription has been answered, and only then are the card
        // and the requests checked.
        waitUntil(() -> !dialog.isAdded());
        assertEquals(View.GONE, root.findViewById(R.id.news_letter_card).getVisibility());
        StandInServer.Request request = null;
        // The loop keeps the last request whose path ends in subscribe2, and its body must carry
        // the typed email and 101.
        for (StandInServer.Request r : standIn.server().received()) {
            if (r.path.endsWith("subscribe2")) request = r;
        }
        assertNotNull(request);
        assertTrue(request.body, request.body.contains("reader@example.com") && request.body.contains("101"));

        // The visitor is offered an account, its registration prefilled with the typed email.
        Dialog offer = shownDialogWith("the account offer", R.id.btn_create_account);
        assertEquals("Subscribed to Health News", ((TextView) offer.findViewById(R.id.txt_header)).getText().toString());
        // Create account closes the offer and starts RegisterActivity, with the email and a skip
        // flag stored under keys taken from string resources.
        tap(offer.findViewById(R.id.btn_create_account));
        assertFalse(offer.isShowing());
        Intent register = shadowOf(host).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("reader@example.com", register.getStringExtra(context.getString(
                beltenex.com.consumerauthentication.R.string.prepopulate_email_address)));
        assertTrue(register.getBooleanExtra(context.getString(beltenex.com.consumerauthentication.R.string.skip_news_letters), false));
    }

    @Test
    public void signedInReaderSubscribesAndTheNextArticleOnTheTopicOffersNoCard() throws Exception {
        // The account has left the topic's newsletter (101) before signing in.
        standIn.send("POST", "/newsletters/user/Unsubscribe",
                "{\"EmailAddress\":\"" + AccountTestSupport.EMAIL + "\",\"NLID\":\"101\"}");
        // Signing in after the unsubscribe makes the stored newsletters start with none active.
        AccountTestSupport.signIn(AccountTestSupport.EMAIL, AccountTestSupport.PASSWORD);
        // Sign-in has stored the account's newsletters (none active).
        waitUntil(() -> context.getSharedPreferences("beltenex_pref_name", Context.MODE_PRIVATE).contains("subscribed_news_letter_ids"));

        View root = open("news-1001").findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("Get the day's health news"));
        // When signed in, the button subscribes the account directly and shows a confirmation
        // instead of the email dialog.
        tap(root.findViewById(R.id.btn_subscribe));
        // The reader is told the subscription went through, naming the topic; the card stays
        // until the confirmation is closed with Got it.
        Dialog confirmation = shownDialogWith("the confirmation", R.id.txt_header);
        TextView header = confirmation.findViewById(R.id.txt_header);
        assertEquals("Subscribed to Health News", header.getText().toString());
        TextView body = confirmation.findViewById(R.id.txt_body);
        assertEquals("It will be sent to the email address of your account.", body.getText().toString());
        View gotIt = confirmation.findViewById(R.id.btn_got_it);
        // It reads top down: the header, the body, then Got it.
        ViewGroup dialogLayout = (ViewGroup) header.getParent();
        assertTrue(dialogLayout.indexOfChild(header) < dialogLayout.indexOfChild(body));
        assertTrue(dialogLayout.indexOfChild(body) < dialogLayout.indexOfChild(gotIt));
        assertEquals(View.VISIBLE, root.findViewById(R.id.news_letter_card).getVisibility());
        tap(gotIt);
        assertFalse(confirmation.isShowing());
        assertEquals(View.GONE, root.findViewById(R.id.news_letter_card).getVisibility());
        // The request must name 101 as NLIDS and carry the account's email.
        assertTrue(standIn.server().received().stream().anyMatch(r -> r.path.endsWith("subscribe2")
                && r.body.contains("\"NLIDS\":\"101\"") && r.body.contains(AccountTestSupport.EMAIL)));

        // Another article on the same topic (1625): the card is not offered again.
        Host nextHost = open("news-1002");
        View next = nextHost.findViewById(android.R.id.content);
        // Waiting on both the reported article and a body sentence makes sure the page has loaded,
        // so a hidden card means it was not offered rather than not yet drawn.
        waitUntil(() -> !nextHost.shown.isEmpty() && texts(next).contains("Short nights made recall worse, even after coffee."));
        assertEquals(View.GONE, next.findViewById(R.id.news_letter_card).getVisibility());
        assertFalse(texts(next).contains("Get the day's health news"));
    }

    /**
     * Waits for the card on the page, taps Subscribe, and returns the dialog fragment the article
     * fragment added, looked up by its TAG.
     */
    private NonRegisteredSubscribeDialogFragment openSubscribeDialog(Host host) {
        View root = host.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("Get the day's health news"));
        tap(root.findViewById(R.id.btn_subscribe));
        return (NonRegisteredSubscribeDialogFragment) host.getSupportFragmentManager().findFragmentByTag("article")
                .getChildFragmentManager().findFragmentByTag(NonRegisteredSubscribeDialogFragment.Companion.getTAG());
    }

    private long subscribeRequests() {
        // Counts every request received so far whose path ends in subscribe2.
        return standIn.server().received().stream().filter(r -> r.path.endsWith("subscribe2")).count();
    }

    @Test
    public void theKeyboardsSendSubscribesOnlyAValidAddressAndOnlyOnce() throws Exception {
        NonRegisteredSubscribeDialogFragment dialog = openSubscribeDialog(open("news-1001"));
        EditText email = dialog.requireView().findViewById(R.id.edt_email_address);
        email.setText("reader@example");
        // Send with an invalid address; once the rule is quiet, no subscribe request may have been
        // made.
        email.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandIn.waitUntilQuiet();
        assertEquals(0, subscribeRequests());

        email.setText("reader@example.com");
        email.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Two sends in a row on a valid address must give exactly one request, counted after the
        // dialog has left and the rule is quiet.
        email.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> !dialog.isAdded());
        StandIn.waitUntilQuiet();
        assertEquals(1, subscribeRequests());
    }

    @Test
    public void aSubscriptionThatEndsWithTheAppInTheBackgroundClosesTheDialog() throws Exception {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class,
                new Intent(context, Host.class).putExtra("id", "news-1001").putExtra("type", "news")).setup();
        NonRegisteredSubscribeDialogFragment dialog = openSubscribeDialog(controller.get());
        ((EditText) dialog.requireView().findViewById(R.id.edt_email_address)).setText("reader@example.com");

        // The server answers only once the app is in the background.
        CountDownLatch background = new CountDownLatch(1);
        // The handler blocks on the latch, so the subscribe answer cannot arrive before the
        // activity has been paused and stopped and has saved its state.
        standIn.server().handle("/newsletters/subscribe/subscribe2", request -> {
            background.await();
            return StandInServer.Response.json("{\"code\":1,\"msg\":\"\",\"stat\":\"success\"}");
        });
        try {
            dialog.requireView().findViewById(R.id.btn_subscribe).performClick();
            // The case checked is state saved while the request is still pending: the dialog must
            // still leave once the answer comes.
            controller.pause().stop().saveInstanceState(new Bundle());
        } finally {
            // Counting down in finally frees the server's handler even if a lifecycle call throws.
            background.countDown();
        }
        waitUntil(() -> !dialog.isAdded());
    }

    /** A screen holding only the newsletter dialog, one that the system may recreate. */
    public static class DialogHost extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // No content view is set; the dialog is shown directly on the fragment manager.
            setTheme(com.beltenex.android.R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void aSubscribeDialogTheSystemRecreatesCanStillBeClosed() {
        ActivityController<DialogHost> controller = Robolectric.buildActivity(DialogHost.class).setup();
        NonRegisteredSubscribeDialogFragment.Companion.newInstance(new NewsLetterTopics("1625", "news", "Health News", "", "101"))
                .show(controller.get().getSupportFragmentManager(), "subscribe");
        // Idling lets the show transaction run, so the dialog is added before the activity is
        // recreated.
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys the activity and builds a new one from its saved state, so the new
        // fragment manager restores the dialog.
        controller.recreate();
        // The dialog is looked up again by tag, since the instance shown first belonged to the
        // destroyed activity.
        NonRegisteredSubscribeDialogFragment dialog = (NonRegisteredSubscribeDialogFragment) controller.get()
                .getSupportFragmentManager().findFragmentByTag("subscribe");
        // Closing the restored dialog must remove it, so the tag then finds nothing.
        tap(dialog.requireView().findViewById(R.id.img_close));
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("subscribe"));
    }
}
