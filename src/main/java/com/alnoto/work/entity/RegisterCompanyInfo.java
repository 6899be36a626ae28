/*
 * Holds the decoration company's registration fields as strings, plus a list of ImageBean entries
 * that each carry one image url.
 */
package com.alnoto.work.entity;

import java.util.List;

/**
 * Registration of the decoration company (dcr/comInfo).
 */
public class RegisterCompanyInfo {

    public String companyName;
    public String legalPerson;
    public String contactName;
    public String contactMobile;
    public String address;
    public String licenseNo;
    public List<ImageBean> images;

    public static class ImageBean {
        public String url;
    }
}
