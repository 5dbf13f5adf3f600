// Stand-in for the app's backend: the wallet: recharge, bank card, withdrawal, transaction detail.
package backend;

class WalletApi {

    private final Server server;
    private final Store store;

    WalletApi(Server server) {
        this.server = server;
        this.store = server.store;
    }
}
