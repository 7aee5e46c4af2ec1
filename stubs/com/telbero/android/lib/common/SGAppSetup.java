/*
 * Stand-in for the SGAppSetup of the app's SDK (com.telbero.android.lib), which no registry serves:
 * it keeps the settings that the app hands to init and that the app reads back.
 */
package com.telbero.android.lib.common;

public final class SGAppSetup {
    private static boolean serverConfigEnabled;
    private static String appIdentifier;
    private static String serverUrl;

    public static void init(String serverApiKey, String authority, String codeBase, boolean isDebug,
            boolean isTablet, String appIdentifier, String serverUrl, String appVersion) {
        SGAppSetup.serverConfigEnabled = isDebug;
        SGAppSetup.appIdentifier = appIdentifier;
        SGAppSetup.serverUrl = serverUrl;
    }

    /** The server choice is offered in debug builds. */
    public static boolean isServerConfigEnabled() {
        return serverConfigEnabled;
    }

    public static String getAppIdentifier() {
        return appIdentifier;
    }

    public static void setAppIdentifier(String appIdentifier) {
        SGAppSetup.appIdentifier = appIdentifier;
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    public static void setServerUrl(String serverUrl) {
        SGAppSetup.serverUrl = serverUrl;
    }
}
