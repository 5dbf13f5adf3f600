// Stand-in for the app's backend: applying for a guarantee: causes, courts, subject matters, quotes, uploads, the application.
package backend;

class ApplyApi {

    private final Server server;
    private final Store store;

    ApplyApi(Server server) {
        this.server = server;
        this.store = server.store;
    }
}
