/*
 * Background thread that, until destroy is called, wakes every 250 ms and runs the margin scan
 * over every account store in AccountCache.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.AccountStore;

public final class StoreFlushThread extends Thread {

    private boolean stopRequested = false;

    /**
     * The flag is set before the interrupt, so a thread woken from sleep sees the stop request and
     * exits without another scan.
     */
    public final void destroy() {
        this.stopRequested = true;
        this.interrupt();
    }

    // ---------------------------------------------------------
    // 线程主循环 - 每 250ms 扫描所有账户
    // ---------------------------------------------------------
    @Override
    public final void run() {
        while (!this.stopRequested) {
            try {
                // An interrupt here is only printed; the flag check that follows is what ends the
                // loop.
                sleep(250L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (this.stopRequested) return;
            else if (this.stopRequested) return;
            else {
                try {
                    this.flushAccountStores();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // ---------------------------------------------------------
    // 扫描所有账户的保证金计算
    // ---------------------------------------------------------
    private synchronized void flushAccountStores() {
        AccountStore[] stores = AccountCache.getInstance().getAccountStores();
        // Each store is scanned in its own try, so one failing account does not stop the rest of
        // the pass.
        for (int i = 0; i < stores.length; i++) {
            try {
                AccountStore store = stores[i];
                AccountMarginCalc.scanAccount(store, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
