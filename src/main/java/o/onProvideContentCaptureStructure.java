/*
 * Lists four settings, each paired with the string key held in its setIconSize field.
 */
package o;

public enum onProvideContentCaptureStructure {
    URL("endpoint"),
    ENABLED("is_enabled"),
    DATASETID("dataset_id"),
    ACCESSKEY("access_key");

    final String setIconSize;

    onProvideContentCaptureStructure(String setIconSize) {
        this.setIconSize = setIconSize;
    }
}
