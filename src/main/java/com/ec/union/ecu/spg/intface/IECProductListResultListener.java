/*
 * Product list callback: the platform server's products, or an error message when fetching fails.
 */
package com.ec.union.ecu.spg.intface;

import com.ec.union.ecu.spg.model.EPProductInfo;

import java.util.List;

public interface IECProductListResultListener {
    void onSuccess(List<EPProductInfo> productInfos);

    void onFailure(String errorMsg);
}
