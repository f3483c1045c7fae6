/*
 * Builds a batch of contact-provider inserts on a background thread and applies them in one
 * applyBatch call. The batch holds a raw contact with no account, then a name row and, when there
 * is a phone number, a phone row, both pointing back to the raw contact's id. The outcome is
 * posted to the activity's handler on the main thread.
 */
package com.beltenex.android.task;

import android.content.ContentProviderOperation;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.beltenex.android.activity.healthlisting.search.ListDetailActivity;

import java.util.ArrayList;

/**
 * Adds a listing to the phone's contacts, as a contact with the listing's name and work phone
 * (params: name, phone), and tells the detail screen's handler whether it was added (ADD_SUCCESS)
 * or not (ADD_FAIL).
 */
public class AddToContactsTask extends AsyncTask<String, Void, Boolean> {

    private final ListDetailActivity mActivity;

    public AddToContactsTask(ListDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Missing params read as null, so execute() with no arguments fails at the name check
        // below.
        String name = params.length > 0 ? params[0] : null;
        String phone = params.length > 1 ? params[1] : null;
        // A null or blank name inserts nothing and reports ADD_FAIL.
        if (name == null || name.trim().isEmpty()) {
            return false;
        }
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        // Null account type and name create a contact stored on the device rather than under a
        // synced account.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build());
        // A null or blank phone adds a contact with a name only.
        if (phone != null && !phone.trim().isEmpty()) {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                    .build());
        }
        try {
            // Any exception, such as a SecurityException without the contacts write permission, is
            // caught and reported as false.
            mActivity.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean added) {
        // Runs on the main thread and uses the activity reference held since construction.
        mActivity.h.sendEmptyMessage(added ? ListDetailActivity.ADD_SUCCESS : ListDetailActivity.ADD_FAIL);
    }
}
