package com.peldaren.techdeals;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

public final class ImageDownloadTask extends AsyncTask {
    final ViewDeals deals;

    /**
     * The array is sized from itemCount when the task is built, with one extra slot because image
     * slots are counted from 1.
     */
    View[] imageViews = new ImageView[ViewDeals.itemCount + 1];
    
    public ImageDownloadTask(ViewDeals deals, ImageView imageView)
    {
        this.deals = deals;
        // The constructor stores the passed view at the current index; onPostExecute replaces it
        // with a new view.
        imageViews[ViewDeals.imageIndex]=imageView;
    }

    private static Bitmap downloadBitmap(String... urls)
    {
        // Stays null when opening, decoding or closing fails, so onPostExecute then shows an empty
        // image view.
        Bitmap res=null;
        String url = urls[0];
        try
        {
            InputStream stream = new URL(url).openStream();
            res=BitmapFactory.decodeStream(stream);
            stream.close();
        }
        catch (Exception e)
        {
            e.getMessage();
            e.printStackTrace();
        }
        
        return res;
    }

    protected final Object doInBackground(Object... params)
    {
        return downloadBitmap((String[])params);
    }

    protected final void onPostExecute(Object result)
    {
        Bitmap bitmap = (Bitmap)result;
        RelativeLayout relativeLayout = (RelativeLayout)this.deals.findViewById(R.id.relativelayout1);
        TextView tv = (TextView)this.deals.findViewById(R.id.textView);
        ImageView imageView = new ImageView(this.deals.getBaseContext());
        Resources r = this.deals.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        // At 320 dpi the scale is 320 / 160 = 2, making the image 200 × 200 pixels.
        float scale = (float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        int myHeight = (int) (100 * scale);
        int myWidth = (int) (100 * scale);
        Bitmap bm = bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, myWidth, myHeight, false);
        imageView.setImageBitmap(bm);
        imageView.setVisibility(View.VISIBLE);
        // Push the image down to the line of its feed item in the text
        int tmpHeight=tv.getLayout().getHeight()/ViewDeals.itemCount*ViewDeals.imageItemIndexes[ViewDeals.imageIndex];
        // The text height is divided by the item count before multiplying, so a 2000-pixel layout
        // with 10 items places the image for item 3 at 200 × 3 = 600 pixels.
        imageView.setPadding(5, tmpHeight, 5, 5);
        imageViews[ViewDeals.imageIndex] = imageView;
        // Offsetting by 1000 gives each added view a different id per slot.
        imageViews[ViewDeals.imageIndex].setId(ViewDeals.imageIndex+1000);
        relativeLayout.addView(imageViews[ViewDeals.imageIndex]);
        // ImageLoadRunnable resets the index to 1 once all downloads are queued, and the serial
        // executor finishes them in queue order, so each result takes the next slot and matches
        // imageItemIndexes.
        ViewDeals.imageIndex++;
    }
}
