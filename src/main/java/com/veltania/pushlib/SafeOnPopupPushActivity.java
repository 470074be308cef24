/*
 * Shows a pushed image as a popup over a dimmed background, taking the PushInfo from the
 * "pushInfo" extra. The image from IMG_URL downloads off the main thread, and onPostExecute then
 * sizes it to the screen and builds the layout in code, with a close button pinned to the image's
 * top-right corner. The activity finishes at once if the intent, its extras, the PushInfo or the
 * bitmap is missing. Tapping the image opens WEB_URL when one is set, and both the image and the
 * button close the popup.
 */
package com.veltania.pushlib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.veltania.pushlib.util.SystemUtil;

public class SafeOnPopupPushActivity extends Activity implements OnClickListener {
    public ImageView imageView;
    public Button closeBtn;

    public PushInfo push;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the screen on while the popup is shown and asks for the window behind to be
        // blurred.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        Intent intent = getIntent();
        if(intent == null){
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if(bundle == null){
            finish();
            return;
        }

        push = (PushInfo)bundle.getSerializable("pushInfo");
        if(push == null){
            finish();
            return;
        }

        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return SystemUtil.downloadBitmapImage(push.getPushInfo("IMG_URL"));
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);

                // A failed download closes the popup without showing anything.
                if(bitmap == null){
                    finish();
                    return;
                }

                DisplayMetrics d = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(d);
                // The bounds leave 50 dp of screen margin, which is 131.25 px at density 2.625.
                double w = d.widthPixels - 50 * d.density;
                double h = d.heightPixels - 50 * d.density;
                double imageW = 400;
                double imageH = 600;
                // The size starts at 400x600, keeping 2:3, and grows by 10% while both grown sides
                // still fit. On a 1080x1920 screen at density 2.625 the bounds are 948.75x1788.75,
                // and nine steps give about 943x1415.
                while (imageW < w && imageH < h) {
                    if (imageW * 1.1 < w && imageH * 1.1 < h) {
                        imageW = imageW * 1.1;
                        imageH = imageH * 1.1;
                    } else {
                        break;
                    }
                }
                // Shrinks by 10% only while both sides exceed the bounds, stopping before a step
                // that would reach either bound.
                while (imageW > w && imageH > h) {
                    if (imageW * 0.9 > w && imageH * 0.9 > h) {
                        imageW = imageW * 0.9;
                        imageH = imageH * 0.9;
                    } else {
                        break;
                    }
                }

                RelativeLayout baseRelativeLayout = new RelativeLayout(SafeOnPopupPushActivity.this);
                baseRelativeLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                baseRelativeLayout.setBackgroundColor(Color.argb(125, 0, 0, 0));
                baseRelativeLayout.setGravity(Gravity.CENTER);
                {
                    imageView = new ImageView(SafeOnPopupPushActivity.this);
                    imageView.setLayoutParams(new RelativeLayout.LayoutParams((int) imageW, (int) imageH));
                    imageView.setImageBitmap(bitmap);
                    // The button's ALIGN_RIGHT and ALIGN_TOP rules below refer to this id, so the
                    // two values must stay equal.
                    imageView.setId(12);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setOnClickListener(SafeOnPopupPushActivity.this);
                    baseRelativeLayout.addView(imageView);
                }
                {
                    LayoutParams relativeParams = new LayoutParams((int) (30 * d.density),
                            (int) (30 * d.density));
                    relativeParams.addRule(RelativeLayout.ALIGN_RIGHT, 12);
                    relativeParams.addRule(RelativeLayout.ALIGN_TOP, 12);
                    // These margins are raw pixels, while the 30 dp button size is scaled by
                    // density.
                    relativeParams.setMargins(0, 20, 20, 0);

                    closeBtn = new Button(SafeOnPopupPushActivity.this);
                    closeBtn.setLayoutParams(relativeParams);
                    closeBtn.setOnClickListener(SafeOnPopupPushActivity.this);
                    closeBtn.setPadding(0, 0, 0, 0);
                    closeBtn.setGravity(Gravity.CENTER);
                    closeBtn.setBackgroundColor(Color.argb(125, 0, 0, 0));
                    closeBtn.setTextColor(Color.WHITE);
                    closeBtn.setText("X");
                    baseRelativeLayout.addView(closeBtn);
                }

                setContentView(baseRelativeLayout);
            }
        };
        task.execute();
    }

    @Override
    public void onClick(View v) {
        // The image opens WEB_URL with ACTION_VIEW only when it is non-empty, and in every case
        // falls through to finish.
        if(v == imageView){
            if(!TextUtils.isEmpty(push.getPushInfo("WEB_URL"))){
                Intent linkIntent = new Intent(Intent.ACTION_VIEW);
                linkIntent.setData(Uri.parse(push.getPushInfo("WEB_URL")));
                startActivity(linkIntent);
            }
        }

        if(v == imageView || v == closeBtn){
            finish();
        }
    }
}
