/*
 * Supplies a ViewPager with one page per bitmap in the list passed to the constructor. Each page
 * is inflated, given its bitmap in the flag ImageView, and attached to the container. The same
 * View object is returned as the page key that the pager later compares and removes.
 */
package com.soltavo.corsicamag;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Gives Galerie's ViewPager one page per bitmap of the album, each inflated from R.layout.pagev.
 */
public class ViewPagerAdapter extends PagerAdapter {
  Context mContext;
  ArrayList<Bitmap> images;

  public ViewPagerAdapter(Context context, ArrayList<Bitmap> images, ArrayList<Integer> imaIds) {
    mContext = context;
    this.images = images;
  }

  @Override
  public int getCount() {
    return images.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Inflating with attachToRoot false returns the page itself rather than the container, so it
    // can be added explicitly below and returned as the key.
    View page = LayoutInflater.from(mContext).inflate(R.layout.pagev, container, false);
    ((ImageView) page.findViewById(R.id.flag)).setImageBitmap(images.get(position));
    container.addView(page);
    return page;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // The key is the page View itself, so identity comparison is enough.
    return view == object;
  }
}
