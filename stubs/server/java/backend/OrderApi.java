// Stand-in for the app's backend: my orders: the lists, detail, files, cancel, e-sign, materials, mailing and refunds.
package backend;

class OrderApi {

    private final Server server;
    private final Store store;

    OrderApi(Server server) {
        this.server = server;
        this.store = server.store;
    }
}
