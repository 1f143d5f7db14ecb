package com.bugtags.library;

/**
 * Stand-in for the Bugtags crash reporting service's options.
 */
public class BugtagsOptions {

    public static class Builder {

        public Builder trackingLocation(boolean track) {
            return this;
        }

        public Builder trackingConsoleLog(boolean track) {
            return this;
        }

        public Builder trackingUserSteps(boolean track) {
            return this;
        }

        public Builder trackingCrashLog(boolean track) {
            return this;
        }

        public Builder versionName(String versionName) {
            return this;
        }

        public Builder versionCode(int versionCode) {
            return this;
        }

        /**
         * All builder settings are ignored, so the built options carry none of them, unlike
         * Bugtags, whose options keep them.
         */
        public BugtagsOptions build() {
            return new BugtagsOptions();
        }
    }
}
