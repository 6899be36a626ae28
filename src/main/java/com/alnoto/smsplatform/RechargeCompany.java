package com.alnoto.smsplatform;

/**
 * Response payload of Api getRechargeCompanyInfo(); no fields are read in this version.
 */
public class RechargeCompany {
}
