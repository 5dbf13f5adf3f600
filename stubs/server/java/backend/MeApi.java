// Stand-in for the app's backend: the me pages: coupons, invitations, points and goods, messages, feedback.
package backend;

class MeApi {

    private final Server server;
    private final Store store;

    MeApi(Server server) {
        this.server = server;
        this.store = server.store;
    }
}
