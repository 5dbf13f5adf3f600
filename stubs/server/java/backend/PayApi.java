// Stand-in for the app's backend: paying an order: coupons for the order, payment by wallet, WeChat or Alipay, cancelling a payment.
package backend;

class PayApi {

    private final Server server;
    private final Store store;

    PayApi(Server server) {
        this.server = server;
        this.store = server.store;
    }
}
