// Stand-in for the app's backend: settings and identity: real-name and lawyer verification, version, WeChat and QQ sign-in, the address book.
package backend;

class SettingsApi {

    private final Server server;
    private final Store store;

    SettingsApi(Server server) {
        this.server = server;
        this.store = server.store;
    }
}
