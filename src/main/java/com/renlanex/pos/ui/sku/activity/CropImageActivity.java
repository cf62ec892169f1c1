/*
 * Lets the user crop the image named by the "uri" extra to a square, rotate it, and send a
 * shrunken copy back to the calling screen. The menu drives the flow. The done item shows a
 * loading dialog and asks the crop view for its cropped image. The crop view's completion listener
 * then scales and re-encodes that bitmap on an RxJava IO thread, puts it in the result intent
 * together with the caller's "type" extra, and finishes the activity. The home item sets the
 * cancel code and backs out instead.
 */
package com.renlanex.pos.ui.sku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.renlanex.pos.R;
import com.renlanex.pos.databinding.ActivityCropImageBinding;
import com.renlanex.pos.widget.LoadingDialogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;

public class CropImageActivity extends AppCompatActivity {

    private ActivityCropImageBinding binding;
    private Context context;

    /**
     * Code sent back with the cropped bitmap. Its value 1 is not Activity.RESULT_OK (-1), so
     * callers must compare against this constant.
     */
    public final static int RESULT_DONE=1;
    /**
     * Same value as Activity.RESULT_CANCELED, so a caller cannot tell an explicit cancel from the
     * back key.
     */
    public final static int RESULT_CANCEL=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context=this;
        binding = ActivityCropImageBinding.inflate(LayoutInflater.from(this));

        setContentView(binding.getRoot());

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("剪裁图片");

        // The caller must put the image location under the "uri" key; the crop view loads it off
        // the main thread.
        Uri uri=this.getIntent().getParcelableExtra("uri");
        binding.cropView.setImageUriAsync(uri);
        // Fixes the crop window at 1:1, so every result is square.
        binding.cropView.setAspectRatio(1,1);

        // Scale the cropped image down to at most 240px high and re-encode it as JPEG off the main thread
        binding.cropView.setOnCropImageCompleteListener((view, result) -> Observable.<Bitmap>create(emitter -> {
            try{
                Bitmap src=result.getBitmap();

                // Shrinks only, never enlarges: a 1000x1000 crop gives scale 0.24 and becomes
                // 240x240, while a 200-pixel-high crop keeps scale 1.
                float scale=Math.min(240f/src.getHeight(),1);
                Matrix matrix = new Matrix();
                matrix.setScale(scale,scale);
                Bitmap resizeBmp = Bitmap.createBitmap(src,0, 0, src.getWidth(),src.getHeight(),matrix,true);

                BitmapFactory.Options options=new BitmapFactory.Options();
                // Decoding the JPEG as RGB_565 takes 2 bytes per pixel instead of 4 and drops
                // alpha; JPEG has no alpha anyway.
                options.inPreferredConfig= Bitmap.Config.RGB_565;

                ByteArrayOutputStream baos=new ByteArrayOutputStream();
                // JPEG at quality 80 is lossy, so the returned bitmap is the decoded JPEG, not the
                // scaled bitmap itself.
                resizeBmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                byte[] bytes = baos.toByteArray();

                // The emitted bitmap is decoded fresh from the byte array, so recycling the two
                // working bitmaps afterwards leaves it intact.
                emitter.onNext(BitmapFactory.decodeByteArray(bytes,0,bytes.length,options));
                src.recycle();
                resizeBmp.recycle();
                emitter.onComplete();

            }catch (Exception e){
                // Any failure ends in onError, which finishes without calling setResult, so the
                // caller sees the default canceled result.
                emitter.onError(e.fillInStackTrace());
            }
        }) .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bitmap value) {
                Intent intent=new Intent();
                // A Bitmap is Parcelable, so the whole image travels inside the result intent
                // under "data".
                intent.putExtra("data",value);
                // Passes the caller's "type" extra back unchanged, defaulting to 0 when it was
                // absent.
                intent.putExtra("type",getIntent().getIntExtra("type",0));
                // Only sets the result; onComplete closes the screen afterwards.
                setResult(RESULT_DONE,intent);
            }

            @Override
            public void onError(Throwable e) {
                // Closes the dialog opened by the done menu item, on failure as well as on
                // success.
                LoadingDialogUtil.getInstance().dismissDialog();
                finish();
            }

            @Override
            public void onComplete() {
                LoadingDialogUtil.getInstance().dismissDialog();
                finish();
            }
        }));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_crop_image, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                setResult(RESULT_CANCEL);
                // Sets the cancel code first, because onBackPressed finishes the activity with
                // whatever result has been set.
                onBackPressed();
                break;
            case R.id.item_done:
                // The dialog stays up until the crop observer reaches onError or onComplete.
                LoadingDialogUtil.getInstance().showDialog(context,"裁剪中，请稍后...");
                binding.cropView.getCroppedImageAsync();
                break;
            case R.id.item_rotate:
                // Each tap adds another 90 degrees to the current rotation.
                binding.cropView.setRotatedDegrees(binding.cropView.getRotatedDegrees()+90);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
