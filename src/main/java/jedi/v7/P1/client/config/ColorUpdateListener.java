package jedi.v7.P1.client.config;

/**
 * @category IListener of color update
 */
public interface ColorUpdateListener {
    /**
     * Called to tell an implementer that colours have been updated.
     */
    public void updateColor();
}
