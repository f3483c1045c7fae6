/*
 * Installs a default uncaught-exception handler that overwrites a report file with the crash's
 * stack trace, then passes the crash to the handler that was there before. checkDiagnosticsSend
 * installs that handler. When the file exists and diagnostics are on, it also puts the report text
 * into a send intent, opens a chooser and deletes the file.
 */
package com.beltenex.android.crash_handler;

import android.app.Activity;
import android.content.Intent;

import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.MemoryUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Keeps the stack trace of a crash in the app folder (crash_report.txt) and, on the next visit to
 * the health tools screen, offers to mail it when the user has turned diagnostics on; the report
 * is then deleted. With diagnostics off it stays until they are turned on.
 */
public class CrashSender {

	private static final String REPORT = "crash_report.txt";
	private static final String ADDRESS = "android-diagnostics@healthportal.example";

	public static void checkDiagnosticsSend(Activity activity) {
		// Installed on every call, before any early return, so crashes are recorded even when no
		// report is waiting or diagnostics are off.
		install(activity);
		File report = new File(MemoryUtil.getAppDirectoryPath(activity), REPORT);
		if (!report.exists() || !Settings.singleton(activity).getDiagnosticEnabled()) {
			return;
		}
		try {
			// The whole file is read into memory as UTF-8 text for the mail body.
			String text = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
			Intent email = new Intent(Intent.ACTION_SEND);
			email.setType("plain/text");
			email.putExtra(Intent.EXTRA_EMAIL, new String[]{ADDRESS});
			email.putExtra(Intent.EXTRA_SUBJECT, "Diagnostics report");
			email.putExtra(Intent.EXTRA_TEXT, text);
			activity.startActivity(Intent.createChooser(email, "Send diagnostics..."));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs once the chooser has started or the read has failed, whatever the user does next,
		// so each report is offered only once.
		report.delete();
	}

	/**
	 * Writes the trace of an uncaught exception to the report, then lets the previous handler end
	 * the app.
	 */
	private static void install(Activity activity) {
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		// A later call finds its own Handler already in place and returns, so handlers are never
		// stacked.
		if (previous instanceof Handler) {
			return;
		}
		Thread.setDefaultUncaughtExceptionHandler(new Handler(new File(MemoryUtil.getAppDirectoryPath(activity), REPORT), previous));
	}

	private static final class Handler implements Thread.UncaughtExceptionHandler {
		private final File report;
		private final Thread.UncaughtExceptionHandler previous;

		Handler(File report, Thread.UncaughtExceptionHandler previous) {
			this.report = report;
			this.previous = previous;
		}

		@Override
		public void uncaughtException(Thread thread, Throwable throwable) {
			// FileWriter truncates the file first, so only the latest crash is kept.
			try (PrintWriter out = new PrintWriter(new FileWriter(report))) {
				throwable.printStackTrace(out);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Passing the crash on keeps the earlier handler's behaviour; with no earlier handler,
			// this one just returns.
			if (previous != null) {
				previous.uncaughtException(thread, throwable);
			}
		}
	}
}
