// Stand-in for the account SDK's Google Play billing part; not the real SDK. The products that the
// store sells are the static list that the example or a test fills.
package com.kunlunswift.platform.android.google;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

public class GooglePlaySdk {
    public static final List<ProductDetails> products = new ArrayList<>();
    private static final GooglePlaySdk instance = new GooglePlaySdk();

    public interface QuerySkuListener {
        void onFinished(int responseCode, List<ProductDetails> productDetailsList);
    }

    public static GooglePlaySdk getInstance() {
        return instance;
    }

    public void getSkuDetails(Activity activity, ArrayList<String> skuList, String type, QuerySkuListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails product : products) {
            if (skuList.contains(product.getProductId())) {
                found.add(product);
            }
        }
        listener.onFinished(0, found);
    }
}
