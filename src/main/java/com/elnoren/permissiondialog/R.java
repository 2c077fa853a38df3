package com.elnoren.permissiondialog;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int black = 0x7f060025;
        public static final int purple_200 = 0x7f06026c;
        public static final int purple_500 = 0x7f06026d;
        public static final int purple_700 = 0x7f06026e;
        public static final int teal_200 = 0x7f06027c;
        public static final int teal_700 = 0x7f06027d;
        public static final int white = 0x7f0602cd;
    }

    public static final class id {
        private id() {
        }

        public static final int dal_txt_hint = 0x7f0900df;
        public static final int dal_txt_title = 0x7f0900e0;
        public static final int dli_dialog_group = 0x7f090108;
    }

    public static final class layout {
        private layout() {
        }

        public static final int dialog_layout = 0x7f0c003a;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f10001c;
    }

    public static final class style {
        private style() {
        }

        public static final int PermissionDialogStyle = 0x7f110143;
        public static final int Theme_SlimTransport = 0x7f110285;
    }
}
