/*
 * Queued on the event thread to tell the table that all news rows changed, so they are all
 * redrawn.
 */
package jedi.client.news;

final class NewsRefreshTask implements Runnable {
    private NewsContentPanel owner;

    NewsRefreshTask(NewsContentPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        //update UI
        owner.model.fireTableDataChanged();
    }
}
