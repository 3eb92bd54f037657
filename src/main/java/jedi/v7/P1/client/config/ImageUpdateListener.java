package jedi.v7.P1.client.config;

/**
 * @category IListener of image update
 */
public interface ImageUpdateListener {
    /**
     * Called to tell an implementer that images have been updated.
     */
    public void updateImage();
}
