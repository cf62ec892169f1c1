// Stand-in for Android-Image-Cropper (not served here): shows the image from a Uri, turned by the set rotation, with a
// crop window (the largest centred rect of the set aspect ratio inside a 10% margin); getCroppedImageAsync cuts that
// rect out and hands the bitmap to the crop-complete listener on the main thread.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap source, image;
    private int rotatedDegrees;
    private int aspectX, aspectY;
    private OnCropImageCompleteListener cropListener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Decodes the image on the calling thread and fires no image-set callback, where the library
     * loads the Uri on a background task and reports to OnSetImageUriCompleteListener. A failed
     * load leaves no image, so a later getCroppedImageAsync returns without calling the listener.
     */
    public void setImageUriAsync(Uri uri) {
        try (InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : getContext().getContentResolver().openInputStream(uri)) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("CropImageView", "Failed to load " + uri, e);
            source = null;
        }
        rotate();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        invalidate();
    }

    public int getRotatedDegrees() {
        return rotatedDegrees;
    }

    public void setRotatedDegrees(int degrees) {
        rotatedDegrees = (degrees % 360 + 360) % 360;
        rotate();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropListener = listener;
    }

    public void getCroppedImageAsync() {
        if (image == null) return;
        Rect crop = cropRect(image.getWidth(), image.getHeight());
        Bitmap cropped = Bitmap.createBitmap(image, crop.left, crop.top, crop.width(), crop.height());
        post(() -> {
            if (cropListener != null) cropListener.onCropImageComplete(this, new CropResult(cropped));
        });
    }

    private void rotate() {
        image = source;
        if (source != null && rotatedDegrees != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotatedDegrees);
            image = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }
        invalidate();
    }

    private Rect cropRect(int width, int height) {
        float w = width * 0.8f, h = height * 0.8f;
        if (aspectX > 0 && aspectY > 0) {
            if (w / h > (float) aspectX / aspectY) w = h * aspectX / aspectY;
            else h = w * aspectY / aspectX;
        }
        int left = Math.round((width - w) / 2), top = Math.round((height - h) / 2);
        return new Rect(left, top, left + Math.max(1, Math.round(w)), top + Math.max(1, Math.round(h)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) return;
        float scale = Math.min((float) getWidth() / image.getWidth(), (float) getHeight() / image.getHeight());
        float dx = (getWidth() - image.getWidth() * scale) / 2, dy = (getHeight() - image.getHeight() * scale) / 2;
        canvas.drawBitmap(image, null, new RectF(dx, dy, dx + image.getWidth() * scale, dy + image.getHeight() * scale), paint);
        Rect crop = cropRect(image.getWidth(), image.getHeight());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(dx + crop.left * scale, dy + crop.top * scale, dx + crop.right * scale, dy + crop.bottom * scale, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * Carries only the bitmap, where the library's CropResult also gives the Uri, the error and
     * the crop details.
     */
    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
