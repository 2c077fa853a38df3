package com.elnoren.loadingdialog;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_loading_dialog = 0x7f08006b;
        public static final int ic_areo_completed = 0x7f080095;
        public static final int ic_areo_fail = 0x7f080096;
        public static final int ic_areo_loading = 0x7f080097;
    }

    public static final class id {
        private id() {
        }

        public static final int iv_loading = 0x7f0901a0;
        public static final int tv_loading = 0x7f09031a;
    }

    public static final class layout {
        private layout() {
        }

        public static final int dialog_loading = 0x7f0c003c;
    }

    public static final class style {
        private style() {
        }

        public static final int LoadingDialog = 0x7f11012f;
    }
}
