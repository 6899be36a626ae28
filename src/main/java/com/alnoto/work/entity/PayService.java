/*
 * Holds one paid service's name, price and count, all kept as strings.
 */
package com.alnoto.work.entity;

/**
 * A paid service row of a completed repair order; sent in itemRequestList of repair/complete.
 */
public class PayService {

    /**
     * 服务名称
     */
    public String name;
    public String price;
    public String count;

}
