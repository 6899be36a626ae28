/*
 * Payload of WorkBiz.timeLimit; each named limit carries whole hours.
 */
package com.alnoto.work.entity;

import java.util.List;

public class LimitTime {

    public List<TimeLimitsBean> timeLimits;

    public static class TimeLimitsBean {
        public String name;
        public int limitHour;
    }
}
