/*
 * Receives a loaded product list, or an error message on failure.
 */
package com.ec.ke.shen;

import com.ec.union.ecu.spg.model.EPProductInfo;

import java.util.List;

public interface ProductListCallback {
    void onSuccess(List<EPProductInfo> productInfos);

    void onFailure(String errorMsg);
}
