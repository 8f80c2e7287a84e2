// Stand-in for the device's contacts provider (authority "com.android.contacts"): answers queries on the
// owner's profile data rows (ContactsContract.Profile.CONTENT_URI + "/data") from the rows added with addEmail.
// Register it with Robolectric.setupContentProvider(ProfileContactsProvider.class, ContactsContract.AUTHORITY).
package stubs.contacts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

public class ProfileContactsProvider extends ContentProvider {

    public static final Uri PROFILE_DATA = Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI,
            ContactsContract.Contacts.Data.CONTENT_DIRECTORY);

    public final List<ContentValues> rows = new ArrayList<>();

    public void addEmail(String address, boolean primary) {
        ContentValues row = new ContentValues();
        row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
        row.put(ContactsContract.CommonDataKinds.Email.DATA, address);
        row.put(ContactsContract.Data.IS_PRIMARY, primary ? 1 : 0);
        rows.add(row);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Any URI other than the profile data rows gives null in this stub, unlike the real
        // contacts provider, which answers many URIs.
        if (!PROFILE_DATA.equals(uri)) return null;
        // Selection is "column = ?"; sortOrder is "column DESC" (or ASC).
        List<ContentValues> result = new ArrayList<>();
        for (ContentValues row : rows) {
            // Only a selection of the form "column = ?" with its first argument is honoured,
            // unlike the real provider, which takes any SQL where clause.
            if (selection == null || selectionArgs[0].equals(row.getAsString(selection.split(" = ")[0].trim()))) {
                result.add(row);
            }
        }
        if (sortOrder != null) {
            String[] sort = sortOrder.trim().split(" ");
            int sign = sort.length > 1 && sort[1].equalsIgnoreCase("DESC") ? -1 : 1;
            result.sort((a, b) -> sign * a.getAsString(sort[0]).compareTo(b.getAsString(sort[0])));
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : result) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() { return true; }

    @Override
    public String getType(Uri uri) { return null; }

    @Override
    public Uri insert(Uri uri, ContentValues values) { return null; }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
}
