// Stand-in for the app's backend: the list of its areas, and the command that runs it.
package com.evdalor.backend;

/**
 * Run from the project root (seed: {@link Backend#SEED}); prints the base URL and serves until stopped.
 * Each area adds one line to {@link #create()}.
 */
public class StandIn {

    public static Backend create() {
        return new Backend()
                .add(new AccountArea())
                .add(new LogisticsArea())
                .add(new WalletArea())
                .add(new ContractArea())
                .add(new TradeArea())
                .add(new MallArea())
                .add(new MeArea())
                .add(new AppArea());
    }

    public static void main(String[] args) throws Exception {
        String url = create().start();
        System.out.println("Backend stand-in at " + url + " (point the app at it with -Devdalor.api.base=" + url + ")");
        Thread.currentThread().join();
    }
}
