// Stand-in for the Bugtags SDK (a bug-reporting service, not served): only its options builder; the
// app builds options and never starts the service.
package com.bugtags.library;

public class BugtagsOptions {

    public static class Builder {
        public Builder trackingLocation(boolean value) {
            return this;
        }

        public Builder trackingCrashLog(boolean value) {
            return this;
        }

        public Builder trackingConsoleLog(boolean value) {
            return this;
        }

        public Builder trackingUserSteps(boolean value) {
            return this;
        }

        public Builder crashWithScreenshot(boolean value) {
            return this;
        }

        public Builder trackingAnr(boolean value) {
            return this;
        }

        public Builder trackingBackgroundCrash(boolean value) {
            return this;
        }

        public Builder versionName(String value) {
            return this;
        }

        public Builder versionCode(int value) {
            return this;
        }

        public Builder trackingNetworkURLFilter(String value) {
            return this;
        }

        public Builder enableUserSignIn(boolean value) {
            return this;
        }

        public Builder startAsync(boolean value) {
            return this;
        }

        public Builder startCallback(Object callback) {
            return this;
        }

        public Builder remoteConfigDataMode(int value) {
            return this;
        }

        public Builder remoteConfigCallback(Object callback) {
            return this;
        }

        public Builder enableCapturePlus(boolean value) {
            return this;
        }

        /**
         * Every setter above ignores its value, so these options carry no settings, unlike the
         * Bugtags SDK, whose builder keeps each one.
         */
        public BugtagsOptions build() {
            return new BugtagsOptions();
        }
    }
}
