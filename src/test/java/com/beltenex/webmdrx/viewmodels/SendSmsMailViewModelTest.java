/*
 * Checks that each send of the discount card reports its own outcome. The instance initializer
 * gives the model a card body and a listener on isSending that records isApiSuccess each time
 * sending turns false, so outcomes gains one entry per finished send, in order. Each test starts a
 * send, waits for its entry, then starts a second send on the same model and compares the two
 * entries.
 */
package com.beltenex.webmdrx.viewmodels;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.databinding.Observable;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;
import com.beltenex.webmdrx.models.rxsms.Card;
import com.beltenex.webmdrx.models.rxsms.RxSMSBody;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import beltenex.com.environmentswitcher.EnvironmentManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sending the discount card: whoever watches the sending flag reads the outcome of this send once it turns false. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SendSmsMailViewModelTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();
    private final SendSmsMailViewModel model = new SendSmsMailViewModel();
    /** isApiSuccess as read each time isSending turns false. */
    private final List<Boolean> outcomes = new CopyOnWriteArrayList<>();

    {
        // Runs for every test instance, so each test gets a fresh model and listener; the body is
        // set before any send so both sends use this card.
        model.setRxSendRxSMSBody(new RxSMSBody("", "", "", "direct", new Card("tablet", "12.34", "00071015523",
                "Lipitor", "Corner Pharmacy", "30", "", "10 mg", "10 mg 30 tablet", "", "Lipitor")));
        model.isSending().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Turning true adds nothing; each turn to false appends the outcome read at that
                // moment.
                if (!model.isSending().get()) outcomes.add(model.isApiSuccess());
            }
        });
    }

    @Test
    public void aTextSentAfterARefusedOneReadsAsSent() {
        // Six digits: this send must end with isApiSuccess false, which becomes the first entry.
        model.sendSMS(context, "555123");
        waitUntil(() -> outcomes.size() == 1);
        // Ten digits on the same model: the second entry must read true, so the first send's
        // failure must not carry over.
        model.sendSMS(context, "5551234567");
        waitUntil(() -> outcomes.size() == 2);
        assertEquals(Arrays.asList(false, true), outcomes);
    }

    @Test
    public void anEmailThatCannotReachTheServerAfterASentOneReadsAsFailed() throws IOException {
        model.sendMail(context, "pat@example.com", "");
        waitUntil(() -> outcomes.size() == 1);
        int closedPort;
        // Binding port 0 lets the system pick a free port, and try-with-resources closes the
        // socket, so nothing listens on that port afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // commit writes synchronously, so the new port is stored before the second sendMail
        // starts.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(EnvironmentManager.PREF_LOCAL_SERVER_PORT, closedPort).commit();
        model.sendMail(context, "pat@example.com", "");
        waitUntil(() -> outcomes.size() == 2);
        assertEquals(Arrays.asList(true, false), outcomes);
    }
}
