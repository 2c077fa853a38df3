/*
 * Gathers drawable resource ids as constants that callers can pass to icon setters such as
 * IconDialog.setHeadIcon or DoubleEditDialog.setDialogIcon. Each constant is a plain alias of an
 * R.drawable entry.
 */
package com.elnoren.icondialog;

public class DefaultIcon {
    public static final int ICON_STORAGE = R.drawable.ic_pme_storage;
    public static final int ICON_CAMERA = R.drawable.ic_pme_camera;
    public static final int ICON_MIC = R.drawable.ic_pme_mic;
    public static final int ICON_LOCATION = R.drawable.ic_pme_location;
    public static final int ICON_CONTACT = R.drawable.ic_pme_contact;
    public static final int ICON_INFO = R.drawable.ic_pme_info;
    public static final int ICON_VIP = R.drawable.ic_pme_vip;
    public static final int ICON_PASSWORD = R.drawable.ic_pwd_password;
    public static final int ICON_EDIT = R.drawable.ic_fed_edit;
    public static final int ICON_DELETE = R.drawable.ic_fed_delete;
}
