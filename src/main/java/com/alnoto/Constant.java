/*
 * Shared constants: request codes 101 to 107 and string keys, of which LOGIN_USER and TOKEN are
 * the preference keys App uses for login data.
 */
package com.alnoto;

public interface Constant {
    int REQUEST_CODE_PERMISSION_MULTI = 101;
    int REQUEST_CAMERA_MULTI = 102;
    int REQUEST_TAKE_PHOTO = 103;
    int REQUEST_SELECT_PICTURE = 104;
    int REQUEST_SCAN = 105;
    int REQUEST_LOCATION_MULTI = 107;

    String DEFAULT_PROJECT_ID = "default_project_id";
    String TOKEN = "token";
    String LOGIN_USER = "login_user";
    String IS_FIRST_LOGIN = "is_first_login";
    String IS_AUTH_LOGIN = "is_auth_login";
}
