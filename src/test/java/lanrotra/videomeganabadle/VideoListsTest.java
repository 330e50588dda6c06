/*
 * Drives the video picker and the my-work list from the home screen with Robolectric, and reads
 * back what each list shows. fromHome grants the permissions, taps a home control, checks which
 * screen the tap starts and builds that screen from the captured intent. rows lays a RecyclerView
 * out and reads each row's name and date. The picker reads videos through the Videos provider once
 * it is registered under the media authority. The my-work list reads files from a Movies
 * subfolder, with AsyncTask work run inline in those tests.
 */
package lanrotra.videomeganabadle;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Video.Media;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.personal.adsdk.SdkTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import lanrotra.videomeganabadle.adapter.AppClass;

/** The video picker and the "my work" list, each opened from the home screen. */
public class VideoListsTest extends SdkTestBase {

    /** A MediaStore stand-in: an in-memory SQLite table answering the video collection. */
    public static class Videos extends ContentProvider {
        SQLiteDatabase db;

        @Override public boolean onCreate() {
            // A null name makes SQLiteDatabase.create open an in-memory database, so each new
            // provider instance starts with an empty table.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE v (_data TEXT, _display_name TEXT, date_added INTEGER)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String order) {
            // Only the external video collection answers, and any other URI gets null. The
            // projection, selection and sort order are passed straight to SQLite, so the order the
            // picker asks for is applied here.
            return uri.equals(Media.EXTERNAL_CONTENT_URI) ? db.query("v", p, s, a, null, null, order) : null;
        }
        @Override public Uri insert(Uri uri, ContentValues v) {
            // The row id that SQLite returns is appended to the URI, so the first insert gives the
            // collection URI followed by /1.
            return Uri.withAppendedPath(uri, "" + db.insert("v", null, v));
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Taps a home control with every permission granted and opens the screen it starts. */
    private static <T extends Activity> T fromHome(int control, Class<T> screen) {
        // The permissions are granted before the home screen is built, so a permission check on
        // either screen sees them as already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, RECORD_AUDIO);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(control).performClick();
        idle();
        // This gives null if the tap started nothing, and the next line then fails with a
        // NullPointerException.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The captured intent is passed on, so any extras the home screen put on it reach the new
        // screen.
        T a = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return a;
    }

    /** Lays the list out and reads each row's name and date. */
    private static List<String> rows(RecyclerView rv) {
        // A RecyclerView only creates its row views during layout, so it has no children until it
        // is measured and laid out. The 4000-pixel height leaves room for every row in these
        // tests.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.txt_name)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.txt_date)).getText());
        }
        return out;
    }

    @Test
    public void pickerListsDeviceVideosNewestFirstOrEmptyLabel() {
        // No media provider (null cursor): the empty label.
        SelectVideoActivity a = fromHome(R.id.change_audio_layout, SelectVideoActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lbl_novideo).getVisibility());

        // No videos: the empty label.
        Robolectric.setupContentProvider(Videos.class, "media");
        // The Videos provider is now registered under the media authority and its table is still
        // empty, so the query gets a cursor with no rows.
        a = fromHome(R.id.change_audio_layout, SelectVideoActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lbl_novideo).getVisibility());

        // DATE_ADDED is in seconds. Sorted newest first, the rows are v1 (3000), v0 (2000) and v2
        // (1000), and each expected Date multiplies by 1000: 3000 s becomes 3000_000 ms.
        long[] added = {2000, 3000, 1000};
        for (int i = 0; i < 3; i++) {
            ContentValues v = new ContentValues();
            v.put(Media.DATA, "/sdcard/v" + i + ".mp4");
            v.put(Media.DISPLAY_NAME, "v" + i + ".mp4");
            v.put(Media.DATE_ADDED, added[i]);
            a.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, v);
        }
        // A fresh picker is built because each picker reads the videos only when it is built.
        a = fromHome(R.id.change_audio_layout, SelectVideoActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.lbl_novideo).getVisibility());
        assertEquals(Arrays.asList(
                "v1.mp4 | " + new Date(3000_000L), "v0.mp4 | " + new Date(2000_000L), "v2.mp4 | " + new Date(1000_000L)),
                rows(a.findViewById(R.id.rv_video)));
    }

    @Test
    public void myWorkListsSavedVideosWithTheirOwnDates() throws Exception {
        // AsyncTask work runs on the calling thread, so the list is filled before setup and idle
        // return.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES + "/" + AppClass.folder_name);
        dir.mkdirs();
        long day = 86_400_000L;
        for (String n : new String[]{"a.mp4", "b.mp4", "c.mp4", "notes.txt"}) {
            File f = new File(dir, n);
            assertTrue(f.createNewFile());
            // Each file's time is one day times (10 plus its first character's code). For example,
            // 'a' is 97, so a.mp4 gets 107 days and notes.txt gets 120, which gives each file a
            // distinct time.
            assertTrue(f.setLastModified(day * (10 + n.charAt(0))));
        }
        List<String> expected = new ArrayList<>();
        // The dates are read back from the files, so they match what the file system stored. The
        // expected order is the directory listing reversed, not a sort by date, and notes.txt is
        // left out.
        for (String n : dir.list()) {
            if (n.endsWith(".mp4")) expected.add(n + " | " + new Date(new File(dir, n).lastModified()));
        }
        Collections.reverse(expected);

        MyWorkActivity a = fromHome(R.id.mywork_layout, MyWorkActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.lbl_nodata).getVisibility());
        assertEquals(expected, rows(a.findViewById(R.id.rv_mywork)));

        // Back on the screen after the videos are gone: the empty label, and no rows left over.
        for (File f : dir.listFiles()) assertTrue(f.delete());
        // onResume is called directly, so the screen is expected to reload from the folder, which
        // is now empty.
        a.onResume();
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.lbl_nodata).getVisibility());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv_mywork)).getChildCount());

        // The back control returns to the home screen.
        a.findViewById(R.id.img_back).performClick();
        // The back control both finishes this screen and starts HomeActivity.
        assertTrue(a.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myWorkShowsNoDataWithoutVideos() throws Exception {
        // Robolectric makes the public folder when it is asked for, so "no folder" is an empty one here.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MyWorkActivity a = fromHome(R.id.mywork_layout, MyWorkActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lbl_nodata).getVisibility());

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES + "/" + AppClass.folder_name);
        // A folder that holds only a non-mp4 file must still show the empty label. The screen is
        // rebuilt below because each one reads the folder when it is built.
        assertTrue(new File(dir, "notes.txt").createNewFile());
        a = fromHome(R.id.mywork_layout, MyWorkActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lbl_nodata).getVisibility());
    }
}
