/*
 * Prepares each Robolectric test to meet the app as a fresh process talking to a local server, and
 * winds the test's work down afterwards. before() first puts in the process hooks for
 * uncaught-exception printing and for Retrofit's main-thread callbacks. It then clears the statics
 * and flags an earlier test's application left behind and posts again a Compose dispatch the
 * looper lost. Only after that does it start StandInServer and write its port into the app's
 * preferences. after() waits for background work, then closes the server and clears the statics.
 * waitUntil and waitUntilQuiet drive the main looper in rounds through runUntil, which judges
 * quiet from the looper and from thread stacks, never from elapsed time.
 */
package com.beltenex.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.standin.StandInServer;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.ContinuationInterceptor;

import sun.misc.Unsafe;

import beltenex.com.environmentswitcher.Constants;
import beltenex.com.environmentswitcher.EnvironmentManager;

/**
 * JUnit rule for Robolectric tests: starts the stand-in server on a loopback port (one for the run) and selects
 * the environment LOCAL (pref_switcher_option) with that port (pref_local_server_port) in the app's
 * default SharedPreferences, so every link of EnvironmentManager points at the server; stops the
 * server after the test. Use: {@code @Rule public final StandIn standIn = new StandIn();}, then start
 * the screen. Retrofit delivers its callbacks on the main thread, as on a device, and each test's
 * view models get that test's application.
 */
public final class StandIn extends ExternalResource {

    /**
     * One port for the whole run: the app's singletons (Retrofit clients, repositories) keep the
     * base URL they first read, as they would in the app's process, so each test's server takes
     * the port of the first.
     */
    private static int port;

    /**
     * Set by before() for each test; after() and send() use it.
     */
    private StandInServer server;

    @Override
    protected void before() throws Exception {
        // The hooks go in first, before anything the test starts can throw on another thread or
        // load Retrofit.
        printUncaughtExceptionsAsTheJvmDoes();
        deliverRetrofitCallbacksOnMainThread();
        forgetViewModelFactory();
        forgetLocalBroadcastManager();
        // The new application is passed, so rows that already hold it are kept.
        forgetProcessState(ApplicationProvider.getApplicationContext());
        forgetProcessFlags();
        // Must run before the Compose rule's own set-up, and the rule order makes sure it does.
        restartComposeMainDispatcher();
        try {
            // port is 0 for the first test of the run; after that it is the port the first server
            // reported.
            server = StandInServer.start(port);
        } catch (java.io.UncheckedIOException taken) {
            // If the earlier port cannot be taken, the server starts as the first one did, and its
            // new port is kept from here on.
            server = StandInServer.start(0);
        }
        port = server.port();
        Context context = ApplicationProvider.getApplicationContext();
        // commit() writes at once, so the settings are in place before the test starts a screen
        // that reads them.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(Constants.pref_switcher_option, "LOCAL")
                .putInt(EnvironmentManager.PREF_LOCAL_SERVER_PORT, server.port())
                .commit();
    }

    @Override
    protected void after() {
        // Runs the main looper while it waits, so answers handed to the looper are delivered
        // before the server goes.
        waitUntil("the test's background work to end", this::backgroundWorkEnded);
        server.close();
        forgetViewModelFactory();
        forgetLocalBroadcastManager();
        // Null clears every row, including those holding this test's application, which before()
        // had kept.
        forgetProcessState(null);
        forgetProcessFlags();
    }

    /**
     * A test may end while its AsyncTasks or OkHttp calls to the server still run. Robolectric
     * empties the main looper between tests, so a Volley answer handed over there is lost: then
     * VolleyRestClient.get (its timeout counts on the paused looper's clock) holds the process-wide
     * serial executor of AsyncTask.execute() for good, and every later test's task queues behind it.
     * A call cut by the server's stop may hang until its read timeout. So the test's work is let end,
     * the main looper running as on a device, before the server stops.
     */
    private boolean backgroundWorkEnded() {
        try {
            // mActive is the task AsyncTask's serial executor is running; null means it is running
            // none.
            Field active = AsyncTask.SERIAL_EXECUTOR.getClass().getDeclaredField("mActive");
            active.setAccessible(true);
            // A thread running an OkHttp call is named after the call, starting with this prefix
            // and the server's URL.
            String call = "OkHttp " + server.baseUrl();
            // All three must hold: no serial task running, no busy thread in AsyncTask's pool, and
            // no call to this server in flight.
            return active.get(AsyncTask.SERIAL_EXECUTOR) == null && ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0
                    && Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread.getName().startsWith(call));
        } catch (ReflectiveOperationException e) {
            // A field that cannot be read ends the wait with an error.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The process-wide AndroidViewModelFactory keeps the first application it was given; a process
     * has one application on a device, but Robolectric makes one per test.
     */
    private static void forgetViewModelFactory() {
        // Cleared so the next use makes a factory with the next test's application.
        setStatic(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
    }

    /**
     * The process-wide LocalBroadcastManager keeps the application it was first given and every
     * receiver registered with it. Robolectric makes one application per test, so a later test's
     * broadcasts would reach receivers of ended tests, which read the first application's settings
     * (a user signed in there stays signed in for them): each test gets a new one, as a new process
     * would.
     */
    private static void forgetLocalBroadcastManager() {
        setStatic(LocalBroadcastManager.class, "mInstance", null);
    }

    /** Sets the static field of the type to the value (a boolean field takes a Boolean). */
    private static void setStatic(Class<?> type, String name, Object value) {
        // Looked up on the type itself, not on its superclasses; setAccessible lets private fields
        // be set.
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            // A null target works only for a static field.
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Statics the app keeps for its one process that hold an application or activity, themselves or
     * one or two fields in. Robolectric makes one application per test, so a later test would answer
     * from an earlier test's preferences and databases: Tracking keeps its first activity and hands
     * it to Settings.singleton, which then reads that application's sign-in for the static
     * Settings.isLoggedIn. Listed are those that answer from it (settings, sign-in, databases);
     * statics the app sets again on each use, or that hold only views, are left. Each row is a
     * class and its fields; the first field's context decides.
     */
    private static final String[][] PROCESS_STATE = {
            {"com.beltenex.android.util.Tracking", "context", "sharedInstance"},
            {"com.beltenex.android.settings.Settings", "sInstance"},
            {"com.beltenex.wbmdomnituremanager.WBMDOmnitureData", "current"},
            {"com.beltenex.android.db.BelteNexApplication", "instance"},
            {"com.welrafen.onetrust.manager.OneTrustManager", "appContext"},
            {"com.welrafen.wbmddirectory.util.DirectoryHosts", "sContext"},
            {"com.beltenex.adLibrary.util.AdLibrarySetting", "_instance"},
            {"com.beltenex.adLibrary.setup.AllergyAdLibrarySetup", "mInstance"},
            {"com.beltenex.wbmdrxreminders.db.ReminderSQLHelper", "mInstance"},
            {"beltenex.com.papixinteractionmodule.local_data_storage.PapixDbHelper", "mInstance"},
            {"beltenex.com.papixinteractionmodule.reminder.PapiXMrToSqlHelper", "instance"},
            {"com.welrafen.wbmdtracksymptom.model.tsmaster.TSMasterDatabase", "INSTANCE"},
            {"com.welrafen.wbmdtracksymptom.dbhelper.TSDbHelper", "db"},
            {"com.welrafen.wbmdsymptomchecker.viewmodels.ViewModelFactory", "sharedDb"},
    };

    /**
     * Sets the rows of PROCESS_STATE to null unless what they hold belongs to the given application
     * (what its onCreate set up stays); null forgets them all. The app makes each again on its next
     * use, as in a new process.
     */
    private static void forgetProcessState(Context application) {
        try {
            for (String[] row : PROCESS_STATE) {
                // Loading with initialisation runs the class's static initialiser first, so it
                // cannot later overwrite the cleared fields.
                Class<?> type = Class.forName(row[0], true, StandIn.class.getClassLoader());
                Field first = type.getDeclaredField(row[1]);
                first.setAccessible(true);
                // The context may sit inside a wrapper object, so fields are searched up to two
                // levels deep.
                Context held = heldContext(first.get(null), 2);
                // The row is cleared when its first field holds no context, when all rows are to
                // be forgotten, or when the context's application differs. For example, a row
                // holding an activity of this test's application is kept, while one holding the
                // previous test's application is cleared.
                if (held == null || application == null || held != application
                        && (held instanceof Activity ? ((Activity) held).getApplication() : held.getApplicationContext()) != application) {
                    // Index 0 is the class name; every listed field is cleared, not only the
                    // first.
                    for (int i = 1; i < row.length; i++) {
                        setStatic(type, row[i], null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The context the value is or holds (through a Reference too), looking depth fields deep. */
    private static Context heldContext(Object value, int depth) throws IllegalAccessException {
        // A null value gives null, and a context ends the search.
        if (value == null || value instanceof Context) {
            return (Context) value;
        }
        if (value instanceof Reference) {
            // A Reference does not use up depth; a cleared one yields null.
            return heldContext(((Reference<?>) value).get(), depth);
        }
        // Walks the class and its superclasses while depth remains, stopping at classes of named
        // modules such as the JDK's, whose private fields setAccessible may refuse.
        for (Class<?> type = value.getClass(); depth > 0 && type != null && !type.getModule().isNamed(); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Statics belong to no instance, and a primitive cannot hold a context.
                if (!Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    // Worked: called with 2, a context in a field, or in a field of a field, is
                    // found; one a level further is not, since depth 0 reads no fields.
                    Context held = heldContext(field.get(value), depth - 1);
                    if (held != null) {
                        return held;
                    }
                }
            }
        }
        // No context within reach.
        return null;
    }

    /**
     * The app's start (BelteNexApplication) makes Crashlytics the process-wide uncaught exception
     * handler, and with no handler before it (a device has the platform's, a plain JVM none) it calls
     * System.exit(1) for any exception a background thread throws, an OutOfMemoryError included: the
     * test JVM then ended mid-run with no report and every later test unrun. The JVM's own behaviour
     * (print the trace, the thread ends) is put back; a later Crashlytics hands on to it.
     */
    private static void printUncaughtExceptionsAsTheJvmDoes() {
        // Replaces whatever handler is set, the app's included, for the rest of the run until
        // something sets another.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            // Prints the way the JVM's default does; the thread then ends without stopping the
            // process.
            e.printStackTrace(System.err);
        });
    }

    /**
     * Flags the app keeps for its one process, false in a new one: whether each saved-items fetch of
     * the health tools has run, is running or last succeeded (GetSaved...Task), and whether the older
     * screens' saved lists were refreshed from the server (Settings). A later test would go by an
     * earlier test's: First Aid fetches My First Aid only while its last fetch has not succeeded, so
     * after another test's signed-in fetch it lists the new test's empty database. Each row is a
     * class and its boolean fields.
     */
    private static final String[][] PROCESS_FLAGS = {
            {"com.beltenex.android.task.GetSavedArticlesTask", "isRunning", "hasEverRun", "wasLastAttemptSuccessful"},
            {"com.beltenex.android.task.GetSavedConditionsTask", "isRunning", "hasEverRun", "wasLastAttemptSuccessful"},
            {"com.beltenex.android.task.GetSavedContactsTask", "isRunning", "hasEverRun", "wasLastAttemptSuccessful"},
            {"com.beltenex.android.task.GetSavedDrugsTask", "isRunning", "hasEverRun", "wasLastAttemptSuccessful"},
            {"com.beltenex.android.task.GetSavedFirstAidTask", "isRunning", "hasEverRun", "wasLastAttemptSuccessful"},
            {"com.beltenex.android.task.GetSavedTermsTask", "isRunning", "hasEverRun", "wasLastAttemptSuccessful"},
            {"com.beltenex.android.task.GetSavedTestsTask", "isRunning", "hasEverRun", "wasLastAttemptSuccessful"},
            {"com.beltenex.android.settings.Settings", "sAllUpToDate", "sConditionsUpToDate", "sDrugsUpToDate", "sFirstAidUpToDate"},
    };

    /** Sets the flags of PROCESS_FLAGS to false, as a new process has them. */
    private static void forgetProcessFlags() {
        try {
            for (String[] row : PROCESS_FLAGS) {
                Class<?> type = Class.forName(row[0], true, StandIn.class.getClassLoader());
                for (int i = 1; i < row.length; i++) {
                    // Boxed to Boolean.FALSE, which Field.set unboxes for a boolean field.
                    setStatic(type, row[i], false);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Compose's main-thread dispatcher (AndroidUiDispatcher.Main) is made once for the process and
     * posts no second run of its queue to the main looper while one is posted. Robolectric empties
     * the main looper between tests, so a run posted as a test ended (state written by a request that
     * finished late) is lost, and nothing the dispatcher queues runs again: Compose never applies a
     * state change after that, and every later Compose screen never gets idle. The lost run is posted
     * again. (A Compose test's rule comes after this one: {@code @get:Rule(order = 1)}.)
     */
    private static void restartComposeMainDispatcher() throws ReflectiveOperationException {
        // getMain() is a coroutine context, and the dispatcher is its ContinuationInterceptor
        // element.
        AndroidUiDispatcher dispatcher = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        Field posted = AndroidUiDispatcher.class.getDeclaredField("scheduledTrampolineDispatch");
        Field run = AndroidUiDispatcher.class.getDeclaredField("dispatchCallback");
        posted.setAccessible(true);
        run.setAccessible(true);
        // Set means a run was posted and has not run yet; after a lost run the flag stays set, so
        // the dispatcher would post no other.
        if (posted.getBoolean(dispatcher)) {
            // Posts the dispatcher's own callback, which runs its queue as the lost run would
            // have.
            new Handler(Looper.getMainLooper()).post((Runnable) run.get(dispatcher));
        }
    }

    public StandInServer server() {
        return server;
    }

    /** Sends a request to the server from the test (e.g. to choose a data file); returns the body. */
    public String send(String method, String path, String body) throws IOException {
        // The path is appended to the base URL exactly as given.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        // With a null body nothing is written.
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any 4xx or 5xx status fails the call with the method, path and code.
        if (connection.getResponseCode() >= 400) {
            throw new IOException(method + " " + path + ": " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            // Reads the whole body and decodes it as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Runs the main looper until the condition holds. The wait counts no time, so a slow or busy
     * machine only makes it longer: it fails only once the app has gone quiet without the condition,
     * no message due on the main looper and none of its work off it ({@link #appAtWork}), for
     * QUIET_ROUNDS rounds in a row, so that a hand-over between threads is not taken for quiet.
     */
    public static void waitUntil(BooleanSupplier condition) {
        // Duration.ZERO means the looper's clock is not moved on.
        waitUntil("the condition", Duration.ZERO, condition);
    }

    public static void waitUntil(String what, BooleanSupplier condition) {
        waitUntil(what, Duration.ZERO, condition);
    }

    /**
     * The same, moving the main looper's clock on by step each round (for work posted with a delay):
     * the looper's delayed messages are then work too, for STEPPED_LIMIT of its clock at most (a
     * periodic task would keep it busy for good).
     */
    public static void waitUntil(String what, Duration step, BooleanSupplier condition) {
        // runUntil returns false only once the app has gone quiet.
        if (!runUntil(what, step, condition)) {
            fail("the app went idle without " + what);
        }
    }

    /** Runs the main looper until the app has gone quiet: for a check that something did not happen. */
    public static void waitUntilQuiet() {
        // The condition never holds, so this always runs until quiet, and the result is not
        // needed.
        runUntil("quiet", Duration.ZERO, () -> false);
    }

    /**
     * With the 20 ms pause per round, this is at least a second of real time with nothing at work.
     */
    private static final int QUIET_ROUNDS = 50;
    /**
     * Measured on the looper's clock, not in real time.
     */
    private static final Duration STEPPED_LIMIT = Duration.ofMinutes(1);

    /** Whether the condition came to hold before the app went quiet. */
    private static boolean runUntil(String what, Duration step, BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Looper time spent while delayed messages were the only work left.
        Duration delayedOnly = Duration.ZERO;
        // quiet counts rounds in a row with nothing at work; any work sets it back to 0.
        for (int quiet = 0; quiet < QUIET_ROUNDS; ) {
            if (step.isZero()) {
                // idle() runs only what is due now, while idleFor(step) moves the clock on and
                // runs whatever comes due along the way.
                looper.idle();
            } else {
                looper.idleFor(step);
            }
            // Checked after each run of the looper, so a condition that already holds returns on
            // the first round.
            if (condition.getAsBoolean()) {
                return true;
            }
            if (!looper.isIdle() || appAtWork()) {
                quiet = 0;
            } else if (!step.isZero() && !looper.getNextScheduledTaskTime().isZero()) {
                quiet = 0;
                delayedOnly = delayedOnly.plus(step);
                // Worked: with a 100 ms step, 600 such rounds reach one minute, and the 601st
                // fails the test.
                if (delayedOnly.compareTo(STEPPED_LIMIT) > 0) {
                    fail("the main looper's delayed tasks ran on for " + STEPPED_LIMIT.toSeconds() + " s of its clock without " + what);
                }
            } else {
                // A quiet round; with a zero step, messages scheduled for later do not count as
                // work.
                quiet++;
            }
            try {
                // A real-time pause lets threads off the main looper make progress between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure.
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /**
     * Whether the app is still at work off the main thread: the server answering a request, or a
     * worker thread (of a thread pool such as AsyncTask's, OkHttp's, Room's or an executor's "pool-*",
     * of kotlinx coroutines, a Looper or Volley) running (a socket read shows RUNNABLE), blocked on a
     * lock or sleeping. A worker parked waiting for a task is idle; the test runner's threads are not
     * the app's.
     */
    private static boolean appAtWork() {
        // A request the server is still answering counts as work on its own.
        return StandInServer.answering() > 0 || Thread.getAllStackTraces().entrySet().stream()
                .anyMatch(thread -> thread.getKey() != Thread.currentThread() && !thread.getKey().getName().startsWith("surefire")
                        && working(thread.getKey().getState(), thread.getValue()));
    }

    private static boolean working(Thread.State state, StackTraceElement[] stack) {
        // A thread counts as a worker if any of its frames belongs to one of these pools, loops or
        // libraries, wherever that frame is in the stack.
        boolean worker = Arrays.stream(stack).map(StackTraceElement::getClassName).anyMatch(name -> name.startsWith("java.util.concurrent.ThreadPoolExecutor")
                || name.startsWith("java.util.concurrent.ForkJoin") || name.startsWith("kotlinx.coroutines.")
                || name.equals("android.os.Looper") || name.startsWith("com.android.volley."));
        // Sleeping means Thread.sleep is among the top three frames; any other timed wait, such as
        // a timed park, counts as idle.
        boolean sleeping = state == Thread.State.TIMED_WAITING
                && Arrays.stream(stack).limit(3).anyMatch(frame -> frame.getClassName().equals("java.lang.Thread") && frame.getMethodName().startsWith("sleep"));
        // A worker that is parked or waiting without a timeout is idle, and a thread that is not a
        // worker never counts.
        return worker && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED || sleeping);
    }

    /**
     * Retrofit picks where it delivers callbacks from java.vm.name: on a device ("Dalvik") the main
     * thread, on a plain JVM the network thread. Robolectric runs on a JVM, so Dalvik is named while
     * Retrofit first loads (OkHttp is loaded first, under the real name). An earlier test of the same
     * Robolectric sandbox may have loaded Retrofit under the JVM's name: its callback executor is then
     * set to the main thread's, as the Android one is.
     */
    private static void deliverRetrofitCallbacksOnMainThread() throws Exception {
        // Making a client loads and initialises OkHttp's classes now, before the VM's name is
        // changed.
        new okhttp3.OkHttpClient();
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class<?> platform;
        try {
            // Initialisation runs Platform's static set-up now, while Dalvik is named, unless an
            // earlier load already ran it.
            platform = Class.forName("retrofit2.Platform", true, StandIn.class.getClassLoader());
        } finally {
            // Put back even if loading fails, so the rest of the run sees the JVM's real name.
            System.setProperty("java.vm.name", vmName);
        }
        Field field = platform.getDeclaredField("callbackExecutor");
        // Unsafe reads and writes the static through its base and offset, which works for a final
        // field where Field.set refuses.
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        // Already set, as the Android platform sets it, so it is left as it is.
        if (unsafe.getObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field)) == null) {
            Handler main = new Handler(Looper.getMainLooper());
            // main::post runs each callback on the main looper.
            unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), (Executor) main::post);
        }
    }
}
