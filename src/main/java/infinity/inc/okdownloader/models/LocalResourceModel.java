/*
 * Room entity for one row of the resources table. Its three Drawable fields can't be stored as
 * columns, so DrawableConverter turns each into a byte array through Util.toBytes on write, and
 * into a BitmapDrawable on read. Null stays null both ways.
 */
package infinity.inc.okdownloader.models;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import infinity.inc.okdownloader.utils.Util;

/**
 * A stored download. Its id is the DownloadManager id; status is a DownloadManager status and
 * fileSize is in bytes. Images are stored as JPEG bytes.
 */
@Entity(tableName = "resources")
@TypeConverters(LocalResourceModel.DrawableConverter.class)
public class LocalResourceModel {

    /**
     * Not generated by Room: the caller sets it, and inserting an id already stored replaces that
     * row.
     */
    @PrimaryKey
    public long id;
    public String url;
    public String filePath;
    public String type;
    public String title;
    public String description;
    public String authorName;
    public Drawable resourceImage;
    public Drawable resourceImage2;
    public Drawable authorImage;
    public int status;
    public long fileSize;
    public long downloadTime;

    public static class DrawableConverter {

        @TypeConverter
        public static byte[] toBytes(Drawable drawable) {
            if (drawable == null) {
                return null;
            }
            // A bitmap-backed drawable is encoded directly, without the redraw below.
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                return Util.toBytes(((BitmapDrawable) drawable).getBitmap());
            }
            // Other drawables are drawn onto a new bitmap at their intrinsic size. A drawable with
            // no intrinsic size reports -1, so each side is raised to at least 1; a shape with
            // width -1 and height 40 becomes a 1×40 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                    Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return Util.toBytes(bitmap);
        }

        @TypeConverter
        public static Drawable fromBytes(byte[] bytes) {
            Bitmap bitmap = bytes == null ? null : Util.fromBytes(bytes);
            // A null from Util.fromBytes gives a null drawable. Resources.getSystem() supplies
            // display metrics without needing a Context.
            return bitmap == null ? null : new BitmapDrawable(Resources.getSystem(), bitmap);
        }
    }
}
