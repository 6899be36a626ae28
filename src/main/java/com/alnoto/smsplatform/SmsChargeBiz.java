/*
 * Builds the query map for the cost-record request and returns the Api observable, whose response
 * ResponseTransformer unwraps.
 */
package com.alnoto.smsplatform;

import com.alnoto.App;
import com.alnoto.http.transformer.ResponseTransformer;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * SMS platform calls. Each answers the unwrapped payload on the main thread.
 */
public class SmsChargeBiz {

    /**
     * @param month yyyy-MM
     * @param type  0 充值, 1 消费, -1 both
     */
    public static Observable<CostRecordResult> getCostRecord(String month, int type) {
        Map<String, Object> map = new HashMap<>();
        // The values go out as given; nothing here checks that month matches yyyy-MM or that type
        // is 0, 1 or -1.
        map.put("month", month);
        map.put("type", type);
        return App.api.getCostRecord(map).compose(new ResponseTransformer<>());
    }
}
