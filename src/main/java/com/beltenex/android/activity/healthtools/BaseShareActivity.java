/*
 * Gives activities a share dialog. It gathers every activity that accepts a plain-text
 * ACTION_SEND, plus the in-app clipboard copy activity, drops two excluded activity names, and
 * lists the remaining package names in the order Util.orderPackages returns. Choosing a row
 * rebuilds a send intent aimed at that package's activity and fills its text by whether the
 * package is a mail app, one of the app's own packages or anything else. It then reports a share
 * action to the analytics manager and starts the activity. The dialog is finally sized to the
 * screen width and to its measured content height, capped by getMaxHeight.
 */
package com.beltenex.android.activity.healthtools;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.text.Html;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welrafen.wbmdcommons.activities.ClipboardCopyActivity;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.beltenex.android.R;
import com.beltenex.android.activity.directory.ShareAdapter;
import com.beltenex.wbmddrugviewer.util.Util;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseShareActivity extends AppCompatActivity {


    /**
     * generic share dialog with list of applications share items such as twitter, message, facebook, email, etc.
     */
    protected void share(final String url, final String subject, final String deepLinkTitle) {
        // Package names in the order their handlers are found, one entry per kept ResolveInfo, so
        // a package with several share activities appears more than once.
        final List<String> packageNames = new ArrayList<String>();
        // These stay empty unless one of the app's own packages is among the handlers; if both
        // are, the one found later in the loop wins.
        String appName = "";
        String downloadLink = "";

        /* create intent for share */
        Intent shareIntent;
        shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        /* create intent for copy to clipboard */
        final Intent sendIntent = new Intent(this, ClipboardCopyActivity.class);
        // resolveActivity gives null when nothing matches; the null is still added below and is
        // skipped by the null check in the loop.
        ResolveInfo copyLink = getPackageManager().resolveActivity(sendIntent, 0);

        List<ResolveInfo> shareInfos = new ArrayList<ResolveInfo>();
        final List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(shareIntent, 0);

        resolveInfos.add(copyLink);

        if (!resolveInfos.isEmpty()) {
            for (ResolveInfo resInfo : resolveInfos) {
                if (resInfo != null) {
                    /* If the resolve info is google drive for "copy to clipboard" or twitter direct message, skip it */
                    if (!resInfo.activityInfo.name.equals(
                            "com.google.android.apps.docs.drive.clipboard.SendTextToClipboardActivity") &&
                            !resInfo.activityInfo.name.equals("com.twitter.android.DMActivity")) {
                        // shareInfos and packageNames grow together here, so each listed package
                        // has a ResolveInfo that the click handler can look up again.
                        shareInfos.add(resInfo);
                        String packageName = resInfo.activityInfo.packageName;
                        packageNames.add(packageName);
                        if (packageName.equals("com.beltenex.webmdrx")) {
                            appName = "PillMate";
                            downloadLink = getString(R.string.download_link);
                        } else if (packageName.equals("com.beltenex.android")) {
                            appName = "CareMate";
                            downloadLink = getString(R.string.download_link_webdmd);
                        }
                    }
                }
            }
        }

        /* Display the list of apps that can be used to share, sort it to leave the order consistent */
        List<String> sortedPacks = Util.orderPackages(packageNames);
        // The adapter is given the sorted package list, and the click handler receives positions
        // in that list as which.
        ShareAdapter shareAdapter = new ShareAdapter(this, R.layout.share_adapter_item,
                android.R.id.text1, sortedPacks);
        /*
          Based on the name selected, create the intent and add in the extras to go with that
          app such as email.
         */
        final List<String> orderedPackages = sortedPacks;
        // These are copied into final locals because appName and downloadLink are reassigned in
        // the loop, and the anonymous listener can only capture effectively final variables.
        final String finalAppName = appName;
        final String finalDownloadLink = downloadLink;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Share via ...").setAdapter(shareAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                final Intent sendAdapIntent = new Intent();
                sendAdapIntent.setAction(Intent.ACTION_SEND);
                sendAdapIntent.setType("text/plain");
                // which indexes the same sorted list that was handed to the adapter, so the tapped
                // row maps back to its package name.
                String selectedPackage = orderedPackages.get(which);
                ResolveInfo realResInfo = Util.getResInfoForPackage(shareInfos, selectedPackage);
                if (realResInfo != null) {
                    sendAdapIntent.setComponent(new ComponentName(selectedPackage,
                            realResInfo.activityInfo.name));
                    sendAdapIntent.setPackage(orderedPackages.get(which));
                    String shareUrl = url;
                    String disclaimer = getString(R.string.email_disclaimer);
                    /* If the item you chose is a mail app, autopopulate subject and body. */
                    if (selectedPackage.contains("com.google.android.gm") || selectedPackage.contains("com.android.email")) {
                        sendAdapIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        sendAdapIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(
                                "Your friend has sent this link using <b>" + finalAppName + " for Android</b><br><br>" +
                                        "<a href='" + shareUrl + "'>" + shareUrl + "</a><br><br>" +
                                        "<b>Download " + finalAppName + " for Android</b><br><br>" +
                                        "<a href='" + finalDownloadLink + "'>" + finalDownloadLink + "</a><br><br>" +
                                        "<small>" + disclaimer + "</small>", 0));
                    } else if (selectedPackage.equals("com.beltenex.android") || selectedPackage.equals("com.beltenex.webmdrx")) {
                        /* The app's own packages receive only the URL. */
                        sendAdapIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                    } else {
                        // Any other handler gets the subject and the URL on separate lines, with
                        // no HTML.
                        sendAdapIntent.putExtra(Intent.EXTRA_TEXT, subject + "\n" + shareUrl);
                    }
                }
                // The module name is "share-" plus getShareType, for example "share-mail" for a
                // mail package and "share-other" for a package that none of its substrings match;
                // it is tied to the last sent page without its trailing slash.
                WBMDOmnitureModule shareModule = new WBMDOmnitureModule("share-" + getShareType(
                        selectedPackage), null,
                        StringExtensions.removeTrailingSlash(WBMDOmnitureManager.shared.getLastSentPage()));
                HashMap<String, String> properties = new HashMap<>();
                properties.put("wapp.section", deepLinkTitle);
                // The page name is a fixed prefix, then the last sent page without its trailing
                // slash, then one slash; a last page of "drugs/list/" gives the prefix followed by
                // "drugs/list/".
                String pageName = "caremate.example/" + StringExtensions.removeTrailingSlash(WBMDOmnitureManager.shared.getLastSentPage()) + "/";
                properties.put("&&pageName", pageName);
                shareModule.setProperties(properties);

                // The share action is reported before the chosen activity starts.
                WBMDOmnitureManager.sendModuleAction(shareModule);
                startActivity(sendAdapIntent);
            }
        });
        AlertDialog shareDialog = builder.create();
        shareDialog.show();

        /* size the dialog to its content, capped below the screen height */
        int maxTop = getMaxHeight();
        int maxLeft = getMaxWidth();

        /* use the contents view inside the parent container */
        View windowContentsView = shareDialog.getWindow().getDecorView();
        int maxPercentWidth = maxTop;
        // One AT_MOST spec built from the height cap is used for both width and height, so the
        // content is measured no larger than the cap either way; only the measured height is kept.
        int measureSpecHeight = View.MeasureSpec.makeMeasureSpec(maxPercentWidth, View.MeasureSpec.AT_MOST);
        windowContentsView.measure(measureSpecHeight, measureSpecHeight);
        int measuredHeight = windowContentsView.getMeasuredHeight();
        // The window takes the full screen width and the measured content height.
        shareDialog.getWindow().setLayout(maxLeft, measuredHeight);
    }


    /**
     * Packages are checked in this order and by substring, so the first matching group wins;
     * anything else is "other".
     */
    private String getShareType(String packageName) {
        if (packageName.contains("com.google.android.gm") || packageName.contains("com.android.email")) {
            return "mail";
        } else if (packageName.contains("com.android.mms") || packageName.contains("com.google.android.apps.messaging")) {
            return "message";
        } else if (packageName.contains("com.facebook.katana")) {
            return "facebook";
        } else if (packageName.contains("com.twitter.android")) {
            return "twitter";
        } else {
            return "other";
        }
    }

    /**
     * Full display width in pixels, as given by Display.getSize.
     */
    private int getMaxWidth() {
        Display display = getWindowManager().getDefaultDisplay(); Point size = new Point();
        display.getSize(size);
        int width = size.x;
        return width;
    }

    private int getMaxHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        int maxTop = (int) (height - Util.convertDpToPixel(150, this));
        return maxTop;
    }
}
