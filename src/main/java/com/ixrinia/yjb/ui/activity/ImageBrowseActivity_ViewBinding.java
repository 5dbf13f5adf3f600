/*
 * Binds ImageBrowseActivity's pager field to the layout's required ImageViewPager and fails at
 * bind time if the id is missing or the view has another type. unbind nulls the field once and
 * throws on a second call.
 */
package com.ixrinia.yjb.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.costumview.ImageViewPager;

public class ImageBrowseActivity_ViewBinding implements Unbinder {
  private ImageBrowseActivity target;

  @UiThread
  public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target, View source) {
    this.target = target;

    target.imageBrowseViewPager = Utils.findRequiredViewAsType(source, R.id.imageBrowseViewPager, "field 'imageBrowseViewPager'", ImageViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageBrowseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBrowseViewPager = null;
  }
}
