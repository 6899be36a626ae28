package com.alnoto.login.entity;

/**
 * Response payload of Api versionCheck(int); no fields are read in this version.
 */
public class VersionBean {
}
