/*
 * Finds the list view with id lv_content in the given source, casts it, and stores it in the
 * target's lvContent field; unbind sets that field back to null.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class FrgShopDisContentItem$$ViewBinder<T extends FrgShopDisContentItem> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(final ButterKnife.Finder finder, final T target, Object source) {
     View view;
     view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
     target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
   }

   @Override
   public void unbind(T target) {
     target.lvContent = null;
   }
 }
