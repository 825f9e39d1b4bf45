/*
 * Forwards a tap on a product thumbnail to the play view's colorDrawClick, passing the tapped
 * product together with the whole list it came from.
 */
package com.hh.loseface.content;

import android.view.View;

import app.model.ProductDetail;
import app.model.XShowListEntity;

class XPlayColorDrawClickListener implements View.OnClickListener {
  final XPlayViewHandler parent;
  private final ProductDetail productEntity;
  private final XShowListEntity xShowListEntity;

  XPlayColorDrawClickListener(XPlayViewHandler handler, ProductDetail productEntity,
      XShowListEntity xShowListEntity) {
    parent = handler;
    this.productEntity = productEntity;
    this.xShowListEntity = xShowListEntity;
  }

  @Override
  public void onClick(View v) {
    parent.outer.colorDrawClick(productEntity, xShowListEntity);
  }
}
