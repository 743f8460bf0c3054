/*
 * Callback asking to add the given product bean to the cart.
 */
package com.garrovio.baogtuan.androidapp.model.listener;

import com.garrovio.baogtuan.androidapp.model.bean.ProductBean;

public interface ProductAddCartListener {
    void addCart(ProductBean bean);
}
