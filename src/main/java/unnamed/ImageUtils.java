/*
 * Static helpers for Android bitmaps and drawables: PNG encoding, scaling, rotating by EXIF
 * orientation, sampled decoding from a file, rounded-corner and center-crop copies, compositing
 * two drawables, and drawing a bitmap into a target rectangle of a Canvas. drawDrawableWithMode
 * dispatches on the MODE_ constants to the fit-center, stretch and tile drawing helpers, and
 * drawBitmapTile falls back to drawBitmapStretch when the bitmap does not fit. loadRotatedBitmap
 * chains getExifRotation, decodeSampledFile and rotateBitmap. getFilePath and getDocumentPath turn
 * a Uri into a path string, picking a branch by authority and scheme through the
 * is...Uri/is...Document predicates and querying the content resolver through getDataColumn. Apart
 * from constants, no state is shared, and each method wraps its work in a wall-clock timing check
 * that can print the elapsed milliseconds.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils {

    /**
     * Log tag used by scaleBitmapTo for its null-input and failure messages.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Mode values accepted by drawDrawableWithMode; MODE_CENTER selects fit-center drawing, not
     * center-crop, and any other value draws nothing for a BitmapDrawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * 方法名: ImageUtils.bitmapToPng
     *
     * @return 返回值: byte[]
     *
     * bitmap 按 PNG 格式转化为 bytes
     */
    public static byte[] bitmapToPng(Bitmap bmp) {
        // Both locals start as null so that a failing compress (including a null bmp) leaves bytes
        // null and the method returns null instead of throwing.
        ByteArrayOutputStream stream = null;
        byte[] bytes = null;

        long start = System.currentTimeMillis();

        try {
            stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect on the output here.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            bytes = stream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    // Closing a ByteArrayOutputStream releases nothing, but the finally block
                    // keeps the pattern uniform.
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return bytes;
    }

    /**
     * Builds a matrix that maps a srcWidth x srcHeight image onto the destination rectangle;
     * setTranslate followed by preScale means points are scaled first and then moved to (dstLeft,
     * dstTop).
     */
    public static void setFitMatrix(Matrix dstMatrix, int srcWidth, int srcHeight, int dstLeft,
                                    int dstTop, int dstRight, int dstBottom) {
        long start = System.currentTimeMillis();
        dstMatrix.setTranslate(dstLeft, dstTop);
        // Each ratio is multiplied by 1.01, so the image slightly overshoots the destination: a
        // 100-pixel-wide source into a 200-pixel-wide target gives scaleX 2.02, about 202 pixels.
        // A zero srcWidth or srcHeight gives an infinite float scale.
        float scaleX = (float) ((dstRight - dstLeft) * 1.01 / srcWidth);
        float scaleY = (float) ((dstBottom - dstTop) * 1.01 / srcHeight);

        dstMatrix.preScale(scaleX, scaleY);
        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Scales both sides by the same factor; the products are truncated toward zero, so 101 x 0.5
     * becomes 50. A factor that yields a zero side makes scaleBitmapTo return null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float factor) {
        long start = System.currentTimeMillis();

        Bitmap dstbmp = scaleBitmapTo(bitmap, (int) (bitmap.getWidth() * factor), (int) (bitmap.getHeight() * factor));

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return dstbmp;
    }


    /**
     * Returns null for a null input or a failed scale, and returns the very same instance when the
     * size already matches, so a caller must not recycle the source assuming it got a separate
     * copy.
     */
    public static Bitmap scaleBitmapTo(Bitmap bitmap, int width, int height) {

        long start = System.currentTimeMillis();

        Bitmap dstbmp = null;
        if (bitmap == null) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long end = System.currentTimeMillis();

            if ((end - start) > 1697700650056L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            return dstbmp;
        }


        // No copy is made when the requested size equals the current size.
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            long end = System.currentTimeMillis();

            if ((end - start) > 1697700650056L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            return bitmap;
        }

        try {
            // Filtering is enabled for smoother results; zero or negative sizes make
            // createScaledBitmap throw, which lands in the Exception branch and leaves dstbmp
            // null.
            dstbmp = Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (OutOfMemoryError ofm) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return dstbmp;
    }

    /**
     * Draws the whole bitmap inside the rectangle while keeping its aspect ratio: a bitmap that
     * fits is only centered, a larger one is scaled down until its longer relative side touches
     * the rectangle. The canvas is saved and restored, so the caller's matrix is unchanged
     * afterward.
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint p) {
        long start = System.currentTimeMillis();

        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();

        int viewWidth = right - left;
        int viewHeight = bottom - top;

        canvas.save();

        // Bitmaps no larger than the area in both directions are never enlarged, only centered.
        if (bw <= viewWidth && bh <= viewHeight) {//不缩放，只移动到中心位置
            int x = left + (viewWidth - bw) / 2;
            int y = top + (viewHeight - bh) / 2;

            canvas.translate(x, y);
        } else if (viewWidth * bh > bw * viewHeight) {//先按照高度缩放到居中
            float scale = 1.0f * viewHeight / bh;

            // The offsets use the scaled size, so translate must come before scale; swapping the
            // two calls would scale the offsets as well.
            int x = left + (viewWidth - (int) (bw * scale)) / 2;
            int y = top + (viewHeight - (int) (bh * scale)) / 2;

            canvas.translate(x, y);

            canvas.scale(scale, scale);

        } else {//先按照宽度缩放到居中

            float scale = 1.0f * viewWidth / bw;

            int x = left + (viewWidth - (int) (bw * scale)) / 2;
            int y = top + (viewHeight - (int) (bh * scale)) / 2;

            canvas.translate(x, y);

            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(bitmap, 0, 0, p);

        canvas.restore();

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }


    /**
     * Scales the bitmap to cover the whole rectangle while keeping its aspect ratio, and clips off
     * what sticks out; a null bitmap draws nothing.
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint p) {
        long start = System.currentTimeMillis();

        if (bitmap == null) {
            long end = System.currentTimeMillis();

            if ((end - start) > 1697700650056L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            return;
        }

        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();

        int viewWidth = right - left;
        int viewHeight = bottom - top;

        canvas.save();

        {//必须要clip，不然超出目标区域的图片也会显示
            // The clip is applied before translate and scale so it stays in the caller's
            // coordinates of the target rectangle.
            canvas.clipRect(left, top, right, bottom);//不想被裁减就不要用center-crop模式了
        }

        // The comparison is the reverse of drawBitmapFitCenter, so the side that would leave a gap
        // decides the scale. Example: bitmap 400x200 in a 200x200 view gives 40000 < 80000, scale
        // 200 / 200 = 1.0, and x = left + (200 - 400) / 2 = left - 100, so 100 pixels on each side
        // fall outside the clip.
        if (viewWidth * bh < bw * viewHeight) {//先按照高度缩放到居中
            float scale = 1.0f * viewHeight / bh;

            int x = left + (viewWidth - (int) (bw * scale)) / 2;
            int y = top + (viewHeight - (int) (bh * scale)) / 2;

            canvas.translate(x, y);

            canvas.scale(scale, scale);

        } else {//先按照宽度缩放到居中

            float scale = 1.0f * viewWidth / bw;

            int x = left + (viewWidth - (int) (bw * scale)) / 2;
            int y = top + (viewHeight - (int) (bh * scale)) / 2;

            canvas.translate(x, y);

            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(bitmap, 0, 0, p);

        canvas.restore();

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * BitmapDrawables are routed by mode to the bitmap helpers, and NinePatchDrawables always
     * stretch to the bounds regardless of mode; any other Drawable type draws nothing. A null or
     * recycled bitmap is skipped, because drawing a recycled bitmap throws.
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode, int drawLeft, int drawTop, int drawRight, int drawBottom, Paint p) {
        long start = System.currentTimeMillis();

        if (drawable instanceof BitmapDrawable) {
            Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();

            if (bmp == null || bmp.isRecycled()) {
                long end = System.currentTimeMillis();

                if ((end - start) > 1697700650056L) {
                    System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                return;
            }

            switch (mode) {
                case MODE_CENTER:
                    drawBitmapFitCenter(canvas, bmp, drawLeft, drawTop, drawRight, drawBottom, p);
                    break;
                case MODE_STRETCH:
                    drawBitmapStretch(canvas, bmp, drawLeft, drawTop, drawRight, drawBottom, p);
                    break;
                case MODE_TILE:
                    drawBitmapTile(canvas, bmp, drawLeft, drawTop, drawRight, drawBottom, p);
                    break;
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // setBounds changes the drawable's own bounds as a side effect visible to the caller.
            drawable.setBounds(drawLeft, drawTop, drawRight, drawBottom);
            drawable.draw(canvas);
        }

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * 覆盖图添加水印
     */
    public static Drawable overlayWatermark(Context context, Drawable drawable, Drawable watermarkDrawable) {
        // The result bitmap takes the base drawable's intrinsic size, so both intrinsic sizes must
        // be positive; createBitmap throws for a zero or negative width or height, as reported by
        // drawables without an intrinsic size.
        long start = System.currentTimeMillis();

        int bmHeight = drawable.getIntrinsicHeight();
        int bmWidth = drawable.getIntrinsicWidth();

        Bitmap bitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);//创建一个指定宽高的bitmap对象

        Canvas canvas = new Canvas(bitmap);//创建Canvas对象,把内容画到指定的bitmap上

//=======================================增加水印

        int watermarkHeight = watermarkDrawable.getIntrinsicHeight();
        // The watermark is drawn at its own intrinsic size, not scaled to the base image.
        int watermarkWidth = watermarkDrawable.getIntrinsicWidth();

        drawable.setBounds(0, 0, bmWidth, bmHeight);//两层图片叠加

        drawable.draw(canvas);

        // Offsets of 5 dp, converted to pixels through DensityConverter, keep the watermark away
        // from the top and right edges.
        int offx = DensityConverter.dpToPx(5.0F);
        int offy = DensityConverter.dpToPx(5.0F);

        canvas.save();
        // Places the watermark's top-left corner so that its right edge sits offx pixels from the
        // right edge of the bitmap and its top edge offy pixels below the top. A watermark wider
        // than the base is shifted to a negative x and cut off on the left.
        canvas.translate(bmWidth - watermarkWidth - offx, offy);
        watermarkDrawable.setBounds(0, 0, watermarkWidth, watermarkHeight);
        watermarkDrawable.draw(canvas);
        canvas.restore();


//=======================================增加水印 end


        BitmapDrawable bmpDtawable = new BitmapDrawable(bitmap);
        // Setting the target density from the display makes the returned drawable report intrinsic
        // sizes for this screen instead of the bitmap's default density.
        bmpDtawable.setTargetDensity(context.getResources().getDisplayMetrics());

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return bmpDtawable;
    }

    /**
     * 覆盖图叠加
     */
    public static Drawable overlayDrawables(Context context, Drawable drawable1, Drawable drawable2) {
        long start = System.currentTimeMillis();

        // Unlike overlayWatermark, the second layer is drawn at the top-left corner at its
        // intrinsic size, and anything beyond the first drawable's size is cut off by the bitmap
        // bounds.
        int bmHeight = drawable1.getIntrinsicHeight();
        int bmWidth = drawable1.getIntrinsicWidth();

        Bitmap bitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);//创建一个指定宽高的bitmap对象

        Canvas canvas = new Canvas(bitmap);//创建Canvas对象,把内容画到指定的bitmap上

        int h2 = drawable2.getIntrinsicHeight();
        int w2 = drawable2.getIntrinsicWidth();

        drawable1.setBounds(0, 0, bmWidth, bmHeight);//两层图片叠加

        drawable1.draw(canvas);

        drawable2.setBounds(0, 0, w2, h2);
        drawable2.draw(canvas);

        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        drawable.setTargetDensity(context.getResources().getDisplayMetrics());

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return drawable;
    }

    /**
     * 拉伸位图，铺满目标区域
     */
    public static void drawBitmapStretch(Canvas canvas, Bitmap bitmap, int drawLeft, int drawTop, int drawRight, int drawBottom, Paint p) {
        long start = System.currentTimeMillis();

        // Scales X and Y independently so the bitmap fills the rectangle exactly, distorting the
        // aspect ratio: 100x50 into 200x200 gives scaleX 2 and scaleY 4.
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();

        int viewWidth = drawRight - drawLeft;
        int viewHeight = drawBottom - drawTop;



        float scaleX = 1.0f * viewWidth / bw;
        float scaleY = 1.0f * viewHeight / bh;


        canvas.save();

        canvas.translate(drawLeft, drawTop);

        canvas.scale(scaleX, scaleY);

        canvas.drawBitmap(bitmap, 0, 0, p);

        canvas.restore();


        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * 平铺位图；位图比目标范围大时改为拉伸
     */
    public static void drawBitmapTile(Canvas canvas, Bitmap bitmap, int drawLeft, int drawTop, int drawRight, int drawBottom, Paint p) {
        long start = System.currentTimeMillis();

        // Repeats the bitmap across the rectangle at its native size only when it fits in both
        // directions; a bitmap wider or taller than the area is stretched instead.
        int bw = bitmap.getWidth();

        int viewWidth = drawRight - drawLeft;

        if (bw > viewWidth) {
            drawBitmapStretch(canvas, bitmap, drawLeft, drawTop, drawRight, drawBottom, p);

            long end = System.currentTimeMillis();

            if ((end - start) > 1697700650056L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            return;
        }

        int bh = bitmap.getHeight();
        int viewHeight = drawBottom - drawTop;

        if (bh <= viewHeight) {
            // The rectangle starts at (0, 0) because the canvas is translated below; BitmapShader
            // tiles from the canvas origin, so translating first aligns the first tile with the
            // rectangle's top-left corner.
            Rect rect = new Rect(0, 0, viewWidth, viewHeight);

            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            //绑定Shader
            Shader preShader = p.getShader();
            // The caller's shader is saved and put back after drawing, so the shared Paint leaves
            // this method with its original shader.
            p.setShader(shader);

            canvas.save();
            canvas.translate(drawLeft, drawTop);
            canvas.drawRect(rect, p);//矩形，用平铺的贴图填充

            p.setShader(preShader);

            canvas.restore();
        } else {
            drawBitmapStretch(canvas, bitmap, drawLeft, drawTop, drawRight, drawBottom, p);
        }

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * On KITKAT and above, the work goes to getDocumentPath. Older versions look at the Uri text
     * and otherwise query the DATA column of the media store, returning null when the cursor is
     * null.
     */
    public static String getFilePath(Context context, Uri uri) {
        long start = System.currentTimeMillis();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String documentPath = getDocumentPath(context, uri);

            long end = System.currentTimeMillis();

            if ((end - start) > 1697700650056L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            return documentPath;
        } else {
            String path = null;
            //---------4.4 以下的file路径设置---------

            if (uri != null) {
                String uriStr = uri.toString();
                // Drops the first 10 characters of the Uri string and returns null when the rest
                // starts with the decoded prefix; a Uri string shorter than 10 characters makes
                // substring throw.
                String headStr = uriStr.substring(10, uriStr.length());
                if (headStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long end = System.currentTimeMillis();

                    if ((end - start) > 1697700650056L) {
                        System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    return null;
                }
            }

            String[] proj = {
                    MediaStore.Images.Media.DATA
            };
            Cursor actualImageCursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (actualImageCursor != null) {
                // The result of moveToFirst is not checked, so an empty cursor makes getString
                // fail instead of returning null.
                actualImageCursor.moveToFirst();
                int actual_image_column_index = actualImageCursor.getColumnIndex(proj[0]);
                path = actualImageCursor.getString(actual_image_column_index);
                actualImageCursor.close();
            }

            long end = System.currentTimeMillis();

            if ((end - start) > 1697700650056L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            return path;
        }
    }

    /**
     * Tries document Uris first (external storage, row-id and media authorities), then two scheme
     * checks, and returns null when no branch produces a path. selection and selectionArgs stay
     * null except in the media branch.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getDocumentPath(Context context, Uri uri) {

        long start = System.currentTimeMillis();

        String selection = null;
        String[] selectionArgs = null;
        // DocumentProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids in these branches are split on a decoded separator; split[0] picks the
            // type and split[1] is used as the rest, so an id without the separator makes split[1]
            // throw ArrayIndexOutOfBoundsException.
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = split[0];

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // Only the one matching type is turned into a path under the external storage
                    // directory; other types leave this branch and reach the final return of null.
                    String path = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];

                    long end = System.currentTimeMillis();

                    if ((end - start) > 1697700650056L) {
                        System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    return path;
                }
            }
            // 文档 id 即为数据行 id
            else if (isRowIdDocument(uri)) {
                // The id is parsed with Long.valueOf, so a non-numeric id throws
                // NumberFormatException, which this method does not catch.
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                String fileName = getDataColumn(context, contentUri, selection, selectionArgs);

                long end = System.currentTimeMillis();

                if ((end - start) > 1697700650056L) {
                    System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                return fileName;
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

                final String type = split[0];

                Uri contentUri = null;
                // The type selects the images, video or audio collection; an unknown type leaves
                // contentUri null, and that null Uri is still passed to getDataColumn.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                selectionArgs = new String[]{
                        split[1]
                };

                String result = getDataColumn(context, contentUri, selection, selectionArgs);

                long end = System.currentTimeMillis();

                if ((end - start) > 1697700650056L) {
                    System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                return result;
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // 路径就是最后一段
            if (isLastSegmentPathUri(uri)) {
                // For this authority the path is taken to be the last path segment, with no query.
                String result = uri.getLastPathSegment();

                long end = System.currentTimeMillis();

                if ((end - start) > 1697700650056L) {
                    System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                return result;
            }

            // Other Uris with this scheme are queried directly with no selection.
            String result = getDataColumn(context, uri, null, null);
            long end = System.currentTimeMillis();

            if ((end - start) > 1697700650056L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            return result;

        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // For this second scheme the Uri's own path is returned unchanged.
            String result = uri.getPath();

            long end = System.currentTimeMillis();

            if ((end - start) > 1697700650056L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            return result;
        }

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return null;
    }

    /**
     * Returns a new ARGB_8888 copy of the same size with rounded corners and transparent outside
     * them; the input is neither changed nor recycled, and a null input gives null.
     */
    public static Bitmap toRoundedCorners(Bitmap bmp, float radius) {
        long start = System.currentTimeMillis();

        if (bmp == null) {
            long end = System.currentTimeMillis();

            if ((end - start) > 1697700650056L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            return null;
        }

        Bitmap output = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // The rounded rectangle is drawn first as an opaque mask; only its alpha matters, since
        // SRC_IN keeps source pixels just where the destination is opaque.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Under SRC_IN the bitmap shows only inside the mask and the corners stay transparent;
        // drawing the bitmap before setting the mode would give square corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmp, rect, rect, paint);

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return output;
    }

    /**
     * Produces a width x height rounded-corner bitmap, center-cropping the source region so the
     * image fills the target without distortion. A null input is returned as is.
     */
    public static Bitmap cropRoundedCorners(Bitmap bmp, float radius, int width, int height) {
        long start = System.currentTimeMillis();

        if (bmp == null) {
            long end = System.currentTimeMillis();

            if ((end - start) > 1697700650056L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            return bmp;
        }

        int w = bmp.getWidth();
        int h = bmp.getHeight();

        Rect srcRect = new Rect(0, 0, w, h);

        if (w == width && h == height) {
            //直接画图，不处理
        } else {
            // Uses the height ratio unless it would leave the scaled width short, then the width
            // ratio, so the scale covers the target in both directions.
            float scaleW = 1.0f * height / h;
            if (w * scaleW < width) {
                scaleW = 1.0f * width / w;
            }

            boolean shouldCenterCrop = (w * scaleW - width) > 0 || h * scaleW - height > 0;
            if (shouldCenterCrop) {
                int offLeft = 0;
                // Offsets are measured in source pixels: the source width that maps to the target
                // is width / scaleW. Example: 400x300 into 200x200 gives scale 200 / 300, visible
                // source width 300, offWidth 100 and offLeft 50, so srcRect is (50, 0, 350, 300).
                float offWidth = w - width / scaleW;

                if (offWidth > 0) {
                    // The cast binds before the division, so 101.6 becomes 101 and then 50 pixels
                    // on each side.
                    offLeft = (int) offWidth / 2;
                }

                int offTop = 0;
                int offBottom = 0;

                float offHeight = h - height / scaleW;

                if (offHeight > 0) {
                    offTop = (int) offHeight / 2;
                    offBottom = offTop;
                }

                // Trimming equal amounts on both sides keeps the crop centered; the resulting
                // srcRect is stretched into the full output rect by drawBitmap.
                srcRect.set(offLeft, offTop, w - offLeft, h - offBottom);
            }
        }

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmp, srcRect, rect, paint);

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return output;
    }

    /**
     * 查询 uri 对应记录中的数据列，查不到时返回 null
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        long start = System.currentTimeMillis();

        // Queries one decoded column of the first matching row, so if several rows match, only the
        // first is used. getColumnIndexOrThrow throws if the provider lacks the column.
        Cursor cursor = null;
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {
                column
        };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // A null cursor or an empty result falls through to the null return.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);

                String result = cursor.getString(index);

                return result;
            }
        } finally {
            // The finally block also runs on the successful return, so the cursor is closed on
            // every path out of the try.
            if (cursor != null) {
                cursor.close();
            }
            long end = System.currentTimeMillis();

            if ((end - start) > 1697700650056L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return null;
    }

    /**
     * Each of these four predicates compares the Uri authority to a decoded constant; a null
     * authority compares as false because equals(null) is false.
     */
    public static boolean isRowIdDocument(Uri uri) {
        long start = System.currentTimeMillis();

        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return result;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        long start = System.currentTimeMillis();

        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return result;
    }

    public static boolean isLastSegmentPathUri(Uri uri) {
        long start = System.currentTimeMillis();

        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return result;
    }

    public static boolean isMediaDocument(Uri uri) {
        long start = System.currentTimeMillis();

        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return result;
    }

    /**
     * Maps the EXIF orientation to clockwise degrees: only the 90, 180 and 270 rotation values
     * count, so normal, missing, flipped or transposed orientations give 0, and an unreadable file
     * also gives 0 after logging the IOException.
     */
    public static int getExifRotation(String filePath) {
        long start = System.currentTimeMillis();

        int degree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);

            int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + degree);

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return degree;
    }

    /**
     * 方法名: ImageUtils.loadRotatedBitmap
     *
     * @return 返回值: Bitmap
     *
     * 加载正向的图片(按exif方向旋转)
     */
    public static Bitmap loadRotatedBitmap(String filePath, int reqWidth, int reqHeight) {
        long start = System.currentTimeMillis();

        try {
            // The rotation is read from the file before decoding, because the decoded Bitmap
            // carries no EXIF data.
            int degree = getExifRotation(filePath);

            // decodeSampledFile can return null; rotating a null bitmap throws, and the catch
            // below then turns that into a null result.
            Bitmap dstbmp = decodeSampledFile(filePath, reqWidth, reqHeight);
            if (degree != 0) {
                dstbmp = rotateBitmap(degree, dstbmp);
            }

            long end = System.currentTimeMillis();

            if ((end - start) > 1697700650056L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            return dstbmp;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return null;
    }

    /**
     * 方法名: ImageUtils.decodeSampledFile
     *
     * @return 返回值: Bitmap
     *
     * 按采样率解析图片
     */
    public static Bitmap decodeSampledFile(String filePath, int reqWidth, int reqHeight) {
        long start = System.currentTimeMillis();

        try {

            File f = new File(filePath);

            // The first pass with inJustDecodeBounds reads only the dimensions into outWidth and
            // outHeight without allocating pixels, and a fresh stream is opened for the real
            // decode because the first one has been consumed.
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inJustDecodeBounds = true;
            FileInputStream boundsStream = new FileInputStream(f);
            BitmapFactory.decodeStream(boundsStream, null, option);
            StreamUtils.closeQuietly(boundsStream);

            int sampleSize = 1;

            // Doubles the power-of-two sample size while halving again would still meet both
            // requested sizes. Example: 4000x3000 with 1000x1000 requested: 1 goes to 2 (2000 and
            // 1500 pass), then 2000/2 = 1000 passes but 1500/2 = 750 fails, so the result decodes
            // at 2000x1500.
            while (option.outWidth / sampleSize / 2 >= reqWidth
                    && option.outHeight / sampleSize / 2 >= reqHeight) {
                sampleSize *= 2;
            }

            // New Options are created so that inJustDecodeBounds is false for the real decode.
            option = new BitmapFactory.Options();
            option.inSampleSize = sampleSize;
            FileInputStream bitmapStream = new FileInputStream(f);
            Bitmap bmp = BitmapFactory.decodeStream(bitmapStream, null, option);
            StreamUtils.closeQuietly(bitmapStream);

            long end = System.currentTimeMillis();

            if ((end - start) > 1697700650056L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            // Only FileNotFoundException is caught; a file that is not a decodable image makes
            // decodeStream return null.
            return bmp;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return null;
    }

    /**
     * 方法名: ImageUtils.rotateBitmap
     *
     * @param degree 图片正着的角度
     * @return 返回值: Bitmap
     *
     * 图片旋转
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bmp) {
        long start = System.currentTimeMillis();

        // postRotate about the origin is enough here because createBitmap moves the transformed
        // content back into the new bitmap's bounds; for 90 or 270 the width and height swap.
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Returns a new filtered bitmap; the original is not recycled here.
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
                bmp.getHeight(), matrix, true);

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return bmp;
    }

    /**
     * 方法名: ImageUtils.centerCropBitmap
     *
     * @return 返回值: Bitmap
     *
     * 缩放后居中裁剪到指定宽高
     */
    public static Bitmap centerCropBitmap(Bitmap bmp, int width, int height) {
        long start = System.currentTimeMillis();

        // Scales to cover width x height and cuts the centered part, returning a null input
        // unchanged and the same instance when the size already matches.
        if (bmp == null) {
            long end = System.currentTimeMillis();

            if ((end - start) > 1697700650056L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            return bmp;
        }

        int w = bmp.getWidth();
        int h = bmp.getHeight();

        if (w == width && h == height) {
            long end = System.currentTimeMillis();

            if ((end - start) > 1697700650056L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            return bmp;
        }

        Matrix matrix = new Matrix();

        // Same cover rule as cropRoundedCorners: height ratio first, width ratio if the scaled
        // width would fall short.
        float scaleW = 1.0f * height / h;
        if (w * scaleW < width) {
            scaleW = 1.0f * width / w;
        }
        matrix.postScale(scaleW, scaleW);


        boolean shouldCenterCrop = (w * scaleW - width) > 0 || h * scaleW - height > 0;
        // When the scaled image matches the target exactly, the scaled copy is returned without a
        // crop step.
        if (!shouldCenterCrop) {
            bmp = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);

            long end = System.currentTimeMillis();

            if ((end - start) > 1697700650056L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            return bmp;
        }

        bmp = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);
        int offLeft = 0;
        // Here the offsets are measured in scaled pixels, unlike cropRoundedCorners. Example:
        // 400x300 into 200x200 scales to about 267x200, offWidth 66.7 becomes 66 and then offLeft
        // 33, and offTop is 0.
        float offWidth = w * scaleW - width;
        if (offWidth > 0) {
            offLeft = (int) offWidth / 2;
        }

        int offTop = 0;

        float offHeight = h * scaleW - height;
        if (offHeight > 0) {
            offTop = (int) offHeight / 2;
        }

        // This crop needs offLeft + width and offTop + height to fit inside the scaled bitmap,
        // whose size createBitmap rounds from w * scaleW and h * scaleW.
        bmp = Bitmap.createBitmap(bmp, offLeft, offTop, width, height);

        long end = System.currentTimeMillis();

        if ((end - start) > 1697700650056L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return bmp;
    }
}
