/*
 * Plain holder of seven public String fields for one ticket: its position, description, images, a
 * visit start and end time, and a contact name and mobile number.
 */
package com.alnoto.work.entity;

public class CorrectiveInfo {

    /**
     * 位置
     */
    public String position;
    /**
     * 描述
     */
    public String ticketDesc;
    /**
     * 图片
     */
    public String ticketImages;
    /**
     * 开始巡查时间
     */
    public String startVisitTime;
    /**
     * 结束巡查时间
     */
    public String endVisitTime;
    /**
     * 联系人
     */
    public String contactName;
    /**
     * 联系人手机号
     */
    public String contactMobile;

}
