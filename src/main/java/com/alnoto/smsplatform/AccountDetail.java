package com.alnoto.smsplatform;

/**
 * Response payload of Api getAccountDetail(); no fields are read in this version.
 */
public class AccountDetail {
}
