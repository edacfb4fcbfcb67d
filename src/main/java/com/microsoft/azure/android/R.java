package com.microsoft.azure.android;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        /**
         * Dummy string resource.
         */
        public static int dummyString = 2131886343;
    }
}
