package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * What the host's phone holds besides this app, as a device would (and its free storage): two installed apps, each with its
 * package file (a zip of 300 KB) that the upload screen can read and send, and two pictures in its
 * gallery (the media store, which the picture picker queries and where a saved picture is added: {@link Media}).
 */
public final class HostDevice {

    private HostDevice() {
    }

    public static void setUp(Application app) throws IOException {
        install(app, "com.example.game", "小游戏", "1.2.0");
        install(app, "com.example.reader", "阅读器", "3.0.1");
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        picture(new File(dir, "海边.png"), Color.rgb(30, 110, 200));
        picture(new File(dir, "花园.png"), Color.rgb(40, 160, 70));
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Its storage: 16 GB free on the app's external files (where a game download is saved), 4 KB blocks.
        org.robolectric.shadows.ShadowStatFs.registerStats(app.getExternalFilesDir(null).getParentFile(), 8_388_608, 4_194_304, 4_194_304);
    }

    private static void picture(File file, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        for (int y = 0; y < 240; y += 2) { // a photo's grain: a plain colour alone packs below the picker's 1 KB floor
            for (int x = (y / 2) % 2; x < 320; x += 3) {
                bitmap.setPixel(x, y, Color.rgb(255 - y, x % 256, (x * y) % 256));
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PICTURES.add(file);
    }

    static final List<File> PICTURES = new ArrayList<>();

    /** The gallery: every picture a row, in the columns asked for; an offset past the rows gives none. */
    public static final class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal cancel) {
            // the picker pages with "<limit> offset <n>"
            String limit = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            int offset = limit != null && limit.contains("offset") ? Integer.parseInt(limit.replaceFirst(".*offset\\s*", "").trim()) : 0;
            String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = offset; i < PICTURES.size(); i++) {
                File f = PICTURES.get(i);
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    switch (columns[c]) {
                        case "_id": row[c] = i + 1L; break;
                        case "_data": row[c] = f.getAbsolutePath(); break;
                        case "mime_type": row[c] = "image/png"; break;
                        case "width": row[c] = 320; break;
                        case "height": row[c] = 240; break;
                        case "duration": case "orientation": row[c] = 0; break;
                        case "_size": row[c] = f.length(); break;
                        case "bucket_display_name": row[c] = "Pictures"; break;
                        case "_display_name": row[c] = f.getName(); break;
                        case "bucket_id": row[c] = 1L; break;
                        case "date_added": case "date_modified": row[c] = f.lastModified() / 1000; break;
                        default: row[c] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return query(uri, projection, (Bundle) null, null);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /** A picture an app saves (MediaStore.Images.Media.insertImage): a new file of the gallery, written through openFile. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            if (name == null) name = values.getAsString(MediaStore.MediaColumns.TITLE);
            File file = new File(PICTURES.get(0).getParentFile(), (name == null ? "picture" : name) + "_" + (PICTURES.size() + 1) + ".jpg");
            PICTURES.add(file);
            System.out.println("[gallery] saved " + file.getName());
            return Uri.withAppendedPath(uri, String.valueOf(PICTURES.size()));
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            File file = PICTURES.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
            return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static void install(Application app, String pkg, String label, String version) throws IOException {
        File apk = new File(app.getDir("host_apps", 0), pkg + ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            byte[] body = new byte[300 * 1024];
            new Random(pkg.hashCode()).nextBytes(body);
            zip.write(body);
            zip.closeEntry();
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
