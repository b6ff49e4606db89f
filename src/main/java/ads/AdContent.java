package ads;

/**
 * Parts of an ad's content.
 */
public abstract class AdContent {

    /**
     * The choices shown with an ad.
     */
    public abstract static class ChoicesInfo {
    }
}
