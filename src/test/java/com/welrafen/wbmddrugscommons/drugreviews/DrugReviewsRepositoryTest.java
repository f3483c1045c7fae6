/*
 * Checks that DrugReviewsRepository calls onError, never onCompleted, when the reviews answer is
 * an HTML page or an empty body. Two handlers on the StandIn server answer under different path
 * prefixes. For each prefix a repository is built with a Retrofit client pointed at the base URL
 * plus that prefix, so the same drugs_reviews call reaches the chosen handler.
 */
package com.welrafen.wbmddrugscommons.drugreviews;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.standin.StandInServer;
import com.beltenex.testing.StandIn;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmddrugscommons.model.drugreviews.DrugReviewsResponse;
import com.welrafen.wbmddrugscommons.service.DrugsRetrofitApiClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import beltenex.com.environmentswitcher.EnvironmentManager;

/** A drug's reviews, asked as the drug viewer asks for them, when the answer cannot be read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrugReviewsRepositoryTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void anAnswerThatIsNotJsonOrEmptyIsAnError() {
        // Both answers are plain text and neither is JSON reviews data: an HTML page and an empty
        // body.
        standIn.server().handle("/unreadable/drugs_reviews", request -> StandInServer.Response.text("<html>Service unavailable</html>"));
        standIn.server().handle("/empty/drugs_reviews", request -> StandInServer.Response.text(""));

        for (String base : new String[]{"/unreadable/", "/empty/"}) {
            DrugReviewsRepository repository = new DrugReviewsRepository(
                    new DrugsRetrofitApiClient().getRetrofitClient(standIn.server().baseUrl() + base),
                    EnvironmentManager.getInstance(context));
            // AtomicReference lets the anonymous callback store its result, since captured locals
            // must be effectively final.
            AtomicReference<DrugReviewsResponse> reviews = new AtomicReference<>();
            AtomicReference<Exception> error = new AtomicReference<>();
            repository.fetchDrugReviewsDetails("1001", "", 1, 1, new ICallbackEvent<DrugReviewsResponse, Exception>() {
                @Override
                public void onCompleted(DrugReviewsResponse entity) {
                    reviews.set(entity);
                }

                @Override
                public void onError(Exception e) {
                    error.set(e);
                }
            });
            // The label names the prefix, so a timeout shows which answer never produced a
            // callback.
            waitUntil("the answer of " + base, () -> reviews.get() != null || error.get() != null);
            assertNull(reviews.get());
            assertTrue(error.get() != null);
        }
    }
}
