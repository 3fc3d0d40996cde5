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

    View[] imageViews = new ImageView[ViewDeals.itemCount + 1];
    
    public ImageDownloadTask(ViewDeals paramViewDeals, ImageView paramImageView)
    {
        this.deals = paramViewDeals;
        imageViews[ViewDeals.imageIndex]=paramImageView;
    }

    private static Bitmap downloadBitmap(String... paramVarArgs)
    {
        Bitmap res=null;
        String feed = paramVarArgs[0];
        try
        {
            InputStream localInputStream = new URL(feed).openStream();
            res=BitmapFactory.decodeStream(localInputStream);
            localInputStream.close();
        }
        catch (Exception localException)
        {
            localException.getMessage();
            localException.printStackTrace();
        }
        
        return res;
    }

    protected final Object doInBackground(Object... paramVarArgs)
    {
        return downloadBitmap((String[])paramVarArgs);
    }

    protected final void onPostExecute(Object paramObject)
    {
        Bitmap bitmap = (Bitmap)paramObject;
        RelativeLayout relativeLayout = (RelativeLayout)this.deals.findViewById(R.id.relativelayout1);
        TextView tv = (TextView)this.deals.findViewById(R.id.textView);
        ImageView imageView = new ImageView(this.deals.getBaseContext());
        Resources r = this.deals.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        float scale = (float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        int myHeight = (int) (100 * scale);
        int myWidth = (int) (100 * scale);
        Bitmap bm = bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, myWidth, myHeight, false);
        imageView.setImageBitmap(bm);
        imageView.setVisibility(View.VISIBLE);
        // Push the image down to the line of its feed item in the text
        int tmpHeight=tv.getLayout().getHeight()/ViewDeals.itemCount*ViewDeals.imageItemIndexes[ViewDeals.imageIndex];
        imageView.setPadding(5, tmpHeight, 5, 5);
        imageViews[ViewDeals.imageIndex] = imageView;
        imageViews[ViewDeals.imageIndex].setId(ViewDeals.imageIndex+1000);
        relativeLayout.addView(imageViews[ViewDeals.imageIndex]);
        ViewDeals.imageIndex++;
    }
}
