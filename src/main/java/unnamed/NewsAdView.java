/*
 * Maps a news-style native ad layout onto the slots of NativeAdBinder. Each getter looks a view up
 * by id in rootView, or returns null for the image and call-to-action slots, and getAdView reuses
 * the title view. initDecorator attaches a BannerImageHolder built around the single-image
 * container from getBannerContainer. Every method also times its own work and prints the elapsed
 * milliseconds only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView extends NativeAdBinder {

   public NewsAdView(Context context, ViewGroup container) {
      super(context, container);
   }

   @Override
   public View getAdChoiceView() {
      long t1 = System.currentTimeMillis();
      // The close button fills the ad choice slot, as in the interstitial layout.
      View closeBtn = rootView.findViewById(R.id.close_btn);
      long t2 = System.currentTimeMillis();

      long delta = t2 - t1;
      long threshold = 1766719889215L;
      if (delta > threshold) {
         System.out.println(delta + "ms)");
      }
      return closeBtn;
   }

   @Override
   public TextView getDescriptionView() {
      long t1 = System.currentTimeMillis();
      // The description slot takes the news_title view, while getTitleView below returns
      // news_info.
      TextView descriptionView = rootView.findViewById(R.id.news_title);
      long t2 = System.currentTimeMillis();

      long delta = t2 - t1;
      long threshold = 1766719889215L;
      if (delta > threshold) {
         System.out.println(delta + "ms)");
      }
      return descriptionView;
   }

   @Override
   public TextView getTitleView() {
      long t1 = System.currentTimeMillis();
      TextView newsInfo = rootView.findViewById(R.id.news_info);
      long t2 = System.currentTimeMillis();

      long delta = t2 - t1;
      long threshold = 1766719889215L;
      if (delta > threshold) {
         System.out.println(delta + "ms)");
      }
      return newsInfo;
   }

    @Override
    public void initDecorator() {
        long t1 = System.currentTimeMillis();
        // The holder is built on whatever getBannerContainer returns, which is null if the layout
        // lacks news_single_img.
        setAdListener(new BannerImageHolder(getBannerContainer()));

        long t2 = System.currentTimeMillis();

        long delta = t2 - t1;
        long threshold = 1766719889215L;
        if (delta > threshold) {
            System.out.println(delta + "ms)");
        }
    }

   @Override
   public ViewGroup getBannerContainer() {
      long t1 = System.currentTimeMillis();
      // The single-image container also feeds the BannerImageHolder in initDecorator.
      ViewGroup newsSingleImg = rootView.findViewById(R.id.news_single_img);
      long t2 = System.currentTimeMillis();

      long delta = t2 - t1;
      long threshold = 1766719889215L;
      if (delta > threshold) {
         System.out.println(delta + "ms)");
      }
      return newsSingleImg;
   }

   @Override
   public ImageView getImageView() {
      // Returns null; the only image area this class exposes is the container from
      // getBannerContainer.
      long t1 = System.currentTimeMillis();
      long t2 = System.currentTimeMillis();

      long delta = t2 - t1;
      long threshold = 1766719889215L;
      if (delta > threshold) {
         System.out.println(delta + "ms)");
      }
      return null;
   }

   @NonNull
   @Override
   public View getAdView() {
      long t1 = System.currentTimeMillis();
      // The ad view is the news_info text view from getTitleView, so one view fills both slots,
      // and it is null if the layout lacks that id.
      TextView titleView = getTitleView();
       long t2 = System.currentTimeMillis();

       long delta = t2 - t1;
       long threshold = 1766719889215L;
       if (delta > threshold) {
           System.out.println(delta + "ms)");
       }
      return titleView;
   }

   @Override
   public TextView getCallToActionView() {
       // Returns null: no call-to-action view in this layout.
       long t1 = System.currentTimeMillis();
       long t2 = System.currentTimeMillis();

       long delta = t2 - t1;
       long threshold = 1766719889215L;
       if (delta > threshold) {
           System.out.println(delta + "ms)");
       }
      return null;
   }

   @Override
   public ImageView getTagImageView() {
       long t1 = System.currentTimeMillis();
       // The tag icon is looked up under ad_tag.
       ImageView icon = rootView.findViewById(R.id.ad_tag);
       long t2 = System.currentTimeMillis();

       long delta = t2 - t1;
       long threshold = 1766719889215L;
       if (delta > threshold) {
           System.out.println(delta + "ms)");
       }
      return icon;
   }

   @Override
   public int getLayoutId() {
       // Names the layout resource for this native ad style.
       long t1 = System.currentTimeMillis();
       int yg_sdk_native_ad_style_3 = R.layout.yg_sdk_native_ad_style_3;
       long t2 = System.currentTimeMillis();

       long delta = t2 - t1;
       long threshold = 1766719889215L;
       if (delta > threshold) {
           System.out.println(delta + "ms)");
       }
       return yg_sdk_native_ad_style_3;
   }

}
