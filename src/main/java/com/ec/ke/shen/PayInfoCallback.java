/*
 * Receives PlatformService.fetchPayInfo's outcome: the parsed pay info or a failure message.
 */
package com.ec.ke.shen;

import com.ec.union.ecu.spg.model.DetailedPayInfo;

public interface PayInfoCallback {
    void onPayInfo(DetailedPayInfo detailedPayInfo);

    void onFailure(String errorMsg);
}
